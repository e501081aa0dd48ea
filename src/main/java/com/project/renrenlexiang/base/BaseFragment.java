/*
 * Builds each fragment's view around a LoadingPager that forwards its three hooks to the subclass.
 * The same pager survives view recreation. A load starts whenever the view is created, becomes
 * visible to the user, or is unhidden, and calls that arrive while one is running are ignored by
 * triggerLoadData.
 */
package com.project.renrenlexiang.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 视图是一个 LoadingPager：创建时加载一次，之后每次显示给用户时再加载。
 */
public abstract class BaseFragment extends Fragment {

    protected Activity mActivity;
    private LoadingPager mLoadingPager;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Kept from onAttach, so getContext returns null before the fragment is attached.
        mActivity = activity;
    }

    /**
     * 宿主 Activity（support-v4 r7 的 Fragment 没有 getContext）
     */
    public Context getContext() {
        return mActivity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The pager is built once and reused; a reused pager must leave its old parent first, or
        // returning it would fail when it is added again.
        if (mLoadingPager == null) {
            mLoadingPager = new LoadingPager(mActivity) {
                @Override
                protected View initContentView() {
                    return BaseFragment.this.initContentView();
                }

                @Override
                public LoadedResult initData() {
                    return BaseFragment.this.initData();
                }

                @Override
                protected void refreshContentView(View contentView) {
                    BaseFragment.this.refreshContentView(contentView);
                }
            };
        } else if (mLoadingPager.getParent() != null) {
            ((ViewGroup) mLoadingPager.getParent()).removeView(mLoadingPager);
        }
        // Reloads on every view creation, not just the first.
        mLoadingPager.triggerLoadData();
        return mLoadingPager;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The pager check covers hints that come before onCreateView has built it.
        if (isVisibleToUser && mLoadingPager != null) {
            mLoadingPager.triggerLoadData();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && mLoadingPager != null) {
            mLoadingPager.triggerLoadData();
        }
    }

    protected abstract View initContentView();

    public abstract LoadingPager.LoadedResult initData();

    protected abstract void refreshContentView(View contentView);
}
