/*
 * Holds the bitmap, the context whose resources wrap it in a drawable, and the alignment code
 * SimplifySpanBuild reads. Gravity starts at 3, so images align with the line bottom unless
 * setGravity changes it.
 */
package com.base.util.simplifyspan.unit;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * 图片，gravity：3 底部对齐，其他 基线对齐
 */
public class SpecialImageUnit {
    private final Context mContext;
    private final Bitmap mBitmap;
    private int mGravity = 3;

    public SpecialImageUnit(Context context, Bitmap bitmap) {
        mContext = context;
        mBitmap = bitmap;
    }

    public SpecialImageUnit setGravity(int gravity) {
        mGravity = gravity;
        return this;
    }

    public Context getContext() {
        return mContext;
    }

    public Bitmap getBitmap() {
        return mBitmap;
    }

    public int getGravity() {
        return mGravity;
    }
}
