/*
 * A full-size frame that holds one centered progress spinner and is shown or hidden as a whole by
 * switching its own visibility.
 */
package com.project.renrenlexiang.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * 网页加载时盖在页面上的转圈
 */
public class LoadingView extends FrameLayout {

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The spinner keeps its natural size, and Gravity.CENTER places it in the middle of
        // whatever area this frame covers.
        addView(new ProgressBar(context), new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void showLoadingView() {
        setVisibility(VISIBLE);
    }

    public void hideLoadingView() {
        // GONE rather than INVISIBLE, so the hidden frame takes no layout space.
        setVisibility(GONE);
    }
}
