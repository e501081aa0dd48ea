/*
 * Shows a web page inside a LoadingPager. The page path and title come from a WebInfoBean in the
 * starting intent, and the user token saved in shared preferences is appended to form the URL.
 * Page scripts call back into the activity through an object exposed as "jsApp". onCreate reads
 * the intent, builds the pager and then starts its load. The pager calls back for the content view
 * and for its refresh, and those callbacks inflate, bind and configure the WebView.
 */
package com.project.renrenlexiang.html.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.project.renrenlexiang.R;
import com.project.renrenlexiang.base.BaseActivity;
import com.project.renrenlexiang.base.LoadingPager;
import com.project.renrenlexiang.bean.WebInfoBean;
import com.project.renrenlexiang.utils.JavaScriptMethod;
import com.project.renrenlexiang.utils.LogUtils;
import com.project.renrenlexiang.utils.SPUtils;
import com.project.renrenlexiang.utils.UIUtils;
import com.project.renrenlexiang.utils.WebViewUtils;
import com.project.renrenlexiang.view.LoadingView;
import com.project.renrenlexiang.view.RenRenWebClient;
import com.project.renrenlexiang.view.dialog.UserFreezeDialog;

public class VipMienActivity extends BaseActivity implements JavaScriptMethod.OnGetJSDataListener {

    /**
     * Intent extra key under which the caller must put a WebInfoBean; init reads it, and both the
     * title and the URL depend on it.
     */
    public static final String RENREN_WEB_INFO = "renren_web_info";

    public static final String KEY_STATIC_HTML = "key_static_html";
    public static final String KEY_HANDPICK_TASK = "key_handpick_task";
    @BindView(R.id.activity_me_module_webview)
    WebView mActivityMeModuleWebview;
    @BindView(R.id.view_title_back)
    ImageView mViewTitleBack;

