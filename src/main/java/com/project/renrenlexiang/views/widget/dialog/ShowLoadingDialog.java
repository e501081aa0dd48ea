package com.project.renrenlexiang.views.widget.dialog;

import android.content.Context;
import android.widget.TextView;

import com.project.renrenlexiang.R;

/**
 * 带提示文字的加载框，showorhideDialog(true) 显示，false 关闭
 */
public class ShowLoadingDialog extends BaseDialog {

    public ShowLoadingDialog(Context context, String msg) {
        super(context, R.style.basedialog_style);
        setContentView(R.layout.dia_show_loading);
        setCancelable(false);
        ((TextView) findViewById(R.id.loading_msg)).setText(msg);
    }

    public void showorhideDialog(boolean show) {
        if (show) {
            show();
        } else {
            dismiss();
        }
    }
}
