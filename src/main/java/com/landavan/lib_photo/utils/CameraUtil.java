/*
 * Launches a configured SimpleCameraX camera from a Fragment and supplies its permission UI.
 * startCameraFragment stores the action bar height in the static mDpTop, builds the camera through
 * getCamera, and starts it for a result. The two nested listeners are attached to that camera. One
 * shows a dialog that sends the user to system settings after a denial. The other adds a tagged
 * explanation card inside the camera's content view and later removes it, placing the card with
 * whatever height the most recent launch stored.
 */
package com.landavan.lib_photo.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.base.dialog.DialogBuilder;
import com.base.util.ViewUtil;
import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.lib.camerax.CameraImageEngine;
import com.luck.lib.camerax.SimpleCameraX;
import com.luck.lib.camerax.listener.OnSimpleXPermissionDeniedListener;
import com.luck.lib.camerax.listener.OnSimpleXPermissionDescriptionListener;
import com.luck.lib.camerax.permissions.SimpleXPermissionUtil;
import com.landavan.lib_photo.R;

public class CameraUtil {

    /**
     * Marks the explanation TextView so that removePermissionDescription can find it again through
     * findViewWithTag; the add and remove paths depend on sharing this one value.
     */
    private static final String TAG_EXPLAIN_VIEW = "TAG_EXPLAIN_VIEW";
    /**
     * Top margin in pixels for the explanation card. It is written on every camera launch and read
     * when the card is added, so all callers share the latest value.
     */
    private static int mDpTop;

    public static void startCameraFragment(Fragment fragment, int cameraMode, int requestCode) {
        // This must run before start, so that a permission card shown while the camera starts up
        // already has its margin.
        mDpTop = ImmersionBar.getActionBarHeight(fragment);
        SimpleCameraX simpleCamera = getCamera(cameraMode);
        simpleCamera.start(fragment.getContext(), fragment, requestCode);
    }

    /**
     * Returns a new builder on each call with fixed options: frame rate 100, photos saved,
     * select-photo entry off, record time shown, and manual focus and zoom on. It also attaches
     * this class's two permission listeners and a Glide-based image loader.
     */
    private static SimpleCameraX getCamera(int cameraMode) {
        SimpleCameraX simpleCamera = SimpleCameraX.of();
        simpleCamera.setCameraMode(cameraMode);
        simpleCamera.setVideoFrameRate(100);
        simpleCamera.isSavePhoto(true);
        simpleCamera.isShowSelectPhoto(false);
        simpleCamera.isDisplayRecordChangeTime(true);
        simpleCamera.isManualFocusCameraPreview(true);
        simpleCamera.isZoomCameraPreview(true);
        simpleCamera.setPermissionDeniedListener(new MeOnSimpleXPermissionDeniedListener());
        simpleCamera.setPermissionDescriptionListener(new MeOnSimpleXPermissionDescriptionListener());
        simpleCamera.setImageEngine(new CameraImageEngine() {
            @Override
            public void loadImage(Context context, String url, ImageView imageView) {
                Glide.with(context).load(url).into(imageView);
            }
        });

        return simpleCamera;
    }

