/*
 * Looks up the review list's RecyclerView and SmartRefreshLayout by id, stores them in the
 * fragment's fields, and sets both back to null on unbind. unbind clears its own reference first,
 * so a second call throws IllegalStateException.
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

public class MIneExamFragment_ViewBinding implements Unbinder {
    private MIneExamFragment target;

    @UiThread
    public MIneExamFragment_ViewBinding(MIneExamFragment target, View source) {
        this.target = target;

        target.recyList = Utils.findRequiredViewAsType(source, R.id.home_recy_list, "field 'recyList'", RecyclerView.class);
        // Fails with an exception naming the field when the id is missing or the view is not a
        // SmartRefreshLayout.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.home_refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MIneExamFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyList = null;
        target.refreshLayout = null;
    }
}
