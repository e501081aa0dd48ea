// STAND-IN for ShareSDK's WechatMoments platform (cn.sharesdk, not served by any registry here):
// as on a phone without WeChat, its share reports onError.
package cn.sharesdk.wechat.moments;

import android.content.Context;

import cn.sharesdk.framework.Platform;

public class WechatMoments extends Platform {

    public static final String NAME = "WechatMoments";

    public WechatMoments(Context context) {
        super(context, NAME);
    }

    public static class ShareParams extends Platform.ShareParams {
    }
}
