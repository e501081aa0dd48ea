/*
 * Connects the registration screen's layout to a RegisterActivity by looking up each view by id,
 * storing it in the activity's fields and routing clicks back into the activity. The constructor
 * fills every field and installs click listeners on ten of the views; unbind later clears those
 * same fields and listeners. The binding keeps its own reference to each clickable view, so unbind
 * can detach listeners even after the activity's fields have been nulled. The intended order is to
 * construct once after the layout exists and call unbind at most once.
 */
package com.project.renrenlexiang.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.project.renrenlexiang.R;
import com.project.renrenlexiang.view.TitleView;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled and whose onViewClicked handlers receive clicks; unbind sets
   * it to null, and that null is how a second unbind call is detected.
   */
  private RegisterActivity target;

  /**
   * Private reference to the phone number field, used only so unbind can remove its click
   * listener; the nine view fields that follow serve the same role for their views.
   */
  private View viewEtPhonenum;

  private View viewEtIdentifyingCode;

  private View viewGetIdentfyingCode;

  private View viewEtPsw;

  private View viewHideorshow;

  private View viewEtInviteCode;

  private View viewTextUserprotocol;

  private View viewButton;

  private View viewTextLogin;

  private View viewRegister;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view, holding the untyped view long enough to
    // cast it, keep it in a private field and attach its listener.
    View view;
    target.mActivityRegisterNum = Utils.findRequiredViewAsType(source, R.id.activity_register_num, "field 'mActivityRegisterNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_register_et_phonenum, "field 'mActivityRegisterEtPhonenum' and method 'onViewClicked'");
    target.mActivityRegisterEtPhonenum = Utils.castView(view, R.id.activity_register_et_phonenum, "field 'mActivityRegisterEtPhonenum'", EditText.class);
    viewEtPhonenum = view;
    // The debouncing listener ignores a click that arrives while a previous click is still
    // pending, so a rapid double tap reaches onViewClicked once; every clickable view here uses
    // the same pattern and the same handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, so the activity tells sources apart by their id.
        target.onViewClicked(p0);
      }
    });
    // Label views looked up with findRequiredViewAsType get no listener and no private field, so
    // unbind only nulls them on the activity.
    target.mActivityRegisterCode = Utils.findRequiredViewAsType(source, R.id.activity_register_code, "field 'mActivityRegisterCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_register_et_identifying_code, "field 'mActivityRegisterEtIdentifyingCode' and method 'onViewClicked'");
    target.mActivityRegisterEtIdentifyingCode = Utils.castView(view, R.id.activity_register_et_identifying_code, "field 'mActivityRegisterEtIdentifyingCode'", EditText.class);
    viewEtIdentifyingCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_register_get_identfying_code, "field 'mActivityRegisterGetIdentfyingCode' and method 'onViewClicked'");
    target.mActivityRegisterGetIdentfyingCode = Utils.castView(view, R.id.activity_register_get_identfying_code, "field 'mActivityRegisterGetIdentfyingCode'", TextView.class);
    viewGetIdentfyingCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mActivityRegisterTxetPsw = Utils.findRequiredViewAsType(source, R.id.activity_register_txet_psw, "field 'mActivityRegisterTxetPsw'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_register_et_psw, "field 'mActivityRegisterEtPsw' and method 'onViewClicked'");
    target.mActivityRegisterEtPsw = Utils.castView(view, R.id.activity_register_et_psw, "field 'mActivityRegisterEtPsw'", EditText.class);
    viewEtPsw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The password visibility icon is the one view bound to two handlers, as its description
    // string also records.
    view = Utils.findRequiredView(source, R.id.activity_register_hideorshow, "field 'mActivityRegisterHideorshow', method 'onViewClicked', and method 'onViewClicked'");
    target.mActivityRegisterHideorshow = Utils.castView(view, R.id.activity_register_hideorshow, "field 'mActivityRegisterHideorshow'", ImageView.class);
    viewHideorshow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both overloads run on one click, in this order: first the one that takes the clicked
        // view, then the no-argument one.
        target.onViewClicked(p0);
        target.onViewClicked();
      }
    });
    target.mActivityRegisterTxetInviteCode = Utils.findRequiredViewAsType(source, R.id.activity_register_txet_invite_code, "field 'mActivityRegisterTxetInviteCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_register_et_invite_code, "field 'mActivityRegisterEtInviteCode' and method 'onViewClicked'");
    target.mActivityRegisterEtInviteCode = Utils.castView(view, R.id.activity_register_et_invite_code, "field 'mActivityRegisterEtInviteCode'", EditText.class);
    viewEtInviteCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The agreement checkbox is bound without a click listener, so its checked state is only read
    // from the activity's field.
    target.mActivityRegisterCheckBox = Utils.findRequiredViewAsType(source, R.id.activity_register_check_box, "field 'mActivityRegisterCheckBox'", CheckBox.class);
    target.mActivityRegisterTextReaded = Utils.findRequiredViewAsType(source, R.id.activity_register_text_readed, "field 'mActivityRegisterTextReaded'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_register_text_userprotocol, "field 'mActivityRegisterTextUserprotocol' and method 'onViewClicked'");
    target.mActivityRegisterTextUserprotocol = Utils.castView(view, R.id.activity_register_text_userprotocol, "field 'mActivityRegisterTextUserprotocol'", TextView.class);
    viewTextUserprotocol = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_register_button, "field 'mActivityRegisterButton' and method 'onViewClicked'");
    target.mActivityRegisterButton = Utils.castView(view, R.id.activity_register_button, "field 'mActivityRegisterButton'", Button.class);
    viewButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_register_text_login, "field 'mActivityRegisterTextLogin' and method 'onViewClicked'");
    target.mActivityRegisterTextLogin = Utils.castView(view, R.id.activity_register_text_login, "field 'mActivityRegisterTextLogin'", TextView.class);
    viewTextLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The root layout also forwards clicks to onViewClicked, so taps on empty space reach the same
    // handler with the layout's id.
    view = Utils.findRequiredView(source, R.id.activity_register, "field 'mActivityRegister' and method 'onViewClicked'");
    target.mActivityRegister = Utils.castView(view, R.id.activity_register, "field 'mActivityRegister'", LinearLayout.class);
    viewRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four views are bound as fields only; the status bar stays a plain View because no type
    // is requested for it.
    target.mActivityModifyUserinfoTitle = Utils.findRequiredViewAsType(source, R.id.activity_modify_userinfo_title, "field 'mActivityModifyUserinfoTitle'", TitleView.class);
    target.mActivityRegisterEtWxCode = Utils.findRequiredViewAsType(source, R.id.activity_register_et_wx_code, "field 'mActivityRegisterEtWxCode'", EditText.class);
    target.mActivityMainStatusbar = Utils.findRequiredView(source, R.id.activity_main_statusbar, "field 'mActivityMainStatusbar'");
    target.mActivityRegisterTxetWxCode = Utils.findRequiredViewAsType(source, R.id.activity_register_txet_wx_code, "field 'mActivityRegisterTxetWxCode'", TextView.class);
  }

  /**
   * Releases everything the constructor set up, so the activity's views and listeners are no
   * longer held after teardown.
   */
  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // A second call fails here with an exception before anything is touched, because the first
    // call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so the guard above fails on a repeat call even if a
    // later step throws.
    this.target = null;

    // All twenty view fields assigned by the constructor are set back to null on the activity.
    target.mActivityRegisterNum = null;
    target.mActivityRegisterEtPhonenum = null;
    target.mActivityRegisterCode = null;
    target.mActivityRegisterEtIdentifyingCode = null;
    target.mActivityRegisterGetIdentfyingCode = null;
    target.mActivityRegisterTxetPsw = null;
    target.mActivityRegisterEtPsw = null;
    target.mActivityRegisterHideorshow = null;
    target.mActivityRegisterTxetInviteCode = null;
    target.mActivityRegisterEtInviteCode = null;
    target.mActivityRegisterCheckBox = null;
    target.mActivityRegisterTextReaded = null;
    target.mActivityRegisterTextUserprotocol = null;
    target.mActivityRegisterButton = null;
    target.mActivityRegisterTextLogin = null;
    target.mActivityRegister = null;
    target.mActivityModifyUserinfoTitle = null;
    target.mActivityRegisterEtWxCode = null;
    target.mActivityMainStatusbar = null;
    target.mActivityRegisterTxetWxCode = null;

    // Listeners are removed through the binding's own references, because the activity's fields
    // were already nulled above, and each reference is then dropped.
    viewEtPhonenum.setOnClickListener(null);
    viewEtPhonenum = null;
    viewEtIdentifyingCode.setOnClickListener(null);
    viewEtIdentifyingCode = null;
    viewGetIdentfyingCode.setOnClickListener(null);
    viewGetIdentfyingCode = null;
    viewEtPsw.setOnClickListener(null);
    viewEtPsw = null;
    viewHideorshow.setOnClickListener(null);
    viewHideorshow = null;
    viewEtInviteCode.setOnClickListener(null);
    viewEtInviteCode = null;
    viewTextUserprotocol.setOnClickListener(null);
    viewTextUserprotocol = null;
    viewButton.setOnClickListener(null);
    viewButton = null;
    viewTextLogin.setOnClickListener(null);
    viewTextLogin = null;
    viewRegister.setOnClickListener(null);
    viewRegister = null;
  }
}
