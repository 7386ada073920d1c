/*
 * Writes noisy JPEGs into the files directory and runs CompressUtil.compressImage on them with
 * Robolectric's native graphics, so real encoding and decoding happen. A 2000x3000 source must
 * come back as a new, smaller file of 1000x1500 under the cache directory. A 100x120 source must
 * come back as the very same File object.
 */
package com.landavan.lib_photo.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Random;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CompressUtilTest {

    private File writeJpeg(Context context, String name, int w, int h) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        // A fixed seed gives the same pixels on every run; random noise compresses poorly, so the
        // source is large enough for the size comparison to mean something.
        Random random = new Random(7);
        int[] row = new int[w];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                // Alpha is forced to 0xFF so every pixel is opaque; nextInt(0xFFFFFF) supplies the
                // colour bits.
                row[x] = 0xFF000000 | random.nextInt(0xFFFFFF);
            }
            // Writing one row at a time keeps the buffer at width ints rather than width times
            // height.
            bitmap.setPixels(row, 0, w, 0, y, w, 1);
        }
        File file = new File(context.getFilesDir(), name);
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        out.close();
        return file;
    }

    @Test
    public void compressPickedImage() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File source = writeJpeg(context, "picked.jpg", 2000, 3000);

        File out = new CompressUtil().compressImage(context, source);

        assertNotEquals(source, out);
        assertTrue(out.exists());
        assertTrue(out.getAbsolutePath().startsWith(context.getCacheDir().getAbsolutePath()));
        assertTrue(out.length() < source.length());
        // 3000 on the long side halves into a 1000x1500 box
        int[] size = CompressUtil.getImageSize(out.getAbsolutePath());
        assertEquals(1000, size[0]);
        assertEquals(1500, size[1]);
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Decoding the output shows it is a readable image, not just a file with the right header
        // size.
        assertTrue(BitmapFactory.decodeFile(out.getAbsolutePath(), options) != null);
    }

    @Test
    public void smallImageStaysAsIs() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File source = writeJpeg(context, "small.jpg", 100, 120);
        // assertSame requires the identical File instance back, not merely an equal path.
        assertSame(source, new CompressUtil().compressImage(context, source));
    }
}
