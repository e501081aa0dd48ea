/*
 * Pays the account-opening fee from the wallet; callers only check whether the returned body is
 * null.
 */
package com.project.renrenlexiang.protocol;

import com.project.renrenlexiang.base.BaseProtocolByGetV2;
import com.project.renrenlexiang.bean.PayMessageModel;
import com.project.renrenlexiang.utils.SPUtils;
import com.project.renrenlexiang.utils.UIUtils;

import java.io.IOException;
import java.util.Map;

/**
 * 开户：用账户余额付开户费（余额须高于费用，否则服务器答错误，抛 IOException）
 */
public class PayAdvertiserWalletProtocol extends BaseProtocolByGetV2<PayMessageModel> {

    @Override
    public String getInterfaceKey() {
        return "api/payApi/PayAdvertiserWallet";
    }

    @Override
    public void initReqParmasMap(Map<String, Object> parmasMap) {
        // Only the stored token is sent, with no super call; a missing token is sent as "".
        parmasMap.put("token", SPUtils.getString(UIUtils.getContext(), "key_user_token"));
    }

    /**
     * Blocking network request; run it off the main thread and handle the IOException.
     */
    public PayMessageModel loadDataWithToken() throws IOException {
        return loadData();
    }
}
