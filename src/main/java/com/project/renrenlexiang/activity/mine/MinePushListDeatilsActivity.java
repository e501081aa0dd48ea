/*
 * Shows the details of one published task and lets the user pause or resume it, revoke it, order
 * more quota, pay for it or re-edit it. initParms reads the order code, type, status and pause
 * flag from the launch Bundle and turns the status into a code from 1 to 6. initView then shows
 * the button groups for that status and loads the details. Ordinary types load with a GET. The
 * "2276" type loads with a POST whose reply reaches the main thread through mHandler. The loaded
 * JSON fills shared fields (taskId, ordCount, taskPrice, TaskServerPrice, totalMoney, timeStr)
 * that the click handlers read later, so the buttons rely on a finished load. A countdown to the
 * task's end time runs unless the task is expired or revoked, and pause or resume stops or
 * restarts it.
 */
package com.project.renrenlexiang.activity.mine;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.iwgang.countdownview.CountdownView;

import com.alibaba.fastjson.JSONObject;
import com.githang.statusbar.StatusBarCompat;
import com.project.renrenlexiang.R;
import com.project.renrenlexiang.utils.DateUtils;
import com.project.renrenlexiang.utils.SPUtils;
import com.project.renrenlexiang.utils.UIUtils;
import com.project.renrenlexiang.view.EditItemView;
import com.project.renrenlexiang.views.base.BaseActivity;
import com.project.renrenlexiang.views.glide.GlideImgManager;
import com.project.renrenlexiang.views.widget.DialogUtils;
import com.project.renrenlexiang.views.widget.RevokeDialog;
import com.project.renrenlexiang.views.widget.StretchContainer;
import com.project.renrenlexiang.views.widget.dialog.AddDialog;
import com.project.renrenlexiang.views.widget.dialog.DisplayNineDialog;
import com.project.renrenlexiang.views.widget.dialog.HomeStyleDialog;
import com.project.renrenlexiang.views.widget.dialog.ShowLoadingDialog;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 推发任务详情
 */
public class MinePushListDeatilsActivity extends BaseActivity implements CountdownView.OnCountdownEndListener {


