/*
 * Shows one paged list for the id and type passed in the launch bundle, with pull-to-refresh and
 * load-more. Refresh resets the page to 1 and load-more keeps the current page. Both call
 * requestData, which fetches on a worker thread, stores the result in deatilsBean and messages the
 * handler. The handler, on the UI thread, replaces or appends rows and advances pagerCode. isLoade
 * is set by the listener before each request and tells the handler which branch to take. Tapping a
 * row opens a commit details screen and closes this one.
 */
package com.project.renrenlexiang.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.githang.statusbar.StatusBarCompat;
import com.project.renrenlexiang.R;
import com.project.renrenlexiang.bean.mine.MineExaMineDeatilsBean;
import com.project.renrenlexiang.protocol.mine.MineExaMineDeatilProtocol;
import com.project.renrenlexiang.utils.UIUtils;
import com.project.renrenlexiang.views.adapter.mine.MineExaMineDeatilsAdapter;
import com.project.renrenlexiang.views.base.BaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class MineExaMineDeatilsActivity extends BaseActivity {

    @BindView(R.id.view_title_text)
    TextView viewTitleText;
    @BindView(R.id.view_title_back)
    ImageView viewTitleBack;
    @BindView(R.id.view_title)
    AutoRelativeLayout viewTitle;
    @BindView(R.id.recy_list)
    RecyclerView recyList;
    @BindView(R.id.duty_data_layout)
    AutoLinearLayout dutyDataLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Both come from the launch bundle and are sent with every page request. mType is also passed
     * on as "index" when a row is opened.
     */
    private String tId;
    private int mType;
    private MineExaMineDeatilsAdapter adapter;
    private List<String> data = new ArrayList<String>();
    private MineExaMineDeatilsBean deatilsBean;
    /**
     * Stays true until the handler first gets a result, and while true, initView starts an
     * automatic refresh.
     */
    private boolean isFrist = true;
    /**
     * True while the pending request is a load-more, false for a refresh. The handler reads it to
     * decide whether to append or replace rows.
     */
    private boolean isLoade;
    /**
     * Holds the next page to request. It starts at 1 and is raised by one after each non-empty
     * page.
     */
    private int pagerCode = 1;

    @Override
    public int getLayoutId() {
        return R.layout.ac_mine_exa_mine_deatils;
    }

    @Override
    public void initParms(Bundle parms) {
        tId = parms.getString("tid");
        // Falls back to -1 when the bundle has no "type" entry.
        mType = parms.getInt("type", -1);
        Log.e("tId", "" + tId);
    }

    @Override
    public void initWindows() {
        StatusBarCompat.setStatusBarColor(mActivity, getResources().getColor(R.color.white));
    }

    @Override
    public void initView() {

        if (adapter == null) {
            recyList.setLayoutManager(new LinearLayoutManager(mContext));
            adapter = new MineExaMineDeatilsAdapter(mContext, null);
            recyList.setAdapter(adapter);
        }

        // The automatic refresh fires the onRefresh callback below, which loads page 1.
        if (isFrist) {
            refreshLayout.autoRefresh();
        }

        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                isLoade = true;
                requestData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                isLoade = false;
                // A refresh always restarts from page 1. Example: after loading pages 1 and 2,
                // pagerCode is 3; a refresh sets it to 1 and requests page 1 again.
                pagerCode = 1;
                requestData();
            }
        });

        adapter.setCallBackListener(new MineExaMineDeatilsAdapter.callbackInfo() {
            @Override
            public void backInfo(String id) {
            // Hands the tapped row's id and this screen's type to the next activity. That activity
            // starts from mContext, and this one is then finished.
            Bundle bd = new Bundle();
            bd.putString("tid", id);
            bd.putInt("index", mType);
            Intent intent = new Intent();
            intent.setClass(mContext, MineCommitDeatilsActivity.class);
            intent.putExtras(bd);
            mContext.startActivity(intent);
            ((Activity)mContext).finish();
            }
        });

    }

    @Override
    public void initListener() {

    }

    /**
     * Created without a looper argument, so it runs on the thread that built the activity. Message
     * 0 means deatilsBean holds a fresh result, message 1 that the request failed.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    try {
                        isFrist = false;
                        // A non-empty page hides the empty-state layout. An empty page shows it
                        // after a refresh, or marks the end of the list after a load-more.
                        if (deatilsBean.List.size() > 0) {
                            dutyDataLayout.setVisibility(View.GONE);
                            if (!isLoade) {
                                // After a refresh, the page is set back to 1 and then raised to 2,
                                // so the next load-more asks for page 2. Re-enabling load-more
                                // undoes any earlier end-of-list mark.
                                if (pagerCode > 1) {
                                    pagerCode = 1;
                                }
                                refreshLayout.finishRefresh();
                                refreshLayout.setLoadmoreFinished(false);
                                adapter.replaceData(deatilsBean.List);
                                pagerCode = pagerCode + 1;
                            } else {
                                refreshLayout.finishLoadmore();
                                // Load-more appends the new rows and moves to the next page.
                                // Example: page 2 returns rows, so pagerCode becomes 3.
                                adapter.addData(deatilsBean.List);
                                pagerCode = pagerCode + 1;
                            }
                        } else {
                            if (!isLoade) {
                                refreshLayout.finishRefresh();
                                dutyDataLayout.setVisibility(View.VISIBLE);
                            } else {
                                refreshLayout.finishLoadmore();
                                // An empty load-more leaves pagerCode unchanged and turns
                                // load-more off until the next successful refresh.
                                refreshLayout.setLoadmoreFinished(true);
                            }
                        }
                    } catch (Exception e) {
                        // Any exception while updating the views is only printed.
                        e.printStackTrace();
                    }
                    break;
                case 1:
                    // A failed request stops the running indicator; the list stays as it was.
                    refreshLayout.finishRefresh(0, false);
                    refreshLayout.finishLoadmore();
                    break;
            }
        }
    };

    /**
     * Fetches on a background thread and hands the result to the handler. An IOException is shown
     * to the user and sends message 1, so the list is left as it was.
     */
    private void requestData() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                MineExaMineDeatilProtocol protocol = new MineExaMineDeatilProtocol();
                // Reads pagerCode at the moment the worker thread runs, so the page sent is the
                // one set by the listener just before.
                protocol.setParms(tId, pagerCode, mType);

                try {
                    deatilsBean = protocol.loadData();
                    handler.sendEmptyMessage(0);
                } catch (IOException e) {
                    e.printStackTrace();
                    handler.sendEmptyMessage(1);
                    UIUtils.showToast(e.getMessage());
                }
            }
        }).start();
    }

//----------------------------------内存泄漏-----------------------------------

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null token removes every pending message, so a result arriving after destroy is never
        // handled.
        handler.removeCallbacksAndMessages(null);
    }
}
