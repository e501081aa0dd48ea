/*
 * A confirmation dialog with a fixed revoke-task question, built entirely by HomeStyleDialog with
 * the caller's theme.
 */
package com.project.renrenlexiang.views.widget;

import android.content.Context;

import com.project.renrenlexiang.views.widget.dialog.HomeStyleDialog;

/**
 * 撤销任务确认框：点确定时回调 callBackInfo("")
 */
public class RevokeDialog extends HomeStyleDialog {

    public RevokeDialog(Context context, int themeResId) {
        super(context, themeResId, "确定撤销该任务吗？", false);
    }
}
