/*
 * Keeps the application context and a WeChat API handle in static fields, set once in onCreate for
 * the rest of the app.
 */
package com.project.renrenlexiang.base;

import android.app.Application;
import android.content.Context;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 应用入口：保存全局 Context 和微信接口 api(未注册 appId，支付时由下单回复带 appid)
 */
public class MyApplication extends Application {

    /**
     * The application context outlives every activity; it is null until onCreate runs.
     */
    private static Context sContext;
    public static IWXAPI api;

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = getApplicationContext();
        // The handle is created with a null app id, so no app id is registered here.
        api = WXAPIFactory.createWXAPI(this, null);
    }

    public static Context getContext() {
        return sContext;
    }
}
