/*
 * A message dialog with a single button that closes it, sized from the screen width and filled in
 * through setDialogMessage.
 */
package com.project.renrenlexiang.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.project.renrenlexiang.R;

/**
 * 账号被冻结或需重新登录时的提示框，宽度为屏幕宽度的 widthScale 倍
 */
public class UserFreezeDialog extends Dialog {

    private final TextView mMessage;

    public UserFreezeDialog(Context context, float widthScale) {
        super(context);
        setContentView(R.layout.dialog_user_freeze);
        // The window width is the screen width in pixels times widthScale, truncated; for 1080 px
        // and 0.8 that is 864 px. The height wraps the content.
        getWindow().setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * widthScale),
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        mMessage = (TextView) findViewById(R.id.user_freeze_message);
        findViewById(R.id.user_freeze_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setDialogMessage(String message) {
        mMessage.setText(message);
    }

    /**
     * 是否带进出动画
     */
    public void setIsAnimated(boolean animated) {
        // 0 means no window animation, and true uses the platform's standard dialog animation.
        getWindow().setWindowAnimations(animated ? android.R.style.Animation_Dialog : 0);
    }
}
