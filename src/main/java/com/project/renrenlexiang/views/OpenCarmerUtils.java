/*
 * A single static helper that starts image-only gallery selection through PictureSelector for a
 * given activity.
 */
package com.project.renrenlexiang.views;

import android.app.Activity;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;

/**
 * 打开相册选图，结果回到 activity 的 onActivityResult(PictureConfig.CHOOSE_REQUEST)
 */
public class OpenCarmerUtils {

    /**
     * @param maxNum 最多选几张
     */
    public static void openAlum(Activity activity, int maxNum) {
        // maxSelectNum caps how many images the user may tick; the activity passed in both hosts
        // the picker and receives the result.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(maxNum)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }
}