    /**
     * Media type for the JSON bodies posted by requestArticleData and addData.
     */
    public static final MediaType JSON = MediaType.parse("application/json");
    @BindView(R.id.chang_bg)
    ImageView changBg;
    @BindView(R.id.view_title)
    AutoRelativeLayout viewTitle;
    @BindView(R.id.view_title_text)
    TextView viewTitleText;
    @BindView(R.id.view_title_back)
    ImageView viewTitleBack;
    @BindView(R.id.mine_push_deatils_order)
    EditItemView minePushDeatilsOrder;
    @BindView(R.id.mine_push_deatils_money)
    EditItemView minePushDeatilsMoney;
    @BindView(R.id.mine_push_deatils_status)
    EditItemView minePushDeatilsStatus;
    @BindView(R.id.mine_push_deatils_time)
    EditItemView minePushDeatilsTime;
    @BindView(R.id.mine_push_deatils_jd)
    EditItemView minePushDeatilsJd;
    @BindView(R.id.mine_push_deatils_name)
    EditItemView minePushDeatilsName;
    @BindView(R.id.mine_push_deatils_require)
    EditItemView minePushDeatilsRequire;
    @BindView(R.id.mine_push_deatils_term)
    EditItemView minePushDeatilsTerm;
    @BindView(R.id.refreshLayout)
    StretchContainer refreshLayout;
    @BindView(R.id.mine_push_deatils_share)
    EditItemView minePushDeatilsShare;
    @BindView(R.id.mine_push_deatils_zf)
    EditItemView minePushDeatilsZf;
    @BindView(R.id.mine_push_deatils_red_money)
    EditItemView minePushDeatilsRedMoney;
    @BindView(R.id.mine_push_deatils_red_max_count)
    EditItemView minePushDeatilsRedMaxCount;
    @BindView(R.id.mine_push_deatils_start_times)
    EditItemView minePushDeatilsStartTimes;
    @BindView(R.id.mine_push_deatils_end_times)
    EditItemView minePushDeatilsEndTimes;
    @BindView(R.id.mine_push_deatils_yx_count)
    EditItemView minePushDeatilsYxCount;
    @BindView(R.id.mine_push_deatils_zf_count)
    EditItemView minePushDeatilsZfCount;
    @BindView(R.id.pause)
    ImageView pause;
    @BindView(R.id.cancle)
    ImageView cancle;
    @BindView(R.id.editor)
    ImageView editor;
    @BindView(R.id.pay)
    ImageView pay;
    @BindView(R.id.add)
    ImageView add;
    @BindView(R.id.push_layout)
    AutoRelativeLayout pushLayout;
    @BindView(R.id.push_layout2)
    AutoLinearLayout pushLayout2;
    @BindView(R.id.layout2)
    AutoLinearLayout layout2;
    @BindView(R.id.push_layout3)
    AutoLinearLayout pushLayout3;
    @BindView(R.id.layout)
    AutoLinearLayout layout;
    private int type;
    private String id;
    @BindView(R.id.satus_times)
    CountdownView satusTimes;
    @BindView(R.id.time_layoutty)
    AutoRelativeLayout timeLayout;
    @BindView(R.id.mine_push_order_type)
    EditItemView minePushOrderType;
    @BindView(R.id.mine_push_order_title)
    EditItemView minePushOrderTitle;
    @BindView(R.id.mine_push_order_intro)
    EditItemView minePushOrderIntro;
    @BindView(R.id.mine_push_order_link)
    EditItemView minePushOrderLink;
    @BindView(R.id.duty_time_ic)
    ImageView dutyTimeIc;
    @BindView(R.id.mine_duty_display)
    ImageView mineDutyDisplay;
    @BindView(R.id.imge_count)
    TextView imgeCount;
    @BindView(R.id.display_layout)
    AutoRelativeLayout displayLayout;
    @BindView(R.id.satus_timess)
    CountdownView satusTimess;
    @BindView(R.id.duty_time_ics)
    ImageView dutyTimeIcs;
    @BindView(R.id.mine_duty_display2)
    ImageView mineDutyDisplay2;
    @BindView(R.id.imge_count2)
    TextView imgeCount2;
    @BindView(R.id.display_layout2)
    AutoRelativeLayout displayLayout2;
    @BindView(R.id.time_layouttys)
    AutoRelativeLayout timeLayouttys;
    @BindView(R.id.push_layout4)
    AutoRelativeLayout pushLayout4;
    /**
     * End time text of a "2276" task, stored by mHandler so that puaseData can restart the
     * countdown on resume.
     */
    private String wzEndTimes;
    /**
     * Service fee as a percentage, applied as TaskServerPrice * 0.01 on top of the base amount;
     * set by whichever detail reply arrives.
     */
    private Double TaskServerPrice;
    /**
     * The "task" object from the ordinary detail reply; it is also passed whole to
     * EditorPushDutyActivity for editing.
     */
    private JSONObject taskJson;
    private ShowLoadingDialog loadingDialog;
    /**
     * Status code that initParms turns into 1–6 (see the list in initView); it is -3 when the
     * launch Bundle has no "staus".
     */
    private int stausCode;
    /**
     * Pause state from the launch "index": 1 means paused, 0 running, and -1 when absent.
     * puaseData treats anything but 1 as running, while initView shows the pauses icon only for 0.
     */
    private int pasuseCode;
    /**
     * Task ID from the loaded detail. The revoke, pause, re-edit and payment requests all send it,
     * so it is null until a load succeeds.
     */
    private String taskId;
    private String orderId;
    private String orderType;
    /**
     * Relative endpoint path chosen in initView. requestArticleData appends the URL-encoded order
     * code to it, and requestData appends the raw code.
     */
    private String urls = "";
    private String typecode;
    /**
     * Scratch list of empty placeholders used to pad the preview list to nine slots.
     */
    private List<String> displayList = new ArrayList<>();
    /**
     * Full URLs of the task's images, each built as the stored "urls" base plus one
     * comma-separated name from the reply.
     */
    private List<String> addDisplay = new ArrayList<>();
    /**
     * Amount handed to the payment screen: the loaded total with fee, or the cost of the added
     * count once addData runs.
     */
    private double totalMoney;
    /**
     * Current task quantity (TaskNum); it divides the total into taskPrice and is the base that
     * ordered quota is added to.
     */
    private int ordCount;
    /**
     * Marks an assigned task; such tasks hide the add and background buttons and refuse
     * re-editing.
     */
    private boolean IsAssign;
    /**
     * Task end time as epoch seconds text, handed to AddDialog before each add-count dialog is
     * built.
     */
    private String timeStr;
    /**
     * Price of one unit: TotalMoney / TaskNum, e.g. 100 / 10 = 10.
     */
    private double taskPrice;
    /**
     * The "data" object of the "2276" reply, read by mHandler and passed whole to
     * MineWzPushActivity for editing.
     */
    private JSONObject articleJson;


    @Override
    public int getLayoutId() {
        return R.layout.ac_mine_push_list_deatils;
    }

