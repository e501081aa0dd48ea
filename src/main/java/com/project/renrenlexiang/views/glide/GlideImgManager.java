/*
 * Static wrappers that load a URL into an ImageView with Glide, showing one image while loading
 * and another on failure.
 */
package com.project.renrenlexiang.views.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Glide 图片加载
 */
public class GlideImgManager {

    /**
     * @param placeholderImg 加载中显示的图
     * @param errorImg       加载失败显示的图
     */
    public static void glideLoader(Context context, String url, int placeholderImg, int errorImg, ImageView iv) {
        // Binding to the application context ties the request to the app's lifetime rather than to
        // a screen's lifetime.
        Glide.with(context.getApplicationContext()).load(url).placeholder(placeholderImg).error(errorImg).into(iv);
    }

    /**
     * tag 目前只传 0，加载方式和上面相同
     */
    public static void glideLoader(Context context, String url, int placeholderImg, int errorImg, ImageView iv, int tag) {
        glideLoader(context, url, placeholderImg, errorImg, iv);
    }
}
