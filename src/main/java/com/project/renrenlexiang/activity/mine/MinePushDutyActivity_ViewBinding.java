/*
 * Connects the view fields of a MinePushDutyActivity to views found by id under a root view, and
 * clears them again on unbind. Each field is looked up and cast to its declared type in one step,
 * so a missing id or a wrong view type fails right at binding. unbind nulls every field and
 * forgets the activity, and a second unbind is refused.
 */
package com.project.renrenlexiang.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.project.renrenlexiang.R;
import com.project.renrenlexiang.views.widget.StretchContainer;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class MinePushDutyActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are set. It is null after unbind, which marks the binding as
   * cleared.
   */
  private MinePushDutyActivity target;

  /**
   * Uses the window's decor view as the root, so every id in the activity's content can be found.
   */
  @UiThread
  public MinePushDutyActivity_ViewBinding(MinePushDutyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Looks up each id under source. Fields are filled in the order listed, and the first failed
   * lookup stops the constructor.
   */
  @UiThread
  public MinePushDutyActivity_ViewBinding(MinePushDutyActivity target, View source) {
    this.target = target;

    // The string passed with each lookup names the field in the error message raised when the view
    // is absent or of another type.
    target.viewTitleText = Utils.findRequiredViewAsType(source, R.id.view_title_text, "field 'viewTitleText'", TextView.class);
    target.viewTitle = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'viewTitle'", AutoRelativeLayout.class);
    target.minePbTitle = Utils.findRequiredViewAsType(source, R.id.mine_pb_title, "field 'minePbTitle'", TextView.class);
    target.minePbTerm = Utils.findRequiredViewAsType(source, R.id.mine_pb_term, "field 'minePbTerm'", TextView.class);
    // The require, price and count fields are bound as EditText, so they are editable inputs,
    // unlike the TextView fields around them.
    target.minePbRequire = Utils.findRequiredViewAsType(source, R.id.mine_pb_require, "field 'minePbRequire'", EditText.class);
    target.mineTitle = Utils.findRequiredViewAsType(source, R.id.mine_title, "field 'mineTitle'", TextView.class);
    target.minePbTime = Utils.findRequiredViewAsType(source, R.id.mine_pb_time, "field 'minePbTime'", TextView.class);
    target.mineTitles = Utils.findRequiredViewAsType(source, R.id.mine_titles, "field 'mineTitles'", TextView.class);
    // The field named refreshLayout is bound to a StretchContainer view.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", StretchContainer.class);
    target.displayLayout = Utils.findRequiredViewAsType(source, R.id.display_layout, "field 'displayLayout'", AutoRelativeLayout.class);
    target.mineDutyDisplay = Utils.findRequiredViewAsType(source, R.id.mine_duty_display, "field 'mineDutyDisplay'", ImageView.class);
    target.minePbPrice = Utils.findRequiredViewAsType(source, R.id.mine_pb_price, "field 'minePbPrice'", EditText.class);
    target.minePbCount = Utils.findRequiredViewAsType(source, R.id.mine_pb_count, "field 'minePbCount'", EditText.class);
    target.dutyLayout = Utils.findRequiredViewAsType(source, R.id.duty_layout, "field 'dutyLayout'", AutoLinearLayout.class);
    target.minePbOvertime = Utils.findRequiredViewAsType(source, R.id.mine_pb_overtime, "field 'minePbOvertime'", TextView.class);
    target.minePushType = Utils.findRequiredViewAsType(source, R.id.mine_push_type, "field 'minePushType'", TextView.class);
    target.minePushShare = Utils.findRequiredViewAsType(source, R.id.mine_push_share, "field 'minePushShare'", TextView.class);
    target.minePbLink = Utils.findRequiredViewAsType(source, R.id.mine_pb_link, "field 'minePbLink'", TextView.class);
    target.linkLayout = Utils.findRequiredViewAsType(source, R.id.link_layout, "field 'linkLayout'", AutoRelativeLayout.class);
    target.displayCount = Utils.findRequiredViewAsType(source, R.id.display_count, "field 'displayCount'", TextView.class);
    target.termLayout = Utils.findRequiredViewAsType(source, R.id.term_layout, "field 'termLayout'", AutoRelativeLayout.class);
    target.priceLayout = Utils.findRequiredViewAsType(source, R.id.price_layout, "field 'priceLayout'", AutoRelativeLayout.class);
    target.countLayout = Utils.findRequiredViewAsType(source, R.id.count_layout, "field 'countLayout'", AutoRelativeLayout.class);
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", TextView.class);
    target.line2 = Utils.findRequiredViewAsType(source, R.id.line2, "field 'line2'", TextView.class);
    target.line3 = Utils.findRequiredViewAsType(source, R.id.line3, "field 'line3'", TextView.class);
    target.mineTit2 = Utils.findRequiredViewAsType(source, R.id.mine_tit2, "field 'mineTit2'", TextView.class);
    target.minePbComment = Utils.findRequiredViewAsType(source, R.id.mine_pb_comment, "field 'minePbComment'", TextView.class);
    // The radio group and its two buttons are bound separately, so code can read the group's
    // checked state and also reach each button directly.
    target.radioGroups = Utils.findRequiredViewAsType(source, R.id.radio_groups, "field 'radioGroups'", RadioGroup.class);
    target.radioSure = Utils.findRequiredViewAsType(source, R.id.radio_sure, "field 'radioSure'", RadioButton.class);
    target.radioCancle = Utils.findRequiredViewAsType(source, R.id.radio_cancle, "field 'radioCancle'", RadioButton.class);
    target.commentLayout = Utils.findRequiredViewAsType(source, R.id.comment_layout, "field 'commentLayout'", AutoRelativeLayout.class);
    target.linkLine = Utils.findRequiredViewAsType(source, R.id.link_line, "field 'linkLine'", TextView.class);
    target.chekBtnLayout = Utils.findRequiredViewAsType(source, R.id.chek_btn_layout, "field 'chekBtnLayout'", AutoLinearLayout.class);
    target.minePushTag = Utils.findRequiredViewAsType(source, R.id.mine_push_tag, "field 'minePushTag'", TextView.class);
    // The field tagLayout reads the view with id tag_layouts; the id and field names differ.
    target.tagLayout = Utils.findRequiredViewAsType(source, R.id.tag_layouts, "field 'tagLayout'", AutoRelativeLayout.class);
    target.tagLine = Utils.findRequiredViewAsType(source, R.id.tag_line, "field 'tagLine'", TextView.class);
  }

  /**
   * Subclasses that override unbind must call this one too, or the fields bound here stay set.
   */
  @Override
  @CallSuper
  public void unbind() {
    MinePushDutyActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Forgetting the target first means any later unbind call fails at the check above.
    this.target = null;

    // Clearing every field drops the activity's references to its views.
    target.viewTitleText = null;
    target.viewTitle = null;
    target.minePbTitle = null;
    target.minePbTerm = null;
    target.minePbRequire = null;
    target.mineTitle = null;
    target.minePbTime = null;
    target.mineTitles = null;
    target.refreshLayout = null;
    target.displayLayout = null;
    target.mineDutyDisplay = null;
    target.minePbPrice = null;
    target.minePbCount = null;
    target.dutyLayout = null;
    target.minePbOvertime = null;
    target.minePushType = null;
    target.minePushShare = null;
    target.minePbLink = null;
    target.linkLayout = null;
    target.displayCount = null;
    target.termLayout = null;
    target.priceLayout = null;
    target.countLayout = null;
    target.line = null;
    target.line2 = null;
    target.line3 = null;
    target.mineTit2 = null;
    target.minePbComment = null;
    target.radioGroups = null;
    target.radioSure = null;
    target.radioCancle = null;
    target.commentLayout = null;
    target.linkLine = null;
    target.chekBtnLayout = null;
    target.minePushTag = null;
    target.tagLayout = null;
    target.tagLine = null;
  }
}
