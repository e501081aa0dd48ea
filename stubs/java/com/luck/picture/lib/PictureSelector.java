// Replacement for PictureSelector (com.luck.picture.lib, not served by any registry here): only
// what the app calls. create(activity).openGallery(ofImage()).maxSelectNum(n).forResult(code)
// opens the system's image picker; its answer comes back to the activity's onActivityResult, where
// obtainMultipleResult(data) turns it into at most maxSelectNum LocalMedia, each a local file (no
// compression: compressPath is the path).
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {

    private static Context sAppContext;
    private final Activity mActivity;
    private static int sMaxSelectNum = 9;

    private PictureSelector(Activity activity) {
        mActivity = activity;
        sAppContext = activity.getApplicationContext();
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public PictureSelector openGallery(int mimeType) {
        return this;
    }

    public PictureSelector maxSelectNum(int maxSelectNum) {
        sMaxSelectNum = maxSelectNum;
        return this;
    }

    public void forResult(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        // The system picker cannot stop at a count, so only obtainMultipleResult enforces
        // maxSelectNum by dropping extra picks; the library's gallery stops the user at the limit.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, sMaxSelectNum > 1);
        mActivity.startActivityForResult(intent, requestCode);
    }

    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        if (data == null) {
            return result;
        }
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount() && i < sMaxSelectNum; i++) {
                result.add(new LocalMedia(pathOf(clip.getItemAt(i).getUri())));
            }
        } else if (data.getData() != null) {
            result.add(new LocalMedia(pathOf(data.getData())));
        }
        return result;
    }

    // content:// 地址查出文件路径，查不到就把内容复制到应用缓存里的文件
    private static String pathOf(Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        if (sAppContext != null) {
            Cursor c = sAppContext.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            if (c != null) {
                try {
                    if (c.moveToFirst() && c.getString(0) != null) {
                        return c.getString(0);
                    }
                } finally {
                    c.close();
                }
            }
        }
        try {
            File file = File.createTempFile("picture", ".jpg", sAppContext.getCacheDir());
            InputStream in = sAppContext.getContentResolver().openInputStream(uri);
            OutputStream out = new FileOutputStream(file);
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            in.close();
            out.close();
            return file.getPath();
        } catch (Exception e) {
            return uri.toString();
        }
    }
}
