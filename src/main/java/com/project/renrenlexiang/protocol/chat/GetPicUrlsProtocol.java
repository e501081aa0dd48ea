/*
 * Requests the task and user image base addresses, with no extra parameters.
 */
package com.project.renrenlexiang.protocol.chat;

import com.project.renrenlexiang.base.BaseProtocolByGetV2;
import com.project.renrenlexiang.bean.duty.GetPicUrlsBean;

/**
 * 获取图片服务器地址
 */
public class GetPicUrlsProtocol extends BaseProtocolByGetV2<GetPicUrlsBean> {

    @Override
    public String getInterfaceKey() {
        return "api/SystemApi/GetPicUrls";
    }
}
