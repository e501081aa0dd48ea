/*
 * A flow layout of tag labels whose selection is stored only in each child view's selected flag.
 * Replacing the labels clears all selections, and the selected positions are read back by scanning
 * the children in order.
 */
package com.project.renrenlexiang.views.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 标签流式布局：setLabels 逐个显示标签，点击切换选中，getSelectLabels 返回选中的位置（升序）。
 */
public class LabelsView extends TagFlowLayout implements View.OnClickListener {

    public LabelsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLabels(List<String> labels) {
        removeAllViews();
        for (String label : labels) {
            TextView tv = new TextView(getContext());
            tv.setText(label);
            // These padding values are raw pixels, not dp.
            tv.setPadding(24, 12, 24, 12);
            tv.setTextColor(Color.DKGRAY);
            tv.setOnClickListener(this);
            addView(tv);
        }
    }

    public List<Integer> getSelectLabels() {
        List<Integer> list = new ArrayList<>();
        // Scanning children in index order keeps the returned positions ascending, and they match
        // the order of the list given to setLabels.
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).isSelected()) {
                list.add(i);
            }
        }
        return list;
    }

    @Override
    public void onClick(View v) {
        // Each tap flips the flag, so tapping twice leaves the label unselected; the colour change
        // that follows is the only visual cue.
        v.setSelected(!v.isSelected());
        ((TextView) v).setTextColor(v.isSelected() ? Color.RED : Color.DKGRAY);
    }
}
