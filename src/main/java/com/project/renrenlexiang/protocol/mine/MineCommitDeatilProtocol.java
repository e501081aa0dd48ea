/*
 * Loads one submission record as a single ListBean, the same entry shape used in the per-task
 * review list.
 */
package com.project.renrenlexiang.protocol.mine;

import com.project.renrenlexiang.base.BaseProtocolByGetV2;
import com.project.renrenlexiang.bean.mine.MineExaMineDeatilsBean;

import java.util.Map;

/**
 * mine 模块网络请求协议
 * <p>
 * 获取一条提交记录的详情（提交详情页面）
 */
public class MineCommitDeatilProtocol extends BaseProtocolByGetV2<MineExaMineDeatilsBean.ListBean> {

    private String tlId;

    @Override
    public String getInterfaceKey() {
        return "api/TaskApi/OrderActionAuditDetail";
    }

    @Override
    public void initReqParmasMap(Map parmasMap) {
        super.initReqParmasMap(parmasMap);
        // The key is lowercase "tlid". setParms must be called first, or the value is null.
        parmasMap.put("tlid", tlId);
    }

    /**
     * @param id 提交记录编号
     */
    public void setParms(String id) {
        tlId = id;
    }
}
