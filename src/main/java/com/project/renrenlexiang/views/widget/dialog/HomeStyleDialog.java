package com.project.renrenlexiang.views.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.project.renrenlexiang.R;

/**
 * 筛选内容输入框：点确定把输入的文字交给 CallInfoListener
 */
public class HomeStyleDialog extends BaseDialog {

    private CallInfoListener mListener;

    public HomeStyleDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public void setCallBackListener(CallInfoListener listener) {
        mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dia_confirm);
        ((TextView) findViewById(R.id.dialog_title)).setText("请输入筛选内容");
        final EditText input = (EditText) findViewById(R.id.dialog_input);
        input.setVisibility(View.VISIBLE);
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
                    mListener.callBackInfo(input.getText().toString().trim());
                }
                dismiss();
            }
        });
    }

    public interface CallInfoListener {
        void callBackInfo(String info);
    }
}
