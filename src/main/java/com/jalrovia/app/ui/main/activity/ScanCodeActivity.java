/*
 * Lets the user pick one gallery image, decodes it to a Bitmap, reads a QR code from it and opens
 * the shared order it names. decodeBitmap tries the content Uri before the file path. parseCode
 * splits the code text and decrypts the order id. It then either starts ShareOrderDialog and
 * closes, or shows an error and stays open.
 */
package com.jalrovia.app.ui.main.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;

import com.base.activity.BaseActivity;
import com.base.activity.ShareOrderDialog;
import com.base.util.AESCBCUtils;
import com.base.util.UIUtil;
import com.jalrovia.app.R;
import com.king.zxing.util.CodeUtils;
import com.landavan.lib_photo.ImagePicker;
import com.landavan.lib_photo.PickerConfig;
import com.landavan.lib_photo.bean.MediaBean;
import com.landavan.lib_photo.callback.OnPickResultListener;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 扫一扫：识别分享的订单二维码（从相册选择图片），打开对应订单
 */
public class ScanCodeActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_scan_code;
    }

    @Override
    protected void init() {
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_album).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        } else if (v.getId() == R.id.tv_album) {
            //相册选择二维码图片
            ImagePicker.getInstance()
                    .setPickerConfig(new PickerConfig().setMaxPickCount(1).setShowCamera(false))
                    .setOnPickResultListener(new OnPickResultListener() {
                        @Override
                        public void onPickResult(ArrayList<MediaBean> mediaList) {
                            // Only the first picked item is used; an empty pick does nothing.
                            if (UIUtil.isListNotEmpty(mediaList)) {
                                parseCode(decodeBitmap(mediaList.get(0)));
                            }
                        }
                    }).start(this);
        }
    }

    private Bitmap decodeBitmap(MediaBean bean) {
        // Falls back to the file path when there is no Uri, opening it throws, or the stream
        // decodes to null.
        if (bean.uri != null) {
            try (InputStream in = getContentResolver().openInputStream(bean.uri)) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                if (bitmap != null) {
                    return bitmap;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Returns null when there is no path either; parseCode reports that as an unrecognized
        // code.
        return TextUtils.isEmpty(bean.path) ? null : BitmapFactory.decodeFile(bean.path);
    }

    /**
     * 分享内容以空格分隔，倒数第二项为类型，最后一项为加密的订单id
     */
    private void parseCode(Bitmap bitmap) {
        String content = bitmap == null ? null : CodeUtils.parseCode(bitmap);
        // The trimmed text is split on single spaces.
        List<String> values = TextUtils.isEmpty(content) ? null : UIUtil.getString2List(content.trim(), " ");
        // Fewer than two fields cannot hold both a type and an id.
        if (values == null || values.size() < 2) {
            showErrorInfo("未识别到订单二维码");
            return;
        }
        // Fields are counted from the end, so any leading text is ignored. For example, "a b 2 X"
        // yields type "2" and encrypted id "X".
        String type = values.get(values.size() - 2);
        String orderId = AESCBCUtils.decrypt(values.get(values.size() - 1));
        // An empty decryption result gets the same error as an unreadable code.
        if (TextUtils.isEmpty(orderId)) {
            showErrorInfo("未识别到订单二维码");
            return;
        }
        // The screen closes only after a successful parse; after an error it stays open for
        // another pick.
        ShareOrderDialog.startActivity(this, orderId, type);
        finish();
    }
}
