// STAND-IN for the Weibo SDK's AuthInfo (com.sina.weibo.sdk, not served by any registry here):
// holds the app key, redirect url and scope it is given.
package com.sina.weibo.sdk.auth;

import android.content.Context;

public class AuthInfo {

    private final String appKey;
    private final String redirectUrl;
    private final String scope;

    public AuthInfo(Context context, String appKey, String redirectUrl, String scope) {
        this.appKey = appKey;
        this.redirectUrl = redirectUrl;
        this.scope = scope;
    }
}
