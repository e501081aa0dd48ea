/*
 * Binds the views of MineWzPushActivity's layout to that activity's fields, and clears them again.
 * The constructor looks up each id inside one source view with Butter Knife's
 * Utils.findRequiredViewAsType, which throws if the view is absent or of another type. unbind
 * nulls the same fields and drops the target. So the binding must be built on the UI thread after
 * the layout exists, and unbind may run only once.
 */
package com.project.renrenlexiang.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.project.renrenlexiang.R;
import com.project.renrenlexiang.views.widget.StretchContainer;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * Holds no view references itself: every looked-up view is written straight into the activity's
 * package-visible fields, so those fields are valid only between construction and unbind.
 */
public class MineWzPushActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null is the marker that unbind has already run.
   */
  private MineWzPushActivity target;

  @UiThread
  public MineWzPushActivity_ViewBinding(MineWzPushActivity target) {
    // Delegates with the window's decor view as the search root, so every id is searched across
    // the whole window; the activity's content view must already be set or the first required
    // lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineWzPushActivity_ViewBinding(MineWzPushActivity target, View source) {
    // Stored before any lookup so unbind can later reach the same activity even though the lookups
    // write into it directly.
    this.target = target;

    // The quoted field name is only used in the exception message when the id is missing or the
    // view has a different class.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.viewTitleText = Utils.findRequiredViewAsType(source, R.id.view_title_text, "field 'viewTitleText'", TextView.class);
    target.viewTitle = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'viewTitle'", AutoRelativeLayout.class);
    // Both article-type options are CheckBoxes, so the layout must declare real CheckBox views
    // under these ids or the cast check throws.
    target.wzTypeFrist = Utils.findRequiredViewAsType(source, R.id.wz_type_frist, "field 'wzTypeFrist'", CheckBox.class);
    target.wzTypeTwo = Utils.findRequiredViewAsType(source, R.id.wz_type_two, "field 'wzTypeTwo'", CheckBox.class);
    target.wzUrl = Utils.findRequiredViewAsType(source, R.id.wz_url, "field 'wzUrl'", TextView.class);
    target.cjBtn = Utils.findRequiredViewAsType(source, R.id.cj_btn, "field 'cjBtn'", TextView.class);
    target.mineDutyAdd = Utils.findRequiredViewAsType(source, R.id.mine_duty_add, "field 'mineDutyAdd'", ImageView.class);
    target.mineDutyDisplay = Utils.findRequiredViewAsType(source, R.id.mine_duty_display, "field 'mineDutyDisplay'", ImageView.class);
    target.displayCount = Utils.findRequiredViewAsType(source, R.id.display_count, "field 'displayCount'", TextView.class);
    target.displayLayout = Utils.findRequiredViewAsType(source, R.id.display_layout, "field 'displayLayout'", AutoRelativeLayout.class);
    target.wzCount = Utils.findRequiredViewAsType(source, R.id.wz_count, "field 'wzCount'", TextView.class);
    target.wzShare = Utils.findRequiredViewAsType(source, R.id.wz_share, "field 'wzShare'", TextView.class);
    target.wzRed = Utils.findRequiredViewAsType(source, R.id.wz_red, "field 'wzRed'", TextView.class);
    target.wzRedMoney = Utils.findRequiredViewAsType(source, R.id.wz_red_money, "field 'wzRedMoney'", TextView.class);
    // refreshLayout is typed as the project's own StretchContainer, so swapping the layout element
    // for another container class breaks this lookup.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", StretchContainer.class);
    target.wzCotentLayout = Utils.findRequiredViewAsType(source, R.id.wz_cotent_layout, "field 'wzCotentLayout'", AutoLinearLayout.class);
    target.wzGetcontentLayout = Utils.findRequiredViewAsType(source, R.id.wz_getcontent_layout, "field 'wzGetcontentLayout'", AutoRelativeLayout.class);
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", TextView.class);
    target.line2 = Utils.findRequiredViewAsType(source, R.id.line2, "field 'line2'", TextView.class);
    target.wzTitle = Utils.findRequiredViewAsType(source, R.id.wz_title, "field 'wzTitle'", TextView.class);
    target.wzIntro = Utils.findRequiredViewAsType(source, R.id.wz_intro, "field 'wzIntro'", TextView.class);
    target.wzContent = Utils.findRequiredViewAsType(source, R.id.wz_content, "field 'wzContent'", TextView.class);
    // The five editable inputs from here to wzGetprice are EditText; the nearby display fields are
    // plain TextView, and the layout must keep that split.
    target.wzUrls = Utils.findRequiredViewAsType(source, R.id.wz_urls, "field 'wzUrls'", EditText.class);
    target.wzCounts = Utils.findRequiredViewAsType(source, R.id.wz_counts, "field 'wzCounts'", EditText.class);
    target.wzPrice = Utils.findRequiredViewAsType(source, R.id.wz_price, "field 'wzPrice'", EditText.class);
    target.wzRedCount = Utils.findRequiredViewAsType(source, R.id.wz_red_count, "field 'wzRedCount'", EditText.class);
    target.wzGetprice = Utils.findRequiredViewAsType(source, R.id.wz_getprice, "field 'wzGetprice'", EditText.class);
    target.wzStartTime = Utils.findRequiredViewAsType(source, R.id.wz_start_time, "field 'wzStartTime'", TextView.class);
    target.wzEndTime = Utils.findRequiredViewAsType(source, R.id.wz_end_time, "field 'wzEndTime'", TextView.class);
    target.wzEndTimes = Utils.findRequiredViewAsType(source, R.id.wz_end_times, "field 'wzEndTimes'", TextView.class);
    target.wzTxt = Utils.findRequiredViewAsType(source, R.id.wz_txt, "field 'wzTxt'", TextView.class);
    target.startTimeLayout = Utils.findRequiredViewAsType(source, R.id.start_time_layout, "field 'startTimeLayout'", AutoLinearLayout.class);
    target.endTimeLayout = Utils.findRequiredViewAsType(source, R.id.end_time_layout, "field 'endTimeLayout'", AutoLinearLayout.class);
    // wzUrlss and wzUrlsss are separate ids from wzUrl and wzUrls; each has its own lookup and its
    // own null in unbind.
    target.wzUrlss = Utils.findRequiredViewAsType(source, R.id.wz_urlss, "field 'wzUrlss'", TextView.class);
    target.wzUrlsss = Utils.findRequiredViewAsType(source, R.id.wz_urlsss, "field 'wzUrlsss'", TextView.class);
    target.wzGetcontentLayouts = Utils.findRequiredViewAsType(source, R.id.wz_getcontent_layouts, "field 'wzGetcontentLayouts'", AutoRelativeLayout.class);
    target.line3 = Utils.findRequiredViewAsType(source, R.id.line3, "field 'line3'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineWzPushActivity target = this.target;
    // A second unbind call finds target already null and fails here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so even if a later line failed, a repeat call would
    // still hit the guard above.
    this.target = null;

    // Nulls exactly the fields set in the constructor, in the same order; a view added there must
    // also be cleared here or the activity keeps holding it after unbind.
    target.back = null;
    target.viewTitleText = null;
    target.viewTitle = null;
    target.wzTypeFrist = null;
    target.wzTypeTwo = null;
    target.wzUrl = null;
    target.cjBtn = null;
    target.mineDutyAdd = null;
    target.mineDutyDisplay = null;
    target.displayCount = null;
    target.displayLayout = null;
    target.wzCount = null;
    target.wzShare = null;
    target.wzRed = null;
    target.wzRedMoney = null;
    target.refreshLayout = null;
    target.wzCotentLayout = null;
    target.wzGetcontentLayout = null;
    target.line = null;
    target.line2 = null;
    target.wzTitle = null;
    target.wzIntro = null;
    target.wzContent = null;
    target.wzUrls = null;
    target.wzCounts = null;
    target.wzPrice = null;
    target.wzRedCount = null;
    target.wzGetprice = null;
    target.wzStartTime = null;
    target.wzEndTime = null;
    target.wzEndTimes = null;
    target.wzTxt = null;
    target.startTimeLayout = null;
    target.endTimeLayout = null;
    target.wzUrlss = null;
    target.wzUrlsss = null;
    target.wzGetcontentLayouts = null;
    target.line3 = null;
  }
}
