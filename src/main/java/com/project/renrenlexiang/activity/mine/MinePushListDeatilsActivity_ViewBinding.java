/*
 * Looks up forty-eight views by id, casts each to its stated class and assigns it to a
 * MinePushListDeatilsActivity field; unbind nulls the same forty-eight fields in the same order.
 * The views are title views, a run of EditItemView detail rows, ImageViews, nested auto-layout
 * containers, two CountdownView timers with their icons, and two image previews with count labels.
 * The lookups run one by one, so the first missing or mistyped id throws. That leaves the fields
 * before it set, the rest untouched, and this.target already assigned.
 */
package com.project.renrenlexiang.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.project.renrenlexiang.R;
import com.project.renrenlexiang.view.EditItemView;
import com.project.renrenlexiang.views.widget.StretchContainer;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * Binds every view that MinePushListDeatilsActivity's @BindView fields name.
 */
public class MinePushListDeatilsActivity_ViewBinding implements Unbinder {
  private MinePushListDeatilsActivity target;

  @UiThread
  public MinePushListDeatilsActivity_ViewBinding(MinePushListDeatilsActivity target) {
    // Binding against the decor view means the layout must be set as the content view first, or
    // none of these ids can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MinePushListDeatilsActivity_ViewBinding(MinePushListDeatilsActivity target, View source) {
    this.target = target;

    // Each description string carries the Java field's name, so an exception message points
    // straight at the field to check.
    target.changBg = Utils.findRequiredViewAsType(source, R.id.chang_bg, "field 'changBg'", ImageView.class);
    target.viewTitle = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'viewTitle'", AutoRelativeLayout.class);
    target.viewTitleText = Utils.findRequiredViewAsType(source, R.id.view_title_text, "field 'viewTitleText'", TextView.class);
    target.viewTitleBack = Utils.findRequiredViewAsType(source, R.id.view_title_back, "field 'viewTitleBack'", ImageView.class);
    // Every lookup from here to minePushDeatilsZfCount except refreshLayout asks for an
    // EditItemView. The view under each id must be of that class or a subclass, since the lookup
    // only casts.
    target.minePushDeatilsOrder = Utils.findRequiredViewAsType(source, R.id.mine_push_deatils_order, "field 'minePushDeatilsOrder'", EditItemView.class);
    target.minePushDeatilsMoney = Utils.findRequiredViewAsType(source, R.id.mine_push_deatils_money, "field 'minePushDeatilsMoney'", EditItemView.class);
    target.minePushDeatilsStatus = Utils.findRequiredViewAsType(source, R.id.mine_push_deatils_status, "field 'minePushDeatilsStatus'", EditItemView.class);
    target.minePushDeatilsTime = Utils.findRequiredViewAsType(source, R.id.mine_push_deatils_time, "field 'minePushDeatilsTime'", EditItemView.class);
    target.minePushDeatilsJd = Utils.findRequiredViewAsType(source, R.id.mine_push_deatils_jd, "field 'minePushDeatilsJd'", EditItemView.class);
    target.minePushDeatilsName = Utils.findRequiredViewAsType(source, R.id.mine_push_deatils_name, "field 'minePushDeatilsName'", EditItemView.class);
    target.minePushDeatilsRequire = Utils.findRequiredViewAsType(source, R.id.mine_push_deatils_require, "field 'minePushDeatilsRequire'", EditItemView.class);
    target.minePushDeatilsTerm = Utils.findRequiredViewAsType(source, R.id.mine_push_deatils_term, "field 'minePushDeatilsTerm'", EditItemView.class);
    // refreshLayout is requested as a StretchContainer here, while MineExaMineDeatilsActivity's
    // binding asks for a SmartRefreshLayout under the same id, so each activity's own layout
    // decides the class.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", StretchContainer.class);
    target.minePushDeatilsShare = Utils.findRequiredViewAsType(source, R.id.mine_push_deatils_share, "field 'minePushDeatilsShare'", EditItemView.class);
    target.minePushDeatilsZf = Utils.findRequiredViewAsType(source, R.id.mine_push_deatils_zf, "field 'minePushDeatilsZf'", EditItemView.class);
    target.minePushDeatilsRedMoney = Utils.findRequiredViewAsType(source, R.id.mine_push_deatils_red_money, "field 'minePushDeatilsRedMoney'", EditItemView.class);
    target.minePushDeatilsRedMaxCount = Utils.findRequiredViewAsType(source, R.id.mine_push_deatils_red_max_count, "field 'minePushDeatilsRedMaxCount'", EditItemView.class);
    target.minePushDeatilsStartTimes = Utils.findRequiredViewAsType(source, R.id.mine_push_deatils_start_times, "field 'minePushDeatilsStartTimes'", EditItemView.class);
    target.minePushDeatilsEndTimes = Utils.findRequiredViewAsType(source, R.id.mine_push_deatils_end_times, "field 'minePushDeatilsEndTimes'", EditItemView.class);
    target.minePushDeatilsYxCount = Utils.findRequiredViewAsType(source, R.id.mine_push_deatils_yx_count, "field 'minePushDeatilsYxCount'", EditItemView.class);
    target.minePushDeatilsZfCount = Utils.findRequiredViewAsType(source, R.id.mine_push_deatils_zf_count, "field 'minePushDeatilsZfCount'", EditItemView.class);
    // These five are plain ImageViews; the binding attaches no click handlers and only stores the
    // references.
    target.pause = Utils.findRequiredViewAsType(source, R.id.pause, "field 'pause'", ImageView.class);
    target.cancle = Utils.findRequiredViewAsType(source, R.id.cancle, "field 'cancle'", ImageView.class);
    target.editor = Utils.findRequiredViewAsType(source, R.id.editor, "field 'editor'", ImageView.class);
    target.pay = Utils.findRequiredViewAsType(source, R.id.pay, "field 'pay'", ImageView.class);
    target.add = Utils.findRequiredViewAsType(source, R.id.add, "field 'add'", ImageView.class);
    // Containers are requested as their auto-layout types, so a layout that swaps one for a plain
    // LinearLayout or RelativeLayout fails the cast here.
    target.pushLayout = Utils.findRequiredViewAsType(source, R.id.push_layout, "field 'pushLayout'", AutoRelativeLayout.class);
    target.pushLayout2 = Utils.findRequiredViewAsType(source, R.id.push_layout2, "field 'pushLayout2'", AutoLinearLayout.class);
    target.layout2 = Utils.findRequiredViewAsType(source, R.id.layout2, "field 'layout2'", AutoLinearLayout.class);
    target.pushLayout3 = Utils.findRequiredViewAsType(source, R.id.push_layout3, "field 'pushLayout3'", AutoLinearLayout.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", AutoLinearLayout.class);
    // satusTimes is the first of two CountdownView fields; satusTimess further down has its own
    // id.
    target.satusTimes = Utils.findRequiredViewAsType(source, R.id.satus_times, "field 'satusTimes'", CountdownView.class);
    // timeLayout is filled from id time_layoutty, the only field here whose name does not follow
    // its id.
    target.timeLayout = Utils.findRequiredViewAsType(source, R.id.time_layoutty, "field 'timeLayout'", AutoRelativeLayout.class);
    // These four rows use the mine_push_order_ id prefix, unlike the mine_push_deatils_ rows
    // above, but the same EditItemView class.
    target.minePushOrderType = Utils.findRequiredViewAsType(source, R.id.mine_push_order_type, "field 'minePushOrderType'", EditItemView.class);
    target.minePushOrderTitle = Utils.findRequiredViewAsType(source, R.id.mine_push_order_title, "field 'minePushOrderTitle'", EditItemView.class);
    target.minePushOrderIntro = Utils.findRequiredViewAsType(source, R.id.mine_push_order_intro, "field 'minePushOrderIntro'", EditItemView.class);
    target.minePushOrderLink = Utils.findRequiredViewAsType(source, R.id.mine_push_order_link, "field 'minePushOrderLink'", EditItemView.class);
    // dutyTimeIc, mineDutyDisplay, imgeCount and displayLayout form the first icon, image and
    // count set. mineDutyDisplay and display_layout reuse id names from MinePushDutyActivity's
    // form, where showPictures fills such an image and its count label.
    target.dutyTimeIc = Utils.findRequiredViewAsType(source, R.id.duty_time_ic, "field 'dutyTimeIc'", ImageView.class);
    target.mineDutyDisplay = Utils.findRequiredViewAsType(source, R.id.mine_duty_display, "field 'mineDutyDisplay'", ImageView.class);
    target.imgeCount = Utils.findRequiredViewAsType(source, R.id.imge_count, "field 'imgeCount'", TextView.class);
    target.displayLayout = Utils.findRequiredViewAsType(source, R.id.display_layout, "field 'displayLayout'", AutoRelativeLayout.class);
    // satusTimess, dutyTimeIcs, mineDutyDisplay2, imgeCount2, displayLayout2 and timeLayouttys
    // repeat the first set under separate ids, so each set can be filled or hidden independently.
    target.satusTimess = Utils.findRequiredViewAsType(source, R.id.satus_timess, "field 'satusTimess'", CountdownView.class);
    target.dutyTimeIcs = Utils.findRequiredViewAsType(source, R.id.duty_time_ics, "field 'dutyTimeIcs'", ImageView.class);
    target.mineDutyDisplay2 = Utils.findRequiredViewAsType(source, R.id.mine_duty_display2, "field 'mineDutyDisplay2'", ImageView.class);
    target.imgeCount2 = Utils.findRequiredViewAsType(source, R.id.imge_count2, "field 'imgeCount2'", TextView.class);
    target.displayLayout2 = Utils.findRequiredViewAsType(source, R.id.display_layout2, "field 'displayLayout2'", AutoRelativeLayout.class);
    target.timeLayouttys = Utils.findRequiredViewAsType(source, R.id.time_layouttys, "field 'timeLayouttys'", AutoRelativeLayout.class);
    target.pushLayout4 = Utils.findRequiredViewAsType(source, R.id.push_layout4, "field 'pushLayout4'", AutoRelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MinePushListDeatilsActivity target = this.target;
    // A second unbind throws instead of passing silently; clearing this.target before the fields
    // is what arms that check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here in the same order. A field added to the
    // binding above needs a matching line here, or the activity keeps that view after unbind.
    target.changBg = null;
    target.viewTitle = null;
    target.viewTitleText = null;
    target.viewTitleBack = null;
    target.minePushDeatilsOrder = null;
    target.minePushDeatilsMoney = null;
    target.minePushDeatilsStatus = null;
    target.minePushDeatilsTime = null;
    target.minePushDeatilsJd = null;
    target.minePushDeatilsName = null;
    target.minePushDeatilsRequire = null;
    target.minePushDeatilsTerm = null;
    target.refreshLayout = null;
    target.minePushDeatilsShare = null;
    target.minePushDeatilsZf = null;
    target.minePushDeatilsRedMoney = null;
    target.minePushDeatilsRedMaxCount = null;
    target.minePushDeatilsStartTimes = null;
    target.minePushDeatilsEndTimes = null;
    target.minePushDeatilsYxCount = null;
    target.minePushDeatilsZfCount = null;
    target.pause = null;
    target.cancle = null;
    target.editor = null;
    target.pay = null;
    target.add = null;
    target.pushLayout = null;
    target.pushLayout2 = null;
    target.layout2 = null;
    target.pushLayout3 = null;
    target.layout = null;
    target.satusTimes = null;
    target.timeLayout = null;
    target.minePushOrderType = null;
    target.minePushOrderTitle = null;
    target.minePushOrderIntro = null;
    target.minePushOrderLink = null;
    target.dutyTimeIc = null;
    target.mineDutyDisplay = null;
    target.imgeCount = null;
    target.displayLayout = null;
    target.satusTimess = null;
    target.dutyTimeIcs = null;
    target.mineDutyDisplay2 = null;
    target.imgeCount2 = null;
    target.displayLayout2 = null;
    target.timeLayouttys = null;
    target.pushLayout4 = null;
  }
}
