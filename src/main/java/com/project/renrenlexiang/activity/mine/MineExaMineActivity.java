/*
 * Shows a screen with a tab strip over three swipeable pages, all supplied by one pager adapter
 * built from three fixed titles. Each title becomes one tab, and the strip follows the pager.
 */
package com.project.renrenlexiang.activity.mine;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.githang.statusbar.StatusBarCompat;
import com.project.renrenlexiang.R;
import com.project.renrenlexiang.views.adapter.mine.MIneExamVpAdapter;
import com.project.renrenlexiang.views.base.BaseActivity;

/**
 * @Description是否审核通过
 */
public class MineExaMineActivity extends BaseActivity {

    @BindView(R.id.tab)
    SlidingTabLayout mTab;
    @BindView(R.id.view_pager)
    ViewPager pager;

    private MIneExamVpAdapter mAdapter;
    private final String[] mTitles = {
            "待审核", "已通过", "未通过"
    };

    @Override
    public int getLayoutId() {
        return R.layout.ac_mine_examine;
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void initWindows() {
        StatusBarCompat.setStatusBarColor(mActivity, getResources().getColor(R.color.white));
    }

    @Override
    public void initView() {
        // The adapter is built and attached only once, so calling initView again does not replace
        // the pages.
        if (mAdapter == null) {
            mAdapter = new MIneExamVpAdapter(getSupportFragmentManager(), mTitles);
            pager.setAdapter(mAdapter);
        }
        // With three pages, a limit of 3 keeps every page alive, so switching tabs never rebuilds
        // one.
        pager.setOffscreenPageLimit(3);
        mTab.setViewPager(pager);
    }

    @Override
    public void initListener() {

    }
}
