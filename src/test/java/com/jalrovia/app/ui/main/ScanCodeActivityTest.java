/*
 * Builds a QR image of an order's share content, saves it as a PNG in the app cache and feeds it
 * to the scan screen as a picture chosen from the album. The album button must start the image
 * picker. The test then calls ImagePicker's private onPickResult through reflection with that file
 * and idles the main looper so the decode and its callbacks run. Finally it checks that the order
 * dialog was started with the order's id and a type of "1". Native graphics mode gives the bitmap
 * real pixels, so it can be compressed and decoded.
 */
package com.jalrovia.app.ui.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;

import com.base.activity.ShareOrderDialog;
import com.base.bean.TikTokBean;
import com.base.util.UIUtil;
import com.jalrovia.app.R;
import com.jalrovia.app.ui.main.activity.ScanCodeActivity;
import com.king.zxing.util.CodeUtils;
import com.landavan.lib_photo.ImagePicker;
import com.landavan.lib_photo.ImagePickerActivity;
import com.landavan.lib_photo.bean.MediaBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;

/**
 * Scanning a shared order's QR code (picked from the album) opens that order.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanCodeActivityTest {

    @Test
    public void scansShareCodeAndOpensOrder() throws Exception {
        FeedBackend.resetClickDebounce();
        // the QR code the "more" pop shares for an order
        TikTokBean order = new TikTokBean();
        order.id = "10086";
        order.creatorName = "张师傅";
        order.theme = "上门保洁 两小时";
        // 600 is the side of the code in pixels, and the null logo leaves the code without a
        // centre image.
        Bitmap code = CodeUtils.createQRCode(UIUtil.getShareContent(order), 600, null);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "share_code.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The quality value of 100 has no effect for PNG, which is lossless.
            code.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        ScanCodeActivity activity = Robolectric.buildActivity(ScanCodeActivity.class).setup().get();
        activity.findViewById(R.id.tv_album).performClick();
        assertEquals(ImagePickerActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // the picker hands back the chosen picture
        MediaBean picked = new MediaBean();
        picked.path = file.getPath();
        picked.uri = Uri.fromFile(file);
        ArrayList<MediaBean> result = new ArrayList<>();
        result.add(picked);
        // The method is looked up by name, so renaming that private method makes this throw
        // NoSuchMethodException.
        Method onPickResult = ImagePicker.class.getDeclaredMethod("onPickResult", ArrayList.class);
        onPickResult.setAccessible(true);
        onPickResult.invoke(ImagePicker.getInstance(), result);
        // Runs everything the pick result posted to the main thread before the started intent is
        // read.
        shadowOf(Looper.getMainLooper()).idle();

        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShareOrderDialog.class.getName(), opened.getComponent().getClassName());
        assertEquals("10086", opened.getStringExtra("id"));
        // The type is read as a string extra, so an int extra of 1 would come back null and fail
        // this check.
        assertEquals("1", opened.getStringExtra("type"));
    }
}
