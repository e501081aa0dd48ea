/*
 * Binds WzEditContentActvity's title bar views and its WebView to the activity's fields, and
 * clears them again. Each id is resolved with Butter Knife's findRequiredViewAsType, which throws
 * on a missing or mistyped view. unbind nulls the four fields once, and a second call throws
 * IllegalStateException.
 */
package com.project.renrenlexiang.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.project.renrenlexiang.R;
import com.zhy.autolayout.AutoRelativeLayout;

public class WzEditContentActvity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses null to detect a repeated call.
   */
  private WzEditContentActvity target;

  @UiThread
  public WzEditContentActvity_ViewBinding(WzEditContentActvity target) {
    // Uses the decor view as the search root, so the content view must be set before this binding
    // is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WzEditContentActvity_ViewBinding(WzEditContentActvity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.viewTitleText = Utils.findRequiredViewAsType(source, R.id.view_title_text, "field 'viewTitleText'", TextView.class);
    target.viewTitle = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'viewTitle'", AutoRelativeLayout.class);
    // loadview must be a WebView in the layout; the activity calls loadUrl on it without a null
    // check.
    target.loadview = Utils.findRequiredViewAsType(source, R.id.loadview, "field 'loadview'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WzEditContentActvity target = this.target;
    // Guards against a double unbind, which would otherwise silently null already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.viewTitleText = null;
    target.viewTitle = null;
    // Dropping the WebView reference here is what lets the activity release it after unbind.
    target.loadview = null;
  }
}
