/*
 * Fetches the user profile and adds the given token to the base parameters.
 */
package com.project.renrenlexiang.protocol;

import com.project.renrenlexiang.base.BaseProtocolByGetV2;
import com.project.renrenlexiang.bean.MeResult;

import java.io.IOException;
import java.util.Map;

/**
 * 我的：用户信息(昵称、头像、收益、消费、余额、冻结、等级、UseType)
 */
public class MeProtocol extends BaseProtocolByGetV2<MeResult> {

    private String mToken;

    @Override
    public String getInterfaceKey() {
        return "api/UserApi/UserInfo";
    }

    @Override
    public void initReqParmasMap(Map<String, Object> parmasMap) {
        super.initReqParmasMap(parmasMap);
        parmasMap.put("token", mToken);
    }

    public MeResult loadData(String token) throws IOException {
        // Stored in a field because initReqParmasMap has no other way to receive it. One instance
        // should therefore not serve concurrent loads with different tokens.
        mToken = token;
        return loadData();
    }
}
