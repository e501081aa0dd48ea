/*
 * Confirm dialog built on BaseDialog: onCreate inflates dia_confirm, writes the title, shows or
 * hides the text field and wires the two buttons. The OK button hands the trimmed field text to
 * the listener, if one was set, and always closes the dialog; cancel only closes it.
 */
package com.project.renrenlexiang.views.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.project.renrenlexiang.R;

/**
 * 筛选内容输入框：点确定把输入的文字交给 CallInfoListener（不带输入框时交 ""，如撤销确认框）
 */
public class HomeStyleDialog extends BaseDialog {

    private CallInfoListener mListener;
    private final String mTitle;
    private final boolean mHasInput;

    public HomeStyleDialog(Context context, int themeResId) {
        this(context, themeResId, "请输入筛选内容", true);
    }

    /**
     * Subclasses pass their own title and can drop the input field; both values are final and are
     * read only in onCreate.
     */
    protected HomeStyleDialog(Context context, int themeResId, String title, boolean hasInput) {
        super(context, themeResId);
        mTitle = title;
        mHasInput = hasInput;
    }

    public void setCallBackListener(CallInfoListener listener) {
        mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dia_confirm);
        ((TextView) findViewById(R.id.dialog_title)).setText(mTitle);
        final EditText input = (EditText) findViewById(R.id.dialog_input);
        // A hidden field receives no typing, so OK then reports its empty text.
        input.setVisibility(mHasInput ? View.VISIBLE : View.GONE);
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
                    // Trimming means "  abc " arrives as "abc" and a field of only spaces arrives
                    // empty.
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
