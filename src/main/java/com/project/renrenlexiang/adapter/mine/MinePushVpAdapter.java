/*
 * Supplies one MinePushFragment page for each entry of titles, which also give the page count and
 * tab labels.
 */
package com.project.renrenlexiang.adapter.mine;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.project.renrenlexiang.fragment.mine.MinePushFragment;

/**
 * 我的发布：每个状态标签一页，页序号以 "index" 交给 MinePushFragment
 */
public class MinePushVpAdapter extends FragmentPagerAdapter {

    private String[] mTitles;

    public MinePushVpAdapter(FragmentManager fm, String[] titles) {
        super(fm);
        mTitles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        // The pager calls this only when it has no fragment for the position, so each page gets
        // its Bundle once.
        Bundle bd = new Bundle();
        bd.putInt("index", position);
        return MinePushFragment.newInstance(bd);
    }

    @Override
    public int getCount() {
        // An empty titles array gives no pages.
        return mTitles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }
}
