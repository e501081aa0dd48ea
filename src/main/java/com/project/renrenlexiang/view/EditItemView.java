/*
 * A horizontal row built in code: a label sized to its text on the left, and a value TextView on
 * the right that takes the remaining width.
 */
package com.project.renrenlexiang.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.project.renrenlexiang.R;

/**
 * 详情的一行：左边说明（app:editDes / setEditDes），右边内容（setEditHint）
 */
public class EditItemView extends LinearLayout {

    private TextView mDes;
    private TextView mHint;

    public EditItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        mDes = new TextView(context);
        mHint = new TextView(context);
        // Together with zero width and weight 1 below, this pushes the value text to the right
        // edge.
        mHint.setGravity(Gravity.END);
        addView(mDes, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(mHint, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        // Reads editDes from XML; a missing attribute gives null, which shows as empty text.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.EditItemView);
        mDes.setText(ta.getString(R.styleable.EditItemView_editDes));
        // Recycled right after reading, as TypedArray requires.
        ta.recycle();
    }

    public void setEditDes(String des) {
        mDes.setText(des);
    }

    public void setEditHint(String hint) {
        mHint.setText(hint);
    }
}
