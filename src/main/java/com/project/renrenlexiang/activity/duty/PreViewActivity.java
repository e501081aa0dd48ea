/*
 * Web preview screen that is WzEditContentActvity itself, opened with the address in "link".
 * initParms copies that address into "urls" in the same Bundle before handing the Bundle to the
 * parent.
 */
package com.project.renrenlexiang.activity.duty;

import android.os.Bundle;

import com.project.renrenlexiang.activity.mine.WzEditContentActvity;

/**
 * 网页预览：与 WzEditContentActvity 是同一个页面，网页地址在 "link" 里
 */
public class PreViewActivity extends WzEditContentActvity {

    @Override
    public void initParms(Bundle parms) {
        parms.putString("urls", parms.getString("link"));
        super.initParms(parms);
    }
}
