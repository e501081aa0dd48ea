/*
 * Keeps navigation inside the app's WebView by loading every requested link in the same view.
 */
package com.project.renrenlexiang.view;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 应用内网页的 WebViewClient：链接在同一个 WebView 里打开
 */
public class RenRenWebClient extends WebViewClient {

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        // Returning true tells the WebView the URL was already handled here.
        return true;
    }
}
