/*
 * Bridge object that web pages call. The WebView invokes @JavascriptInterface methods on a
 * background thread, so each one moves to the UI thread with runOnUiThread before it touches the
 * clipboard, toasts or the listener. The listener is optional: while it is null, a copy still
 * happens and shows a toast, and a login message is simply dropped.
 */
package com.project.renrenlexiang.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

/**
 * 网页通过 "jsApp" 调用的方法，结果在主线程交给 OnGetJSDataListener
 */
public class JavaScriptMethod {

    private final Activity mActivity;
    private OnGetJSDataListener mListener;

    public JavaScriptMethod(Activity activity, WebView webView) {
        mActivity = activity;
    }

    public void setOnGetJSDataListener(OnGetJSDataListener listener) {
        mListener = listener;
    }

    /**
     * 复制网页内容到剪贴板
     */
    @JavascriptInterface
    public void copyToClipBoard(final String content) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ClipboardManager cm = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                // The label is null; the clip holds the content exactly as the page passed it.
                cm.setPrimaryClip(ClipData.newPlainText(null, content));
                UIUtils.showToast("复制成功");
                // Checked inside the Runnable because the listener may be set or replaced between
                // posting and running.
                if (mListener != null) {
                    mListener.copyToClipBoard(content);
                }
            }
        });
    }

    /**
     * 账号异常（冻结、需重新登录）的提示
     */
    @JavascriptInterface
    public void tryagainlogin(final String message) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The web page's message is handed over unchanged; this class shows nothing
                // itself.
                if (mListener != null) {
                    mListener.tryagainlogin(message);
                }
            }
        });
    }

    public interface OnGetJSDataListener {
        void copyToClipBoard(String tcontent);

        void tryagainlogin(String message);
    }
}
