package com.project.renrenlexiang.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 登录失效提示：显示服务器的 errmsg，"确定" 关闭；宽度为屏幕宽的 widthScale 倍
 */
public class TokenExpiredDialog extends Dialog {

    private TextView mMessage;
    private float mWidthScale;
    private boolean mAnimated = true;

    public TokenExpiredDialog(Context context, float widthScale) {
        super(context);
        mWidthScale = widthScale;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(40, 40, 40, 40);
        mMessage = new TextView(context);
        TextView ok = new TextView(context);
        ok.setText("确定");
        ok.setGravity(Gravity.CENTER);
        ok.setPadding(0, 40, 0, 0);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        root.addView(mMessage);
        root.addView(ok);
        setContentView(root);
    }

    public void setDialogMessage(String message) {
        mMessage.setText(message);
    }

    public void setIsAnimated(boolean animated) {
        mAnimated = animated;
    }

    @Override
    public void show() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * mWidthScale);
        lp.windowAnimations = mAnimated ? android.R.style.Animation_Dialog : 0;
        getWindow().setAttributes(lp);
        super.show();
    }
}
