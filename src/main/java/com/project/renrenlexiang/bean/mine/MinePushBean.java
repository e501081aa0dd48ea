package com.project.renrenlexiang.bean.mine;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MinePushBean implements Serializable {
    /**
     * TaskCode : 150621.4
     * ID : 4
     * TaskType : 1
     * Title : 100-2600点永久粉丝!快速提升你的QQ空间人气!
     *  ValidReadCount : 3
     * MaxReadCount : 30
     * ReadMoney : 1.00
     * ShareMoney : 1.00
     * TotalMoney : 50.00
     * ResidueNum : 16
     * CreateTime : 2017/11/25 15:47:32
     * TaskState : 1
     * Content : 广大中U宝贝于2015/6/21 16:56:45转让属于自己的Q钱兑给广大U友换取支付宝
     * DName :
     * IsRePeal : 0
     * IsPause : 0
     *
     "Title":"[留存]qq分享",
     "ValidReadCount":"0",
     "MaxReadCount":"300",
     "TotalMoney":"1000.00",
     "ResidueNum":"0",
     "CreateTime":"2017-12-23T23:07:53.01",
     "Content":"",
     "DName":"",
     "TaskType":"1",
     "ID":3427,

     "ReadMoney":"30.00",
     "ShareMoney":"2.00",

     "TaskState":"0",
     "TaskCode":"0",
     "IsRePeal":"0",
     "IsPause":false

     */
    public List<DeatilsBean> List = new ArrayList<>();

    /**
     * Inner, non-static class: each item keeps a reference to its MinePushBean, and serializing an
     * item writes that bean too.
     */
    public class DeatilsBean implements Serializable{
        public String ShareMoney;
        public String ID;
        public int IsPause;
        public String IsRePeal;
        public String MaxReadCount;
        public String ReadMoney;
        public String ResidueNum;
        /**
         * Text, not a number; sampled values include a decimal-looking code and "0".
         */
        public String TaskCode;

        public String TaskState;
        public String TaskType;
        public String Title;
        public String TotalMoney;

        public String ValidReadCount;
        public String Content;
        /**
         * The samples above use two different date formats, so don't assume one when parsing.
         */
        public String CreateTime;
        public String DName;
    }
}
