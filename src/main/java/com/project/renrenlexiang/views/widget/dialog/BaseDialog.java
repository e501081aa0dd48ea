/*
 * A Dialog subclass that only passes the given theme resource to Dialog; several dialogs here
 * extend it.
 */
package com.project.renrenlexiang.views.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;

/**
 * 对话框基类，主题一般用 R.style.basedialog_style
 */
public class BaseDialog extends Dialog {

    public BaseDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }
}