    @Override
    public void initParms(Bundle parms) {
        // "staus" falls back to -3 and "index" to -1 when the caller did not put them in the
        // Bundle.
        orderId = parms.getString("code");
        orderType = parms.getString("type");
        stausCode = parms.getInt("staus", -3);
        typecode = parms.getString("typecode");
        pasuseCode = parms.getInt("index", -1);
        Log.e("stausCode", typecode + "-----" + pasuseCode);
        // A status of 0 or 1 is replaced by the code of the label in typecode, e.g. 0 with "待付款"
        // becomes 2. A label not listed leaves 0 or 1 as it is, and any other status is kept as
        // passed.
        if (stausCode == 0) {
            if (typecode.equals("接单中")) {
                stausCode = 1;
            } else if (typecode.equals("待付款")) {
                stausCode = 2;
            } else if (typecode.equals("审核中")) {
                stausCode = 3;
            } else if (typecode.equals("审核未通过")) {
                stausCode = 4;
            } else if (typecode.equals("已完成")) {
                stausCode = 5;
            } else if (typecode.equals("已撤回")) {
                stausCode = 6;
            }
        } else if (stausCode == 1) {
            if (typecode.equals("接单中")) {
                stausCode = 1;
            } else if (typecode.equals("待付款")) {
                stausCode = 2;
            } else if (typecode.equals("审核中")) {
                stausCode = 3;
            } else if (typecode.equals("审核未通过")) {
                stausCode = 4;
            } else if (typecode.equals("已完成")) {
                stausCode = 5;
            } else if (typecode.equals("已撤回")) {
                stausCode = 6;
            }
        }

    }

    @Override
    public void initWindows() {
        // Tints the status bar white for this screen.
        StatusBarCompat.setStatusBarColor(mActivity, getResources().getColor(R.color.white));
    }

    @Override
    public void initView() {
        //1接单中   2待付款   3审核中   4审核未通过   5已完成  6已撤回
        if (stausCode == 1) {
            // A running "2276" task swaps pushLayout4 for timeLayouttys. The visibility set here
            // later decides which countdown view the loaders stop and puaseData stops or restarts.
            if (orderType.equals("2276")) {
                pushLayout4.setVisibility(View.GONE);
                timeLayouttys.setVisibility(View.VISIBLE);
            }
            pushLayout.setVisibility(View.VISIBLE);
        } else if (stausCode == 2) {
            pushLayout2.setVisibility(View.VISIBLE);
            // Awaiting-payment "2276" tasks also show the editor button.
            if (orderType.equals("2276")) {
                editor.setVisibility(View.VISIBLE);
            }
        } else if (stausCode == 3) {
        } else if (stausCode == 4) {
            // A rejected "2276" task hides pushLayout3; other types show it with the bj
            // background, whose click then goes to changStatusData.
            if (orderType.equals("2276")) {
                pushLayout3.setVisibility(View.GONE);
            } else {
                pushLayout3.setVisibility(View.VISIBLE);
                changBg.setImageResource(R.mipmap.bj);
            }
        } else if (stausCode == 5) {
            // Completed tasks show pushLayout3 with the zj background; a click on it opens the
            // add-count dialog.
            pushLayout3.setVisibility(View.VISIBLE);
            changBg.setImageResource(R.mipmap.zj);
        } else if (stausCode == 6) {
            pushLayout.setVisibility(View.GONE);
        }
        // Picks the detail section: layout2 holds the article fields of "2276", and layout holds
        // the ordinary task fields.
        if (orderType.equals("2276")) {
            layout2.setVisibility(View.VISIBLE);
        } else {
            layout.setVisibility(View.VISIBLE);
        }
        // urls must be set before the request call because both loaders build their address from
        // it. "2276" posts and fills the views through mHandler; every other type uses a GET with
        // the type as a parameter.
        if (orderType.equals("2276")) {
            urls = "api/TaskApi/ArticleUserInfoApp/";
            requestArticleData();
        } else {
            urls = "api/UserApi/GetOrderDetail/";
            requestData();
        }


        // Types "2276", "66" and "68" keep their row labels; every other type relabels the two
        // rows as task steps and task requirements.
        if (orderType.equals("2276")
                | orderType.equals("66")
                | orderType.equals("68")) {
        } else {
            minePushDeatilsRequire.setEditDes("任务步骤");
            minePushDeatilsTerm.setEditDes("任务要求");
        }
        // The pauses icon marks a running task (0); the starts icon is shown for every other
        // value.
        if (pasuseCode == 0) {
            pause.setImageResource(R.mipmap.pauses);
        } else {
            pause.setImageResource(R.mipmap.starts);
        }
        // Loading dialog with a "submitting" message; puaseData hides it when its request ends
        // either way.
        loadingDialog = new ShowLoadingDialog(mActivity, "亲，您的任务正在提交中......");

    }

    @Override
    public void initListener() {
    }