    /**
     * The message depends only on whether the denied permission is RECORD_AUDIO; every other
     * permission, not only CAMERA, gets the camera text.
     */
    private static class MeOnSimpleXPermissionDeniedListener implements OnSimpleXPermissionDeniedListener {
        @Override
        public void onDenied(Context context, String permission, int requestCode) {
            String message;
            if (TextUtils.equals(permission, Manifest.permission.RECORD_AUDIO)) {
                message = "缺少麦克风权限\n可能会导致录视频无法采集声音";
            } else {
                message = "缺少相机权限\n可能会导致不能使用摄像头功能";
            }
            // The positive button opens the app's settings page through SimpleXPermissionUtil and
            // then dismisses the dialog. The cast requires context to be an Activity, or the click
            // throws ClassCastException.
            DialogBuilder.create(context)
                    .setDialogType(true)
                    .setMessage(message)
                    .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            SimpleXPermissionUtil.goIntentSetting((Activity) context, requestCode);
                            dialog.dismiss();
                        }
                    }).build()
                    .show();
        }
    }

    /**
     * Only permissionArray[0] is inspected, so the array must be non-empty. CAMERA and
     * RECORD_AUDIO get their own texts, and any other first entry falls through to the storage
     * text. isCameraX chooses both the microphone wording and which LayoutParams subclass is built
     * for the parent.
     */
    private static void addPermissionDescription(boolean isCameraX, ViewGroup viewGroup, String[] permissionArray) {
        String permissionDescriptionTitle;
        String permissionDescriptionContent;

        int padding10 = ViewUtil.dp2px(10);
        int padding15 = ViewUtil.dp2px(15);
        TextView permissionDescriptionView = new TextView(viewGroup.getContext());
        // This tag is what lets removePermissionDescription locate the view later.
        permissionDescriptionView.setTag(TAG_EXPLAIN_VIEW);
        permissionDescriptionView.setTextSize(14);
        permissionDescriptionView.setTextColor(Color.parseColor("#333333"));
        permissionDescriptionView.setPadding(padding10, padding15, padding10, padding15);
        if (TextUtils.equals(permissionArray[0], Manifest.permission.CAMERA)) {
            permissionDescriptionTitle = "相机权限使用说明";
            permissionDescriptionContent = "相机权限使用说明\n用户app用于拍照/录视频";
        } else if (TextUtils.equals(permissionArray[0], Manifest.permission.RECORD_AUDIO)) {
            if (isCameraX) {
                permissionDescriptionTitle = "麦克风权限使用说明";
                permissionDescriptionContent = "麦克风权限使用说明\n用户app用于录视频时采集声音";
            } else {
                permissionDescriptionTitle = "录音权限使用说明";
                permissionDescriptionContent = "录音权限使用说明\n用户app用于采集声音";
            }
        } else {
            permissionDescriptionTitle = "存储权限使用说明";
            permissionDescriptionContent = "存储权限使用说明\n用户app写入/下载/保存/读取/修改/删除图片、视频、文件等信息";
        }
        // Each content string begins with its title followed by a newline, so the span from 0 to
        // titleLength styles only the first line. For the camera case the title is 8 characters,
        // so characters 0 to 7 are enlarged and colored.
        int titleLength = 0 + permissionDescriptionTitle.length();
        SpannableStringBuilder contentBuilder = new SpannableStringBuilder(permissionDescriptionContent);
        // AbsoluteSizeSpan takes pixels here, converted from 16dp, while the rest of the text
        // keeps setTextSize(14) in sp.
        contentBuilder.setSpan(new AbsoluteSizeSpan(ViewUtil.dp2px(16)), 0, titleLength, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        contentBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, titleLength, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        permissionDescriptionView.setText(contentBuilder);

        permissionDescriptionView.setBackground(ContextCompat.getDrawable(viewGroup.getContext(), R.drawable.sp_white_corner8));
        if (isCameraX) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            // mDpTop, the action bar height stored at launch, pushes the card down from the
            // parent's top by that amount.
            params.topMargin = mDpTop;
            params.leftMargin = padding10;
            params.rightMargin = padding10;
            viewGroup.addView(permissionDescriptionView, params);
        } else {
            ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT);
            params.topToBottom = mDpTop;
            params.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
            params.leftMargin = padding10;
            params.rightMargin = padding10;
            viewGroup.addView(permissionDescriptionView, params);
        }
    }

    /**
     * Removes only the first descendant that carries TAG_EXPLAIN_VIEW, so if a card was added
     * twice, one call leaves the other in place.
     */
    private static void removePermissionDescription(ViewGroup contentView) {
        View permissionDescriptionView = contentView.findViewWithTag(TAG_EXPLAIN_VIEW);
        contentView.removeView(permissionDescriptionView);
    }


    /**
     * 权限说明
     */
    private static class MeOnSimpleXPermissionDescriptionListener implements OnSimpleXPermissionDescriptionListener {

        /**
         * The camera library calls this with the view to decorate. It always takes the camera
         * branch (isCameraX true) and wraps the single permission name in an array.
         */
        @Override
        public void onPermissionDescription(Context context, ViewGroup contentView, String permissionName) {
            addPermissionDescription(true, contentView, new String[]{permissionName});
        }

        @Override
        public void onDismiss(ViewGroup contentView) {
            // Undoes onPermissionDescription by removing the tagged card from the same content
            // view.
            removePermissionDescription(contentView);
        }

    }


}
