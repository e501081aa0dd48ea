/*
 * Builds the GET request for one task's audit details. setParms stores the task id, page index and
 * type. initReqParmasMap adds them, with a fixed page size of 20, on top of the base parameters.
 */
package com.project.renrenlexiang.protocol.mine;

import android.support.annotation.NonNull;

import com.project.renrenlexiang.base.BaseProtocolByGetV2;
import com.project.renrenlexiang.bean.mine.MineExaMineDeatilsBean;

import java.util.Map;

/**
 * mine 模块网络请求协议
 * <p>
 * 获取审核详情页面的详情数据
 */

public class MineExaMineDeatilProtocol extends BaseProtocolByGetV2<MineExaMineDeatilsBean> {

    private int pagerCode;
    private String tId;
    private int mType;

    @NonNull
    @Override
    public String getInterfaceKey() {
        return "api/TaskApi/OrderActionAuditLoadByTid";
    }

    @Override
    public void initReqParmasMap(Map parmasMap) {
        // The base parameters go in first, so any base key named tid, pageIndex, pageSize or type
        // is replaced by the values below.
        super.initReqParmasMap(parmasMap);
        parmasMap.put("tid", tId);
        parmasMap.put("pageIndex", pagerCode);
        parmasMap.put("pageSize", "20");
        parmasMap.put("type", mType);
    }

    /**
     * @param id    任务编号
     * @param index 页面加载码
     * @param type  审核类型
     */
    public void setParms(String id, int index, int type) {
        pagerCode = index;
        tId = id;
        mType = type;
    }

}
