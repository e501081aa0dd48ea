/*
 * Shares text to Weibo through a plain send intent, after registerApp succeeds.
 */
package com.project.renrenlexiang.utils.share.weibo;

import android.content.Intent;

import com.project.renrenlexiang.utils.UIUtils;
import com.sina.weibo.sdk.share.WbShareHandler;

/**
 * 微博分享
 */
public class SinaShareUtils {

    /**
     * 把分享语、标题和链接发到微博(没有安装微博时 registerApp 失败，提示安装)
     */
    public static void shareLink(WbShareHandler shareHandler, String link, String imageUrl, String title, String desc, String content) {
        if (!shareHandler.registerApp()) {
            UIUtils.showToast("请您先安装微博，然后继续后续操作~");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setPackage("com.sina.weibo");
        intent.setType("text/plain");
        // The text is content, title and link, joined by spaces.
        intent.putExtra(Intent.EXTRA_TEXT, content + " " + title + " " + link);
        // NEW_TASK is needed because the intent is started from the application Context, not an
        // Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        UIUtils.getContext().startActivity(intent);
    }
}
