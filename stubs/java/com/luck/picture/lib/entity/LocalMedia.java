// Replacement for PictureSelector's LocalMedia (com.luck.picture.lib, not served by any registry
// here): only what the app calls, a chosen picture's path and compressed path.
package com.luck.picture.lib.entity;

public class LocalMedia {

    private final String path;

    public LocalMedia(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    /** No compression here: the chosen file itself. */
    public String getCompressPath() {
        // PictureSelector gives null here unless the picture was compressed.
        return path;
    }
}
