/*
 * Loads one task's details. setParms must come before loading, because the id is read when the
 * parameters are built.
 */
package com.project.renrenlexiang.protocol.duty;

import com.project.renrenlexiang.base.BaseProtocolByGetV2;
import com.project.renrenlexiang.bean.duty.DeatilsBean;

import java.util.Map;

/**
 * duty 模块网络请求协议
 * <p>
 * 任务详情
 */
public class DutyDeatilsProtocol extends BaseProtocolByGetV2<DeatilsBean> {

    private String tId;

    @Override
    public String getInterfaceKey() {
        return "api/TaskApi/TaskDetail";
    }

    @Override
    public void initReqParmasMap(Map<String, Object> parmasMap) {
        super.initReqParmasMap(parmasMap);
        // Sent as "tid"; it is null if setParms was never called.
        parmasMap.put("tid", tId);
    }

    /**
     * @param id 任务编号
     */
    public void setParms(String id) {
        tId = id;
    }
}
