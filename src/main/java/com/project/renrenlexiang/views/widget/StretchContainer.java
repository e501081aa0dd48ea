/*
 * A ScrollView subclass that only forwards its constructor arguments and adds no behavior.
 */
package com.project.renrenlexiang.views.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 详情页的竖向滚动容器(只放一个子布局)
 */
public class StretchContainer extends ScrollView {

    public StretchContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
