/*
 * Fills six view fields of a MineExaMineDeatilsActivity from a layout root and nulls them all in
 * unbind, so after that call the activity holds no references to those views.
 */
package com.project.renrenlexiang.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.project.renrenlexiang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * Binds the title bar, list, empty layout and refresh layout that MineExaMineDeatilsActivity's
 * @BindView fields name.
 */
public class MineExaMineDeatilsActivity_ViewBinding implements Unbinder {
  private MineExaMineDeatilsActivity target;

  @UiThread
  public MineExaMineDeatilsActivity_ViewBinding(MineExaMineDeatilsActivity target) {
    // The decor view is used as the search root, so binding must happen after the activity's
    // content view is in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineExaMineDeatilsActivity_ViewBinding(MineExaMineDeatilsActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if its id is absent from the root or its
    // view is not of the stated class. A layout missing any of these six ids therefore cannot be
    // bound.
    target.viewTitleText = Utils.findRequiredViewAsType(source, R.id.view_title_text, "field 'viewTitleText'", TextView.class);
    target.viewTitleBack = Utils.findRequiredViewAsType(source, R.id.view_title_back, "field 'viewTitleBack'", ImageView.class);
    target.viewTitle = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'viewTitle'", AutoRelativeLayout.class);
    target.recyList = Utils.findRequiredViewAsType(source, R.id.recy_list, "field 'recyList'", RecyclerView.class);
    target.dutyDataLayout = Utils.findRequiredViewAsType(source, R.id.duty_data_layout, "field 'dutyDataLayout'", AutoLinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineExaMineDeatilsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means any later unbind call hits the check above and
    // throws.
    this.target = null;

    target.viewTitleText = null;
    target.viewTitleBack = null;
    target.viewTitle = null;
    target.recyList = null;
    target.dutyDataLayout = null;
    target.refreshLayout = null;
  }
}
