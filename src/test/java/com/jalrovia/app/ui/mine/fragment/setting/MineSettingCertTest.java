/*
 * Drives MineSettingActivity's two certification forms under Robolectric and then checks what the
 * server stored through direct `call` requests made with the user's access token. Extra type 3
 * opens the merchant form, whose submit button stays disabled until a licence picture has been
 * picked from the gallery. Extra type 5 opens the real-name form. That form is filled with both
 * card photos and a date, and submitted once with a bad check character. A second activity of the
 * same type then reopens the saved form, and only the number is corrected. `photograph` answers
 * the camera request with a JPEG file, and `check` computes the ID check character used to build
 * both numbers.
 */
package com.jalrovia.app.ui.mine.fragment.setting;

import static com.jalrovia.app.ui.mine.MineUserTestSupport.call;
import static com.jalrovia.app.ui.mine.MineUserTestSupport.click;
import static com.jalrovia.app.ui.mine.MineUserTestSupport.findText;
import static com.jalrovia.app.ui.mine.MineUserTestSupport.login;
import static com.jalrovia.app.ui.mine.MineUserTestSupport.ok;
import static com.jalrovia.app.ui.mine.MineUserTestSupport.pickImage;
import static com.jalrovia.app.ui.mine.MineUserTestSupport.popup;
import static com.jalrovia.app.ui.mine.MineUserTestSupport.settle;
import static com.jalrovia.app.ui.mine.MineUserTestSupport.start;
import static com.jalrovia.app.ui.mine.MineUserTestSupport.top;
import static com.jalrovia.app.ui.mine.MineUserTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.base.bean.UserInfoBean;
import com.base.util.SPUtils;
import com.google.gson.JsonObject;
import com.jalrovia.app.MyApplication;
import com.jalrovia.app.R;
import com.jalrovia.app.ui.mine.activity.MineSettingActivity;
import com.luck.lib.camerax.card.IDCardCameraSelect;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * Merchant certification with its licence picture, and real-name verification with the ID card
 * photos from the camera screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MineSettingCertTest {

    @Test
    public void merchantCertificationWithTheLicencePicture() throws Exception {
        // The returned user's access token is used afterwards to read back from the server what
        // the form submitted, independently of the UI.
        UserInfoBean user = login();
        // Extra type 3 selects the page whose form holds et_name, et_code and the spv_front
        // picture slot.
        MineSettingActivity activity = start(MineSettingActivity.class, new Intent().putExtra("type", 3));
        View page = top(activity).getView();
        // Submit is found by its label, so waiting for it means the page's views exist before any
        // field is filled.
        waitFor(() -> findText(page, "提交") != null);
        TextView submit = findText(page, "提交");
        ((EditText) page.findViewById(R.id.et_name)).setText("某某家政服务有限公司");
        ((EditText) page.findViewById(R.id.et_code)).setText("91110105MA01ABCD2X");
        // the licence picture is required
        assertFalse(submit.isEnabled());
        // The tap goes to the inner fl_content of spv_front. pickImage then answers the gallery
        // with licence.jpg, and settle lets the main thread apply the picture so submit can become
        // enabled.
        click(page.findViewById(R.id.spv_front).findViewById(R.id.fl_content));
        pickImage("licence.jpg");
        settle();
        assertTrue(submit.isEnabled());
        click(submit);
        // A finishing activity is the sign of a successful submit. The checks that follow read the
        // server, not the screen.
        waitFor(activity::isFinishing);
        JsonObject cert = ok(call(user.accessToken, "GET", "system/mchCertInfo/queryMchCertInfo", null)).getAsJsonObject("data");
        assertEquals("SUCCESS", cert.get("verifyStatus").getAsString());
        // One picture was picked, so the list holds one URL.
        assertEquals(1, cert.getAsJsonArray("businessImgUrlList").size());
        // the profile now shows the merchant as certified
        assertEquals("已认证", ok(call(user.accessToken, "GET", "system/userInfo/queryUserDetailsInfo", null))
                .getAsJsonObject("data").getAsJsonObject("certInfo").get("mchCertStatusCn").getAsString());
    }

    @Test
    public void realNameWithTheIdCardPhotos() throws Exception {
        UserInfoBean user = login();
        // Extra type 5 selects the real-name form with et_name, et_number, the two card sides and
        // fl_time.
        MineSettingActivity activity = start(MineSettingActivity.class, new Intent().putExtra("type", 5));
        View page = top(activity).getView();
        waitFor(() -> findText(page, "提交") != null);
        ((EditText) page.findViewById(R.id.et_name)).setText("张三");
        // a wrong check character: refused, then sent again with the stored photos
        ((EditText) page.findViewById(R.id.et_number)).setText("11010519900307001" + (check("11010519900307001") == '0' ? '1' : '0'));
        // Each side is filled through photograph, which replies to the camera request that the tap
        // starts.
        photograph(activity, page.findViewById(R.id.iv_front), "front.jpg");
        photograph(activity, page.findViewById(R.id.iv_back), "back.jpg");
        // The popup date is set five years after today, so it lies in the future whatever day the
        // test runs.
        click(page.findViewById(R.id.fl_time));
        DatePicker date = popup().findViewById(R.id.date_picker);
        Calendar later = Calendar.getInstance();
        later.add(Calendar.YEAR, 5);
        // Calendar.MONTH is zero-based, as is DatePicker.updateDate's month argument, so the value
        // passes through unchanged.
        date.updateDate(later.get(Calendar.YEAR), later.get(Calendar.MONTH), later.get(Calendar.DAY_OF_MONTH));
        click(popup().findViewById(R.id.tv_picker_confirm));
        TextView submit = findText(page, "提交");
        assertTrue(submit.isEnabled());
        click(submit);
        // The locally saved user reaches PROCESSING after the submit, while the server record read
        // next says FAIL.
        waitFor(() -> "PROCESSING".equals(SPUtils.getInstance().getUserInfo().identityCertStatus));
        assertEquals("FAIL", ok(call(user.accessToken, "GET", "system/userCertInfo/getUserCertInfo/IDENTITY", null))
                .getAsJsonObject("data").get("verifyStatus").getAsString());
        // A second activity reloads the saved record. Waiting until et_number is non-empty means
        // the form has been prefilled with the earlier name and photos before the number is
        // replaced.
        MineSettingActivity again = start(MineSettingActivity.class, new Intent().putExtra("type", 5));
        View form = top(again).getView();
        EditText number = form.findViewById(R.id.et_number);
        waitFor(() -> number.length() > 0);
        // Appends the matching check character '7'.
        number.setText("11010519900307001" + check("11010519900307001"));
        click(findText(form, "提交"));
        waitFor(again::isFinishing);
        JsonObject cert = ok(call(user.accessToken, "GET", "system/userCertInfo/getUserCertInfo/IDENTITY", null)).getAsJsonObject("data");
        assertEquals("SUCCESS", cert.get("verifyStatus").getAsString());
        // Two URLs, the front and back photos taken during the first attempt and kept for the
        // resubmission.
        assertEquals(2, cert.getAsJsonArray("certImgUrlList").size());
    }

    /** Taps the card side, then answers the camera screen with a photo, as the camera would. */
    private static void photograph(MineSettingActivity activity, View side, String name) throws Exception {
        // The tap starts the camera screen for a result. getNextStartedActivityForResult takes
        // that pending request so its intent can be answered below.
        click(side);
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        // A 160 by 100 bitmap filled with a single colour gives compress pixel data to write as a
        // real JPEG in the app's files directory.
        Bitmap bitmap = Bitmap.createBitmap(160, 100, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFFDDDDDD);
        File file = new File(activity.getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ArrayList<String> paths = new ArrayList<>();
        paths.add(file.getAbsolutePath());
        // The reply matches the original request intent, uses result code 17, and carries the file
        // path in a string list under IDCardCameraSelect.IMAGE_PATH. settle then lets the page
        // show the photo.
        shadowOf(activity).receiveResult(request.intent, 17, new Intent().putStringArrayListExtra(IDCardCameraSelect.IMAGE_PATH, paths));
        settle();
    }

    /** The ISO 7064 check character of a resident ID's first 17 digits. */
    private static char check(String first17) {
        // One weight for each of the 17 digit positions. Each digit's value times its weight is
        // added to the sum.
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int k = 0; k < 17; k++) {
            sum += (first17.charAt(k) - '0') * w[k];
        }
        // The sum modulo 11 picks one of the table's 11 characters. For example, a sum of 170
        // gives index 5, which is '7'.
        return "10X98765432".charAt(sum % 11);
    }
}
