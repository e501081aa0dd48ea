/*
 * Shows a paged list of review entries in a pull-to-refresh list and opens a details screen for a
 * chosen entry. The "index" argument picks the category. Pull to refresh resets to page 1, and
 * load-more keeps the current page. Both run a task on a pool thread that loads one page into the
 * shared field bean and posts message 0, or message 1 on failure. On the main thread the handler
 * then replaces or appends the adapter's data, advances the page counter and stops the header or
 * footer indicator.
 */
package com.project.renrenlexiang.fragment.mine;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import butterknife.BindView;

import com.project.renrenlexiang.R;
import com.project.renrenlexiang.activity.mine.MineExaMineDeatilsActivity;
import com.project.renrenlexiang.bean.mine.MineExamineBean;
import com.project.renrenlexiang.factory.ThreadPoolProxyFactory;
import com.project.renrenlexiang.protocol.mine.MIneExamineProtocol;
import com.project.renrenlexiang.utils.UIUtils;
import com.project.renrenlexiang.views.adapter.mine.MineExamineAdapter;
import com.project.renrenlexiang.views.base.BaseLazyFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.io.IOException;

/**
 * 我的审核框架
 */
public class MIneExamFragment extends BaseLazyFragment {

    @BindView(R.id.home_recy_list)
    RecyclerView recyList;
    @BindView(R.id.home_refreshLayout)
    SmartRefreshLayout refreshLayout;

    private int code;
    private MineExamineBean bean; // 任务数据的Bean
    /**
     * Cleared by the first successful response, so later initData calls no longer start an
     * automatic refresh.
     */
    private boolean isFrist = true; // 判断是否为第一次打开
    /**
     * Tells the handler whether the pending result belongs to a load-more, which appends, or a
     * refresh, which replaces the list.
     */
    private boolean isLoade = false; //判断是否为加载更多
    /**
     * Page the next request asks for: reset to 1 on refresh and raised by one after each non-empty
     * page, so after a refresh that returns page 1 it holds 2.
     */
    private int pagerCode = 1; //记录当前页数
    private MineExamineAdapter adapter; //列表职责者
    /**
     * Category sent with each request and passed to the details screen as "type"; stays -1 until
     * initData reads the argument.
     */
    private int index = -1;

    /**
     * The bundle should carry an int "index"; if the key is missing, getInt yields 0 and that
     * category is used.
     */
    public static MIneExamFragment newInstance(Bundle bundle) {
        MIneExamFragment fragment = new MIneExamFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected int setLayoutId() {
        return R.layout.frg_mine_push;
    }

    @Override
    protected void initView() {
        super.initView();
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                isLoade = true;
                requestData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pagerCode = 1;
                isLoade = false;
                requestData();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        index = getArguments().getInt("index");
        Log.e("initData", index + "");
        // The adapter is created only once, with no data, so later initData calls keep the rows
        // already on screen.
        if (adapter == null) {
            recyList.setLayoutManager(new LinearLayoutManager(mActivity));
            adapter = new MineExamineAdapter(mActivity, null);
            recyList.setAdapter(adapter);
        }

        if (isFrist) {
            // autoRefresh shows the header and calls the onRefresh listener set in initView, which
            // loads page 1.
            refreshLayout.autoRefresh();
        }

        adapter.setCallBackListener(new MineExamineAdapter.callbackInfo() {
            @Override
            public void backInfo(String id) {
                // The chosen entry's id goes to the details screen as "tid", together with this
                // tab's category as "type".
                Bundle bd = new Bundle();
                bd.putString("tid", id);
                bd.putInt("type", index);
                Intent intent = new Intent();
                intent.setClass(mActivity, MineExaMineDeatilsActivity.class);
                intent.putExtras(bd);
                mActivity.startActivity(intent);
            }
        });
    }

    /**
     * Each request runs on a pool thread and hands its result to the handler with message 0, or
     * its failure with message 1.
     */
    private void requestData() {
        GetShInfoTask task = new GetShInfoTask();
        ThreadPoolProxyFactory.getNormalThreadPoolProxy().execute(task);
    }

    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    try {
                        isFrist = false;
                        if (bean.List.size() != 0) {
                            // A non-empty page reopens load-more, because an earlier empty
                            // load-more page may have marked the list as finished.
                            refreshLayout.setLoadmoreFinished(false);
                            refreshLayout.finishRefresh();
                            if (!isLoade) {
                                // Example: after pages 1 to 3 pagerCode is 4; if a refresh result
                                // arrives here with it still above 1, it is forced to 1, the list
                                // is replaced, and the counter becomes 2.
                                if (pagerCode > 1) {
                                    pagerCode = 1;
                                }
                                adapter.replaceData(bean.List);
                                pagerCode = pagerCode + 1;
                            } else {
                                refreshLayout.finishLoadmore();
                                adapter.addData(bean.List);
                                pagerCode = pagerCode + 1;
                            }
                        } else {
                            // An empty page on refresh stops the indicator and empties the list.
                            if (!isLoade) {
                                refreshLayout.finishRefresh();
                                if (pagerCode == 1) {
                                    adapter.replaceData(bean.List);
                                }
                            } else {
                                // An empty page during load-more marks the list finished, so no
                                // further load-more is offered until a non-empty page reopens it.
                                refreshLayout.finishLoadmore();
                                refreshLayout.setLoadmoreFinished(true);
                            }
                        }
                    } catch (Exception e) {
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

    // 请求数据
    class GetShInfoTask implements Runnable {

        @Override
        public void run() {
            MIneExamineProtocol protocol = new MIneExamineProtocol();
            protocol.setParms(pagerCode, index);
            try {
                // bean is written on the pool thread and read by the handler once message 0
                // arrives.
                bean = protocol.loadData();
                handler.sendEmptyMessage(0);
            } catch (IOException e) {
                e.printStackTrace();
                handler.sendEmptyMessage(1);
                UIUtils.showToast(e.getMessage());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes queued result messages so none is handled after the fragment is destroyed.
        handler.removeCallbacksAndMessages(null);
    }
}
