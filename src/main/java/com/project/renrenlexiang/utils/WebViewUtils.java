/*
 * Configures a WebView so every page loads fresh, and detaches it when the screen is torn down.
 */
package com.project.renrenlexiang.utils;

import android.content.Context;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * WebView 设置工具
 */
public class WebViewUtils {

    /**
     * 开启 js、不使用缓存
     */
    public static void noCacheSettings(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // DOM storage lets pages use localStorage; LOAD_NO_CACHE fetches every resource from the
        // network.
        settings.setDomStorageEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
    }

    /**
     * 界面销毁时把 WebView 从父布局移除并清掉历史，随后由调用者 destroy
     */
    public static void onWebViewDestroy(Context context, WebView webView) {
        // A WebView whose parent is not a ViewGroup, or that has no parent, skips the removal.
        if (webView.getParent() instanceof ViewGroup) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }
        webView.clearHistory();
    }
}
