/*
 * Edit screen for a task that is already published, built on the publish form of
 * MinePushDutyActivity. initParms first lets the parent read its own parameters, then parses the
 * task JSON from "json" and the publish type from "type". initView lets the parent build the form,
 * then fills each field from the task. On submit, send adds the task ID to the form body and posts
 * it to the edit endpoint through the parent's post helper. It then opens MinePushDutyPayActivity
 * with code 1 and the amounts the server returns.
 */
package com.project.renrenlexiang.activity.mine;

import android.os.Bundle;

import com.alibaba.fastjson.JSONObject;
import com.project.renrenlexiang.utils.DateUtils;

import java.text.DecimalFormat;

/**
 * 重新编辑发布的任务：发布任务的表单，填入 "json" 里的任务，提交修改后到支付确认(code 1)
 */
public class EditorPushDutyActivity extends MinePushDutyActivity {

    private JSONObject task;

    @Override
    public void initParms(Bundle parms) {
        super.initParms(parms);
        task = JSONObject.parseObject(parms.getString("json"));
        // The type arrives as a string and is parsed into the parent's fbstyle, which send later
        // passes to the pay screen.
        fbstyle = Integer.parseInt(parms.getString("type"));
    }

    @Override
    public void initView() {
        super.initView();
        viewTitleText.setText("编辑任务");
        minePbTitle.setText(task.getString("Title"));
        minePbTerm.setText(task.getString("Content"));
        minePbRequire.setText(task.getString("TaskDescription"));
        minePbLink.setText(task.getString("LinkUrl"));
        minePushType.setText(task.getString("TypeName"));
        // The per-item price is total divided by count, shown with two decimals: TotalMoney 30 and
        // TaskNum 4 show 7.50.
        minePbPrice.setText(new DecimalFormat("0.00").format(task.getDoubleValue("TotalMoney") / task.getIntValue("TaskNum")));
        minePbCount.setText(task.getString("TaskNum"));
        // Keeps only the date part of the server's date-time text.
        minePbOvertime.setText(DateUtils.getFormatDate(task.getString("ExpirationTime"), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"));
        minePushTag.setText(task.getString("Labels"));
        // 任务自己的图片，重新选了才换
        pictures = task.getString("LocalTitleImg");
        showPictures(mActivity, pictures, mineDutyDisplay, displayCount);
    }

    @Override
    void send(JSONObject body) {
        // The ID tells the server which task to update; it is added to the body the caller built.
        body.put("ID", task.getString("ID"));
        post(this, "http://service.example/api/TaskApi/EditTask", body, new Reply() {
            @Override
            public void onData(JSONObject data) {
                double service = data.getDoubleValue("TaskServerPrice");
                Bundle bd = new Bundle();
                bd.putInt("code", 1);
                // The amount to pay adds the service rate, which is given in percent: TotalMoney
                // 100 with TaskServerPrice 5 gives 100 × 1.05 = 105.
                bd.putDouble("totalmoney", data.getDoubleValue("TotalMoney") * (1 + service * 0.01));
                // These keys, spelling included, are what MinePushDutyPayActivity receives. The
                // raw rate text travels here, next to the computed total.
                bd.putString("servcie", data.getString("TaskServerPrice"));
                bd.putString("title", data.getString("Title"));
                bd.putString("content", data.getString("Content"));
                bd.putString("count", data.getString("TaskNum"));
                bd.putString("times", DateUtils.getFormatDate(data.getString("ExpirationTime"), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"));
                bd.putString("price", data.getString("TaskPrice"));
                bd.putInt("id", data.getIntValue("ID"));
                bd.putInt("type", fbstyle);
                gotoActivity(MinePushDutyPayActivity.class, true, bd);
            }
        });
    }
}
