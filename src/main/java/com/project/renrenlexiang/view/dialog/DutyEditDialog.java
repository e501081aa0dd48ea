/*
 * Collects an appeal reason for the task identified by tId and sends it to the server in a GET
 * request with the stored user token. On success it shows a toast, closes itself and posts the
 * string "成功" on the default EventBus so subscribers can refresh. On a server error it toasts the
 * server's errmsg, and on a network failure it shows a generic message; in both cases the dialog
 * stays open.
 */
package com.project.renrenlexiang.view.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.project.renrenlexiang.R;
import com.project.renrenlexiang.utils.SPUtils;
import com.project.renrenlexiang.utils.UIUtils;
import com.project.renrenlexiang.views.widget.dialog.BaseDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import de.greenrobot.event.EventBus;

import okhttp3.Call;

/**
 * 任务详情：填写申诉理由并提交；成功后发出 "成功" 让详情页刷新
 */
public class DutyEditDialog extends BaseDialog {

    /**
     * The task id, sent as the tId query parameter and never changed after construction.
     */
    private String tId;
    private EditText content;

    public DutyEditDialog(Context context, String tId) {
        super(context, R.style.basedialog_style);
        this.tId = tId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dia_mine_push_edit);
        content = (EditText) findViewById(R.id.content);
        findViewById(R.id.cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        findViewById(R.id.commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Trimming means a reason made only of spaces counts as empty.
                String reason = content.getText().toString().trim();
                // An empty reason sends nothing and gives no feedback, and the dialog stays open.
                if (!reason.isEmpty()) {
                    commit(reason);
                }
            }
        });
    }

    private void commit(String reason) {
        // The token is read from SPUtils key "key_user_token" on each submit, and both tId and
        // reason are sent as query parameters.
        OkHttpUtils.get().addHeader("token", SPUtils.getString(UIUtils.getContext(), "key_user_token")).url("http://api.taskapp.example/api/TaskApi/SengReplan").addParams("tId", tId).addParams("reason", reason)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                UIUtils.showToast("网络异常，请稍后再试");
            }

            @Override
            public void onResponse(String response, int id) {
                JSONObject respondJson = JSONObject.parseObject(response);
                // Only errcode 200 counts as success; a missing errcode reads as 0 through
                // getIntValue and falls to the error branch.
                if (respondJson.getIntValue("errcode") == 200) {
                    UIUtils.showToast("申诉已提交，等待系统审核");
                    dismiss();
                    // Posted after dismiss, and delivered to subscribers that take a String event.
                    EventBus.getDefault().post("成功");
                } else {
                    UIUtils.showToast(respondJson.getString("errmsg"));
                }
            }
        });
    }
}
