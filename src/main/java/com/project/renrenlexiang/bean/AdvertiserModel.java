/*
 * Holds the nickname and the account-opening fee exactly as text from the server, so callers parse
 * the amount themselves.
 */
package com.project.renrenlexiang.bean;

/**
 * 开户信息：用户昵称、开户费用(元)
 */
public class AdvertiserModel {
    private String NickName;
    private String MinVal;

    public String getNickName() {
        return NickName;
    }

    public void setNickName(String nickName) {
        NickName = nickName;
    }

    public String getMinVal() {
        return MinVal;
    }

    public void setMinVal(String minVal) {
        MinVal = minVal;
    }
}
