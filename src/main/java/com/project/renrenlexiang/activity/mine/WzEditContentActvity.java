/*
 * Shows a web page in a WebView: initParms keeps the address passed under the key "urls", and
 * initView hands it to loadUrl, so initParms has to run before initView.
 */
package com.project.renrenlexiang.activity.mine;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.project.renrenlexiang.R;
import com.project.renrenlexiang.views.base.BaseActivity;
import com.zhy.autolayout.AutoRelativeLayout;

public class WzEditContentActvity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.view_title_text)
    TextView viewTitleText;
    @BindView(R.id.view_title)
    AutoRelativeLayout viewTitle;
    @BindView(R.id.loadview)
    WebView loadview;


    private String urls;

    @Override
    public int getLayoutId() {
        return R.layout.ac_wz_edit_content;
    }

    @Override
    public void initParms(Bundle parms) {
        // getString returns null when the bundle has no "urls" entry, and that null is what
        // initView then passes to loadUrl.
        urls = parms.getString("urls");
    }

    @Override
    public void initWindows() {

    }

    @Override
    public void initView() {
        // No WebView settings or client are installed first, so the page loads with the WebView's
        // defaults.
        loadview.loadUrl(urls);
    }

    @Override
    public void initListener() {

    }
}
