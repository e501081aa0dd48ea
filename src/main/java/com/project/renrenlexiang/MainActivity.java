/*
 * Builds the home screen as a ViewPager of seven fragments with a SlidingTabLayout showing one tab
 * per page. The first five pages are DutyCommonFragment task lists, told apart only by an "index"
 * argument from 0 to 4. They are followed by the customer-service page and the mine page. initView
 * fills mFragments first, then installs an adapter that reads mFragments and mTitles at the same
 * position, so the two must keep the same length and order. It also starts, on the normal thread
 * pool, the task that fetches the image server address used by detail screens.
 */
package com.project.renrenlexiang;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.project.renrenlexiang.activity.duty.DtutyDeatilsActivity;
import com.project.renrenlexiang.factory.ThreadPoolProxyFactory;
import com.project.renrenlexiang.fragment.CustomerServiceFragment;
import com.project.renrenlexiang.fragment.NewMineFrament;
import com.project.renrenlexiang.fragment.duty.DutyCommonFragment;
import com.project.renrenlexiang.views.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页：五个任务列表(index 0..4)、客服、我的，一页一个标签。
 */
public class MainActivity extends BaseActivity {

    /**
     * Position i labels mFragments.get(i): the first five titles match list indexes 0 to 4, and
     * the last two match the service and mine fragments.
     */
    private final String[] mTitles = {"图文", "链接", "网赚", "其它", "推荐", "客服", "我的"};
    private List<Fragment> mFragments = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.ac_main;
    }

    @Override
    public void initView() {
        // The bound 5 matches the five list titles. Each list fragment gets its own Bundle
        // carrying its index.
        for (int i = 0; i < 5; i++) {
            Bundle bd = new Bundle();
            bd.putInt("index", i);
            mFragments.add(DutyCommonFragment.newInstance(bd));
        }
        mFragments.add(new CustomerServiceFragment());
        mFragments.add(new NewMineFrament());
        ViewPager pager = (ViewPager) findViewById(R.id.view_pager);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }

            @Override
            public int getCount() {
                return mFragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return mTitles[position];
            }
        });
        // Keeps all seven pages alive off screen, so switching tabs does not tear down and rebuild
        // the fragments.
        pager.setOffscreenPageLimit(mFragments.size());
        ((SlidingTabLayout) findViewById(R.id.tab)).setViewPager(pager);
        // 图片服务器地址启动时取一次，各详情页按 "urls" 拼图片地址
        ThreadPoolProxyFactory.getNormalThreadPoolProxy().execute(new DtutyDeatilsActivity.getTopUrlsTask());
    }

}
