/*
 * Uses the same layout, width rule and close button as UserFreezeDialog and adds no behavior of
 * its own.
 */
package com.project.renrenlexiang.view.dialog;

import android.content.Context;

/**
 * 登录失效提示：与 UserFreezeDialog 相同，显示服务器的 errmsg，"确定" 关闭
 */
public class TokenExpiredDialog extends UserFreezeDialog {

    public TokenExpiredDialog(Context context, float widthScale) {
        super(context, widthScale);
    }
}
