/*
 * Builds a white title bar in code from three children laid out left to right: a back button, a
 * stretching title and an empty spacer the same size as the back button. The back button closes
 * the hosting screen, and setTitle changes only the centered text.
 */
package com.project.renrenlexiang.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.project.renrenlexiang.R;

/**
 * 标题栏：左边返回键（关闭所在界面），中间标题（setTitle）
 */
public class TitleView extends LinearLayout {

    private TextView mTitle;

    public TitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(Color.WHITE);
        // This is 48 dp in pixels, used as the back button's and spacer's width and height and as
        // the title's height; at density 3.0 it is 144 px.
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        ImageView back = new ImageView(context);
        back.setImageResource(R.mipmap.title_back);
        back.setScaleType(ImageView.ScaleType.CENTER);
        back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The screen is finished only when the view's context is an Activity; otherwise
                // the click does nothing.
                if (getContext() instanceof Activity) {
                    ((Activity) getContext()).finish();
                }
            }
        });
        addView(back, new LayoutParams(size, size));
        mTitle = new TextView(context);
        mTitle.setGravity(Gravity.CENTER);
        mTitle.setTextColor(getResources().getColor(R.color.core_text));
        mTitle.setTextSize(18);
        // Width 0 with weight 1 gives the title all the space left after the two 48 dp side boxes.
        addView(mTitle, new LayoutParams(0, size, 1));
        // 与返回键对称，标题居中
        addView(new View(context), new LayoutParams(size, size));
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }
}
