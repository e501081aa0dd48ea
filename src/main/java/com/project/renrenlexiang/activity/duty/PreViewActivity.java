package com.project.renrenlexiang.activity.duty;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.project.renrenlexiang.R;
import com.project.renrenlexiang.utils.WebViewUtils;
import com.project.renrenlexiang.views.base.BaseActivity;

/**
 * 网页预览：显示 "link" 给出的网页
 */
public class PreViewActivity extends BaseActivity {

    private String link;

    @Override
    public int getLayoutId() {
        return R.layout.ac_pre_view;
    }

    @Override
    public void initParms(Bundle parms) {
        link = parms.getString("link");
    }

    @Override
    public void initView() {
        WebView webView = (WebView) findViewById(R.id.pre_view_web);
        WebViewUtils.noCacheSettings(webView);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(link);
    }

    @Override
    public void responseOnclick(View v) {
        super.responseOnclick(v);
        if (v.getId() == R.id.pre_view_back) {
            finish();
        }
    }
}
