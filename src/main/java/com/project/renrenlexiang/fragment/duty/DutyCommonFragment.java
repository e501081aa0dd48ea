/*
 * Shows one kind of task list as a paged, pull-to-refresh RecyclerView, with a scrolling notice
 * header for every list kind except 70. The "index" argument picks the list kind (typeCode), and
 * that choice sets the adapter: CommAdapter for all kinds except 70, ForwardAdapter for 70.
 * Refresh and load-more both go through requestData, which calls getData or getDatas depending on
 * the chosen tag. The callbacks share pagerCode and isLoad to decide whether a page replaces or
 * extends the list. The notice request runs on an OkHttp worker thread and hands its parsed array
 * to the Handler, which fills the header banner.
 */
package com.project.renrenlexiang.fragment.duty;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.project.renrenlexiang.R;
import com.project.renrenlexiang.activity.duty.DtutyDeatilsActivity;
import com.project.renrenlexiang.activity.mine.MineMsgActvity;
import com.project.renrenlexiang.bean.MsgBean;
import com.project.renrenlexiang.bean.duty.DutyBean;
import com.project.renrenlexiang.bean.duty.WzzfBean;
import com.project.renrenlexiang.utils.SPUtils;
import com.project.renrenlexiang.utils.UIUtils;
import com.project.renrenlexiang.views.adapter.duty.CommAdapter;
import com.project.renrenlexiang.views.adapter.duty.ForwardAdapter;
import com.project.renrenlexiang.views.base.BaseLazyFragment;
import com.project.renrenlexiang.views.widget.RobBannerTxt;
import com.project.renrenlexiang.views.widget.dialog.tag.DutyDilaogTag;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.swifty.toptoastbar.TopToast;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 任务列表
 */
public class DutyCommonFragment extends BaseLazyFragment {

    /**
     * Content type of the JSON body that noticeData posts.
     */
    public static final MediaType JSON = MediaType.parse("application/json");

    /**
     * Notice header view. It is inflated once in initView, added to commAdapter by the handler,
     * and removed again by its own close button.
     */
    private View convertView;

    /**
     * The bundle must carry an int "index" from 0 to 4, since initView uses it directly as a
     * position in typeIndex.
     */
    public static DutyCommonFragment newInstance(Bundle bundle) {
        DutyCommonFragment fragment = new DutyCommonFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @BindView(R.id.msg_close)
    ImageView msgCloses;
    @BindView(R.id.parent)
    AutoRelativeLayout parent;
    @BindView(R.id.recy_list)
    RecyclerView recyList;
    @BindView(R.id.header)
    ClassicsHeader classicsHeader;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.notice_layouts)
    AutoRelativeLayout noticeLayouts;
    @BindView(R.id.duty_data_layout)
    AutoLinearLayout dutyDataLayout;
    @BindView(R.id.notice)
    RobBannerTxt notice;
    @BindView(R.id.duty_choose_btns)
    ImageView dutyChooseBtns;
    private AutoLinearLayout msgClose;

    /**
     * Last page parsed for lists other than kind 70. It is overwritten by every successful
     * response, not merged.
     */
    private DutyBean mBeans;
    /**
     * Last page parsed for list kind 70, handled the same way as mBeans.
     */
    private WzzfBean mBeanList;

    private CommAdapter commAdapter;

    private ForwardAdapter forwardAdapter;

    /**
     * Notice array written on the OkHttp worker thread in noticeData before message 0 is sent. The
     * handler reads it on the Handler's thread.
     */
    private JSONArray responArray;

    private int code;
    private String key;
    private RobBannerTxt notices;

    private TopToast topToast;

    @Override
    protected int setLayoutId() {
        return R.layout.frg_scrap_relay;
    }

    /**
     * Stays true until a list response is first parsed. Until then, initData starts an automatic
     * refresh.
     */
    private boolean isFirstEnter = true;

    /**
     * Next page number to request. After a first page with rows it is 2, and each non-empty
     * load-more adds one.
     */
    private int pagerCode = 1;

    /**
     * Task type sent as tType. -1 also turns on the tag filter button and the labtxt path in
     * requestData.
     */
    private int typeCode;

    /**
     * Maps the "index" argument to a task type. For example, index 2 gives 70 (forward list) and
     * index 3 gives -1 (filterable list).
     */
    private int[] typeIndex = {66, 68, 70, -1, 71};

