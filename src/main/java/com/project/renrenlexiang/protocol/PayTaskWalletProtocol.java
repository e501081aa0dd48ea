/*
 * Pays for a published task from the wallet. Call setParms with the task id and amount before
 * loading, because initReqParmasMap sends whatever the fields hold.
 */
package com.project.renrenlexiang.protocol;

import com.project.renrenlexiang.base.BaseProtocolByGetV2;
import com.project.renrenlexiang.bean.PayMessageModel;
import com.project.renrenlexiang.utils.SPUtils;
import com.project.renrenlexiang.utils.UIUtils;

import java.util.Map;

/**
 * 发布的任务：用账户余额付款（tid 任务编号，money 金额；余额不足时服务器答错误，抛 IOException）
 */
public class PayTaskWalletProtocol extends BaseProtocolByGetV2<PayMessageModel> {

    private String tid;
    private String money;

    @Override
    public String getInterfaceKey() {
        return "api/payApi/PayTaskWallet";
    }

    @Override
    public void initReqParmasMap(Map<String, Object> parmasMap) {
        parmasMap.put("token", SPUtils.getString(UIUtils.getContext(), "key_user_token"));
        // If setParms was never called, tid and money go into the map as null. There is no super
        // call, so these three are the only parameters.
        parmasMap.put("tid", tid);
        parmasMap.put("money", money);
    }

    /**
     * The amount is passed as text exactly as given, with no formatting.
     */
    public void setParms(String tid, String money) {
        this.tid = tid;
        this.money = money;
    }
}
