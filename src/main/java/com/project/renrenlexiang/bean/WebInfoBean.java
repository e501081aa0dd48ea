/*
 * Serializable so the title and address can be carried in an Intent or Bundle.
 */
package com.project.renrenlexiang.bean;

import java.io.Serializable;

/**
 * 网页页面的信息：标题和地址（相对服务器根目录，后接用户 token）
 */
public class WebInfoBean implements Serializable {
    public String title;
    public String url;

    public WebInfoBean(String title, String url) {
        this.title = title;
        this.url = url;
    }
}
