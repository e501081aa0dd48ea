/*
 * Asks the server to resubmit a task; the reply is taken as a plain String.
 */
package com.project.renrenlexiang.protocol.duty;

import com.project.renrenlexiang.base.BaseProtocolByGetV2;

import java.util.Map;

/**
 * duty 模块网络请求协议
 * <p>
 * 重新提交任务(任务回到待提交，可再上传图片)
 */
public class ResubmitTaskProtocol extends BaseProtocolByGetV2<String> {

    private String tId;

    @Override
    public String getInterfaceKey() {
        return "api/TaskApi/ResubmitTask";
    }

    @Override
    public void initReqParmasMap(Map<String, Object> parmasMap) {
        super.initReqParmasMap(parmasMap);
        // setParms must run first; otherwise tid is null in the request.
        parmasMap.put("tid", tId);
    }

    /**
     * @param id 任务编号
     */
    public void setParms(String id) {
        tId = id;
    }
}
