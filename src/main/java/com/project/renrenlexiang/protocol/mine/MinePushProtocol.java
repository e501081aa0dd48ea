/*
 * Builds the GET request for the user's published orders. It sends the page index, a page size of
 * 20 and the type on top of the base parameters.
 */
package com.project.renrenlexiang.protocol.mine;

import com.project.renrenlexiang.base.BaseProtocolByGetV2;
import com.project.renrenlexiang.bean.mine.MinePushBean;

import java.util.Map;

/**
 * mine 模块网络请求协议
 *
 * 我的发布返回的任务
 */

public class MinePushProtocol extends BaseProtocolByGetV2<MinePushBean> {

    /**
     * Starts at 1, so a request made before setParms asks for the first page with type 0.
     */
    private int pagerCode = 1;
    private int mType;

    @Override
    public String getInterfaceKey() {
        return "api/TaskApi/OrderLoad";
    }

    @Override
    public void initReqParmasMap(Map<String, Object> parmasMap) {
        super.initReqParmasMap(parmasMap);
        parmasMap.put("pageIndex", pagerCode);
        parmasMap.put("pageSize", "20");
        parmasMap.put("type", mType);
    }

    /**
     * @param code 页面加载码
     */
    public void setParms(int code,int type) {
        pagerCode = code;
        mType=type;
    }

}
