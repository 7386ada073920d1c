/*
 * Shared loader that skips a null view or an empty url. Otherwise it loads the url with Glide
 * bound to the view, so the request follows that view's lifecycle.
 */
package com.velnetor.normallib.base.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * 图片加载
 */
public class ImageLoadUtil {

    private static ImageLoadUtil mInstance;

    public static synchronized ImageLoadUtil getInstance() {
        if (mInstance == null) {
            mInstance = new ImageLoadUtil();
        }
        return mInstance;
    }

    public void loadImage(ImageView imageView, String url) {
        if (imageView == null || StringUtil.isEmpty(url)) {
            return;
        }
        Glide.with(imageView).load(url).into(imageView);
    }
}
