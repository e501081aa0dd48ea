/*
 * Holds header data for the user's own page: a nested user record plus a server URL string.
 * Amounts are doubles and ids are ints, so callers need not parse them.
 */
package com.project.renrenlexiang.bean;

import com.project.renrenlexiang.base.BaseBean;

import java.io.Serializable;

//我的头部信息
public class MeResult extends BaseBean implements Serializable {
    /**
     * Starts non-null, so readers get an empty record rather than null when nothing assigns it.
     */
    public UserinfoEntity userinfo = new UserinfoEntity();
    public String headserverurl;

    public static class UserinfoEntity implements Serializable {
        public String PrefixUserID;
        public int UserID;
        public int City;
        public String CityName;
        public int Province;
        public int Country;
        public String HeadImgUrl;
        public double FrostBlace;
        public int UseType;
        public int GId;
        public int IsRecommend;
        public double UserBlance;
        public int IsUserMsg;
        public double Consume;
        public double Earnings;
        public int AssignNum;
        public int MessageCount;
        public String NickName;
    }
}
