/*
 * Looks up nine views of the fragment's layout by id and writes them into the fragment's fields,
 * then sets those fields back to null on unbind. The constructor has to run before the fragment
 * reads any of these fields. unbind drops this object's own reference to the fragment before
 * clearing the fields, so a second call throws instead of clearing twice.
 */
package com.project.renrenlexiang.fragment.duty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.project.renrenlexiang.R;
import com.project.renrenlexiang.views.widget.RobBannerTxt;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class DutyCommonFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields are filled; set only by the constructor and null once unbind has run,
     * which is how a repeated unbind is detected.
     */
    private DutyCommonFragment target;

    @UiThread
    public DutyCommonFragment_ViewBinding(DutyCommonFragment target, View source) {
        this.target = target;

        // Each lookup throws with the quoted field name in its message when the id is not in the
        // layout or the view has a different type, so a layout change shows up here instead of as
        // a null field later.
        target.recyList = Utils.findRequiredViewAsType(source, R.id.recy_list, "field 'recyList'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
        target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", AutoRelativeLayout.class);
        target.dutyDataLayout = Utils.findRequiredViewAsType(source, R.id.duty_data_layout, "field 'dutyDataLayout'", AutoLinearLayout.class);
        target.notice = Utils.findRequiredViewAsType(source, R.id.notice, "field 'notice'", RobBannerTxt.class);
        target.noticeLayouts = Utils.findRequiredViewAsType(source, R.id.notice_layouts, "field 'noticeLayouts'", AutoRelativeLayout.class);
        target.msgCloses = Utils.findRequiredViewAsType(source, R.id.msg_close, "field 'msgCloses'", ImageView.class);
        target.classicsHeader = Utils.findRequiredViewAsType(source, R.id.header, "field 'classicsHeader'", ClassicsHeader.class);
        target.dutyChooseBtns = Utils.findRequiredViewAsType(source, R.id.duty_choose_btns, "field 'dutyChooseBtns'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DutyCommonFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that this binding no longer holds the fragment, even though
        // the fragment object itself lives on.
        this.target = null;

        target.recyList = null;
        target.refreshLayout = null;
        target.parent = null;
        target.dutyDataLayout = null;
        target.notice = null;
        target.noticeLayouts = null;
        target.msgCloses = null;
        target.classicsHeader = null;
        target.dutyChooseBtns = null;
    }
}
