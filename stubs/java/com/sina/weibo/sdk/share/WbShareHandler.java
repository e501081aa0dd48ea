// STAND-IN, not a rebuild, for the Weibo SDK's WbShareHandler (com.sina.weibo.sdk, not served by
// any registry here): as on a phone without Weibo, registerApp() fails and nothing can be shared.
package com.sina.weibo.sdk.share;

import android.app.Activity;

public class WbShareHandler {

    public WbShareHandler(Activity activity) {
    }

    public boolean registerApp() {
        return false; // 没有安装微博
    }
}
