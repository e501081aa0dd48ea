// STAND-IN for ShareSDK (cn.sharesdk, not served by any registry here): hands out the stand-in
// platform, which reports that the share cannot be done.
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {

    public static Platform getPlatform(Context context, String name) {
        return new Platform(name);
    }
}
