/*
 * A modal loading dialog whose message text can be changed before or while it is shown.
 */
package com.project.renrenlexiang.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.project.renrenlexiang.R;

/**
 * 加载框：setProgressText 设文字，showDialog 显示，cancelDialog/dismiss 关闭
 */
public class LoadingDialog extends Dialog {

    private final TextView mProgressText;

    public LoadingDialog(Context context) {
        super(context, R.style.basedialog_style);
        // The content is set in the constructor, so mProgressText exists before showDialog and
        // setProgressText can be called right away.
        setContentView(R.layout.dia_show_loading);
        // Not cancelable, so the back key and outside taps leave it open; code closes it through
        // cancelDialog or dismiss.
        setCancelable(false);
        mProgressText = (TextView) findViewById(R.id.loading_msg);
    }

    public void setProgressText(String text) {
        mProgressText.setText(text);
    }

    public void showDialog() {
        show();
    }

    public void cancelDialog() {
        cancel();
    }
}
