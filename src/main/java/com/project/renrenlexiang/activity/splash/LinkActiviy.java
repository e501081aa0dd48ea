/*
 * Shows the address passed under "link" in a WebView with a progress bar. On the page, both the
 * back icon and the hardware Back key open MainActivity and finish this screen. initView turns off
 * caching, then installs FileChooserChromeClient to drive the progress bar and the inner
 * BaseShareWebViewClient, and only then loads the address. That client sends any URL containing
 * ".apk" to an external ACTION_VIEW handler and refuses links whose scheme does not start with
 * "http".
 */
package com.project.renrenlexiang.activity.splash;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.githang.statusbar.StatusBarCompat;
import com.project.renrenlexiang.MainActivity;
import com.project.renrenlexiang.R;
import com.project.renrenlexiang.html.FileChooserChromeClient;
import com.project.renrenlexiang.utils.WebViewUtils;
import com.project.renrenlexiang.views.base.BaseActivity;
import com.zhy.autolayout.AutoRelativeLayout;

public class LinkActiviy extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.view_title_imge)
    ImageView viewTitleImge;
    @BindView(R.id.task_titlebar)
    AutoRelativeLayout taskTitlebar;
    @BindView(R.id.link_progressBar)
    ProgressBar linkProgressBar;
    @BindView(R.id.link_webviews)
    WebView linkWebviews;


    /**
     * Created in initAttr with this activity and the progress bar, then installed as the WebView's
     * chrome client.
     */
    private FileChooserChromeClient mFileChooserChromeClient;

    /**
     * The initial "" is replaced in initParms by getString, which yields null when no "link" entry
     * was passed.
     */
    private String urls = "";

    @Override
    public int getLayoutId() {
        return R.layout.ac_link;
    }

    @Override
    public void initParms(Bundle parms) {
        urls = parms.getString("link");
    }

    @Override
    public void initWindows() {
        // Paints the status bar white on this screen only.
        StatusBarCompat.setStatusBarColor(mActivity, getResources().getColor(R.color.white));
    }

    @Override
    public void initView() {
        // Caching is disabled and both clients are installed before loadUrl, so the first request
        // already goes through them.
        if (linkWebviews != null) {
            WebViewUtils.noCacheSettings(linkWebviews);
            initAttr();
            linkWebviews.loadUrl(urls);
        }
    }

    private void initAttr() {
        mFileChooserChromeClient = new FileChooserChromeClient(this, linkProgressBar);
        linkWebviews.setWebChromeClient(mFileChooserChromeClient);
        BaseShareWebViewClient webViewClient = new BaseShareWebViewClient();
        linkWebviews.setWebViewClient(webViewClient);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void responseOnclick(View view) {
        super.responseOnclick(view);
        switch (view.getId()) {
            // Starts MainActivity and finishes this activity instead of returning to the previous
            // screen on the stack.
            case R.id.back:
                Intent intent = new Intent();
                intent.setClass(mActivity, MainActivity.class);
                startActivity(intent);
                finish();
                break;
        }
    }


    /**
     * 覆写系统返回键，返回主界面
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // The Back key is consumed on both its down and up events because the method returns true,
        // but only ACTION_UP navigates, so one press starts MainActivity once; every other key
        // goes to the default dispatch.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                Intent intent = new Intent();
                intent.setClass(mActivity, MainActivity.class);
                startActivity(intent);
                finish();

            }
        } else {

            return super.dispatchKeyEvent(event);
        }


        return true;
    }

    /**
     * A non-static inner class, so startActivity here runs on the enclosing activity.
     */
    class BaseShareWebViewClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            if (url.contains(".apk")) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                Uri content_url = Uri.parse(url);
                intent.setData(content_url);
                startActivity(intent);

            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {  // 非 http 链接不加载，http 链接留在当前 webview 里跳转
            if (!url.startsWith("http")) {
                return true;
            } else {
                return super.shouldOverrideUrlLoading(view, url);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) { // 页面加载完成
            // Adds nothing beyond the default; loading state is shown through the chrome client's
            // progress bar instead.
            super.onPageFinished(view, url);
        }
    }
}
