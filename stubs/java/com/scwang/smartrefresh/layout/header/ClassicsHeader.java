// Replacement for SmartRefreshLayout's ClassicsHeader (not served by any registry here): only what
// the app calls. A text line above the content: shown while refreshing, then "刷新完成"/"刷新失败"
// for finishDuration ms, then hidden.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ClassicsHeader extends LinearLayout {

    private final TextView mTitle;
    private int mFinishDuration = 500;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mHide = new Runnable() {
        @Override
        public void run() {
            setVisibility(GONE);
        }
    };

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        setPadding(0, pad, 0, pad);
        mTitle = new TextView(context);
        addView(mTitle);
        setVisibility(GONE);
    }

    public ClassicsHeader setFinishDuration(int delay) {
        mFinishDuration = delay;
        return this;
    }

    /** Called by SmartRefreshLayout when a refresh starts. */
    public void onRefreshing() {
        mHandler.removeCallbacks(mHide);
        mTitle.setText("正在刷新...");
        setVisibility(VISIBLE);
    }

    /** Called by SmartRefreshLayout when the refresh ends. */
    public void onFinish(boolean success) {
        mTitle.setText(success ? "刷新完成" : "刷新失败");
        if (mFinishDuration <= 0) {
            setVisibility(GONE);
        } else {
            mHandler.postDelayed(mHide, mFinishDuration);
        }
    }
}
