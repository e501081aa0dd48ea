/*
 * A dialog with a text field, a commit button and a cancel icon. Commit trims the text, passes it
 * to CallInfoListener only if the result is not empty and a listener is set, and then dismisses.
 * Cancel only dismisses.
 */
package com.project.renrenlexiang.views.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.project.renrenlexiang.R;

public class MinePushEditDialog extends BaseDialog implements View.OnClickListener {
    private static String tId;

    private EditText content;
    private String contentStr;
    private CallInfoListener callInfoListener;

    public static void setData(String id) {
        tId = id;
    }

    public MinePushEditDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public void setCallBackListener(CallInfoListener callBackListener) {
        this.callInfoListener = callBackListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dia_mine_push_edit);

        TextView commit = (TextView) findViewById(R.id.commit);
        content = (EditText) findViewById(R.id.content);
        ImageView cancle = (ImageView) findViewById(R.id.cancle);
        cancle.setOnClickListener(this);
        commit.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancle:
                this.dismiss();
                break;
            case R.id.commit:
                // Trimming means input made only of spaces counts as empty and is not sent.
                contentStr = content.getText().toString().trim();
                if (callInfoListener != null && !contentStr.isEmpty()) {
                    callInfoListener.callBackInfo(contentStr);
                }
                // The dialog closes on commit even when nothing was sent.
                this.dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Receives the trimmed text, which is never empty.
     */
    public interface CallInfoListener {
        void callBackInfo(String string);
    }
}
