/*
 * Serializable record of one task's details, with no logic apart from toString. Most values are
 * strings, price included. Counts and type codes such as cnum, tnum, etime, ttype and shareType
 * are ints, and assign is a boolean. Unlike the beans in the parent package, it does not extend
 * BaseBean.
 */
package com.project.renrenlexiang.bean.duty;

import java.io.Serializable;

public class DeatilsBean implements Serializable {
    public String Comment;

    public String AppTaskStatus;
    public String Labels;
    public String ComPlainTime;
    public String Content;
    public String CreateTime;
    public String ID;
    public String NickName;
    public String Sta;
    public String TaskDescription;
    public String TaskNeedAuditTime;
    public String TaskNeedBeforeSubmitTime;

    public boolean assign;
    public String brushplat;
    public int cnum;
    public String descr;
    public String endtime;
    public int etime;
    /**
     * A single string even though the name is plural; any splitting into several URLs is left to
     * the code that reads it.
     */
    public String imgurls;
    public String link;
    public String price;
    public String remark;
    public String sendTaskNickName;
    public int shareType;
    public String shareTypeName;
    public String state;
    public String title;
    public int tnum;
    public int ttype;
    public String ttypename;
    /**
     * Three separate link fields rather than a list, so each one can be null on its own.
     */
    public String urlone;
    public String urlthree;
    public String urltwo;
    public String userid;
    public String videoType;
    public String videouri;

    @Override
    public String toString() {
        // Prints every field except AppTaskStatus and Labels, with Comment moved to the end. price
        // is printed without the quotes that the other strings get.
        return "DeatilsBean{" +
                "ComPlainTime='" + ComPlainTime + '\'' +
                ", Content='" + Content + '\'' +
                ", CreateTime='" + CreateTime + '\'' +
                ", ID='" + ID + '\'' +
                ", NickName='" + NickName + '\'' +
                ", Sta='" + Sta + '\'' +
                ", TaskDescription='" + TaskDescription + '\'' +
                ", TaskNeedAuditTime='" + TaskNeedAuditTime + '\'' +
                ", TaskNeedBeforeSubmitTime='" + TaskNeedBeforeSubmitTime + '\'' +
                ", assign=" + assign +
                ", brushplat='" + brushplat + '\'' +
                ", cnum=" + cnum +
                ", descr='" + descr + '\'' +
                ", endtime='" + endtime + '\'' +
                ", etime=" + etime +
                ", imgurls='" + imgurls + '\'' +
                ", link='" + link + '\'' +
                ", price=" + price +
                ", remark='" + remark + '\'' +
                ", sendTaskNickName='" + sendTaskNickName + '\'' +
                ", shareType=" + shareType +
                ", shareTypeName='" + shareTypeName + '\'' +
                ", state='" + state + '\'' +
                ", title='" + title + '\'' +
                ", tnum=" + tnum +
                ", ttype=" + ttype +
                ", ttypename='" + ttypename + '\'' +
                ", urlone='" + urlone + '\'' +
                ", urlthree='" + urlthree + '\'' +
                ", urltwo='" + urltwo + '\'' +
                ", userid='" + userid + '\'' +
                ", videoType='" + videoType + '\'' +
                ", videouri='" + videouri + '\'' +
                ", Comment='" + Comment + '\'' +
                '}';
    }
}
