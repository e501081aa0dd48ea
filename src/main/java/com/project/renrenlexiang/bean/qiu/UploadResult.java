package com.project.renrenlexiang.bean.qiu;

/**
 * 图片上传服务器的回复：图片的 hash 与保存的 key
 */
public class UploadResult {
    /**
     * Filled from the upload server's reply; nothing here sets them.
     */
    public String hash;
    public String key;
}
