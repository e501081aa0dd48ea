// STAND-IN for the Weibo SDK's AuthInfo (com.sina.weibo.sdk, not served by any registry here):
// takes the app key, redirect url and scope; nothing reads them without Weibo.
package com.sina.weibo.sdk.auth;

import android.content.Context;

public class AuthInfo {

    public AuthInfo(Context context, String appKey, String redirectUrl, String scope) {
    }
}
