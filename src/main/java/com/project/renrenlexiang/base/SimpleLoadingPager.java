/*
 * A LoadingPager whose success view is never refreshed after it is built, so subclasses only have
 * to create it.
 */
package com.project.renrenlexiang.base;

import android.content.Context;
import android.view.View;

/**
 * 只加载一次的 LoadingPager：成功视图建好后不再刷新（LoadedResult 沿用 LoadingPager 的）
 */
public abstract class SimpleLoadingPager extends LoadingPager {

    public SimpleLoadingPager(Context context) {
        super(context);
    }

    @Override
    protected void refreshContentView(View contentView) {
    }
}
