/*
 * Runs the article-promotion form. initParms reads the mode, and initView fills the fields from
 * the passed article when editing. The collect button fetches the title and summary for the link,
 * and the add button picks pictures whose uploaded keys replace pictures. Submit checks every
 * required view in order, then send posts the article and hands the reply's figures to the payment
 * confirmation with code 2. maxDays comes from a settings reply and bounds both date pickers.
 */
package com.project.renrenlexiang.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.luck.picture.lib.config.PictureConfig;
import com.project.renrenlexiang.R;
import com.project.renrenlexiang.utils.DateUtils;
import com.project.renrenlexiang.views.OpenCarmerUtils;
import com.project.renrenlexiang.views.base.BaseActivity;
import com.project.renrenlexiang.views.widget.DialogUtils;
import com.project.renrenlexiang.views.widget.StretchContainer;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * 网赚发布：文章推发的表单(code 0 新发布，code 1 重新编辑 "json" 里的文章)，采集按链接填标题和简介，加号选图上传，
 * 提交后到支付确认(code 2)
 */
public class MineWzPushActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.view_title_text)
    TextView viewTitleText;
    @BindView(R.id.view_title)
    AutoRelativeLayout viewTitle;
    @BindView(R.id.wz_type_frist)
    CheckBox wzTypeFrist;
    @BindView(R.id.wz_type_two)
    CheckBox wzTypeTwo;
    @BindView(R.id.wz_url)
    TextView wzUrl;
    @BindView(R.id.cj_btn)
    TextView cjBtn;
    @BindView(R.id.mine_duty_add)
    ImageView mineDutyAdd;
    @BindView(R.id.mine_duty_display)
    ImageView mineDutyDisplay;
    @BindView(R.id.display_count)
    TextView displayCount;
    @BindView(R.id.display_layout)
    AutoRelativeLayout displayLayout;
    @BindView(R.id.wz_count)
    TextView wzCount;
    @BindView(R.id.wz_share)
    TextView wzShare;
    @BindView(R.id.wz_red)
    TextView wzRed;
    @BindView(R.id.wz_red_money)
    TextView wzRedMoney;
    @BindView(R.id.refreshLayout)
    StretchContainer refreshLayout;
    @BindView(R.id.wz_cotent_layout)
    AutoLinearLayout wzCotentLayout;
    @BindView(R.id.wz_getcontent_layout)
    AutoRelativeLayout wzGetcontentLayout;
    @BindView(R.id.line)
    TextView line;
    @BindView(R.id.line2)
    TextView line2;
    @BindView(R.id.wz_title)
    TextView wzTitle;
    @BindView(R.id.wz_intro)
    TextView wzIntro;
    @BindView(R.id.wz_content)
    TextView wzContent;
    /**
     * These inputs, with wzTitle, wzIntro and the two date views, supply every text field that
     * send posts.
     */
    @BindView(R.id.wz_urls)
    EditText wzUrls;
    @BindView(R.id.wz_counts)
    EditText wzCounts;
    @BindView(R.id.wz_price)
    EditText wzPrice;
    @BindView(R.id.wz_red_count)
    EditText wzRedCount;
    @BindView(R.id.wz_getprice)
    EditText wzGetprice;
    @BindView(R.id.wz_start_time)
    TextView wzStartTime;
    @BindView(R.id.wz_end_time)
    TextView wzEndTime;
    @BindView(R.id.wz_end_times)
    TextView wzEndTimes;
    @BindView(R.id.wz_txt)
    TextView wzTxt;
    @BindView(R.id.start_time_layout)
    AutoLinearLayout startTimeLayout;
    @BindView(R.id.end_time_layout)
    AutoLinearLayout endTimeLayout;
    @BindView(R.id.wz_urlss)
    TextView wzUrlss;
    @BindView(R.id.wz_urlsss)
    TextView wzUrlsss;
    @BindView(R.id.wz_getcontent_layouts)
    AutoRelativeLayout wzGetcontentLayouts;
    @BindView(R.id.line3)
    TextView line3;

    /**
     * 0 for a new article, 1 to edit the one in task; it is read once in initParms and checked
     * again in initView and send.
     */
    private int eCode;
    /**
     * The article being edited, parsed from the "json" extra; it stays null unless eCode is 1, and
     * only that path reads it.
     */
    private JSONObject task;
    /**
     * Longest task duration from the PushTaskMaxDuration field of the init reply; it stays 0 until
     * that reply arrives, and both date pickers receive it.
     */
    private int maxDays;
    /** 上传的文章图片在图片服务器上的 key，"," 隔开 */
    private String pictures = "";

    @Override
    public int getLayoutId() {
        return R.layout.ac_mine_wz_push;
    }

    @Override
    public void initParms(Bundle parms) {
        // A missing "code" extra counts as a new article.
        eCode = parms.getInt("code", 0);
        if (eCode == 1) {
            task = JSONObject.parseObject(parms.getString("json"));
        }
    }

    @Override
    public void initView() {
        viewTitleText.setText("网赚发布");
        // The settings request runs on every page open, in both modes, and only fills maxDays.
        MinePushDutyActivity.init("2276", new MinePushDutyActivity.Reply() {
                    @Override
                    public void onData(JSONObject data) {
                        maxDays = data.getIntValue("PushTaskMaxDuration");
                    }
                });
        // In edit mode each field is filled from the key that send writes back, so an unchanged
        // field is posted with its old value.
        if (eCode == 1) {
            wzUrls.setText(task.getString("LinkUrl"));
            wzTitle.setText(task.getString("Title"));
            wzIntro.setText(task.getString("Resume"));
            wzCounts.setText(task.getString("Forward"));
            wzPrice.setText(task.getString("ShareMoney"));
            wzRedCount.setText(task.getString("MaxReadCount"));
            wzGetprice.setText(task.getString("ReadMoney"));
            // The server time keeps only its date part, and send later posts this shortened text
            // as BegTime.
            wzStartTime.setText(DateUtils.getFormatDate(task.getString("BegTime"), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"));
            wzEndTimes.setText(DateUtils.getFormatDate(task.getString("EndTime"), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"));
            // 文章自己的图片，重新选了才换
            pictures = task.getString("Smallimg");
            MinePushDutyActivity.showPictures(mActivity, pictures, mineDutyDisplay, displayCount);
        }
    }

    @Override
    public void responseOnclick(View view) {
        // The base handler runs first, before this page acts on its own ids.
        super.responseOnclick(view);
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.cj_btn:
                //采集：按链接取文章标题和简介
                if (MinePushDutyActivity.text(wzUrls).isEmpty()) {
                    DialogUtils.helpDialog(mContext, "网赚发布", "亲，您还没有填写文章链接");
                    return;
                }
                // The reply's Title and Resume overwrite anything already in the title and summary
                // views.
                MinePushDutyActivity.post(this, "http://service.example/api/TaskApi/GetArticleInfo",
                        new JSONObject().fluentPut("LinkUrl", MinePushDutyActivity.text(wzUrls)), new MinePushDutyActivity.Reply() {
                            @Override
                            public void onData(JSONObject data) {
                                wzTitle.setText(data.getString("Title"));
                                wzIntro.setText(data.getString("Resume"));
                            }
                        });
                break;
            case R.id.mine_duty_add:
                OpenCarmerUtils.openAlum(mActivity, 3);
                break;
            case R.id.wz_start_time:
                // Both pickers get the same maxDays limit, and this limit is 0 if the settings
                // reply has not come yet.
                MinePushDutyActivity.pickDate(mActivity, wzStartTime, maxDays);
                break;
            case R.id.wz_end_times:
                MinePushDutyActivity.pickDate(mActivity, wzEndTimes, maxDays);
                break;
            case R.id.wz_txt:
                // Views and messages pair by position, so the first empty view picks its message
                // and null means every view is filled. The picture step is checked through
                // displayCount, the view given to showPictures, not through the pictures string
                // itself.
                String msg = MinePushDutyActivity.firstEmpty(new TextView[]{wzUrls, wzTitle, displayCount, wzCounts, wzPrice,
                                wzRedCount, wzGetprice, wzStartTime, wzEndTimes},
                        "亲，您还没有填写文章链接", "亲，您还没有采集文章内容", "亲，您还没有上传文章图片", "亲，您还没有填写转发次数",
                        "亲，您还没有填写分享单价", "亲，您还没有填写最大阅读量", "亲，您还没有填写阅读单价", "亲，您还没有设置开始时间",
                        "亲，您还没有设置结束时间");
                if (msg != null) {
                    DialogUtils.helpDialog(mContext, "网赚发布", msg);
                } else {
                    send();
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result from the picture chooser starts an upload; a cancel leaves the
        // earlier pictures in place.
        if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == RESULT_OK) {
            MinePushDutyActivity.uploadPictures(this, data, new MinePushDutyActivity.Pictures() {
                @Override
                public void onUploaded(String keys) {
                    // The new keys replace the whole list, including the edited article's own
                    // Smallimg.
                    pictures = keys;
                    MinePushDutyActivity.showPictures(mActivity, keys, mineDutyDisplay, displayCount);
                }
            });
        }
    }

    /**
     * Builds the request from the current view texts under the same keys that initView reads. Only
     * edit mode adds the loaded article's ID; a new article is sent without one.
     */
    private void send() {
        JSONObject article = new JSONObject();
        if (eCode == 1) {
            article.put("ID", task.getString("ID"));
        }
        article.put("LinkUrl", MinePushDutyActivity.text(wzUrls));
        article.put("Title", MinePushDutyActivity.text(wzTitle));
        article.put("Resume", MinePushDutyActivity.text(wzIntro));
        article.put("Forward", MinePushDutyActivity.text(wzCounts));
        article.put("ShareMoney", MinePushDutyActivity.text(wzPrice));
        article.put("MaxReadCount", MinePushDutyActivity.text(wzRedCount));
        article.put("ReadMoney", MinePushDutyActivity.text(wzGetprice));
        article.put("BegTime", MinePushDutyActivity.text(wzStartTime));
        article.put("EndTime", MinePushDutyActivity.text(wzEndTimes));
        // The comma-joined picture keys, either re-uploaded or the Smallimg of the edited article.
        article.put("Smallimg", pictures);
        MinePushDutyActivity.post(this, "http://service.example/api/TaskApi/IssueArticle", article, new MinePushDutyActivity.Reply() {
            @Override
            public void onData(JSONObject data) {
                // Builds the confirmation extras from the server's reply rather than from the
                // form, so the server's figures are what the next page shows.
                Bundle bd = new Bundle();
                bd.putInt("code", 2);
                bd.putString("title", data.getString("Title"));
                bd.putString("maxred", data.getString("MaxReadCount"));
                // EndTime is cut to its date, the same way initView shows it.
                bd.putString("endtime", DateUtils.getFormatDate(data.getString("EndTime"), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"));
                bd.putString("zfcount", data.getString("Forward"));
                bd.putString("zfprice", data.getString("ShareMoney"));
                bd.putString("totolmoeny", data.getString("TotalMoney"));
                bd.putInt("id", data.getIntValue("ID"));
                // The task's service fee, carried as a double for the confirmation page.
                bd.putDouble("service", data.getDoubleValue("TaskServerPrice"));
                gotoActivity(MinePushDutyPayActivity.class, true, bd);
            }
        });
    }

}
