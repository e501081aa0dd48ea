/*
 * Binds LinkActiviy's back icon, title image, title bar, progress bar and WebView to its fields,
 * and clears them again. The constructor resolves each id under one root view with
 * findRequiredViewAsType, which throws if an id is missing or has another class. unbind clears the
 * five fields; a repeat call throws IllegalStateException. The activity's null check on
 * linkWebviews can only pass after a successful bind.
 */
package com.project.renrenlexiang.activity.splash;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.project.renrenlexiang.R;
import com.zhy.autolayout.AutoRelativeLayout;

public class LinkActiviy_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; unbind relies on that to reject a second call.
   */
  private LinkActiviy target;

  @UiThread
  public LinkActiviy_ViewBinding(LinkActiviy target) {
    // Searches from the decor view, so the activity's layout must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LinkActiviy_ViewBinding(LinkActiviy target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.viewTitleImge = Utils.findRequiredViewAsType(source, R.id.view_title_imge, "field 'viewTitleImge'", ImageView.class);
    target.taskTitlebar = Utils.findRequiredViewAsType(source, R.id.task_titlebar, "field 'taskTitlebar'", AutoRelativeLayout.class);
    // The same ProgressBar instance is later given to the FileChooserChromeClient, so a mistyped
    // view here fails before that client is built.
    target.linkProgressBar = Utils.findRequiredViewAsType(source, R.id.link_progressBar, "field 'linkProgressBar'", ProgressBar.class);
    target.linkWebviews = Utils.findRequiredViewAsType(source, R.id.link_webviews, "field 'linkWebviews'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LinkActiviy target = this.target;
    // Stops a double unbind with an exception rather than nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.viewTitleImge = null;
    target.taskTitlebar = null;
    target.linkProgressBar = null;
    // After this line the activity's null check in initView would skip all WebView setup if
    // initView ran again.
    target.linkWebviews = null;
  }
}
