/*
 * Hands out numbered cache files for images that are saved before sharing.
 */
package com.project.renrenlexiang.utils;

import java.io.File;

/**
 * 文件工具：分享前保存到本地的图片
 */
public class FileUtils {

    /** 保存图片的序号，一次分享前置 0 */
    public static int IMAGE_NAME = 0;

    /**
     * 下一张要保存的分享图片(应用缓存目录下 share/share_序号.jpg)
     */
    public static File createImageFile() {
        File dir = new File(UIUtils.getContext().getCacheDir(), "share");
        dir.mkdirs();
        // The counter keeps names unique within a run. Resetting it to 0 makes later saves reuse
        // and overwrite share_0.jpg, share_1.jpg and so on.
        return new File(dir, "share_" + (IMAGE_NAME++) + ".jpg");
    }
}
