package com.project.renrenlexiang.bean;

/**
 * 系统通知：SystemMessage 数组的一项，列表头部只读 Title。
 */
public class MsgBean {
    /**
     * The only field kept; other keys of a notice have no field here.
     */
    public String Title;
}
