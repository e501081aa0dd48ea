/*
 * Tasks the user reviews. Counts, money and the creation time all stay strings; CreateTime could
 * be reformatted with DateUtils.getFormatDate.
 */
package com.project.renrenlexiang.bean.mine;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 我审核的任务列表（OrderAuditLoad 返回的 data）
 */
public class MineExamineBean implements Serializable {

    /**
     * Empty by default rather than null.
     */
    public List<MineDataBean> List = new ArrayList<>();

    public static class MineDataBean implements Serializable {
        public String ID;
        public String Title;
        public String Content;
        public String TotalMoney;
        /**
         * A number kept as text; parse it before comparing numerically.
         */
        public String ResidueNum;
        /**
         * 待审核份数
         */
        public String ResidueAuditNum;
        /**
         * yyyy-MM-dd HH:mm:ss
         */
        public String CreateTime;
    }
}
