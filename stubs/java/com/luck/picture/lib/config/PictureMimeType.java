// Replacement for PictureSelector's PictureMimeType (com.luck.picture.lib, not served by any
// registry here): the image type the gallery is opened for.
package com.luck.picture.lib.config;

public final class PictureMimeType {
    public static int ofImage() {
        return 1;
    }
}
