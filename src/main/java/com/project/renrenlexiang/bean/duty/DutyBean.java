/*
 * Serializable wrapper for a task list response: a Minute string and a List of task rows. Each row
 * is a ListDutyBean whose fields are all strings, as in the sample JSON above. List starts as an
 * empty ArrayList, so code that iterates it gets zero rows rather than null when nothing is
 * assigned.
 */
package com.project.renrenlexiang.bean.duty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DutyBean implements Serializable {
    /**
     * List : [{"AppTaskStatus":"0","AppealIDs":"","City":"()","ClaimIDs":"","ComPlainTime":"","Content":"QQkj","Country":" ()","ExpirationTime":"","Grade":"0","IsAccept":"","IsAssign":"","IsRecommend":"0","IsShow":"0","Labels":"","Nid":"4","Price":"0.00","Province":" (广东省|岳阳市|绿城区 ()","ResidueNum":"100 1500","RowNum":"1","State":"审核通过 2018-07-16 16:53:36","StateName":"","TaskNeedAuditTime":"5","TaskNeedBeforeSubmitTime":"5","TaskStartTime":"","Tid":"0","Titles":"腾讯QQ","Type":"社交分享","TypeName":"1"}]
     * Minute : 5
     */

    public String Minute;
    public List<ListDutyBean> List = new ArrayList<>();

    /**
     * Non-static inner class: each row keeps a reference to its enclosing DutyBean. Serializing a
     * row therefore also writes that DutyBean and its whole list, and a row can only be created
     * through an enclosing instance.
     */
    public class ListDutyBean implements Serializable {
        /**
         * AppTaskStatus : 0
         * AppealIDs :
         * City : ()
         * ClaimIDs :
         * ComPlainTime :
         * Content : QQkj
         * Country :  ()
         * ExpirationTime :
         * Grade : 0
         * IsAccept :
         * IsAssign :
         * IsRecommend : 0
         * IsShow : 0
         * Labels :
         * Nid : 4
         * Price : 0.00
         * Province :  (广东省|岳阳市|绿城区 ()
         * ResidueNum : 100 1500
         * RowNum : 1
         * State : 审核通过 2018-07-16 16:53:36
         * StateName :
         * TaskNeedAuditTime : 5
         * TaskNeedBeforeSubmitTime : 5
         * TaskStartTime :
         * Tid : 0
         * Titles : 腾讯QQ
         * Type : 社交分享
         * TypeName : 1
         */

        public String AppTaskStatus;
        public String AppealIDs;
        public String City;
        public String ClaimIDs;
        public String ComPlainTime;
        public String Content;
        public String Country;
        public String ExpirationTime;
        public String Grade;
        public String IsAccept;
        public String IsAssign;
        public String IsRecommend;
        public String IsShow;
        public String Labels;
        public String Nid;
        /**
         * Price arrives as decimal text, so arithmetic needs parsing first.
         */
        public String Price;
        public String Province;
        /**
         * Kept as text: the sample shows two space-separated numbers in this one value.
         */
        public String ResidueNum;
        public String RowNum;
        public String State;
        public String StateName;
        public String TaskNeedAuditTime;
        public String TaskNeedBeforeSubmitTime;
        public String TaskStartTime;
        public String Tid;
        public String Titles;
        public String Type;
        public String TypeName;
    }
}
