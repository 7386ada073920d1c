/*
 * Holds one picture-list entry: a path, an optional content Uri, and a main-picture flag, which
 * the list utilities set to 1 for the main picture and 0 for the rest. The JSON names match the
 * field names for fastjson.
 */
package com.landavan.lib_photo.utils.picture;

import android.net.Uri;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class PicSelectListBean implements Serializable {

    private static final long serialVersionUID = -936671966972150244L;
    @JSONField(name = "picPath")
    public String picPath;
    @JSONField(name = "uri")
    public Uri uri;
    @JSONField(name = "isMainPic")
    public int isMainPic;


    /**
     * Leaves picPath null, which the adapter and list utilities treat as the add tile.
     */
    public PicSelectListBean() {

    }

    public PicSelectListBean(String picPath) {
        this.picPath = picPath;
    }
}
