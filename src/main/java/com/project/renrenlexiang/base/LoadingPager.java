/*
 * Stacks loading, error, empty and lazily built success views in one FrameLayout and shows only
 * the one for mCurState. triggerLoadData runs initData on a pool thread and posts the result to
 * the main thread. There it clears mLoading, sets the state, and on success calls
 * refreshContentView. The error view's retry button shows loading and triggers again.
 */
package com.project.renrenlexiang.base;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.project.renrenlexiang.R;
import com.project.renrenlexiang.factory.ThreadPoolProxyFactory;
import com.project.renrenlexiang.utils.UIUtils;

/**
 * 按状态显示 加载中/错误(点击重试)/空/成功 四种视图。
 * triggerLoadData 在子线程调 initData，结果回到主线程刷新；成功视图只用 initContentView 建一次，
 * 每次成功后调 refreshContentView。
 */
public abstract class LoadingPager extends FrameLayout {

    public static final int STATE_LOADING = 0;
    public static final int STATE_ERROR = 1;
    public static final int STATE_EMPTY = 2;
    public static final int STATE_SUCCESS = 3;

    /**
     * Starts in loading, so the constructor's refreshUI shows the spinner first.
     */
    private int mCurState = STATE_LOADING;
    private View mLoadingView;
    private View mErrorView;
    private View mEmptyView;
    private View mSuccessView;
    /**
     * Guards against overlapping loads; it is set by the caller and cleared only in the posted
     * main-thread callback.
     */
    private boolean mLoading;

    public LoadingPager(Context context) {
        super(context);
        mLoadingView = View.inflate(context, R.layout.pager_loading, null);
        addView(mLoadingView);
        mErrorView = View.inflate(context, R.layout.pager_error, null);
        mErrorView.findViewById(R.id.pager_error_retry).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The loading view shows at once, before the new load's result arrives.
                setCurrentState(STATE_LOADING);
                triggerLoadData();
            }
        });
        addView(mErrorView);
        mEmptyView = View.inflate(context, R.layout.pager_empty, null);
        addView(mEmptyView);
        refreshUI();
    }

    public void setCurrentState(int state) {
        mCurState = state;
        refreshUI();
    }

    public int getCurrentState() {
        return mCurState;
    }

    private void refreshUI() {
        mLoadingView.setVisibility(mCurState == STATE_LOADING ? VISIBLE : GONE);
        mErrorView.setVisibility(mCurState == STATE_ERROR ? VISIBLE : GONE);
        mEmptyView.setVisibility(mCurState == STATE_EMPTY ? VISIBLE : GONE);
        // The success view is built the first time success is reached, and never before.
        if (mCurState == STATE_SUCCESS && mSuccessView == null) {
            mSuccessView = initContentView();
            addView(mSuccessView);
        }
        if (mSuccessView != null) {
            mSuccessView.setVisibility(mCurState == STATE_SUCCESS ? VISIBLE : GONE);
        }
    }

    /**
     * 在子线程加载数据，加载中再次调用时忽略
     */
    public void triggerLoadData() {
        // A call during a running load is dropped, not queued, so that call gets no fresh result
        // of its own.
        if (mLoading) {
            return;
        }
        mLoading = true;
        ThreadPoolProxyFactory.getNormalThreadPoolProxy().execute(new Runnable() {
            @Override
            public void run() {
                LoadedResult result = initData();
                // A null result is shown as an error.
                final int state = result == null ? STATE_ERROR : result.getState();
                UIUtils.getHandle().post(new Runnable() {
                    @Override
                    public void run() {
                        // The flag clears before the state changes, so refreshContentView may
                        // start another load.
                        mLoading = false;
                        setCurrentState(state);
                        if (state == STATE_SUCCESS) {
                            // mSuccessView exists here because setCurrentState with success has
                            // just built it.
                            refreshContentView(mSuccessView);
                        }
                    }
                });
            }
        });
    }

    /** 成功视图，只调一次 */
    protected abstract View initContentView();

    /** 子线程中调用，返回加载结果 */
    public abstract LoadedResult initData();

    /** 每次加载成功后在主线程调用 */
    protected abstract void refreshContentView(View contentView);

    /**
     * The results a load can report; there is no loading result, because loading is only the state
     * shown before one arrives.
     */
    public enum LoadedResult {
        SUCCESS(STATE_SUCCESS), ERROR(STATE_ERROR), EMPTY(STATE_EMPTY);

        private final int state;

        LoadedResult(int state) {
            this.state = state;
        }

        public int getState() {
            return state;
        }
    }
}
