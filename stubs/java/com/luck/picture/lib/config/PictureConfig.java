// Replacement for PictureSelector's PictureConfig (com.luck.picture.lib, not served by any
// registry here): only what the app uses.
package com.luck.picture.lib.config;

public final class PictureConfig {
    public static final int CHOOSE_REQUEST = 188;
    /** Intent extra with the chosen pictures: an ArrayList of LocalMedia. */
    public static final String EXTRA_RESULT_SELECTION = "extra_result_media";
}
