/*
 * Builds the GET request for the audit list. The endpoint key is fixed, and each request carries
 * the page index and type last given to setParms, with a page size of 20.
 */
package com.project.renrenlexiang.protocol.mine;

import android.support.annotation.NonNull;

import com.project.renrenlexiang.base.BaseProtocolByGetV2;
import com.project.renrenlexiang.bean.mine.MineExamineBean;

import java.util.Map;

/**
 * mine 模块网络请求协议 审核状态
 */

public class MIneExamineProtocol extends BaseProtocolByGetV2<MineExamineBean> {

    private int pagerCode;
    private int mType;

    @NonNull
    @Override
    public String getInterfaceKey() {
        return "api/TaskApi/OrderAuditLoad";
    }

    @Override
    public void initReqParmasMap(Map parmasMap) {
        parmasMap.put("pageIndex", pagerCode);
        parmasMap.put("pageSize", "20");
        parmasMap.put("type", mType);
    }

    /**
     * @param code 页面加载码
     */
    public void setParms(int code, int type) {
        // Call this before the parameters are built; otherwise both values are sent as 0.
        pagerCode = code;
        mType = type;
    }

}
