/*
 * Connects each annotated view field of MinePushDutyPayActivity to the view with the matching id,
 * and disconnects them again. The constructor looks up every view under a root and stores it in
 * the target's fields. This must happen before initView, since that method uses the fields. unbind
 * releases the target and sets each field back to null, and a second call is rejected.
 */
package com.project.renrenlexiang.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.project.renrenlexiang.R;
import com.project.renrenlexiang.views.widget.StretchContainer;
import com.zhy.autolayout.AutoRelativeLayout;

public class MinePushDutyPayActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; the value null marks that the bindings are already
   * cleared.
   */
  private MinePushDutyPayActivity target;

  @UiThread
  public MinePushDutyPayActivity_ViewBinding(MinePushDutyPayActivity target) {
    // Uses the window's decor view as the search root, so all of the activity's content views can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MinePushDutyPayActivity_ViewBinding(MinePushDutyPayActivity target, View source) {
    this.target = target;

    // Each lookup throws if no view has the id or if the view is not of the given class. The
    // quoted field name goes into that error message.
    target.viewTitleText = Utils.findRequiredViewAsType(source, R.id.view_title_text, "field 'viewTitleText'", TextView.class);
    target.viewTitle = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'viewTitle'", AutoRelativeLayout.class);
    target.pushDutyTotalMoney = Utils.findRequiredViewAsType(source, R.id.push_duty_total_money, "field 'pushDutyTotalMoney'", TextView.class);
    target.minePushTitle = Utils.findRequiredViewAsType(source, R.id.mine_push_title, "field 'minePushTitle'", TextView.class);
    target.minePushTerm = Utils.findRequiredViewAsType(source, R.id.mine_push_term, "field 'minePushTerm'", TextView.class);
    target.minePushTime = Utils.findRequiredViewAsType(source, R.id.mine_push_time, "field 'minePushTime'", TextView.class);
    target.mineYeDegree = Utils.findRequiredViewAsType(source, R.id.mine_ye_degree, "field 'mineYeDegree'", TextView.class);
    target.minePushCharge = Utils.findRequiredViewAsType(source, R.id.mine_push_charge, "field 'minePushCharge'", TextView.class);
    target.minePushServiceMoney = Utils.findRequiredViewAsType(source, R.id.mine_push_service_money, "field 'minePushServiceMoney'", TextView.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", StretchContainer.class);
    target.chargeLayout = Utils.findRequiredViewAsType(source, R.id.charge_layout, "field 'chargeLayout'", AutoRelativeLayout.class);
    target.degreeLayout = Utils.findRequiredViewAsType(source, R.id.degree_layout, "field 'degreeLayout'", AutoRelativeLayout.class);
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", TextView.class);
    target.line2 = Utils.findRequiredViewAsType(source, R.id.line2, "field 'line2'", TextView.class);
    target.termLayout = Utils.findRequiredViewAsType(source, R.id.term_layout, "field 'termLayout'", AutoRelativeLayout.class);
    target.minePushTermTitle = Utils.findRequiredViewAsType(source, R.id.mine_push_term_title, "field 'minePushTermTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MinePushDutyPayActivity target = this.target;
    // Clearing the reference before nulling the fields means a repeated call hits this check and
    // does not run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the activity's references to its views once they are no
    // longer needed.
    target.viewTitleText = null;
    target.viewTitle = null;
    target.pushDutyTotalMoney = null;
    target.minePushTitle = null;
    target.minePushTerm = null;
    target.minePushTime = null;
    target.mineYeDegree = null;
    target.minePushCharge = null;
    target.minePushServiceMoney = null;
    target.tvBack = null;
    target.tvPay = null;
    target.refreshLayout = null;
    target.chargeLayout = null;
    target.degreeLayout = null;
    target.line = null;
    target.line2 = null;
    target.termLayout = null;
    target.minePushTermTitle = null;
  }
}
