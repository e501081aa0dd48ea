/*
 * Shows a tab strip over six swipeable pages, one per fixed title, supplied by one pager adapter.
 * The activity also implements the tab-select callbacks, but both are empty here.
 */
package com.project.renrenlexiang.activity.mine;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.githang.statusbar.StatusBarCompat;
import com.project.renrenlexiang.R;
import com.project.renrenlexiang.adapter.mine.MinePushVpAdapter;
import com.project.renrenlexiang.bean.mine.MinePushBean;
import com.project.renrenlexiang.views.adapter.mine.MinePushAdapter;
import com.project.renrenlexiang.views.base.BaseActivity;

import java.util.ArrayList;

public class MinePushActivity extends BaseActivity implements OnTabSelectListener {

    @BindView(R.id.tab)
    SlidingTabLayout mTab;
    @BindView(R.id.view_pager)
    ViewPager pager;

    private MinePushAdapter adapter;
    private MinePushVpAdapter mAdapter;
    private boolean isFrist = true;
    private boolean isLoad = false;
    private int pagerCode = 1;
    private MinePushBean pushBean;
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    private final String[] mTitles = {
            "全部", "接单中", "待付款", "审核中", "已驳回", "已完成"
    };

    @Override
    public int getLayoutId() {
        return R.layout.ac_mine_push;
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
        // The pager adapter is built and attached only once, even if initView runs again.
        if (mAdapter == null) {
            mAdapter = new MinePushVpAdapter(getSupportFragmentManager(), mTitles);
            pager.setAdapter(mAdapter);
        }
        // A limit of 6 covers all six pages, so each page stays alive after it is first shown, and
        // switching tabs never recreates one.
        pager.setOffscreenPageLimit(6);
        // The tab strip takes its tabs from the pager's adapter titles, so it must run after
        // setAdapter.
        mTab.setViewPager(pager);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onTabSelect(int position) {

    }

    @Override
    public void onTabReselect(int position) {

    }


}
