/*
 * Binds the views of ModifyPswActivity's layout into the activity's fields and wires their clicks,
 * in ButterKnife's generated-binding style. The constructor looks up each required view by id
 * under a root view, casts it to the field's type, and stores it on the target activity. For each
 * clickable view it also keeps the raw View in a private field and attaches a debouncing listener
 * that forwards to the activity's click handlers. unbind() undoes all of this exactly once: it
 * nulls the activity's fields, detaches the listeners through the kept views, and throws if called
 * again.
 */
package com.project.renrenlexiang.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.project.renrenlexiang.R;
import com.project.renrenlexiang.view.TitleView;

public class ModifyPswActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind(); a null value means the bindings are already cleared, which
   * unbind() checks first.
   */
  private ModifyPswActivity target;

  /**
   * This and the six View fields below exist only so unbind() can detach the click listeners after
   * the activity's own fields have been nulled.
   */
  private View phonenumView;

  private View identifyingCodeView;

  private View getIdentifyingCodeView;

  private View pswView;

  private View hideorshowView;

  private View buttonView;

  private View modifyView;

  @UiThread
  public ModifyPswActivity_ViewBinding(ModifyPswActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set; otherwise each required lookup fails and names the field from its description
    // string.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPswActivity_ViewBinding(final ModifyPswActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType does lookup and cast in one call and is used where no click handler
    // is attached.
    target.mActivityModifyNum = Utils.findRequiredViewAsType(source, R.id.activity_modify_num, "field 'mActivityModifyNum'", TextView.class);
    // Clickable views are looked up and cast in two steps so the uncast View can also be stored
    // for unbind().
    view = Utils.findRequiredView(source, R.id.activity_modify_et_phonenum, "field 'mActivityModifyEtPhonenum' and method 'onViewClicked'");
    target.mActivityModifyEtPhonenum = Utils.castView(view, R.id.activity_modify_et_phonenum, "field 'mActivityModifyEtPhonenum'", EditText.class);
    phonenumView = view;
    // The debouncing listener ignores further clicks until the next frame after one fires, so a
    // fast double tap reaches onViewClicked(View) once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mActivityModifyCode = Utils.findRequiredViewAsType(source, R.id.activity_modify_code, "field 'mActivityModifyCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_modify_et_identifying_code, "field 'mActivityModifyEtIdentifyingCode' and method 'onViewClicked'");
    target.mActivityModifyEtIdentifyingCode = Utils.castView(view, R.id.activity_modify_et_identifying_code, "field 'mActivityModifyEtIdentifyingCode'", EditText.class);
    identifyingCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_modify_get_identfying_code, "field 'mActivityModifyGetIdentfyingCode' and method 'onViewClicked'");
    target.mActivityModifyGetIdentfyingCode = Utils.castView(view, R.id.activity_modify_get_identfying_code, "field 'mActivityModifyGetIdentfyingCode'", TextView.class);
    getIdentifyingCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mActivityModifyTxetPsw = Utils.findRequiredViewAsType(source, R.id.activity_modify_txet_psw, "field 'mActivityModifyTxetPsw'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_modify_et_psw, "field 'mActivityModifyEtPsw' and method 'onViewClicked'");
    target.mActivityModifyEtPsw = Utils.castView(view, R.id.activity_modify_et_psw, "field 'mActivityModifyEtPsw'", EditText.class);
    pswView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_modify_hideorshow, "field 'mActivityModifyHideorshow', method 'onViewClicked', and method 'onViewClicked'");
    target.mActivityModifyHideorshow = Utils.castView(view, R.id.activity_modify_hideorshow, "field 'mActivityModifyHideorshow'", ImageView.class);
    hideorshowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
        // This view calls both handler overloads, first onViewClicked(View) and then the
        // no-argument onViewClicked().
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_modify_button, "field 'mActivityModifyButton' and method 'onViewClicked'");
    target.mActivityModifyButton = Utils.castView(view, R.id.activity_modify_button, "field 'mActivityModifyButton'", Button.class);
    buttonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_modify, "field 'mActivityModify' and method 'onViewClicked'");
    target.mActivityModify = Utils.castView(view, R.id.activity_modify, "field 'mActivityModify'", LinearLayout.class);
    modifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mActivityModifyTitle = Utils.findRequiredViewAsType(source, R.id.activity_modify_title, "field 'mActivityModifyTitle'", TitleView.class);
    // The status bar is bound as a plain View, so there is no cast and no expected type.
    target.mActivityMainStatusbar = Utils.findRequiredView(source, R.id.activity_main_statusbar, "field 'mActivityMainStatusbar'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyPswActivity target = this.target;
    // A second unbind() fails here rather than silently clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mActivityModifyNum = null;
    target.mActivityModifyEtPhonenum = null;
    target.mActivityModifyCode = null;
    target.mActivityModifyEtIdentifyingCode = null;
    target.mActivityModifyGetIdentfyingCode = null;
    target.mActivityModifyTxetPsw = null;
    target.mActivityModifyEtPsw = null;
    target.mActivityModifyHideorshow = null;
    target.mActivityModifyButton = null;
    target.mActivityModify = null;
    target.mActivityModifyTitle = null;
    target.mActivityMainStatusbar = null;

    // Listeners are cleared through the kept View fields, because the activity's fields were
    // nulled just above.
    phonenumView.setOnClickListener(null);
    phonenumView = null;
    identifyingCodeView.setOnClickListener(null);
    identifyingCodeView = null;
    getIdentifyingCodeView.setOnClickListener(null);
    getIdentifyingCodeView = null;
    pswView.setOnClickListener(null);
    pswView = null;
    hideorshowView.setOnClickListener(null);
    hideorshowView = null;
    buttonView.setOnClickListener(null);
    buttonView = null;
    modifyView.setOnClickListener(null);
    modifyView = null;
  }
}
