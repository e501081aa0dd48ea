/*
 * Pays for a published task by reusing the account-opening payment screen. onLoadData stores the
 * amount from the "totolmoeny" extra in the inherited advertiserModel. payUrl and payByWallet then
 * build their requests from that amount and the id that taskId resolves.
 */
package com.project.renrenlexiang.activity.mine;

import android.os.Bundle;

import com.alibaba.fastjson.JSONObject;
import com.project.renrenlexiang.activity.OpenAccountActivity;
import com.project.renrenlexiang.base.SimpleLoadingPager;
import com.project.renrenlexiang.bean.AdvertiserModel;
import com.project.renrenlexiang.bean.PayMessageModel;
import com.project.renrenlexiang.protocol.PayTaskWalletProtocol;

import java.io.IOException;

/**
 * 发布任务的支付：为任务付 "totolmoeny" 元，余额、微信或支付宝，页面与付法同开户页。
 * 任务编号：详情给 "id"，确认页给 "pushId"，新发布的任务在 "data" 的 ID 里
 */
public class MinePushPayResultActivity extends OpenAccountActivity {

    @Override
    protected SimpleLoadingPager.LoadedResult onLoadData() {
        advertiserModel = new AdvertiserModel();
        // The minimum-value slot holds the task's total price as a string, and both payment paths
        // send it unchanged as the money value.
        advertiserModel.setMinVal(getIntent().getStringExtra("totolmoeny"));
        return SimpleLoadingPager.LoadedResult.SUCCESS;
    }

    @Override
    protected String initTopTitle() {
        return "支付";
    }

    @Override
    protected String payUrl() {
        return "https://api.payserver.example/api/payApi/payTask?tid=" + taskId() + "&money=" + advertiserModel.getMinVal();
    }

    @Override
    protected PayMessageModel payByWallet() throws IOException {
        PayTaskWalletProtocol protocol = new PayTaskWalletProtocol();
        protocol.setParms(taskId(), advertiserModel.getMinVal());
        return protocol.loadData();
    }

    /**
     * Checks the extras in a fixed order: a string "id" first, then an int "pushId" turned into
     * text (57 gives "57"), and otherwise the "ID" field of the JSON text under "data".
     */
    private String taskId() {
        Bundle parms = getIntent().getExtras();
        if (parms.containsKey("id")) {
            return parms.getString("id");
        } else if (parms.containsKey("pushId")) {
            return "" + parms.getInt("pushId");
        }
        return JSONObject.parseObject(parms.getString("data")).getString("ID");
    }
}
