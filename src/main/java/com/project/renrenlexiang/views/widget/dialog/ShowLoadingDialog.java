/*
 * LoadingDialog whose progress text is fixed when it is constructed, with one boolean switch that
 * calls show() or dismiss().
 */
package com.project.renrenlexiang.views.widget.dialog;

import android.content.Context;

import com.project.renrenlexiang.view.dialog.LoadingDialog;

/**
 * 带提示文字的加载框，showorhideDialog(true) 显示，false 关闭
 */
public class ShowLoadingDialog extends LoadingDialog {

    public ShowLoadingDialog(Context context, String msg) {
        super(context);
        setProgressText(msg);
    }

    public void showorhideDialog(boolean show) {
        if (show) {
            show();
        } else {
            dismiss();
        }
    }
}
