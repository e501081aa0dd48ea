// STAND-IN, not a rebuild, for the Weibo SDK's WbSdk (com.sina.weibo.sdk, not served by any
// registry here): as on a phone without Weibo, installing does nothing.
package com.sina.weibo.sdk;

import android.content.Context;

import com.sina.weibo.sdk.auth.AuthInfo;

public class WbSdk {

    public static void install(Context context, AuthInfo authInfo) {
    }
}
