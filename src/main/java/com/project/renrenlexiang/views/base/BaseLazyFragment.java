/*
 * Fragment base for pager pages that builds its view once and reloads data whenever the page
 * becomes visible. The root view is cached when the view is recreated, and initView runs only on
 * the first inflation. initData is called from onActivityCreated or from setUserVisibleHint,
 * whichever finds the page both visible and built.
 */
package com.project.renrenlexiang.views.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * 懒加载 Fragment：视图建好后 initView 只调一次；每次对用户可见(且视图已建好)时调 initData。
 */
public abstract class BaseLazyFragment extends Fragment {

    protected Activity mActivity;
    /**
     * The cached root view. It stays on the fragment after the pager destroys the view, so the
     * next onCreateView reuses it with its bound fields.
     */
    private View mRootView;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // On reuse, the cached view may still be attached to its old container. It is detached
        // first because a view can have only one parent, and adding it again would throw.
        if (mRootView == null) {
            mRootView = inflater.inflate(setLayoutId(), container, false);
            ButterKnife.bind(this, mRootView);
            initView();
        } else if (mRootView.getParent() != null) {
            ((ViewGroup) mRootView.getParent()).removeView(mRootView);
        }
        return mRootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // 首次显示：已经可见时在这里加载
        if (getUserVisibleHint()) {
            // Covers a page that is visible from the start: setUserVisibleHint(true) arrived
            // before the view existed, so it skipped loading.
            initData();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The view check skips hints that arrive before onCreateView. Each later switch to visible
        // calls initData again, so loading repeats every time the user returns to the page.
        if (isVisibleToUser && mRootView != null) {
            initData();
        }
    }

    protected abstract int setLayoutId();

    protected void initView() {
    }

    protected void initData() {
    }

    /**
     * Works like BaseActivity.gotoActivity but starts from the host activity, which is finished
     * when finishThis is true.
     */
    public void gotoActivity(Class<?> clz, boolean finishThis, Bundle extras) {
        Intent intent = new Intent(mActivity, clz);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivity(intent);
        if (finishThis) {
            mActivity.finish();
        }
    }
}
