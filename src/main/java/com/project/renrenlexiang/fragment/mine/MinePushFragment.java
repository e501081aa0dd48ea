/*
 * Shows a paged list of tasks in a pull-to-refresh list and lets an entry be revoked through a web
 * call. The "index" argument sets the adapter's mode and the type code sent with each page
 * request. Refresh and load-more both start a thread that loads one page into the shared field
 * pushBean, and the handler on the main thread replaces or appends rows, advances the page counter
 * and stops the indicators. A successful revoke shows the server's message and reloads from page
 * 1.
 */
package com.project.renrenlexiang.fragment.mine;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.project.renrenlexiang.R;
import com.project.renrenlexiang.bean.mine.MinePushBean;
import com.project.renrenlexiang.protocol.mine.MinePushProtocol;
import com.project.renrenlexiang.utils.SPUtils;
import com.project.renrenlexiang.utils.UIUtils;
import com.project.renrenlexiang.views.adapter.mine.MinePushAdapter;
import com.project.renrenlexiang.views.base.BaseLazyFragment;
import com.project.renrenlexiang.views.widget.DialogUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;

import okhttp3.Call;

public class MinePushFragment extends BaseLazyFragment {

    @BindView(R.id.home_recy_list)
    RecyclerView homeRecyList;
    @BindView(R.id.home_refreshLayout)
    SmartRefreshLayout homeRefreshLayout;

    /**
     * Type code sent with every page request; set from index in initData.
     */
    private int code; // 任务的数据类型
    private MinePushBean pushBean; // 任务数据的Bean
    private boolean isFrist = true; // 判断是否为第一次打开
    /**
     * True while the pending result belongs to load-more (append), false for a refresh or a revoke
     * reload (replace).
     */
    private boolean isLoad = false; //判断是否为加载更多
    /**
     * Next page to ask for: reset to 1 on refresh or revoke and raised by one after each non-empty
     * page.
     */
    private int pagerCode = 1; //记录当前页数
    private MinePushAdapter adapter; //列表职责者
    private int index = -1;


    public static MinePushFragment newInstance(Bundle bundle) {
        MinePushFragment fragment = new MinePushFragment();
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
        homeRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                isLoad = true;
                requestData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                isLoad = false;
                pagerCode = 1;
                requestData();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        index = getArguments().getInt("index");
        if (adapter == null) {
            homeRecyList.setLayoutManager(new LinearLayoutManager(mActivity));
            adapter = new MinePushAdapter(mActivity, null, index);
            // Choosing revoke on a row hands that row's id to revokeTask.
            adapter.setCallBackListener(this::revokeTask);
            homeRecyList.setAdapter(adapter);
        }
        // Indexes 0 to 5 each map to a fixed code, with index 0 mapping to -1. Any other index
        // leaves code at its current value, which is 0 on first use.
        if (index == 0) {
            code = -1;
        } else if (index == 1) {
            code = 1073;
        } else if (index == 2) {
            code = 1070;
        } else if (index == 3) {
            code = 1071;
        } else if (index == 4) {
            code = 1078;
        } else if (index == 5) {
            code = 1077;
        }
        // autoRefresh triggers the onRefresh listener set in initView, which loads page 1.
        if (isFrist) {
            homeRefreshLayout.autoRefresh();
        }
    }

    /**
     * Each request uses a new thread. A non-empty page sends message 0, an empty one sends 1 and a
     * failure sends 2.
     * pagerCode and code are read when the thread runs.
     */
    private void requestData() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                MinePushProtocol protocol = new MinePushProtocol();
                protocol.setParms(pagerCode, code);
                try {
                    // pushBean is written on the worker thread and read by the handler after the
                    // message is sent.
                    pushBean = protocol.loadData();
                    if (pushBean.List.size() != 0) {
                        handler.sendEmptyMessage(0);
                    } else {
                        handler.sendEmptyMessage(1);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    handler.sendEmptyMessage(2);
                    UIUtils.showToast(e.getMessage());
                }
            }
        }).start();
    }

    /**
     * Sends the id as "tid" with the stored user token as a "token" header. A network error only
     * shows a toast, and the list is left unchanged.
     */
    public void revokeTask(final String id) {
        Log.e("requestData", id + "");
        OkHttpUtils.get().addHeader("token", SPUtils.getString(UIUtils.getContext(), "key_user_token")).url("https://api.app.example/api/UserApi/repealtask").
                addParams("tid", id).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                UIUtils.showToast("网络异常，请稍后重试");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("onResponse", response);
                // The response must be JSON; its "data" string becomes the text of the success
                // dialog.
                JSONObject responJson = JSONObject.parseObject(response);
                DialogUtils.successDialog(mActivity, "撤销任务", responJson.getString("data"));
                // Resets to page 1 in refresh mode so the reloaded list replaces the current rows
                // instead of being appended.
                pagerCode = 1;
                isLoad = false;
                requestData();
            }
        });
    }


    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    try {
                        isFrist = false;
                        // A refresh reopens load-more and replaces all rows, while load-more
                        // appends. Either way the counter then advances, for example from 1 to 2
                        // after the first page.
                        if (!isLoad) {
                            homeRefreshLayout.setLoadmoreFinished(false);
                            if (pagerCode > 1) {
                                pagerCode = 1;
                            }
                            homeRefreshLayout.finishRefresh();
                            adapter.replaceData(pushBean.List);
                        } else {
                            homeRefreshLayout.finishLoadmore();
                            adapter.addData(pushBean.List);
                        }
                        pagerCode = pagerCode + 1;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 1:
                    try {
                        // An empty page after the first one only stops the header on refresh. On
                        // load-more it stops the footer and marks that no more data follows.
                        if (pagerCode != 1) {
                            if (!isLoad) {
                                if (pagerCode > 1) {
                                }
                                homeRefreshLayout.finishRefresh();
                            } else {
                                homeRefreshLayout.finishLoadmore();
                                homeRefreshLayout.setLoadmoreFinished(true);
                            }
                        } else {
                            // An empty first page stops the indicator and empties the list.
                            homeRefreshLayout.finishRefresh();
                            homeRefreshLayout.finishLoadmore();
                            adapter.replaceData(pushBean.List);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 2:
                    // A failed request stops the running indicator; the list stays as it was.
                    homeRefreshLayout.finishRefresh(0, false);
                    homeRefreshLayout.finishLoadmore();
                    break;
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes queued result messages so none is handled after the fragment is destroyed.
        handler.removeCallbacksAndMessages(null);
    }

}
