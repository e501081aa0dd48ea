/*
 * Connects a RenRenWebActivity to its layout. The two-argument constructor looks up each required
 * view by id under a root view and stores it in the activity's field. It also routes clicks on the
 * title back button to the activity's onViewClicked. unbind reverses all of this, and it may run
 * only once per binding.
 */
package com.project.renrenlexiang.html.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.project.renrenlexiang.R;
import com.project.renrenlexiang.view.LoadingView;

public class RenRenWebActivity_ViewBinding implements Unbinder {
    private RenRenWebActivity target;

    /**
     * Kept apart from the activity field so that unbind can detach the click listener after the
     * activity's references are cleared.
     */
    private View viewTitleBack;

    @UiThread
    public RenRenWebActivity_ViewBinding(RenRenWebActivity target) {
        // The search starts from the window's decor view, so the activity's content must already
        // be set when this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RenRenWebActivity_ViewBinding(final RenRenWebActivity target, View source) {
        this.target = target;

        target.mActivityMeModuleWebview = Utils.findRequiredViewAsType(source, R.id.activity_me_module_webview, "field 'mActivityMeModuleWebview'", WebView.class);
        // findRequiredView throws if the id is absent, and the description string names the field
        // and the method in that error.
        View view = Utils.findRequiredView(source, R.id.view_title_back, "field 'mViewTitleBack' and method 'onViewClicked'");
        target.mViewTitleBack = Utils.castView(view, R.id.view_title_back, "field 'mViewTitleBack'", ImageView.class);
        viewTitleBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mViewTitleText = Utils.findRequiredViewAsType(source, R.id.view_title_text, "field 'mViewTitleText'", TextView.class);
        target.mFragmentHomeLoadview = Utils.findRequiredViewAsType(source, R.id.fragment_home_loadview, "field 'mFragmentHomeLoadview'", LoadingView.class);
        target.mActivityMainStatusbar = Utils.findRequiredView(source, R.id.activity_main_statusbar, "field 'mActivityMainStatusbar'");
    }

    @Override
    @CallSuper
    public void unbind() {
        RenRenWebActivity target = this.target;
        // A second call finds target already null and throws, instead of clearing the fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mActivityMeModuleWebview = null;
        target.mViewTitleBack = null;
        target.mViewTitleText = null;
        target.mFragmentHomeLoadview = null;
        target.mActivityMainStatusbar = null;

        viewTitleBack.setOnClickListener(null);
        viewTitleBack = null;
    }
}
