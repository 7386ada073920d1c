/*
 * Loads images into ImageViews with Glide, tying each request to the view's lifecycle through
 * Glide.with(imageView). Variants add a placeholder, a circle crop or rounded corners. The rounded
 * variants share roundOptions, which center-crops first and then rounds the corners with a radius
 * converted from dp to pixels.
 */
package com.base.util;

import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * 图片加载
 */
public class GlideUtils {
    /**
     * In dp; roundOptions converts it to pixels.
     */
    private static final int DEF_RADIUS = 5;

    public static void loadImage(String url, ImageView imageView) {
        Glide.with(imageView).load(url).into(imageView);
    }

    public static void loadImage(Uri uri, ImageView imageView) {
        Glide.with(imageView).load(uri).into(imageView);
    }

    public static void loadImage(String url, ImageView imageView, int placeholder) {
        // The same drawable is shown while loading and when the load fails.
        Glide.with(imageView).load(url).placeholder(placeholder).error(placeholder).into(imageView);
    }

    public static void loadCircleImage(String url, ImageView imageView) {
        Glide.with(imageView).load(url).apply(RequestOptions.circleCropTransform()).into(imageView);
    }

    public static void loadRoundImage(String url, ImageView imageView) {
        Glide.with(imageView).load(url).apply(roundOptions(DEF_RADIUS)).into(imageView);
    }

    /**
     * @param radius 圆角(dp)
     */
    public static void loadRoundImage(Uri uri, ImageView imageView, int radius) {
        Glide.with(imageView).load(uri).apply(roundOptions(radius)).into(imageView);
    }

    /**
     * 视频封面：圆角，居中裁剪
     */
    public static void loadRoundVideoImage(String url, ImageView imageView) {
        // Produces the same request as loadRoundImage(String, ImageView): the same default radius
        // and the same transforms.
        Glide.with(imageView).load(url).apply(roundOptions(DEF_RADIUS)).into(imageView);
    }

    private static RequestOptions roundOptions(int radiusDp) {
        // CenterCrop runs before RoundedCorners, so the corners are cut on the cropped bitmap.
        // RoundedCorners rejects radii that are not positive, so max keeps at least 1 px; a radius
        // of 0 becomes 1 px.
        return new RequestOptions().transform(new CenterCrop(), new RoundedCorners(Math.max(1, UIUtil.dip2px(radiusDp))));
    }
}
