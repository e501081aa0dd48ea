/*
 * Looks up the task list's RecyclerView and SmartRefreshLayout by id, stores them in the
 * fragment's fields, and sets both back to null on unbind. unbind clears its own reference first,
 * so calling it a second time throws IllegalStateException.
 */
package com.project.renrenlexiang.fragment.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.project.renrenlexiang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MinePushFragment_ViewBinding implements Unbinder {
    private MinePushFragment target;

    @UiThread
    public MinePushFragment_ViewBinding(MinePushFragment target, View source) {
        this.target = target;

        target.homeRecyList = Utils.findRequiredViewAsType(source, R.id.home_recy_list, "field 'homeRecyList'", RecyclerView.class);
        // Throws with the field name when the layout lacks this id or the view is not a
        // SmartRefreshLayout.
        target.homeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.home_refreshLayout, "field 'homeRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MinePushFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.homeRecyList = null;
        target.homeRefreshLayout = null;
    }
}
