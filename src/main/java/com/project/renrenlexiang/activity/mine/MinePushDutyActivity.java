/*
 * Runs the task-publishing form. initParms reads fbstyle, sxinfo and hystyle. initView shows or
 * hides fields by fbstyle and asks IssuetaskInit for the longest duration and lowest unit price.
 * Clicks open the image picker, date picker and the tag and type dialogs, or submit the form.
 * Picked images return through onActivityResult and are uploaded one after another off the UI
 * thread, and their keys end up in pictures and the count label. Submission checks the shown
 * fields and the price floor, then posts the task as JSON. On errcode 200 it opens
 * MinePushDutyPayActivity with the server's reply, since both post and init end in answer.
 */
package com.project.renrenlexiang.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.project.renrenlexiang.R;
import com.project.renrenlexiang.base.ImageUploadProtocol;
import com.project.renrenlexiang.factory.ThreadPoolProxyFactory;
import com.project.renrenlexiang.protocol.GetUpTokenProtocol;
import com.project.renrenlexiang.utils.DateUtils;
import com.project.renrenlexiang.utils.SPUtils;
import com.project.renrenlexiang.utils.UIUtils;
import com.project.renrenlexiang.views.OpenCarmerUtils;
import com.project.renrenlexiang.views.base.BaseActivity;
import com.project.renrenlexiang.views.glide.GlideImgManager;
import com.project.renrenlexiang.views.widget.DialogUtils;
import com.project.renrenlexiang.views.widget.StretchContainer;
import com.project.renrenlexiang.views.widget.dialog.ChooseTypeDialog;
import com.project.renrenlexiang.views.widget.dialog.tag.DutyDilaogTag;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import org.feezu.liuli.timeselector.TimeSelector;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 发布任务：填写新任务(点图片栏选图上传)，提交后到支付确认
 */
public class MinePushDutyActivity extends BaseActivity {

    /**
     * Media type of every JSON body that post sends.
     */
    public static final MediaType JSON = MediaType.parse("application/json");
    /**
     * init queries this with GET, while send posts to the Issuetask URL written inline.
     */
    static final String INIT_URL = "http://api.tasks.example/api/TaskApi/IssuetaskInit";

    @BindView(R.id.view_title_text)
    TextView viewTitleText;
    @BindView(R.id.view_title)
    AutoRelativeLayout viewTitle;
    @BindView(R.id.mine_pb_title)
    TextView minePbTitle;
    @BindView(R.id.mine_pb_term)
    TextView minePbTerm;
    @BindView(R.id.mine_pb_require)
    EditText minePbRequire;
    @BindView(R.id.mine_title)
    TextView mineTitle;
    @BindView(R.id.mine_pb_time)
    TextView minePbTime;
    @BindView(R.id.mine_titles)
    TextView mineTitles;
    @BindView(R.id.refreshLayout)
    StretchContainer refreshLayout;
    @BindView(R.id.display_layout)
    AutoRelativeLayout displayLayout;
    @BindView(R.id.mine_duty_display)
    ImageView mineDutyDisplay;
    @BindView(R.id.mine_pb_price)
    EditText minePbPrice;
    @BindView(R.id.mine_pb_count)
    EditText minePbCount;
    @BindView(R.id.duty_layout)
    AutoLinearLayout dutyLayout;
    @BindView(R.id.mine_pb_overtime)
    TextView minePbOvertime;
    @BindView(R.id.mine_push_type)
    TextView minePushType;
    @BindView(R.id.mine_push_share)
    TextView minePushShare;
    @BindView(R.id.mine_pb_link)
    TextView minePbLink;
    @BindView(R.id.link_layout)
    AutoRelativeLayout linkLayout;
    @BindView(R.id.display_count)
    TextView displayCount;
    @BindView(R.id.term_layout)
    AutoRelativeLayout termLayout;
    @BindView(R.id.price_layout)
    AutoRelativeLayout priceLayout;
    @BindView(R.id.count_layout)
    AutoRelativeLayout countLayout;
    @BindView(R.id.line)
    TextView line;
    @BindView(R.id.line2)
    TextView line2;
    @BindView(R.id.line3)
    TextView line3;
    @BindView(R.id.mine_tit2)
    TextView mineTit2;
    @BindView(R.id.mine_pb_comment)
    TextView minePbComment;
    @BindView(R.id.radio_groups)
    RadioGroup radioGroups;
    @BindView(R.id.radio_sure)
    RadioButton radioSure;
    @BindView(R.id.radio_cancle)
    RadioButton radioCancle;
    @BindView(R.id.comment_layout)
    AutoRelativeLayout commentLayout;
    @BindView(R.id.link_line)
    TextView linkLine;
    @BindView(R.id.chek_btn_layout)
    AutoLinearLayout chekBtnLayout;
    @BindView(R.id.mine_push_tag)
    TextView minePushTag;
    @BindView(R.id.tag_layouts)
    AutoRelativeLayout tagLayout;
    @BindView(R.id.tag_line)
    TextView tagLine;

