/*
 * Creates and shows a horizontal progress dialog and returns it so the caller can update and
 * dismiss it; PhotoUtils sets its max and progress. It cannot be cancelled, so the caller must
 * dismiss it.
 */
package com.project.renrenlexiang.utils.share;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * 分享工具
 */
public class ShareUtils {

    /**
     * 显示保存分享图片的进度框
     *
     * @param msg 提示文字，null 用默认
     */
    public static ProgressDialog showProgressBar(String msg, Activity activity) {
        ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        dialog.setMessage(msg == null ? "正在保存图片，请稍候..." : msg);
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }
}
