/*
 * Reply of GetPicUrlsProtocol: the base addresses that image names are appended to.
 */
package com.project.renrenlexiang.bean.duty;

/**
 * 图片服务器地址：任务图片前缀 taskserver，用户图片前缀 userimgcardserver
 */
public class GetPicUrlsBean {
    public String taskserver;
    public String userimgcardserver;
}
