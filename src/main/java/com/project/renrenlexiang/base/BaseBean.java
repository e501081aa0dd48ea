package com.project.renrenlexiang.base;

/**
 * 服务器回复的公共字段：errcode 200 为成功，其它时 errmsg 说明原因
 */
public class BaseBean {
    /**
     * 200 means success. BaseProtocolByGetV2 throws with errmsg for any other value.
     */
    public int errcode;
    public String errmsg;
}
