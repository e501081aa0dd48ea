/*
 * Logs debug and error messages; a null message is printed as "null" through String.valueOf.
 */
package com.project.renrenlexiang.utils;

import android.util.Log;

/**
 * 简单日志，固定 TAG
 */
public class Logger {

    private static final String TAG = "Logger";

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
