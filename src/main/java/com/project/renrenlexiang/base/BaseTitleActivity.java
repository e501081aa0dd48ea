/*
 * Builds a titled page whose body is a SimpleLoadingPager. onCreate inflates the titled layout,
 * sets initTopTitle, attaches the pager below it and starts loading. The pager calls onLoadData
 * off the main thread and builds the content with initContentView once loading succeeds.
 */
package com.project.renrenlexiang.base;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.project.renrenlexiang.R;

/**
 * 带标题的加载页：标题 initTopTitle，下面是 SimpleLoadingPager，
 * 子线程 onLoadData 加载完成后在主线程用 initContentView 建内容
 */
public abstract class BaseTitleActivity extends BaseActivity {

    protected SimpleLoadingPager mLoadingPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = (LinearLayout) View.inflate(this, R.layout.ac_mine_titled, null);
        ((TextView) root.findViewById(R.id.view_title_text)).setText(initTopTitle());
        mLoadingPager = new SimpleLoadingPager(this) {
            @Override
            protected View initContentView() {
                return BaseTitleActivity.this.initContentView();
            }

            @Override
            public LoadedResult initData() {
                return onLoadData();
            }
        };
        // The pager fills the whole root layout, taking the space below the title.
        root.addView(mLoadingPager, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        setContentView(root);
        // Loading starts right after the content is set, so onLoadData may run before onCreate has
        // returned to the subclass.
        mLoadingPager.triggerLoadData();
    }

    /** 子线程中调用 */
    protected abstract SimpleLoadingPager.LoadedResult onLoadData();

    protected abstract String initTopTitle();

    /** 加载成功后主线程调用一次 */
    protected abstract View initContentView();

    /** EventBus 主线程事件：服务器回复（如支付结果），子类按需处理 */
    public void onEventMainThread(BaseBean baseBean) {
    }
}
