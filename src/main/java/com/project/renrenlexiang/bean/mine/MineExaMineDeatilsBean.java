/*
 * Review entries for one task. The same ListBean is also the whole reply of
 * MineCommitDeatilProtocol for a single submission record.
 */
package com.project.renrenlexiang.bean.mine;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 某个任务的审核条目（OrderActionAuditLoadByTid 返回的 data）
 */
public class MineExaMineDeatilsBean implements Serializable {

    /**
     * Empty by default rather than null, so a newly built object can be iterated.
     */
    public List<ListBean> List = new ArrayList<>();

    /**
     * Serializable like the outer class, so the entries can travel in an Intent or Bundle.
     */
    public static class ListBean implements Serializable {
        /**
         * 头像路径，前缀存在 SPUtils 的 "headimgurls" 下
         */
        public String HeadImgUrl;
        public String NickName;
        /**
         * 好评星级，文本形式的数字，如 "2.5"
         */
        public String GradeRate;
        /**
         * 提交记录编号
         */
        public String TlID;
        /**
         * 提交的图片名（提交详情），前缀为图片服务器地址 taskserver
         */
        public List<String> Images;
    }
}
