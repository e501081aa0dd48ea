// Replacement for PictureSelector's PictureFileUtils (com.luck.picture.lib, not served by any
// registry here): only what the app calls. Deletes the files in the picker's cache folders.
package com.luck.picture.lib.tools;

import android.content.Context;

import java.io.File;

public class PictureFileUtils {

    public static void deleteCacheDirFile(Context mContext) {
        for (String name : new String[]{"picture_cache", "luban_disk_cache"}) {
            File[] files = new File(mContext.getCacheDir(), name).listFiles();
            if (files != null) {
                for (File f : files) {
                    if (f.isFile()) {
                        f.delete();
                    }
                }
            }
        }
    }
}