    /**
     * Sets which fields initView shows, is sent as TaskType to init and to Issuetask, and goes to
     * the pay screen as type. getInt yields 0 when the key is absent.
     */
    protected int fbstyle;
    /** 上传的任务图片在图片服务器上的 key，"," 隔开 */
    protected String pictures = "";
    /**
     * An empty hystyle makes send pass isappoint 0; any other value passes 1.
     */
    private String sxinfo, hystyle;
    /**
     * This comes from PushTaskMaxDuration and stays 0 until init replies, so an early tap on the
     * date field offers no day after today.
     */
    private int maxDays;
    /**
     * This comes from TaskUnitPrice and serves as the price hint and the submit floor. It stays
     * 0.0 until init replies, so until then any price of at least 0 passes.
     */
    private double smallPrice;

    @Override
    public int getLayoutId() {
        return R.layout.ac_mine_push_duty;
    }

    @Override
    public void initParms(Bundle parms) {
        // DutyTypeDialog：fbstyle 66 图文 68 链接 -1 其他，sxinfo 筛选内容，hystyle 指定的会员
        fbstyle = parms.getInt("fbstyle");
        // The empty-string default keeps both non-null even when the key is missing, which send
        // relies on when it calls hystyle.isEmpty().
        sxinfo = parms.getString("sxinfo", "");
        hystyle = parms.getString("hystyle", "");
    }

    @Override
    public void initView() {
        viewTitleText.setText("发布任务");
        // 链接任务才填链接，其他任务选类型、不填任务要求
        linkLayout.setVisibility(fbstyle == 68 ? View.VISIBLE : View.GONE);
        termLayout.setVisibility(fbstyle == -1 ? View.GONE : View.VISIBLE);
        minePushType.setVisibility(fbstyle == -1 ? View.VISIBLE : View.GONE);
        // With TaskUnitPrice 0.5 the hint reads 最低0.5元/人. A non-200 reply only toasts errmsg and
        // leaves maxDays and smallPrice at 0.
        init(String.valueOf(fbstyle), new Reply() {
            @Override
            public void onData(JSONObject data) {
                maxDays = data.getIntValue("PushTaskMaxDuration");
                smallPrice = data.getDoubleValue("TaskUnitPrice");
                minePbPrice.setHint("最低" + smallPrice + "元/人");
            }
        });
    }

