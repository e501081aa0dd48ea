/*
 * A pager adapter with one page per title, each page a new MIneExamFragment told its page
 * position.
 */
package com.project.renrenlexiang.views.adapter.mine;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.project.renrenlexiang.fragment.mine.MIneExamFragment;

/**
 * 我的审核：每个标题一页 MIneExamFragment，页码即审核类型 "index"（0 待审核，1 已通过，2 未通过）
 */
public class MIneExamVpAdapter extends FragmentPagerAdapter {

    private String[] mTitles;

    public MIneExamVpAdapter(FragmentManager fm, String[] titles) {
        super(fm);
        mTitles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        Bundle bundle = new Bundle();
        // The fragment receives its position under "index". FragmentPagerAdapter calls getItem
        // only when the FragmentManager does not already hold that page's fragment.
        bundle.putInt("index", position);
        return MIneExamFragment.newInstance(bundle);
    }

    @Override
    public int getCount() {
        // The page count follows the titles array, so three titles give positions 0 to 2.
        return mTitles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }
}
