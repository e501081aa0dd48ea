/*
 * Reply of GetUpTokenProtocol; storeTaskImageToken saves this token.
 */
package com.project.renrenlexiang.bean;

/**
 * 上传凭证
 */
public class UpTokenResult {
    public String token;
}
