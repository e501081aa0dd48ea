package com.project.renrenlexiang.views.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.project.renrenlexiang.R;
import com.project.renrenlexiang.views.widget.dialog.BaseDialog;
import com.project.renrenlexiang.views.widget.dialog.HomeStyleDialog;

/**
 * 撤销任务确认框：点确定时回调 callBackInfo("")
 */
public class RevokeDialog extends BaseDialog {

    private HomeStyleDialog.CallInfoListener mListener;

    public RevokeDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public void setCallBackListener(HomeStyleDialog.CallInfoListener listener) {
        mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dia_confirm);
        ((TextView) findViewById(R.id.dialog_title)).setText("确定撤销该任务吗？");
        findViewById(R.id.dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.dialog_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.callBackInfo("");
                }
                dismiss();
            }
        });
    }
}