    /**
     * True while a load-more is in flight, so the response is appended instead of replacing the
     * list. A refresh or a tag change sets it back to false.
     */
    private boolean isLoad = false;

    /**
     * Titles shown by the notice banner. The handler clears it before each refill so titles are
     * not duplicated.
     */
    private List<String> mNoctices = new ArrayList<>();

    private List<MsgBean> msgList = null;

    /**
     * Picks the list kind from the arguments and wires the adapter, the refresh and load-more
     * listeners, and the tag dialog. The null checks on convertView, commAdapter and
     * forwardAdapter keep the header and the adapters from being created twice if initView runs
     * again on the same instance.
     */
    @Override
    protected void initView() {
        super.initView();
        topToast = new TopToast(mActivity);

        // If the bundle has no "index", the default -2 is not a valid position in typeIndex, and
        // the array access throws.
        typeCode = typeIndex[getArguments().getInt("index", -2)];
        if (typeCode == -1) {
            dutyChooseBtns.setVisibility(View.VISIBLE);
        } else {
            dutyChooseBtns.setVisibility(View.INVISIBLE);
        }
        // Only non-70 lists get the notice header, CommAdapter and the item-detail callback;
        // ForwardAdapter's rows open the detail themselves.
        if (typeCode != 70) {
            if (convertView == null) {
                // Inflated with the RecyclerView's parent as layout params source but not attached
                // (false). It only appears once the handler calls addHeaderView.
                convertView = LayoutInflater.from(mActivity).inflate(R.layout.layout_duty_roll, (ViewGroup) recyList.getParent(), false);
                notices = (RobBannerTxt) convertView.findViewById(R.id.notices);
                msgClose = (AutoLinearLayout) convertView.findViewById(R.id.msg_close);
                msgClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removes only the header from the adapter. convertView is kept, so a
                        // later notice message can add it back.
                        commAdapter.removeHeaderView(convertView);
                    }
                });
                notices.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.setClass(mActivity, MineMsgActvity.class);
                        mActivity.startActivity(intent);
                    }
                });

            }
            if (commAdapter == null) {
                commAdapter = new CommAdapter(getActivity(), null);
                recyList.setLayoutManager(new LinearLayoutManager(mActivity));
                recyList.setAdapter(commAdapter);
                commAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
            }
            // A finish duration of 0 closes the classic header as soon as a refresh ends, with no
            // pause on the finished text.
            classicsHeader.setFinishDuration(0);
            // A load-more keeps pagerCode, so it asks for the next page. A refresh resets
            // pagerCode to 1 and clears isLoad, so the response replaces the list.
            refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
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
            //任务详情页面
            commAdapter.setOnItemInfoCallBackListenerz(new CommAdapter.OnItemInfoCallBackListener() {
                @Override
                public void itemInfo(DutyBean.ListDutyBean bean) {
                    Bundle bd = new Bundle();
                    bd.putString("id", bean.Tid);
                    // IsAccept must be an integer string. Integer.parseInt throws
                    // NumberFormatException otherwise, and the detail screen is not opened.
                    bd.putInt("accept", Integer.parseInt(bean.IsAccept));
                    gotoActivity(DtutyDeatilsActivity.class, false, bd);
                }
            });
        } else {

            if (forwardAdapter == null) {
                forwardAdapter = new ForwardAdapter(mActivity, null);
                recyList.setLayoutManager(new LinearLayoutManager(mActivity));
                recyList.setAdapter(forwardAdapter);
                forwardAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
            }
            // The forward list follows the same paging rules, but it has no header.
            refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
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
        dutyChooseBtns.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only typeCode -1 makes the button visible, so the dialog opens only for that
                // list kind.
                if (dutyChooseBtns.getVisibility() == View.VISIBLE) {
                    DutyDilaogTag dialog = new DutyDilaogTag(mActivity, R.style.basedialog_style);
                    dialog.show();
                    dialog.setOnTagListener(new DutyDilaogTag.callbakInfo() {
                        @Override
                        public void callInf(String index) {
                            Log.e("index", "" + index);
                            // The chosen tag becomes tagStr, and the list restarts from page 1 as
                            // a refresh. requestData then sends labtxt unless the tag is 全部.
                            tagStr = index;
                            isLoad = false;
                            pagerCode = 1;
                            requestData();
                            dialog.dismiss();
                        }
                    });
                }
            }
        });
    }

    /**
     * Loads the notices first, then starts the automatic refresh only while no list response has
     * been parsed yet.
     */
    @Override
    protected void initData() {
        noticeData();
        if (isFirstEnter) {
            // The automatic refresh calls onRefresh on the registered listener, which resets
            // paging and calls requestData.
            refreshLayout.autoRefresh();
        }
    }

    /**
     * Chooses the request variant. An empty tagStr, any typeCode other than -1, or the tag 全部 all
     * use getData without a tag. Only typeCode -1 with another tag uses getDatas. For example,
     * typeCode 66 with tag "x" still calls getData.
     */
    private void requestData() {
        Date today = new Date();
        Log.e("token", "" + SPUtils.getString(UIUtils.getContext(), "key_user_token"));
        if (!tagStr.isEmpty())
            if (typeCode == -1) {
                if (tagStr.equals("全部")) {
                    getData();
                } else {
                    getDatas();
                }
            } else {
                getData();
            }
        else
            getData();
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    /**
     * Drops queued handler messages, including the notice message 0, so handleMessage does not add
     * a header or start the banner after the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        handler.removeMessages(0);
        handler.removeMessages(1);
        handler.removeMessages(2);
        handler.removeMessages(3);
        handler.removeCallbacksAndMessages(handler);
    }

    //通知接口
    public void noticeData() {
        // Posts the token with page 1 and size 20 to the system message endpoint. The token is
        // sent both in the body and as a header. Failure is only logged, so the list works without
        // notices.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("token", SPUtils.getString(UIUtils.getContext(), "key_user_token"));
        jsonObject.put("pi", "1");
        jsonObject.put("pz", "20");
        OkHttpClient client = new OkHttpClient();
        RequestBody body = RequestBody.create(JSON, jsonObject.toString());
        Request request = new Request.Builder()
                .url("https://api.tasks.example/api/UserApi/SystemMessage")
                .header("token", SPUtils.getString(UIUtils.getContext(), "key_user_token"))
                .post(body)
                .build();
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("onResponse", "onFailure");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    // The whole body must be a JSON array. Any other shape throws, is caught
                    // below, and no message is sent.
                    responArray = JSONArray.parseArray(response.body().string());
                    if (responArray.size() > 0) {
                        // Views must not be touched on the OkHttp worker thread, so the handler
                        // does the header and banner work. An empty array sends nothing, and the
                        // header is not added.
                        handler.sendEmptyMessage(0);
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //列表
    public void getData() {

        // Requests one page of 20 tasks for typeCode at pagerCode. The response is parsed into
        // DutyBean or WzzfBean depending on the list kind, and either replaces the adapter's data
        // (refresh) or extends it (load-more).
        OkHttpUtils.get()
                .addHeader("token", SPUtils.getString(UIUtils.getContext(), "key_user_token"))
                .url("https://api.tasks.example/api/TaskApi/TaskList")
                .addParams("tType", "" + typeCode)
                .addParams("pageIndex", "" + pagerCode)
                .addParams("pageSize", "20")
                .addParams("type", "" + code)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("requestData", "" + e.getMessage());
                        // On a network error the refresh is closed, as failed, after 30 ms, and a
                        // load-more is closed with a message. The list and pagerCode stay unchanged.
                        if (refreshLayout != null)
                            refreshLayout.finishRefresh(30, false);
                        if (isLoad) {
                            refreshLayout.finishLoadmore();
                            UIUtils.showToast("网络异常，请稍后重试");
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {

                        Date today = new Date();
                        Log.e("requestData", "DutyCommonFragment" + today.getTime());

                        try {
                            // All refresh and load-more indicators are closed before parsing, so a
                            // parse failure below cannot leave the spinner running. The
                            // finished-loading flag is also cleared here.
                            refreshLayout.setLoadmoreFinished(false);
                            refreshLayout.finishRefresh(30, true);
                            refreshLayout.finishLoadmore();
                            Log.e("onResponse", response);
                            JSONObject jsonObject = JSONObject.parseObject(response);
                            // If "data" is missing, toString throws NullPointerException, caught
                            // below. The list is left unchanged, but the refresh or load-more was
                            // already finished above.
                            JSONObject dataJson = jsonObject.getJSONObject("data");
                            Gson gson = new Gson();
                            // Cleared before the bean parse, so even a page whose rows later fail
                            // to map stops further automatic refreshes from initData.
                            isFirstEnter = false;
                            if (typeCode != 70) {
                                mBeans = gson.fromJson(dataJson.toString(), DutyBean.class);
                            } else {
                                mBeanList = gson.fromJson(dataJson.toString(), WzzfBean.class);
                                Log.e("cc", "" + mBeanList);
                            }


                            // Every branch below updates pagerCode and the empty-state layout from
                            // the page just parsed. dutyDataLayout is the empty view: it is hidden
                            // when rows arrive and shown when a refresh returns none.
                            if (refreshLayout != null) {
                                if (typeCode != 70) {
                                    if (mBeans.List.size() > 0) {
                                        dutyDataLayout.setVisibility(View.GONE);
                                        if (!isLoad) {
                                            refreshLayout.setLoadmoreFinished(false);
                                            // A refresh brings the counter back to 1 whatever it
                                            // was, so after the +1 below the next load-more asks
                                            // for page 2.
                                            if (pagerCode > 1) {
                                                pagerCode = 1;
                                            }
                                            refreshLayout.finishRefresh();
                                            commAdapter.replaceData(mBeans.List);
                                            // Example of the paging: refresh with 20 rows gives
                                            // pagerCode 2. A load-more with 20 rows appends them
                                            // and gives 3. A load-more with 0 rows marks loading
                                            // finished and leaves it at 3.
                                            pagerCode += 1;
                                        } else {
                                            refreshLayout.finishLoadmore();
                                            commAdapter.addData(mBeans.List);
                                            pagerCode += 1;
                                        }
                                    } else {
                                        // A refresh with no rows still replaces the data, so the
                                        // old rows vanish and only the empty view shows. pagerCode
                                        // is not advanced.
                                        if (!isLoad) {
                                            commAdapter.replaceData(mBeans.List);
                                            refreshLayout.finishRefresh();
                                            dutyDataLayout.setVisibility(View.VISIBLE);
                                        } else {
                                            refreshLayout.finishLoadmore();
                                            // An empty load-more page marks the end of the list so
                                            // the footer stops asking for more. The flag is
                                            // cleared again at the start of the next response.
                                            refreshLayout.setLoadmoreFinished(true);
                                            isLoad = false;
                                        }
                                    }
                                } else {
                                    // The forward list (kind 70) pages the same way through
                                    // forwardAdapter, but an empty load-more leaves isLoad true
                                    // until the next refresh or tag change.
                                    if (mBeanList.List.size() > 0) {
                                        dutyDataLayout.setVisibility(View.GONE);
                                        if (!isLoad) {
                                            if (pagerCode > 1) {
                                                pagerCode = 1;
                                            }
                                            refreshLayout.finishRefresh();
                                            forwardAdapter.replaceData(mBeanList.List);
                                            pagerCode += 1;
                                        } else {
                                            refreshLayout.finishLoadmore();
                                            forwardAdapter.addData(mBeanList.List);
                                            pagerCode += 1;
                                        }
                                    } else {
                                        if (!isLoad) {
                                            refreshLayout.finishRefresh();
                                            forwardAdapter.replaceData(mBeanList.List);
                                            dutyDataLayout.setVisibility(View.VISIBLE);
                                        } else {
                                            refreshLayout.finishLoadmore();
                                            refreshLayout.setLoadmoreFinished(true);
                                        }
                                    }
                                }
                            }

                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Same request and response handling as getData, plus labtxt carrying tagStr. requestData uses
     * it only for typeCode -1 with a tag other than empty or 全部. pagerCode and isLoad are shared
     * with getData, so switching tags restarts paging from page 1.
     */
    public void getDatas() {

        OkHttpUtils.get()
                .addHeader("token", SPUtils.getString(UIUtils.getContext(), "key_user_token"))
                .url("https://api.tasks.example/api/TaskApi/TaskList")
                .addParams("tType", "" + typeCode)
                .addParams("pageIndex", "" + pagerCode)
                .addParams("pageSize", "20")
                .addParams("type", "" + code)
                .addParams("labtxt", "" + tagStr)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("requestData", "" + e.getMessage());
                        // Same failure handling as getData: the list and pagerCode stay as they
                        // were.
                        if (refreshLayout != null)
                            refreshLayout.finishRefresh(30, false);
                        if (isLoad) {
                            refreshLayout.finishLoadmore();
                            UIUtils.showToast("网络异常，请稍后重试");
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {

                        Date today = new Date();
                        Log.e("requestData", "DutyCommonFragment" + today.getTime());

                        try {
                            refreshLayout.setLoadmoreFinished(false);
                            refreshLayout.finishRefresh(30, true);
                            refreshLayout.finishLoadmore();
                            Log.e("onResponse", response);
                            JSONObject jsonObject = JSONObject.parseObject(response);
                            JSONObject dataJson = jsonObject.getJSONObject("data");
                            Gson gson = new Gson();
                            isFirstEnter = false;
                            if (typeCode != 70) {
                                mBeans = gson.fromJson(dataJson.toString(), DutyBean.class);
                            } else {
                                mBeanList = gson.fromJson(dataJson.toString(), WzzfBean.class);
                                Log.e("onResponse", "" + mBeanList);
                            }


                            if (refreshLayout != null) {
                                if (typeCode != 70) {
                                    if (mBeans.List.size() > 0) {
                                        dutyDataLayout.setVisibility(View.GONE);
                                        if (!isLoad) {
                                            refreshLayout.setLoadmoreFinished(false);
                                            if (pagerCode > 1) {
                                                pagerCode = 1;
                                            }
                                            refreshLayout.finishRefresh();
                                            commAdapter.replaceData(mBeans.List);
                                            pagerCode += 1;
                                        } else {
                                            refreshLayout.finishLoadmore();
                                            commAdapter.addData(mBeans.List);
                                            pagerCode += 1;
                                        }
                                    } else {
                                        if (!isLoad) {
                                            dutyDataLayout.setVisibility(View.VISIBLE);
                                            commAdapter.replaceData(mBeans.List);
                                            refreshLayout.finishRefresh();
                                        } else {
                                            refreshLayout.finishLoadmore();
                                            refreshLayout.setLoadmoreFinished(true);
                                            isLoad = false;
                                        }
                                    }
                                } else {
                                    if (mBeanList.List.size() > 0) {
                                        dutyDataLayout.setVisibility(View.GONE);
                                        if (!isLoad) {
                                            if (pagerCode > 1) {
                                                pagerCode = 1;
                                            }
                                            refreshLayout.finishRefresh();
                                            forwardAdapter.replaceData(mBeanList.List);
                                            pagerCode += 1;
                                        } else {
                                            refreshLayout.finishLoadmore();
                                            forwardAdapter.addData(mBeanList.List);
                                            pagerCode += 1;
                                        }
                                    } else {
                                        if (!isLoad) {
                                            refreshLayout.finishRefresh();
                                            forwardAdapter.replaceData(mBeanList.List);
                                            dutyDataLayout.setVisibility(View.VISIBLE);
                                        } else {
                                            refreshLayout.finishLoadmore();
                                            refreshLayout.setLoadmoreFinished(true);
                                        }
                                    }
                                }
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    private String urls = "";
    /**
     * Tag chosen in the filter dialog. The empty string means no tag has been chosen yet.
     */
    private String tagStr = "";

    /**
     * Handler() binds to the Looper of the thread that constructs the fragment. noticeData's
     * callback posts here with message 0 so that the header and banner are updated on that thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    try {
                        // The forward list has no notice header, so message 0 is ignored for
                        // typeCode 70.
                        if (typeCode != 70) {
                            if (mNoctices.size() > 0) {
                                mNoctices.clear();
                            }
                            //通知
                            if (typeCode != 70) {
                                // The header is added on each notice message. The close button in
                                // the header only removes it until the next one arrives.
                                commAdapter.addHeaderView(convertView);
                            }
                            // Each array entry supplies its Title field. If one entry is not an
                            // object, the exception is caught below, and the banner is not updated
                            // for this message.
                            for (int i = 0; i < responArray.size(); i++) {
                                mNoctices.add(responArray.getJSONObject(i).getString("Title"));
                            }
                            // The banner gets the fresh title list and starts scrolling. A click
                            // on it opens the message screen set up in initView.
                            notices.setNoticeList(mNoctices);
                            notices.start();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    };

}
