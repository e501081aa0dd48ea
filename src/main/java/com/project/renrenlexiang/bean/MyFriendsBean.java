/*
 * Record of one invitation between two users, with no logic: inviter and invitee ids, the invite
 * time both raw and as text, and display fields.
 */
package com.project.renrenlexiang.bean;

import com.project.renrenlexiang.base.BaseBean;

public class MyFriendsBean extends BaseBean {
    public double AdPrice;
    public int GId;
    public String HeadImgUrl;
    public int ID;
    public String InvitTime;
    public String InvitTimeText;
    public int InviteeUid;
    public int InviterUid;
    public int IsMember;
    public String NickName;
    public String PhoneUid;
    public int WechantNumber;
}