    @Override
    public void responseOnclick(View view) {
        // Base handling runs first, then the switch acts on the clicked view's id; other ids do
        // nothing more here.
        super.responseOnclick(view);
        switch (view.getId()) {
            case R.id.mine_duty_display:
                // The chosen images come back through onActivityResult with
                // PictureConfig.CHOOSE_REQUEST.
                OpenCarmerUtils.openAlum(mActivity, 3);
                break;
            case R.id.mine_pb_overtime:
                pickDate(mActivity, minePbOvertime, maxDays);
                break;
            case R.id.mine_push_tag:
                // The chosen tags replace minePushTag's text and are sent as Labels. That view is
                // not in firstEmpty's list, so a task can be submitted without tags.
                final DutyDilaogTag tagDialog = new DutyDilaogTag(mActivity, R.style.basedialog_style);
                tagDialog.setOnTagListener(new DutyDilaogTag.callbakInfo() {
                    @Override
                    public void callInf(String tags) {
                        minePushTag.setText(tags);
                        tagDialog.dismiss();
                    }
                });
                tagDialog.show();
                break;
            case R.id.mine_push_type:
                // The chosen type fills minePushType, which firstEmpty requires only while that
                // view is shown, that is when fbstyle is -1.
                final ChooseTypeDialog typeDialog = new ChooseTypeDialog(mActivity, R.style.basedialog_style);
                typeDialog.setCallBackListener(new ChooseTypeDialog.CallInfoListener() {
                    @Override
                    public void callBackInfo(String string) {
                        minePushType.setText(string);
                        typeDialog.dismiss();
                    }
                });
                typeDialog.show();
                break;
            case R.id.mine_push_share:
                // Views and messages pair up by position, and the first empty shown view wins. If
                // both the title and the price are empty, the title message appears. For fbstyle
                // 66 minePushType is GONE, so its 选择任务类型 message cannot appear.
                String msg = firstEmpty(new TextView[]{minePbTitle, minePbTerm, minePbRequire, displayCount, minePbLink, minePushType,
                                minePbPrice, minePbCount, minePbOvertime},
                        "亲，您还没有填写任务标题", "亲，您还没有填写任务要求", "亲，您还没有填写任务说明", "亲，您还没有上传任务图片",
                        "亲，您还没有填写任务链接", "亲，您还没有选择任务类型", "亲，您还没有填写任务单价", "亲，您还没有设置任务次数",
                        "亲，您还没有设置任务截止时间");
                // The short-circuit parses the price only once every shown field is filled. With
                // smallPrice 0.5, a price of 0.3 yields 亲，任务单价不能低于0.5元.
                if (msg == null && Double.parseDouble(text(minePbPrice)) < smallPrice) {
                    msg = "亲，任务单价不能低于" + smallPrice + "元";
                }
                if (msg != null) {
                    DialogUtils.helpDialog(mContext, "发布任务", msg);
                } else {
                    // Every field goes into the body whether shown or not, carrying its current
                    // trimmed text.
                    JSONObject task = new JSONObject();
                    task.put("TaskType", fbstyle);
                    task.put("Title", text(minePbTitle));
                    task.put("Content", text(minePbTerm));
                    task.put("TaskDescription", text(minePbRequire));
                    task.put("LinkUrl", text(minePbLink));
                    task.put("TypeName", text(minePushType));
                    task.put("TaskPrice", text(minePbPrice));
                    task.put("TaskNum", text(minePbCount));
                    task.put("OverTime", text(minePbOvertime));
                    task.put("Labels", text(minePushTag));
                    task.put("SxInfo", sxinfo);
                    task.put("HyStyle", hystyle);
                    // This is the empty string while no upload has finished.
                    task.put("LocalTitleImg", pictures);
                    send(task);
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a CHOOSE_REQUEST result with RESULT_OK is handled, so a cancelled pick leaves
        // pictures and the display unchanged.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == RESULT_OK) {
            uploadPictures(this, data, new Pictures() {
                @Override
                public void onUploaded(String keys) {
                    // New keys replace the earlier set rather than adding to it. Writing the count
                    // into displayCount is what clears the 上传任务图片 check in firstEmpty.
                    pictures = keys;
                    showPictures(mActivity, keys, mineDutyDisplay, displayCount);
                }
            });
        }
    }

    /**
     * 发布新任务，服务器回的任务交给支付确认(code 0)
     */
    void send(JSONObject task) {
        post(this, "http://service.example/api/TaskApi/Issuetask", task, new Reply() {
            @Override
            public void onData(JSONObject data) {
                // The pay screen receives code 0, the whole reply as a string, the server's
                // TaskNum as number, isappoint and fbstyle as type.
                Bundle bd = new Bundle();
                bd.putInt("code", 0);
                bd.putString("data", data.toString());
                bd.putString("number", data.getString("TaskNum"));
                bd.putInt("isappoint", hystyle.isEmpty() ? 0 : 1);
                bd.putInt("type", fbstyle);
                gotoActivity(MinePushDutyPayActivity.class, true, bd);
            }
        });
    }

    static String text(TextView view) {
        // Trimming makes a field that holds only spaces count as empty.
        return view.getText().toString().trim();
    }

    /**
     * 界面上显示着的第一个空栏的提示，都填了为 null
     */
    static String firstEmpty(TextView[] views, String... messages) {
        // messages needs at least as many entries as views, in the same order. isShown is false
        // when the view or any ancestor is not VISIBLE, so hidden fields never block submission.
        for (int i = 0; i < views.length; i++) {
            if (views[i].isShown() && text(views[i]).isEmpty()) {
                return messages[i];
            }
        }
        return null;
    }

    /**
     * 从今天到 days 天后选一天(yyyy-MM-dd)填到 target
     */
    static void pickDate(Context context, final TextView target, int days) {
        // The bounds go to TimeSelector in yyyy-MM-dd HH:mm and only the date part of the pick is
        // kept. With days 7, the last choosable day is seven days from now, and Calendar rolls
        // over month ends.
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Calendar c = Calendar.getInstance();
        String now = f.format(c.getTime());
        c.add(Calendar.DATE, days);
        TimeSelector timeSelector = new TimeSelector(context, new TimeSelector.ResultHandler() {
            @Override
            public void handle(String s) {
                target.setText(DateUtils.getFormatDate(s, "yyyy-MM-dd HH:mm", "yyyy-MM-dd"));
            }
        }, now, f.format(c.getTime()));
        timeSelector.setMode(TimeSelector.MODE.YMD);
        timeSelector.show();
    }

    /**
     * 像 AddDialog 那样 GET IssuetaskInit(TaskType、type)，取发布的最长天数与最低单价
     */
    static void init(String taskType, final Reply reply) {
        // The token header is read from shared preferences under key_user_token. answer is called
        // directly in the callback, without the runOnUiThread step that post uses, and an error
        // only logs.
        OkHttpUtils.get()
                .addHeader("token", SPUtils.getString(UIUtils.getContext(), "key_user_token"))
                .url(INIT_URL)
                .addParams("TaskType", taskType)
                .addParams("type", "11")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("onResponse", "onError");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        answer(JSONObject.parseObject(response), reply);
                    }
                });
    }

    /**
     * 相册选回的图片(data)像任务详情的截图那样上传：先取上传凭证，再逐张 ImageUploadProtocol；
     * 都传完后在主线程把各张的 key 以 "," 连起来交给 reply
     */
    static void uploadPictures(final BaseActivity activity, Intent data, final Pictures reply) {
        // An empty selection returns at once and reply is never called.
        final List<LocalMedia> chosen = PictureSelector.obtainMultipleResult(data);
        if (chosen.isEmpty()) {
            return;
        }
        // The upload token is stored before the first image is sent. An IOException there prints a
        // trace and ends the work with no reply.
        ThreadPoolProxyFactory.getNormalThreadPoolProxy().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    GetUpTokenProtocol.storeTaskImageToken();
                    uploadNext(activity, chosen, new ArrayList<String>(), reply);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private static void uploadNext(final BaseActivity activity, final List<LocalMedia> chosen, final List<String> keys, final Pictures reply) {
        // keys.size() is both the count of finished uploads and the index of the next image. With
        // 3 images, keys grows 0, 1, 2, 3, and at 3 the keys are joined as k0,k1,k2 on the UI
        // thread.
        if (keys.size() == chosen.size()) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    reply.onUploaded(TextUtils.join(",", keys));
                }
            });
            return;
        }
        ImageUploadProtocol protocol = new ImageUploadProtocol();
        // The next upload starts only from this completion, so one image is in flight at a time
        // and keys keep the pick order. A failure only logs, so later images are not sent and
        // reply is not called.
        protocol.setOnUploadCompletionListener(new ImageUploadProtocol.OnUploadCompletionListener() {
            @Override
            public void uploadCompletion(String imageHash, String key) {
                keys.add(key);
                uploadNext(activity, chosen, keys, reply);
            }

            @Override
            public void uploadFailture(String error) {
                Log.e("uploadFailture", error + "");
            }
        });
        protocol.uploadSingleImage(new File(chosen.get(keys.size()).getPath()));
    }

    /**
     * keys(图片服务器上的 key，"," 隔开)的第一张显示在 display，张数显示在 count；没有图片时都不动
     */
    static void showPictures(Context context, String keys, ImageView display, TextView count) {
        // split drops trailing empty parts. Keys a,b give 2张 and load the base URL stored under
        // urls followed by a.
        if (keys == null || keys.isEmpty()) {
            return;
        }
        String[] names = keys.split(",");
        GlideImgManager.glideLoader(context, SPUtils.getString(context, "urls") + names[0], R.mipmap.mine_deulf_bg, R.mipmap.mine_deulf_bg, display, 0);
        count.setText(names.length + "张");
    }

    /**
     * 把 body 以 JSON 提交到 url；errcode 200 时在主线程把 data 交给 reply，否则提示 errmsg
     */
    static void post(final BaseActivity activity, String url, JSONObject body, final Reply reply) {
        // The request carries the same token header as init. A transport failure only logs, and
        // reply is not called.
        Request request = new Request.Builder()
                .url(url)
                .header("token", SPUtils.getString(UIUtils.getContext(), "key_user_token"))
                .post(RequestBody.create(JSON, body.toString()))
                .build();
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("onResponse", "onFailure");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is parsed on the callback thread, then answer runs on the UI thread so
                // reply can touch views and start activities.
                final JSONObject responJson = JSONObject.parseObject(response.body().string());
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        answer(responJson, reply);
                    }
                });
            }
        });
    }

    /**
     * errcode 200 时把 data 交给 reply，否则提示 errmsg
     */
    static void answer(JSONObject responJson, Reply reply) {
        // fastjson's getIntValue gives 0 for a missing errcode, so a reply without one counts as a
        // failure and its errmsg is shown.
        if (responJson.getIntValue("errcode") == 200) {
            reply.onData(responJson.getJSONObject("data"));
        } else {
            UIUtils.showToast(responJson.getString("errmsg"));
        }
    }

    /**
     * Receives the data object of a reply whose errcode is 200.
     */
    interface Reply {
        void onData(JSONObject data);
    }

    /**
     * Receives the comma-joined keys of all uploaded images, on the UI thread.
     */
    interface Pictures {
        void onUploaded(String keys);
    }
}
