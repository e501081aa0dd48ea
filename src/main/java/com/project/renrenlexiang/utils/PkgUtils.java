/*
 * Returns the application's package name from the global application context.
 */
package com.project.renrenlexiang.utils;

/**
 * 包信息
 */
public class PkgUtils {

    public static String getPackageName() {
        return UIUtils.getContext().getPackageName();
    }
}
