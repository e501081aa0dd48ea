/*
 * A subclass that only forwards the context, so it lays items out like a default
 * LinearLayoutManager: vertical and not reversed.
 */
package com.project.renrenlexiang.views.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * 高度随内容自适应的纵向 LinearLayoutManager(用在可滚动页面里的列表)
 */
public class SelfAdaptionLinearLayoutManager extends LinearLayoutManager {

    public SelfAdaptionLinearLayoutManager(Context context) {
        super(context);
    }
}
