/*
 * Wires every @BindView field of DtutyDeatilsActivity to the view found by its id. The
 * one-argument constructor searches the activity's decor view; the two-argument constructor
 * searches any given root. Each lookup fails with an error naming the field if the id is missing
 * or the view has another class. unbind nulls the same forty fields so the activity no longer
 * points at its views. It also drops its own target reference, so a second call throws.
 */
package com.project.renrenlexiang.activity.duty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.project.renrenlexiang.R;
import com.project.renrenlexiang.views.widget.StretchContainer;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * Binds the @BindView fields of DtutyDeatilsActivity (layout ac_duty_deatils), and clears them in unbind().
 */
public class DtutyDeatilsActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields were filled. It is set in the constructor and cleared by unbind,
   * which uses null to detect a repeated call.
   */
  private DtutyDeatilsActivity target;

  @UiThread
  public DtutyDeatilsActivity_ViewBinding(DtutyDeatilsActivity target) {
    // Uses the window's decor view as the search root, so every id below must exist somewhere in
    // the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DtutyDeatilsActivity_ViewBinding(DtutyDeatilsActivity target, View source) {
    // Stored first so unbind can later reach the same activity.
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class; the quoted
    // text only feeds that error message.
    target.viewTitleText = Utils.findRequiredViewAsType(source, R.id.view_title_text, "field 'viewTitleText'", TextView.class);
    target.viewTitleBack = Utils.findRequiredViewAsType(source, R.id.view_title_back, "field 'viewTitleBack'", ImageView.class);
    target.viewTitle = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'viewTitle'", RelativeLayout.class);
    // dutySatusTxt holds a CountdownView found under duty_satus_times, so code using it gets the
    // countdown widget rather than a TextView.
    target.dutySatusTxt = Utils.findRequiredViewAsType(source, R.id.duty_satus_times, "field 'dutySatusTxt'", CountdownView.class);
    target.dutyStausLayout = Utils.findRequiredViewAsType(source, R.id.duty_staus_layout, "field 'dutyStausLayout'", AutoLinearLayout.class);
    target.requireLayout = Utils.findRequiredViewAsType(source, R.id.require_layout, "field 'requireLayout'", AutoLinearLayout.class);
    target.dutyDeatilsRob = Utils.findRequiredViewAsType(source, R.id.duty_deatils_rob, "field 'dutyDeatilsRob'", ImageView.class);
    target.dutyDeatilsType = Utils.findRequiredViewAsType(source, R.id.duty_deatils_type, "field 'dutyDeatilsType'", TextView.class);
    target.dutyDeatilsSurplus = Utils.findRequiredViewAsType(source, R.id.duty_deatils_surplus, "field 'dutyDeatilsSurplus'", TextView.class);
    target.dutyDeatilsMoney = Utils.findRequiredViewAsType(source, R.id.duty_deatils_money, "field 'dutyDeatilsMoney'", TextView.class);
    target.dutyDeatilsShop = Utils.findRequiredViewAsType(source, R.id.duty_deatils_shop, "field 'dutyDeatilsShop'", TextView.class);
    target.dutyDeatilsTime = Utils.findRequiredViewAsType(source, R.id.duty_deatils_time, "field 'dutyDeatilsTime'", TextView.class);
    target.dutyDeatilsTitles = Utils.findRequiredViewAsType(source, R.id.duty_deatils_titles, "field 'dutyDeatilsTitles'", TextView.class);
    // dutyDeatilsContent, dutyConetntTest and dutyDeatilsClause are the only fields bound as
    // EditText.
    target.dutyDeatilsContent = Utils.findRequiredViewAsType(source, R.id.duty_deatils_content, "field 'dutyDeatilsContent'", EditText.class);
    target.termTitle = Utils.findRequiredViewAsType(source, R.id.term_title, "field 'termTitle'", TextView.class);
    target.dutyDeatilsCopy = Utils.findRequiredViewAsType(source, R.id.duty_deatils_copy, "field 'dutyDeatilsCopy'", TextView.class);
    // Three lists are bound as RecyclerView: dutyRecy here, and dutyDeatilsShareImge and
    // dutyDeatilsAddRecy below. No layout manager or adapter is set for them in this class.
    target.dutyRecy = Utils.findRequiredViewAsType(source, R.id.duty_recy, "field 'dutyRecy'", RecyclerView.class);
    target.dutyDeatilsComment = Utils.findRequiredViewAsType(source, R.id.duty_deatils_comment, "field 'dutyDeatilsComment'", TextView.class);
    target.commentLayouts = Utils.findRequiredViewAsType(source, R.id.comment_layouts, "field 'commentLayouts'", AutoLinearLayout.class);
    target.dutyConetntTest = Utils.findRequiredViewAsType(source, R.id.duty_conetnt_test, "field 'dutyConetntTest'", EditText.class);
    target.testLayout = Utils.findRequiredViewAsType(source, R.id.test_layout, "field 'testLayout'", AutoLinearLayout.class);
    target.dutyDeatilsReason = Utils.findRequiredViewAsType(source, R.id.duty_deatils_reason, "field 'dutyDeatilsReason'", TextView.class);
    target.dutyResaonLayout = Utils.findRequiredViewAsType(source, R.id.duty_resaon_layout, "field 'dutyResaonLayout'", AutoLinearLayout.class);
    target.dutyDeatilsTitle = Utils.findRequiredViewAsType(source, R.id.duty_deatils_title, "field 'dutyDeatilsTitle'", TextView.class);
    target.dutyLinkLayout = Utils.findRequiredViewAsType(source, R.id.duty_link_layout, "field 'dutyLinkLayout'", AutoLinearLayout.class);
    target.dutyDeatilsLink = Utils.findRequiredViewAsType(source, R.id.duty_deatils_link, "field 'dutyDeatilsLink'", TextView.class);
    target.dutyStep = Utils.findRequiredViewAsType(source, R.id.duty_step, "field 'dutyStep'", TextView.class);
    target.dutyDeatilsResubimt = Utils.findRequiredViewAsType(source, R.id.duty_deatils_resubimt, "field 'dutyDeatilsResubimt'", AutoLinearLayout.class);
    target.dutyDeatilsShare = Utils.findRequiredViewAsType(source, R.id.duty_deatils_share, "field 'dutyDeatilsShare'", AutoLinearLayout.class);
    target.dutyImgeLayout = Utils.findRequiredViewAsType(source, R.id.duty_imge_layout, "field 'dutyImgeLayout'", AutoLinearLayout.class);
    target.dutyDeatilsShareImge = Utils.findRequiredViewAsType(source, R.id.duty_deatils_share_imge, "field 'dutyDeatilsShareImge'", RecyclerView.class);
    target.dutyDeatilsRess = Utils.findRequiredViewAsType(source, R.id.duty_deatils_ress, "field 'dutyDeatilsRess'", ImageView.class);
    target.dutyDeatilsClause = Utils.findRequiredViewAsType(source, R.id.duty_deatils_clause, "field 'dutyDeatilsClause'", EditText.class);
    target.termLayout = Utils.findRequiredViewAsType(source, R.id.term_layout, "field 'termLayout'", AutoRelativeLayout.class);
    target.dutyDisplayLayout = Utils.findRequiredViewAsType(source, R.id.duty_display_layout, "field 'dutyDisplayLayout'", AutoLinearLayout.class);
    // refreshLayout is bound as the StretchContainer widget from the app's own views package.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", StretchContainer.class);
    target.goFinsh = Utils.findRequiredViewAsType(source, R.id.go_finsh, "field 'goFinsh'", ImageView.class);
    target.dutyDeatilsCopys = Utils.findRequiredViewAsType(source, R.id.duty_deatils_copys, "field 'dutyDeatilsCopys'", TextView.class);
    target.dutyTagLayout = Utils.findRequiredViewAsType(source, R.id.duty_tag_layout, "field 'dutyTagLayout'", AutoLinearLayout.class);
    // This is the last of forty lookups. A new @BindView field in the activity needs a matching
    // line here and a null reset in unbind.
    target.dutyDeatilsAddRecy = Utils.findRequiredViewAsType(source, R.id.duty_deatils_add_recy, "field 'dutyDeatilsAddRecy'", RecyclerView.class);
  }

  /**
   * CallSuper requires any override of unbind to call this one.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the fields can still be cleared after the member is nulled.
    DtutyDeatilsActivity target = this.target;
    // A second call fails loudly instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this binding no longer references the activity.
    this.target = null;

    // Resets all forty fields in the same order as the lookups, dropping the activity's references
    // to its views; any use of a field after this gives a NullPointerException.
    target.viewTitleText = null;
    target.viewTitleBack = null;
    target.viewTitle = null;
    target.dutySatusTxt = null;
    target.dutyStausLayout = null;
    target.requireLayout = null;
    target.dutyDeatilsRob = null;
    target.dutyDeatilsType = null;
    target.dutyDeatilsSurplus = null;
    target.dutyDeatilsMoney = null;
    target.dutyDeatilsShop = null;
    target.dutyDeatilsTime = null;
    target.dutyDeatilsTitles = null;
    target.dutyDeatilsContent = null;
    target.termTitle = null;
    target.dutyDeatilsCopy = null;
    target.dutyRecy = null;
    target.dutyDeatilsComment = null;
    target.commentLayouts = null;
    target.dutyConetntTest = null;
    target.testLayout = null;
    target.dutyDeatilsReason = null;
    target.dutyResaonLayout = null;
    target.dutyDeatilsTitle = null;
    target.dutyLinkLayout = null;
    target.dutyDeatilsLink = null;
    target.dutyStep = null;
    target.dutyDeatilsResubimt = null;
    target.dutyDeatilsShare = null;
    target.dutyImgeLayout = null;
    target.dutyDeatilsShareImge = null;
    target.dutyDeatilsRess = null;
    target.dutyDeatilsClause = null;
    target.termLayout = null;
    target.dutyDisplayLayout = null;
    target.refreshLayout = null;
    target.goFinsh = null;
    target.dutyDeatilsCopys = null;
    target.dutyTagLayout = null;
    target.dutyDeatilsAddRecy = null;
  }
}
