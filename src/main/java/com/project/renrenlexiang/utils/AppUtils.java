/*
 * Reports whether the WeChat package is installed: getPackageInfo succeeds when it is present and
 * throws NameNotFoundException when it is not.
 */
package com.project.renrenlexiang.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 应用工具
 */
public class AppUtils {

    /**
     * 是否安装了微信
     */
    public static boolean isWXInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
