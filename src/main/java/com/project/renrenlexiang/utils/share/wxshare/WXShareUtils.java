/*
 * Sends several image files plus a caption straight to WeChat's timeline-share screen.
 */
package com.project.renrenlexiang.utils.share.wxshare;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 微信分享
 */
public class WXShareUtils {

    /**
     * 把多张图片和文字发到微信朋友圈的发布界面(需已安装微信)
     */
    public static void shareImg(Context context, List<File> imageFiles, String text) {
        ArrayList<Uri> uris = new ArrayList<>();
        for (File file : imageFiles) {
            uris.add(Uri.fromFile(file));
        }
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        // The explicit component skips the chooser. If WeChat is missing, startActivity throws
        // ActivityNotFoundException, so callers can check AppUtils.isWXInstalled first.
        intent.setComponent(new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI"));
        intent.setType("image/*");
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        // The caption goes in the "Kdescription" extra.
        intent.putExtra("Kdescription", text);
        // NEW_TASK lets a Context that is not an Activity start it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
