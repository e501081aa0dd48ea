/*
 * Fetches the account-opening info. The token is read from SharedPreferences each time the request
 * is built, so the latest login is used.
 */
package com.project.renrenlexiang.protocol;

import com.project.renrenlexiang.base.BaseProtocolByGetV2;
import com.project.renrenlexiang.bean.AdvertiserModel;
import com.project.renrenlexiang.utils.SPUtils;
import com.project.renrenlexiang.utils.UIUtils;

import java.io.IOException;
import java.util.Map;

/**
 * 开户：用户昵称和开户费用
 */
public class PayAdvertiserProtocol extends BaseProtocolByGetV2<AdvertiserModel> {

    @Override
    public String getInterfaceKey() {
        return "api/payApi/AdvertiserInfo";
    }

    /** 基类不缓存，每次都向服务器取 */
    public void setIsCache(boolean isCache) {
    }

    @Override
    public void initReqParmasMap(Map<String, Object> parmasMap) {
        // No super call, so token is the only parameter sent. A missing token goes out as ""
        // because SPUtils.getString defaults to that.
        parmasMap.put("token", SPUtils.getString(UIUtils.getContext(), "key_user_token"));
    }

    public AdvertiserModel loadDataWithToken() throws IOException {
        return loadData();
    }
}