    //获取任务详情
    private void requestData() {
        // GET of the ordinary task detail, sending the user token stored in SPUtils; the error
        // callback does nothing.
        OkHttpUtils
                .get()
                .addHeader("token", SPUtils.getString(UIUtils.getContext(), "key_user_token"))
                .url("http://service.example/" + urls + orderId)
                .addParams("type", orderType)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("onResponse", response);
                        try {
                            // Every read below sits in one try block. A missing "data" or "task"
                            // object, or any other exception on the way, stops filling midway and
                            // shows the load-failed toast.
                            JSONObject dataJson = JSONObject.parseObject(response).getJSONObject("data");
                            taskJson = dataJson.getJSONObject("task");
                            Log.e("onResponse", "" + taskJson);
                            ordCount = taskJson.getIntValue("TaskNum");
                            taskId = taskJson.getString("ID");
                            TaskServerPrice = taskJson.getDouble("TaskServerPrice");
                            IsAssign = taskJson.getBoolean("IsAssign");
                            // Per-unit price, e.g. TotalMoney 100 over TaskNum 10 gives 10;
                            // addData multiplies it by the added count.
                            taskPrice = taskJson.getDouble("TotalMoney")/ordCount;
                            // Total with fee, truncated to two decimals. TotalMoney 100 with fee 6
                            // gives 100 + 0.06 × 100 = 106, which is formatted as "106.00" and
                            // stored as 106.0.
                            totalMoney = Double.valueOf(formatDecimal(taskJson.getDouble("TotalMoney") + (TaskServerPrice * 0.01) * taskJson.getDouble("TotalMoney")));
                            minePushDeatilsOrder.setEditHint(taskJson.getString("TaskCode"));
                            minePushDeatilsMoney.setEditHint(taskJson.getString("TotalMoney"));
                            minePushDeatilsStatus.setEditHint(taskJson.getString("DName"));
                            // Shows the expiration as a date only, reformatted from yyyy-MM-dd
                            // HH:mm:ss.
                            minePushDeatilsTime.setEditHint(DateUtils.getFormatDate(taskJson.getString("ExpirationTime"), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"));
                            // Progress as claimed over total, e.g. "3/10".
                            minePushDeatilsJd.setEditHint(taskJson.getString("ClaimNum") + "/" + taskJson.getString("TaskNum"));
                            minePushDeatilsName.setEditHint(taskJson.getString("Title"));
                            minePushDeatilsRequire.setEditHint(taskJson.getString("TaskDescription"));
                            minePushDeatilsTerm.setEditHint(taskJson.getString("Content"));
                            // LocalTitleImg holds comma-separated image names. Each name becomes a
                            // full URL for the preview, and only the first is loaded into the
                            // thumbnail.
                            String[] imgrls = taskJson.getString("LocalTitleImg").split(",");
                            for (String img : imgrls) {
                                addDisplay.add(SPUtils.getString(mActivity, "urls") + img);
                            }
                            imgeCount.setText("当前有" + addDisplay.size() + "张点击预览");
                            GlideImgManager.glideLoader(mActivity, SPUtils.getString(mActivity, "urls") + imgrls[0], R.mipmap.mine_deulf_bg, R.mipmap.mine_deulf_bg, mineDutyDisplay, 0);
                            // Both values are epoch seconds. An end date that fails to parse gives
                            // null, which fails on unboxing into the long and lands in the catch
                            // below.
                            long start = currentTimeStamp(); //获取开始时间
                            long end = transForSecond(taskJson.getString("ExpirationTime"), "yyyy-MM-dd HH:mm:ss");  //获取结束时间
                            // On expiry the main buttons are hidden. A running task then shows
                            // pushLayout2 with pay hidden and the editor icon switched; an editor
                            // click then offers revocation.
                            if (end - start <= 0) {
                                pushLayout.setVisibility(View.GONE);
                                if (stausCode == 1) {
                                    pushLayout2.setVisibility(View.VISIBLE);
                                    pay.setVisibility(View.GONE);
                                    pay.setImageResource(R.mipmap.zj);
                                    editor.setImageResource(R.mipmap.ch);

                                }
                            } else {

                                // Revoked tasks get no countdown.
                                if (stausCode != 6) {
                                    // Assigned tasks cannot be topped up or reopened from this
                                    // screen.
                                    if (IsAssign){
                                        add.setVisibility(View.INVISIBLE);
                                        changBg.setVisibility(View.GONE);
                                    }
                                    // Remaining seconds become milliseconds, e.g. 600 s left
                                    // starts a 600000 ms countdown.
                                    satusTimes.start((end - start) * 1000); // 开始倒计时
                                    // A paused task is stopped right after starting. The view is
                                    // chosen by the visibility of timeLayouttys, the same rule
                                    // puaseData uses.
                                    if (pasuseCode == 1) {
                                        if (timeLayouttys.getVisibility() == View.GONE) {
                                            satusTimes.stop();
                                        } else {
                                            satusTimess.stop();
                                        }
                                    }
                                }
                            }
                            // Kept as seconds text for AddDialog.setData.
                            timeStr = end + "";
                        } catch (Exception e) {
                            e.printStackTrace();
                            UIUtils.showToast("亲，任务详情加载失败");
                        }

                    }
                });
    }


    //获取文字推发任务详情
    private void requestArticleData() {
        // The body is an empty JSON object "{}"; the order code travels in the path instead.
        JSONObject jsonObject = new JSONObject();
        try {
            // URL-encodes the order code as UTF-8 before appending it. Every Java platform
            // supports UTF-8, so the catch is not reached.
            urls = urls + URLEncoder.encode(orderId, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        OkHttpClient client = new OkHttpClient();
        RequestBody body = RequestBody.create(JSON, jsonObject.toString());
        Request request = new Request.Builder()
                .url("http://service.example/" + urls)
                .header("token", SPUtils.getString(UIUtils.getContext(), "key_user_token"))
                .post(body)
                .build();
        // enqueue runs the callback on an OkHttp worker thread. The reply is therefore stored in
        // articleJson, and the views are filled on the main thread through mHandler message 0.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure is only logged.
                Log.e("onResponse", "onFailure");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    JSONObject responJson = JSONObject.parseObject(response.body().string());
                    // Only errcode 200 proceeds; any other code shows the server's errmsg.
                    if (responJson.getInteger("errcode") == 200) {
                        articleJson = responJson.getJSONObject("data");
                        Log.e("dataJson", "" + articleJson.toString());
                        mHandler.sendEmptyMessage(0);
                    } else {
                        UIUtils.showToast(responJson.getString("errmsg"));
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void responseOnclick(View view) {
        super.responseOnclick(view);
        switch (view.getId()) {
            // Pads addDisplay with empty strings up to nine entries for DisplayNineDialog, e.g. 3
            // images gain 6 blanks. The padding stays in addDisplay, so a later click finds nine
            // or more entries and adds none.
            case R.id.mine_duty_display:
                // displayList is reused between clicks, so it is emptied before it is refilled.
                if (displayList.size() > 0) {
                    displayList.clear();
                }
                for (int i = 0; i < 9 - addDisplay.size(); i++) {
                    displayList.add("");
                }
                addDisplay.addAll(displayList);
                DisplayNineDialog.setData(addDisplay);
                DisplayNineDialog nineDialog = new DisplayNineDialog(mActivity, R.style.basedialog_style);
                nineDialog.show();
                break;
            case R.id.add:
                // AddDialog receives the end time through a static setter before it is built. Its
                // callback supplies the new end time and the extra count, which addData submits.
                AddDialog.setData(timeStr);
                final AddDialog addDialog = new AddDialog(mActivity, R.style.basedialog_style, orderType);
                addDialog.show();
                addDialog.setOnClickCallBackListener(new AddDialog.CallBackInf() {
                    @Override
                    public void callInfoListener(String times, int count) {
                        addDialog.dismiss();
                        addData(times, count);
                    }
                });
                break;
            case R.id.cancle:
                //撤销任务
                RevokeDialog revokeDialog = new RevokeDialog(mContext, R.style.basedialog_style);
                revokeDialog.show();
                revokeDialog.setCallBackListener(new HomeStyleDialog.CallInfoListener() {
                    @Override
                    public void callBackInfo(String info) {
                        revokeTask(taskId);
                    }
                });
                break;
            case R.id.pause:
                // Pause and resume share one request; puaseData flips the local state when it
                // succeeds.
                puaseData();
                break;
            case R.id.pay:
                // For a running task, the pay button orders more quota instead of paying.
                if (stausCode == 1) {
                    AddDialog.setData(timeStr);
                    final AddDialog addDialog1 = new AddDialog(mActivity, R.style.basedialog_style, orderType);
                    addDialog1.show();
                    addDialog1.setOnClickCallBackListener(new AddDialog.CallBackInf() {
                        @Override
                        public void callInfoListener(String times, int count) {
                            addDialog1.dismiss();
                            addData(times, count);
                        }
                    });
                } else {
                    // Payment is refused once the end time (EndTime for "2276", ExpirationTime
                    // otherwise) is at or before the current second.
                    if (orderType.equals("2276")) {
                        if (transForSecond(articleJson.getString("EndTime"), "yyyy-MM-dd HH:mm:ss") <= currentTimeStamp()) {
                            UIUtils.showToast("亲，您的任务已经过期无法支付!");
                            return;
                        }
                    } else {
                        if (transForSecond(taskJson.getString("ExpirationTime"), "yyyy-MM-dd HH:mm:ss") <= currentTimeStamp()) {
                            UIUtils.showToast("亲，您的任务已经过期无法支付!");
                            return;
                        }
                    }
                    // Bundle for the payment screen: isWz marks the "2276" type, totolmoeny
                    // carries the fee-inclusive total, then style 3 and the task ID.
                    Bundle bd = new Bundle();
                    if (orderType.equals("2276")) {
                        bd.putInt("isWz", 1);
                    } else {
                        bd.putInt("isWz", 0);
                    }
                    bd.putString("totolmoeny", totalMoney + "");
                    bd.putInt("style", 3);
                    bd.putString("id", taskId);
                    gotoActivity(MinePushPayResultActivity.class, false, bd);
                }
                break;
            case R.id.editor:
                // For a running task the editor button revokes, matching the expired branch in the
                // loaders. Otherwise it opens the editor for the task's type.
                if (stausCode == 1) {
                    RevokeDialog revokeDialog1 = new RevokeDialog(mContext, R.style.basedialog_style);
                    revokeDialog1.show();
                    revokeDialog1.setCallBackListener(new HomeStyleDialog.CallInfoListener() {
                        @Override
                        public void callBackInfo(String info) {
                            revokeTask(taskId);

                        }
                    });
                } else {
                    if (orderType.equals("2276")) {
                        Bundle bd = new Bundle();
                        bd.putString("json", "" + articleJson.toString());
                        bd.putInt("code", 1);
                        gotoActivity(MineWzPushActivity.class, false, bd);
                    } else {
                        // Assigned tasks are refused re-editing with a toast.
                        if (IsAssign){
                            UIUtils.showToast("亲，指定任务不可以重新编辑");
                        }else {
                            Bundle bd = new Bundle();
                            bd.putString("json", "" + taskJson.toString());
                            bd.putString("type", orderType);
                            gotoActivity(EditorPushDutyActivity.class, false, bd);
                        }
                    }
                }


                break;
            case R.id.chang_bg:
                // On a rejected task, the background button first asks the server to allow
                // re-editing; on any other status it opens the add-count dialog.
                if (stausCode == 4) {
                    changStatusData();
                } else {

                    AddDialog.setData(timeStr);
                    final AddDialog addDialog2 = new AddDialog(mActivity, R.style.basedialog_style, orderType);
                    addDialog2.show();
                    addDialog2.setOnClickCallBackListener(new AddDialog.CallBackInf() {
                        @Override
                        public void callInfoListener(String times, int count) {
                            addDialog2.dismiss();
                            addData(times, count);
                        }
                    });

                }
                break;
        }
    }


    //暂停或开启任务
    private void puaseData() {
        // GET that toggles the pause state on the server; both callbacks hide the loading dialog.
        // Local state changes only when "data" is 成功 (success).
        OkHttpUtils
                .get()
                .addHeader("token", SPUtils.getString(UIUtils.getContext(), "key_user_token"))
                .url("http://service.example/api/TaskApi/PauseTask")
                .addParams("tid", taskId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        loadingDialog.showorhideDialog(false);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        loadingDialog.showorhideDialog(false);
                        if (JSONObject.parseObject(response).getString("data").equals("成功")) {
                            // Was paused: switch to the pauses icon, mark the task running, and
                            // restart the countdown from now to the end time.
                            if (pasuseCode == 1) {
                                pause.setImageResource(R.mipmap.pauses);
                                pasuseCode = 0;
                                // "2276" uses wzEndTimes saved by mHandler; other types read
                                // ExpirationTime from taskJson. Both pick the countdown view by
                                // the visibility of timeLayouttys.
                                if (orderType.equals("2276")) {
                                    long start = currentTimeStamp(); //获取开始时间
                                    long end = transForSecond(wzEndTimes, "yyyy-MM-dd HH:mm:ss");  //获取结束时间
                                    if (timeLayouttys.getVisibility() == View.GONE) {
                                        satusTimes.start((end - start) * 1000); // 开始倒计时
                                    } else {
                                        satusTimess.start((end - start) * 1000);
                                    }
                                } else {
                                    long end = transForSecond(taskJson.getString("ExpirationTime"), "yyyy-MM-dd HH:mm:ss");  //获取结束时间
                                    long start = currentTimeStamp(); //获取开始时间
                                    if (timeLayouttys.getVisibility() == View.GONE) {
                                        satusTimes.start((end - start) * 1000); // 开始倒计时
                                    } else {
                                        satusTimess.start((end - start) * 1000);
                                    }
                                }
                                UIUtils.showToast("亲，您的任务已经开启");
                            } else {
                                // Was running, or the state was unknown (-1): mark the task paused
                                // and stop whichever countdown view is in use.
                                pause.setImageResource(R.mipmap.starts);
                                pasuseCode = 1;
                                UIUtils.showToast("亲，您的任务已经暂停");


                                if (timeLayouttys.getVisibility() == View.GONE) {
                                    satusTimes.stop();
                                } else {
                                    satusTimess.stop();
                                }
                            }
                        }
                    }
                });
    }


    //修改状态
    private void changStatusData() {
        // Asks the server to reopen a rejected task for editing. Only errcode 200 with data 成功
        // goes on to an editor; any other reply shows the server's data text.
        OkHttpUtils.get()
                .addHeader("token", SPUtils.getString(UIUtils.getContext(), "key_user_token"))
                .url("http://service.example/api/UserApi/againedittask")
                .addParams("tid", taskId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("response", response);
                        JSONObject responJson = JSONObject.parseObject(response);
                        if (responJson.getIntValue("errcode") == 200) {
                            if (responJson.getString("data").equals("成功")) {
                                // Same targets as the editor button: the article editor gets
                                // articleJson with code 1, and other types get taskJson and the
                                // type unless the task is assigned.
                                if (orderType.equals("2276")) {
                                    Bundle bd = new Bundle();
                                    bd.putString("json", "" + articleJson.toString());
                                    bd.putInt("code", 1);
                                    gotoActivity(MineWzPushActivity.class, false, bd);
                                } else {
                                    if (IsAssign){
                                        UIUtils.showToast("亲，指定任务不可以重新编辑");
                                    }else {
                                        Bundle bd = new Bundle();
                                        bd.putString("json", "" + taskJson.toString());
                                        bd.putString("type", orderType);
                                        gotoActivity(EditorPushDutyActivity.class, false, bd);
                                    }
                                }
                            } else {
                                UIUtils.showToast(responJson.getString("data"));
                            }
                        } else {
                            UIUtils.showToast(responJson.getString("data"));
                        }
                    }
                });
    }


    private void addData(String times, int count) {
        // Cost of the extra units with fee: count 5, taskPrice 10 and fee 6 give 5 × 10 × 0.06 + 5
        // × 10 = 53. This replaces totalMoney, so a later pay click carries this amount.
        totalMoney = count * taskPrice * TaskServerPrice * 0.01 + count * taskPrice;
        JSONObject jsonObject = new JSONObject();
        // OverTime is the end time chosen in the dialog. Times is the new total quantity, e.g. 10
        // existing plus 5 gives "15".
        jsonObject.put("OverTime", times);
        jsonObject.put("TaskId", taskId);
        jsonObject.put("Times", (ordCount + count) + "");
        OkHttpClient client = new OkHttpClient();
        RequestBody body = RequestBody.create(JSON, jsonObject.toString());
        Request request = new Request.Builder()
                .url("http://service.example/api/TaskApi/SureAddNumTask")
                .header("token", SPUtils.getString(UIUtils.getContext(), "key_user_token"))
                .post(body)
                .build();
        // The callback runs on an OkHttp worker thread. On errcode 200, the reply's ID, not
        // taskId, goes to the payment screen with the truncated amount.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("onResponse", "onFailure");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    JSONObject responJson = JSONObject.parseObject(response.body().string());
                    Log.e("responJson", "" + responJson);
                    if (responJson.getInteger("errcode") == 200) {
                        JSONObject dataJson = responJson.getJSONObject("data");
                        Bundle bd = new Bundle();
                        if (orderType.equals("2276")) {
                            bd.putInt("isWz", 1);
                        } else {
                            bd.putInt("isWz", 0);
                        }
                        bd.putString("totolmoeny", formatDecimal(totalMoney) + "");
                        bd.putInt("style", 3);
                        bd.putString("id", dataJson.getString("ID"));
                        gotoActivity(MinePushPayResultActivity.class, false, bd);
                    } else {
                        UIUtils.showToast(responJson.getString("errmsg"));
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    //获取当前时间戳,多少秒
    public static Integer currentTimeStamp() {
        // Current time in whole epoch seconds, truncated and cast to int.
        return (int) (System.currentTimeMillis() / 1000);
    }


    /**
     * 将字符串转为时间戳
     *
     * @param dateStr 时间
     * @param format  时间格式
     * @return 秒级时间戳，解析失败时为 null
     */
    public static Integer transForSecond(String dateStr, String format) {   //秒级时间戳
        // Returns null when parseDate fails instead of throwing.
        Date date = parseDate(dateStr, format);
        return date == null ? null : transForSecond(date);
    }

    //将字符串解析为日期
    public static Date parseDate(String dateStr, String format) {
        // A new formatter is built on each call, using the default locale and time zone. A
        // ParseException is logged and leaves the result null.
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        Date result = null;
        try {
            result = sdf.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }

    //获得秒级时间戳
    public static Integer transForSecond(Date date) {
        // Milliseconds to seconds by integer division, e.g. 1500 ms gives 1.
        return date == null ? null : (int) (date.getTime() / 1000);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops queued handler messages, so a pending message 0 is not handled after the screen is
        // destroyed.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onEnd(CountdownView cv) {

    }


    //保留两位小数  直接截取  用于金钱
    public String formatDecimal(double value) {
        // Truncates to at most two decimals with FLOOR, e.g. 12.349 gives "12.34". A grouping size
        // of 0 keeps separators out, so callers can parse the text back with Double.valueOf.
        DecimalFormat formater = new DecimalFormat();
        formater.setMaximumFractionDigits(2);
        formater.setGroupingSize(0);
        formater.setRoundingMode(RoundingMode.FLOOR);
        System.out.println(formater.format(value));
        String result = formater.format(value);
        // A whole result such as "106" has no point, so it is reparsed and printed as "106.00". A
        // result such as "12.5" keeps its single decimal.
        if (!result.contains(".")) {
            DecimalFormat df = new DecimalFormat("#0.00");
            Double douPrice = Double.parseDouble(result);
            result = df.format(douPrice);
        }
        return result;
    }


    /**
     * Built with the no-argument constructor during field setup on the main thread, so
     * handleMessage runs there and may touch views. Message 0 means articleJson has been loaded.
     */
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    Log.e("taskJsons", articleJson + "");
                    // Fills the same shared fields as requestData, so the pay, add and pause
                    // clicks work the same way for this type.
                    taskId = articleJson.getString("ID");
                    ordCount = articleJson.getIntValue("TaskNum");
                    TaskServerPrice = articleJson.getDouble("TaskServerPrice");
                    // e.g. TotalMoney 100 over TaskNum 20 gives 5.
                    taskPrice = articleJson.getDouble("TotalMoney")/ordCount;
                    add.setVisibility(View.INVISIBLE);
                    // The article total is read cost plus share cost, with no fee: 100 reads × 0.5
                    // + 0.2 × 50 shares = 60.00.
                    totalMoney = Double.valueOf(formatDecimal((articleJson.getDouble("MaxReadCount")) * (articleJson.getDouble("ReadMoney")) + (articleJson.getDouble("ShareMoney")) * (articleJson.getDouble("Forward"))));
                    // Kept so that puaseData can restart the countdown on resume.
                    wzEndTimes = articleJson.getString("EndTime");
                    minePushOrderTitle.setEditHint(articleJson.getString("Title"));
                    minePushOrderIntro.setEditHint(articleJson.getString("Resume"));
                    minePushOrderLink.setEditHint(articleJson.getString("LinkUrl"));
                    // Smallimg lists comma-separated image names, turned into URLs the same way as
                    // LocalTitleImg in requestData.
                    String[] imgrls = articleJson.getString("Smallimg").split(",");
                    for (String img : imgrls) {
                        addDisplay.add(SPUtils.getString(mActivity, "urls") + img);
                    }
                    imgeCount2.setText("当前有" + addDisplay.size() + "张点击预览");
                    GlideImgManager.glideLoader(mActivity, SPUtils.getString(mActivity, "urls") + imgrls[0], R.mipmap.mine_deulf_bg, R.mipmap.mine_deulf_bg, mineDutyDisplay2, 0);
                    minePushDeatilsRedMaxCount.setEditHint(articleJson.getString("MaxReadCount") + "次");
                    minePushDeatilsZf.setEditHint(articleJson.getString("Forward") + "次");
                    minePushDeatilsShare.setEditHint(articleJson.getString("ShareMoney") + "元");
                    minePushDeatilsRedMoney.setEditHint(articleJson.getString("ReadMoney") + "元");
                    minePushDeatilsStartTimes.setEditHint(DateUtils.getFormatDate(articleJson.getString("BegTime"), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"));
                    minePushDeatilsEndTimes.setEditHint(DateUtils.getFormatDate(articleJson.getString("EndTime"), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"));
                    minePushDeatilsYxCount.setEditHint(articleJson.getString("SumReadCount"));
                    minePushDeatilsZfCount.setEditHint(articleJson.getString("SumShareCount"));
                    minePushOrderType.setEditHint("框架嵌套");
                    long start = currentTimeStamp();//获取开始时间
                    long end = transForSecond(articleJson.getString("EndTime"), "yyyy-MM-dd HH:mm:ss");//获取结束时间
                    Log.e("taskJsons",  (end - start)+"");
                    // On expiry the countdown row is hidden. A running task then shows pushLayout2
                    // with pay hidden and the editor offering revocation.
                    if (end - start <= 0) {
                        timeLayout.setVisibility(View.GONE);
                        if (stausCode == 1) {
                            pushLayout2.setVisibility(View.VISIBLE);
                            pay.setVisibility(View.GONE);
                            pay.setImageResource(R.mipmap.zj);
                            editor.setImageResource(R.mipmap.ch);
                        }
                    } else {
                        // Revoked tasks get no countdown. Others hide the add button and count
                        // down on satusTimess, which stops at once if the task is paused.
                        if (stausCode != 6) {
                            add.setVisibility(View.GONE);
                            satusTimess.start((end - start) * 1000); // 开始倒计时
                            if (pasuseCode == 1) {
                                if (timeLayouttys.getVisibility() == View.GONE) {
                                    satusTimes.stop();
                                } else {
                                    satusTimess.stop();
                                }

                            }
                        }
                    }
                    // Seconds text for AddDialog.setData.
                    timeStr = end + "";
                    break;
            }
        }
    };


    /**
     * GET that revokes the task; the error callback does nothing. The server's data text is shown
     * in a success dialog whatever it says, and the screen then closes.
     */
    public void revokeTask(String id) {
        Log.e("requestData", id + "");
        OkHttpUtils
                .get()
                .addHeader("token", SPUtils.getString(UIUtils.getContext(), "key_user_token"))
                .url("http://service.example/api/UserApi/repealtask")
                .addParams("tid", id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("onResponse", response);
                        JSONObject responJson = JSONObject.parseObject(response);
                        DialogUtils.successDialog(mActivity, "撤销任务", responJson.getString("data"));

                        // The one-second delay leaves the dialog visible before finish() closes
                        // the screen.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        }, 1000);
                    }
                });
    }
}
