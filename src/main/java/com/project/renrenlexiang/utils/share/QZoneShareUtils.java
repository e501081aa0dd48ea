/*
 * Shares a link as plain text through QQ's send intent.
 */
package com.project.renrenlexiang.utils.share;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.project.renrenlexiang.utils.UIUtils;

/**
 * QQ空间分享
 */
public class QZoneShareUtils {

    /**
     * 通过手机 QQ 分享链接(没有安装 QQ 时提示)
     */
    public static void shareLink(Activity activity, String title, String summary, String link, String imageUrl) {
        try {
            // Checks that the package is installed first, because an intent limited to a missing
            // package would find no activity.
            activity.getPackageManager().getPackageInfo("com.tencent.mobileqq", 0);
        } catch (PackageManager.NameNotFoundException e) {
            UIUtils.showToast("请您先安装QQ，然后继续后续操作~");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        // Limiting the package sends the intent straight to QQ instead of a chooser.
        intent.setPackage("com.tencent.mobileqq");
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        // Title, summary and link are joined with single spaces into one text.
        intent.putExtra(Intent.EXTRA_TEXT, title + " " + summary + " " + link);
        activity.startActivity(intent);
    }
}
