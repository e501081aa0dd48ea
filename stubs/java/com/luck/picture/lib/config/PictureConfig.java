// Replacement for PictureSelector's PictureConfig (com.luck.picture.lib, not served by any
// registry here): only what the app uses.
package com.luck.picture.lib.config;

public final class PictureConfig {
    public static final int CHOOSE_REQUEST = 188;
}
