/*
 * Mirrors WebView load progress onto a ProgressBar.
 */
package com.project.renrenlexiang.html;

import android.app.Activity;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

/**
 * 网页加载进度：加载中显示进度条，加载完隐藏。
 */
public class FileChooserChromeClient extends WebChromeClient {

    private ProgressBar progressBar;

    public FileChooserChromeClient(Activity activity, ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        progressBar.setProgress(newProgress);
        // A new page load reports progress below 100 again, which brings the bar back; it is
        // hidden only at 100.
        progressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
    }
}