    @BindView(R.id.view_title_text)
    TextView mViewTitleText;
    @BindView(R.id.fragment_home_loadview)
    LoadingView mFragmentHomeLoadview;
    @BindView(R.id.activity_main_statusbar)
    View mActivityMainStatusbar;
    private String mAction;
    private WebInfoBean mBean;
    private LoadingPager mLoadingPager;
    private String mWebUrl;
    private JavaScriptMethod javaScriptMetod;
    private WebSettings mSettings;
    private UserFreezeDialog mUserFreezeDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init must run before initView because the pager's content view reads mBean.title.
        init();
        initView();
        initData();
    }

    private void init() {
        Intent intent = getIntent();
        mAction = getIntent().getAction();
        // mBean must be non-null, since initContentView and refreshContentView dereference it.
        mBean = (WebInfoBean) intent.getSerializableExtra(RENREN_WEB_INFO);
    }

    private void initData() {
        mLoadingPager.setCurrentState(LoadingPager.STATE_LOADING);
        mLoadingPager.triggerLoadData();
    }

    private void initView() {
        // Each pager hook hands off to a private method of this activity, so the pager decides
        // when the content is built and when it is refreshed.
        mLoadingPager = new LoadingPager(this) {
            @Override
            protected View initContentView() {
                return VipMienActivity.this.initContentView();
            }

            @Override
            public LoadedResult initData() {
                return VipMienActivity.this.onLoadData();
            }

            @Override
            protected void refreshContentView(View contentView) {
                VipMienActivity.this.refreshContentView();
            }
        };
        setContentView(mLoadingPager);
    }

    private void refreshContentView() {
        // The WebView field is set only after initContentView binds the layout, and onDestroy
        // nulls it, so this guard skips work outside that window.
        if (mActivityMeModuleWebview != null) {
            mFragmentHomeLoadview.showLoadingView();
            mSettings = mActivityMeModuleWebview.getSettings();
            initSettings();
            initAttr();
            // The URL is the fixed host, then mBean.url, then the stored token, with no separator
            // added. For example, a url ending in "token=" and a token "abc" produce a URL ending
            // in "token=abc".
            mWebUrl = "https://api.sample-host.example/" + mBean.url + SPUtils.getString(this, "key_user_token");
            mActivityMeModuleWebview.loadUrl(mWebUrl);
            javaScriptMetod = new JavaScriptMethod(this, mActivityMeModuleWebview);
            javaScriptMetod.setOnGetJSDataListener(this);
            // Page scripts reach javaScriptMetod under the name "jsApp". Its callbacks arrive in
            // copyToClipBoard and tryagainlogin through the listener set above.
            mActivityMeModuleWebview.addJavascriptInterface(javaScriptMetod, "jsApp");
        }
    }

    private View initContentView() {
        View view = View.inflate(UIUtils.getContext(), R.layout.activity_vip_mien, null);
        ButterKnife.bind(this, view);
        mViewTitleText.setText(mBean.title);
        return view;
    }

    private LoadingPager.LoadedResult onLoadData() {
        // Nothing is fetched here; the pager is always told that the load succeeded.
        return LoadingPager.LoadedResult.SUCCESS;
    }

    private void initSettings() {
        mSettings.setJavaScriptEnabled(true);
        // Network images stay blocked until onPageFinished lifts the block, so the text renders
        // before the images download.
        mSettings.setBlockNetworkImage(true);
        // setMixedContentMode exists only from API 21, hence the check for a version above 20.
        // From then on, HTTP content is always allowed on HTTPS pages.
        if (Build.VERSION.SDK_INT > 20) {
            mSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

    }

    private void initAttr() {
        mActivityMeModuleWebview.setWebViewClient(new RenRenWebClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Lifting the block lets the images deferred by initSettings load, and hiding the
                // loading view ends the spinner shown in refreshContentView.
                mSettings.setBlockNetworkImage(false);
                mFragmentHomeLoadview.hideLoadingView();
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling refuses to load any page with a certificate error instead of
                // proceeding.
                handler.cancel();
            }
        });
        mActivityMeModuleWebview.setWebChromeClient(new WebChromeClient() {

        });
    }

    @OnClick({R.id.view_title_back})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.view_title_back) {
            processClickBack();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        mFragmentHomeLoadview.hideLoadingView();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so the back key ends the activity only through
        // processClickBack.
        processClickBack();
    }

    /**
     * 处理点击后退按钮
     */
    private void processClickBack() {
        if (mActivityMeModuleWebview != null) {
            // A page URL containing "user/userlist" closes the activity. Any other page steps back
            // one entry in the WebView history.
            if (mActivityMeModuleWebview.getUrl().contains("user/userlist")) {
                finish();
            } else {
                mActivityMeModuleWebview.goBack();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mActivityMeModuleWebview != null) {
            // WebViewUtils cleanup runs first, then loading stops and the view is destroyed.
            // Nulling the field makes later null checks skip the destroyed view.
            WebViewUtils.onWebViewDestroy(this, mActivityMeModuleWebview);
            mActivityMeModuleWebview.stopLoading();
            mActivityMeModuleWebview.removeAllViews();
            mActivityMeModuleWebview.destroy();
            mActivityMeModuleWebview = null;
        }
    }

    /**
     * js 回调返回的字段
     */
    @Override
    public void copyToClipBoard(String tcontent) {
    }

    /**
     * 收到js回调返回的信息 或者所有类型异常
     */
    @Override
    public void tryagainlogin(String message) {
        // One dialog is created lazily with 0.7f and then reused. Each call replaces its message
        // and shows it again without animation.
        if (mUserFreezeDialog == null) {
            mUserFreezeDialog = new UserFreezeDialog(this, 0.7f);
        }
        mUserFreezeDialog.setDialogMessage(message);
        mUserFreezeDialog.setIsAnimated(false);
        mUserFreezeDialog.show();
    }

    /**
     * 默认状态栏的颜色
     */
    public void onEventMainThread(Activity activity) {
        LogUtils.e("收到了改变状态栏颜色的通知---");
        // The status bar background is reset only when the event carries a VipMienActivity. Events
        // for other activities are logged and then ignored.
        if (activity instanceof VipMienActivity) {
            mActivityMainStatusbar.setBackgroundResource(R.drawable.statusbar_bg);
        }
    }
}
