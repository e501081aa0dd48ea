/*
 * Assigns a MineExaMineActivity's two view fields from views found by id and clears them in
 * unbind. The one-argument constructor searches the whole window; the other searches any root it
 * is given.
 */
package com.project.renrenlexiang.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.project.renrenlexiang.R;

/**
 * Binds the tab strip and the pager that MineExaMineActivity's @BindView fields name.
 */
public class MineExaMineActivity_ViewBinding implements Unbinder {
  private MineExaMineActivity target;

  @UiThread
  public MineExaMineActivity_ViewBinding(MineExaMineActivity target) {
    // Searching the decor view means the activity's content view must already be set, or the
    // lookups find nothing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineExaMineActivity_ViewBinding(MineExaMineActivity target, View source) {
    this.target = target;

    target.mTab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'mTab'", SlidingTabLayout.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'pager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineExaMineActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTab = null;
    target.pager = null;
  }
}
