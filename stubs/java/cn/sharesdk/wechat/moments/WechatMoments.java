// STAND-IN for ShareSDK's WechatMoments platform (cn.sharesdk, not served by any registry here):
// its name and share parameters; ShareSDK.getPlatform hands out the stand-in Platform for it,
// whose share reports onError as on a phone without WeChat.
package cn.sharesdk.wechat.moments;

import cn.sharesdk.framework.Platform;

public class WechatMoments {

    public static final String NAME = "WechatMoments";

    public static class ShareParams extends Platform.ShareParams {
    }
}
