// STAND-IN for ShareSDK (cn.sharesdk, not served by any registry here): hands out the stand-in
// platforms, which report that the share cannot be done.
package cn.sharesdk.framework;

import android.content.Context;

import cn.sharesdk.wechat.moments.WechatMoments;

public class ShareSDK {

    public static Platform getPlatform(Context context, String name) {
        if (WechatMoments.NAME.equals(name)) {
            return new WechatMoments(context);
        }
        return new Platform(context, name);
    }
}
