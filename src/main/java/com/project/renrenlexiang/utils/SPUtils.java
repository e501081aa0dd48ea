/*
 * Reads and writes string and int values in the private "config" preferences file.
 */
package com.project.renrenlexiang.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 存取。用到的键：key_user_token(登录令牌)、key_upload_token、urls、topUrls、
 * headimgurls、usemoney、userId、userimge、nikename、cityname、garde(int)、key_user_name、hyid、totalmoney、totalnum
 */
public class SPUtils {

    public static final String SP_NAME = "config";

    private static SharedPreferences getSp(Context context) {
        // The Context only locates the file, so any Context of this app reaches the same
        // preferences.
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /** 没有时返回 "" */
    public static String getString(Context context, String key) {
        return getSp(context).getString(key, "");
    }

    public static void putString(Context context, String key, String value) {
        // commit() writes to disk synchronously, so the value is saved before this returns; on the
        // main thread that blocks briefly.
        getSp(context).edit().putString(key, value).commit();
    }

    public static void putInt(Context context, String key, int value) {
        getSp(context).edit().putInt(key, value).commit();
    }
}
