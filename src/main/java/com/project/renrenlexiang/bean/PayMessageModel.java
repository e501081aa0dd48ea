package com.project.renrenlexiang.bean;

/**
 * 余额支付的回复（data），页面只看它是否为空
 */
public class PayMessageModel {
}
