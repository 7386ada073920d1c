package com.landavan.lib_photo.bean;

import android.net.Uri;

/**
 * One picked image or video: its file path, its content Uri and its mime type.
 */
public class MediaBean {
    public String path;
    public Uri uri;
    public String mimeType;

    public boolean isVideo() {
        return mimeType != null && mimeType.startsWith("video/");
    }
}
