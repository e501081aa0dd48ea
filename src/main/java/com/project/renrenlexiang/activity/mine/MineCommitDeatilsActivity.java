/*
 * Review screen for one submission of a task. initParms takes the record id and the review state.
 * initView shows the approve and reject controls only for state 0, then loads the record on the
 * normal thread pool through MineCommitDeatilProtocol. It hands the record to showCommit on the UI
 * thread, which fills the nickname, the rating text and a three-column image grid. responseOnclick
 * treats a click on commit_pass as approval and any other click as rejection, which needs a
 * reason. It then shows a loading dialog, sends the audit request with the stored token, and
 * closes the screen after a 200 reply.
 */
package com.project.renrenlexiang.activity.mine;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.project.renrenlexiang.R;
import com.project.renrenlexiang.base.BaseProtocolByGetV2;
import com.project.renrenlexiang.bean.mine.MineExaMineDeatilsBean;
import com.project.renrenlexiang.factory.ThreadPoolProxyFactory;
import com.project.renrenlexiang.protocol.mine.MineCommitDeatilProtocol;
import com.project.renrenlexiang.utils.SPUtils;
import com.project.renrenlexiang.utils.UIUtils;
import com.project.renrenlexiang.view.dialog.LoadingDialog;
import com.project.renrenlexiang.views.adapter.duty.DeatilsPicAdapter;
import com.project.renrenlexiang.views.adapter.mine.MineExaMineDeatilsAdapter;
import com.project.renrenlexiang.views.base.BaseActivity;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;

import okhttp3.Call;

/**
 * 提交详情（"tid" 提交记录编号 TlID，"index" 审核类型 0 待审核 1 已通过 2 未通过）：
 * 工人的昵称、好评星级和提交的图片（图片服务器前缀 SPUtils "urls"，MainActivity 启动时存下，加图片名）。
 * 待审核的提交可以通过，或填写原因后不通过；提示服务器的答复后关闭本页
 */
public class MineCommitDeatilsActivity extends BaseActivity {

    private String tlId;
    private int mIndex;
    private LoadingDialog mLoadingDialog;

    @Override
    public int getLayoutId() {
        return R.layout.ac_mine_commit_deatils;
    }

    @Override
    public void initParms(Bundle parms) {
        tlId = parms.getString("tid");
        // -1 when absent matches no state, so the audit controls stay hidden.
        mIndex = parms.getInt("index", -1);
    }

    @Override
    public void initView() {
        // Only pending submissions, index 0, can be approved or rejected here.
        findViewById(R.id.commit_audit_layout).setVisibility(mIndex == 0 ? View.VISIBLE : View.GONE);
        ThreadPoolProxyFactory.getNormalThreadPoolProxy().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    MineCommitDeatilProtocol protocol = new MineCommitDeatilProtocol();
                    protocol.setParms(tlId);
                    // The load runs on the worker thread, and the result is posted back with
                    // runOnUiThread because views may only be touched on the main thread.
                    final MineExaMineDeatilsBean.ListBean bean = protocol.loadData();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showCommit(bean);
                        }
                    });
                } catch (IOException e) {
                    // A load failure only shows its message; the page stays without data.
                    UIUtils.showToast(e.getMessage());
                }
            }
        });
    }

    /**
     * GradeRate arrives as text and is parsed to float before
     * MineExaMineDeatilsAdapter.getGradeRate turns it into the rating label.
     */
    private void showCommit(MineExaMineDeatilsBean.ListBean bean) {
        ((TextView) findViewById(R.id.commit_name)).setText(bean.NickName);
        ((TextView) findViewById(R.id.commit_grade)).setText("好评星级:"
                + MineExaMineDeatilsAdapter.getGradeRate(Float.parseFloat(bean.GradeRate)));
        RecyclerView pics = (RecyclerView) findViewById(R.id.commit_pics);
        // Three images per row, scrolling vertically.
        pics.setLayoutManager(new GridLayoutManager(mActivity, 3, GridLayoutManager.VERTICAL, false));
        pics.setAdapter(new DeatilsPicAdapter(mContext, bean.Images));
    }

    @Override
    public void responseOnclick(View view) {
        super.responseOnclick(view);
        // Anything other than commit_pass is treated as a rejection.
        boolean pass = view.getId() == R.id.commit_pass;
        // The reason is read in both cases but sent only with a rejection.
        String reason = ((EditText) findViewById(R.id.commit_reason)).getText().toString().trim();
        // A rejection needs a non-blank reason; an approval ignores the field.
        if (!pass && reason.isEmpty()) {
            UIUtils.showToast("请填写不通过的原因");
            return;
        }
        // A new dialog is made for each submission, and both callbacks dismiss it before showing
        // the result.
        mLoadingDialog = new LoadingDialog(mContext);
        mLoadingDialog.setProgressText("提交中...");
        mLoadingDialog.showDialog();
        //审核：state 1 通过，2 不通过
        OkHttpUtils
                .get()
                .addHeader("token", SPUtils.getString(UIUtils.getContext(), "key_user_token"))
                .url(BaseProtocolByGetV2.BASE_URL + "api/TaskApi/OrderActionAudit")
                .addParams("tlid", tlId)
                .addParams("state", pass ? "1" : "2")
                .addParams("reason", pass ? "" : reason)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mLoadingDialog.dismiss();
                        UIUtils.showToast(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        mLoadingDialog.dismiss();
                        JSONObject responJson = JSONObject.parseObject(response);
                        // errcode 200 means accepted: the server's "data" is shown and the screen
                        // closes. Otherwise "errmsg" is shown and the user can try again.
                        if (responJson.getIntValue("errcode") == 200) {
                            UIUtils.showToast(responJson.getString("data"));
                            finish();
                        } else {
                            UIUtils.showToast(responJson.getString("errmsg"));
                        }
                    }
                });
    }
}
