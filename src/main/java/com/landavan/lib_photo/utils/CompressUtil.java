/*
 * Shrinks an image file to a JPEG in the app cache directory, sized by the image's dimensions and
 * aspect ratio. compressImage reads only the bounds, then picks a target box and a kilobyte budget
 * from three aspect-ratio bands; it may return the source file untouched when the file is already
 * small. Otherwise the image is decoded with power-of-two subsampling and passed through a
 * rotation step. JPEG quality is then lowered in steps of 6 until the byte count fits the budget.
 * Each instance reuses one ByteArrayOutputStream across saves, so concurrent calls on one instance
 * share that buffer.
 */
package com.landavan.lib_photo.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class CompressUtil {
    public static final String TAG = "CompressUtil";
    private CompressUtil compressUtil;
    /**
     * Created on the first save with a capacity of width times height bytes, then reset and reused
     * by later saves of this instance.
     */
    private ByteArrayOutputStream mByteArrayOutputStream;

    CompressUtil() {

    }

    private static CompressUtil newInstance() {
        return new CompressUtil();
    }


    /**
     * 获取缓存图片路径
     */
    private String getCacheFilePath(Context context, String sign) {
        // The name joins the whole source path, the current millis, the path's hashCode and a
        // random double below 1000, then adds ".jpg". Because the source path keeps its
        // separators, the result lies in subfolders of the cache dir, which saveImage creates with
        // mkdirs.
        StringBuilder cacheBuilder = new StringBuilder(sign + System.currentTimeMillis()
                + sign.hashCode() + Math.random() * 1000);
        cacheBuilder.append(".").append("jpg");
        return context.getCacheDir().getAbsolutePath() + File.separator + cacheBuilder;
    }

    /**
     * 检测 压缩
     *
     * @param context - 应用上下文
     * @param file    - 源图片文件
     */
    public File compressImage(Context context, File file) throws IOException {
        String inFilePath = file.getPath();//获取源文件路径
        String outFilePath = getCacheFilePath(context, inFilePath);

        // The getPath form only names the cache file; this absolute form is what gets decoded.
        String newFilePath = file.getAbsolutePath();
        int w = getImageSize(newFilePath)[0];
        int h = getImageSize(newFilePath)[1];
        // flip records whether the image is landscape, using the raw sizes before rounding, so
        // that the swapped arguments at the end restore width and height.
        boolean flip = w > h; //是否横屏图片
        // Odd sides are rounded up to the next even number before any ratio is taken; for example,
        // 3001x4000 becomes 3002x4000.
        if (w % 2 == 1) { //如果宽度为奇数。
            w += 1;
        }
        if (h % 2 == 1) { //如果高度为奇数
            h += 1;
        }
        int shortSide = w > h ? h : w;
        int longSide = w > h ? w : h;
        //缩放比
        double scale = shortSide / (double) longSide;
        double size;
        if (scale <= 1 && scale > 0.5625) {
            if (longSide < 1664) {
                // An image under 1664 on the long side and under 150 KB (integer KB) comes back as
                // the same File object, with no copy made in the cache.
                if ((file.length() / 1024) < 150)
                    return file;
                w = shortSide;
                h = longSide;
                size = (w * h) / Math.pow(1664, 2) * 150;
                size = size < 60 ? 60 : size;
            } else if (longSide >= 1664 && longSide < 4990) {
                // Example: 3000x4000 halves to a 1500x2000 box, with a budget of 3,000,000 / 2495²
                // × 300 ≈ 144 KB, above the 60 KB floor.
                w = shortSide / 2;
                h = longSide / 2;
                size = (w * h) / Math.pow(2495, 2) * 300;
                size = size < 60 ? 60 : size;
            } else if (longSide >= 4990 && longSide < 10240) {
                w = shortSide / 4;
                h = longSide / 4;
                size = (w * h) / Math.pow(2560, 2) * 300;
                size = size < 100 ? 100 : size;
            } else {
                // This is integer division; for example, a long side of 12800 gives 10, and both
                // sides are divided by 10.
                int multiple = longSide / 1280 == 0 ? 1 : longSide / 1280;
                w = shortSide / multiple;
                h = longSide / multiple;
                size = (w * h) / Math.pow(2560, 2) * 300;
                size = size < 100 ? 100 : size;
            }
        } else if (scale <= 0.5625 && scale > 0.5) {
            if (longSide < 1280 && ((file.length() / 1024) < 200))
                return file;
            // longSide can be under 1280 here when the file is 200 KB or more, so the division
            // gives 0 and the guard keeps multiple at 1.
            int multiple = longSide / 1280 == 0 ? 1 : longSide / 1280;
            w = shortSide / multiple;
            h = longSide / multiple;
            size = (w * h) / 3686400.0 * 400;
            size = size < 100 ? 100 : size;
        } else {
            // For ratios of 0.5 or less, multiple is the long side over 1280/scale, rounded up.
            // For example, 1000x3000 gives scale 1/3 and ceil(3000 / 3840) = 1, with a budget of
            // 3,000,000 / (1280 × 3840) × 500 ≈ 305 KB.
            int multiple = (int) Math.ceil(longSide / (1280.0 / scale));
            w = shortSide / multiple;
            h = longSide / multiple;
            size = ((w * h) / (1280.0 * (1280 / scale))) * 500;
            size = size < 100 ? 100 : size;
        }
        // w and h now hold the short and long sides, so a landscape source swaps them into
        // maxWidth and maxHeight. The angle passed is the EXIF rotation, and the double budget is
        // truncated to whole KB.
        return compress(newFilePath, outFilePath, flip ? h : w, flip ? w : h, getImageSpinAngle(newFilePath), (long) size);
    }


    /**
     * 旋转角度
     */
    private int getImageSpinAngle(String filePath) {
        // Maps the EXIF orientation tag to 90, 180 or 270 degrees; an unreadable file and every
        // other orientation value, mirrored ones included, give 0.
        int degree = 0;
        ExifInterface exif;
        try {
            exif = new ExifInterface(filePath);
        } catch (IOException e) {
            return degree;
        }
        int ori = exif.getAttributeInt(
                ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL);
        switch (ori) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                degree = 90;
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                degree = 180;
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                degree = 270;
                break;
        }
        return degree;
    }

    /**
     * 获取图片的尺寸
     *
     * @param fileAbsolutePath 文件的绝对路径
     * @return [width, height]
     */
    public static int[] getImageSize(String fileAbsolutePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Bounds-only decoding fills outWidth and outHeight without allocating pixels, so this
        // call stays cheap on large files.
        options.inJustDecodeBounds = true;
        options.inSampleSize = 1;
        BitmapFactory.decodeFile(fileAbsolutePath, options);
        return new int[]{options.outWidth, options.outHeight};
    }

    /**
     * 图片文件转换成Bitmap
     *
     * @param filePath  - 图片文件地址
     * @param maxWidth  - 转换的最大宽度
     * @param maxHeight - 转换成的最大高度
     * @return Bitmap
     */
    private Bitmap compress(final String filePath, int maxWidth, int maxHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        int h = options.outHeight;
        int w = options.outWidth;
        int inSampleSize = 1;
        // inSampleSize doubles until the subsampled size fits within both limits. For example,
        // decoding 3000x4000 into a 1500x2000 box stops at 2.
        while (h / inSampleSize > maxHeight || w / inSampleSize > maxWidth) {
            inSampleSize *= 2;
        }
        options.inSampleSize = inSampleSize;
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(filePath, options);
    }

    /**
     * 压缩并旋转图片
     *
     * @param inFilePath  - 原文件路径
     * @param outFilePath - 压缩后的输出文件路径
     * @param maxWidth    - 指定最大的宽度
     * @param maxHeight   - 指定最大的高度
     * @param angle       - 旋转角度
     * @param size        - 压缩的大小 kb
     * @return {@link File}
     * @throws IOException - 文件读写错误
     */
    private File compress(final String inFilePath,
                          final String outFilePath,
                          final int maxWidth, final int maxHeight, int angle, final long size) throws IOException {
        // The steps run in a fixed order: decode, rotate, save. saveImage recycles the bitmap it
        // receives.
        Bitmap bitmap = compress(inFilePath, maxWidth, maxHeight);
        Bitmap rotatingBitmap = rotatingImage(angle, bitmap);
        return saveImage(outFilePath, rotatingBitmap, size);
    }


    /**
     * 旋转图片
     *
     * @param angle        - 角度
     * @param bitmapSource - 原图
     * @return Bitmap
     */
    private Bitmap rotatingImage(int angle, Bitmap bitmapSource) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(bitmapSource, 0, 0, bitmapSource.getWidth(), bitmapSource.getHeight(), matrix, true);
    }

    /**
     * 保持图片到指定的大小
     *
     * @param size 图片的大小 kb
     * @throws IOException 文件读写异常
     */
    private File saveImage(String filePath, Bitmap bitmap, long size) throws IOException {
        CompressUtil.checkNotNull(bitmap, "CompressUtilbitmap cannot be null");
        // The parent folder is the text before the last "/", so filePath must contain a slash. If
        // that folder cannot be created, the method returns null instead of throwing.
        File file = new File(filePath.substring(0, filePath.lastIndexOf("/")));
        if (!file.exists()) {
            if (!file.mkdirs()) {
                return null;
            }
        }
        if (mByteArrayOutputStream == null) {
            mByteArrayOutputStream = new ByteArrayOutputStream(bitmap.getWidth() * bitmap.getHeight());
        } else {
            mByteArrayOutputStream.reset();
        }

        int options = 100;

        //质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中
        bitmap.compress(Bitmap.CompressFormat.JPEG, options, mByteArrayOutputStream);
        // Size is compared in whole KB, and quality falls 100, 94, … 10, 4. At 4 the loop stops
        // even if the data is still over budget, so size is a target, not a limit.
        while (mByteArrayOutputStream.size() / 1024 > size && options > 6) {  //循环判断如果压缩后图片是否大于size kb,大于继续压缩
            mByteArrayOutputStream.reset();//重置baos即清空baos
            options -= 6;//每次都减少6
            //这里压缩options%，把压缩后的数据存放到baos中
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, mByteArrayOutputStream);
        }
        // The bitmap is recycled once its bytes are buffered, so callers must not use it after
        // this call.
        bitmap.recycle();
        FileOutputStream fos = new FileOutputStream(filePath);
        // What gets written are the bytes from the last quality pass still held in the shared
        // buffer.
        try {
            mByteArrayOutputStream.writeTo(fos);
        } finally {
            fos.close();
        }
        return new File(filePath);
    }

    /**
     * Returns reference unchanged when it is non-null, so the check can wrap an expression inline.
     */
    public static <T> T checkNotNull(T reference, String errorMessage) {
        if (reference == null) {
            throw new NullPointerException(errorMessage);
        } else {
            return reference;
        }
    }
}
