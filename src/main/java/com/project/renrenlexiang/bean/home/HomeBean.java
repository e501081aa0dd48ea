/*
 * Serializable record of one task row, shaped like the sample above, with every value kept as a
 * string and no logic. Its fields match DutyBean.ListDutyBean except that Labels is absent. As a
 * top-level class it carries no reference to an enclosing object.
 */
package com.project.renrenlexiang.bean.home;

import java.io.Serializable;

/**
 {"AppTaskStatus":"0","AppealIDs":"","City":"()","ClaimIDs":"",
 "ComPlainTime":"","Content":"简介：QQ和微信是
 目前应用最广泛的即时通信软件。市面上所有的分享任务基本上都会选择开放式QQ分享和微信",
 "Country":" ()","ExpirationTime":"","Grade":"0","IsAccept":"","IsAssign":"",
 "IsRecommend":"1","IsShow":"0","Nid":"4","Price":"0.10","Province":" (广东省|云浮市|市郊 ()",
 "ResidueNum":"18 10","RowNum":"1","State":"审核通过 2018-06-29 18:14:58",
 "StateName":"","TaskNeedAuditTime":"9","TaskNeedBeforeSubmitTime":"5",
 "TaskStartTime":"","Tid":"0","Titles":"分享QQ和微信","Type":"社交分享","TypeName":"1"}

 */
public class HomeBean implements Serializable{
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
    /**
     * The sample sends this flag as "0" or "1" text, so tests must compare strings.
     */
    public String IsRecommend;
    public String IsShow;
    public String Nid;
    public String Price;
    public String Province;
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
