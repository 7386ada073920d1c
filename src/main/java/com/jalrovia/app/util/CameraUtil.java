/*
 * Opens a CameraX-based capture screen once the app's storage permissions are granted, and gives
 * that screen its permission handling. startCameraActivity requests read/write storage. Only when
 * every one is granted does it store the action bar height in mDpTop and launch the camera
 * configured by getCamera. getCamera sets capture options and a Glide image loader. It also sets a
 * dialog that sends the user to settings when camera or microphone access is denied, and a
 * description listener whose callbacks add and remove a tagged explanation banner in the camera's
 * root view, offset by mDpTop.
 */
package com.jalrovia.app.util;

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

import com.base.dialog.DialogBuilder;
import com.base.util.ToastUtil;
import com.base.util.ViewUtil;
import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.luck.lib.camerax.CameraImageEngine;
import com.luck.lib.camerax.SimpleCameraX;
import com.luck.lib.camerax.listener.OnSimpleXPermissionDeniedListener;
import com.luck.lib.camerax.listener.OnSimpleXPermissionDescriptionListener;
import com.luck.lib.camerax.permissions.SimpleXPermissionUtil;
import com.jalrovia.app.R;

import java.util.List;

/**
 * 描述： 摄像和拍照 工具类
 */
public class CameraUtil {

    private static final String TAG_EXPLAIN_VIEW = "TAG_EXPLAIN_VIEW";
    /**
     * Top offset in pixels for the explanation banner. It stays 0 until the first full storage
     * grant in startCameraActivity sets it, and every later camera launch shares it.
     */
    private static int mDpTop;

    public static void startCameraActivity(Activity activity, int cameraMode, int requestCode) {
        XXPermissions.with(activity)
                // 申请多个权限
                .permission("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // all is false when only part of the storage set was granted; in that case
                        // the camera is not started and only a toast is shown.
                        if (all) {
                            mDpTop = ImmersionBar.getActionBarHeight(activity);
                            getCamera(cameraMode).start(activity, requestCode);
                        } else {
                            ToastUtil.showToast("保存失败，请稍后重试");
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        ToastUtil.showToast("请允许存储权限");
                    }
                });
    }

    private static SimpleCameraX getCamera(int cameraMode) {
        SimpleCameraX simpleCameraX = SimpleCameraX.of();
        //相机模式
        simpleCameraX.setCameraMode(cameraMode);
        //视频帧率
        simpleCameraX.setVideoFrameRate(100);
        //设置不保存图片到本地
        simpleCameraX.isSavePhoto(false);
        //是否显示摄像的进度和时长
        simpleCameraX.isDisplayRecordChangeTime(true);
        //是否启用点击预览画面对焦
        simpleCameraX.isManualFocusCameraPreview(true);
        //是否启用相机预览界面中的双指手势放大缩小
        simpleCameraX.isZoomCameraPreview(true);

        //相机拒接权限事件处理
        simpleCameraX.setPermissionDeniedListener(new OnSimpleXPermissionDeniedListener() {
            @Override
            public void onDenied(Context context, String permission, int requestCode) {
                String permissionText = "";
                // Only RECORD_AUDIO gets the microphone wording; every other denied permission is
                // reported as missing camera access.
                if (TextUtils.equals(permission, "android.permission.RECORD_AUDIO")) {
                    permissionText = "缺少麦克风权限\n可能会导致录视频无法采集声音";
                } else {
                    permissionText = "缺少相机权限\n可能会导致不能使用摄像头功能";
                }
                DialogBuilder.create(context)
                        .setDialogType(true)
                        .setMessage(permissionText)
                        .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                //引导用户到应用设置页去手动授权
                                SimpleXPermissionUtil.goIntentSetting(((Activity) context), requestCode);
                                dialog.dismiss();
                            }
                        }).build().show();
            }
        });

        // The library calls onPermissionDescription and onDismiss on this listener, which pair
        // addPermissionDescription with removePermissionDescription through the shared view tag.
        simpleCameraX.setPermissionDescriptionListener(new MeOnSimpleXPermissionDescriptionListener());

        //自定义ImageEngine，使用Glide进行加载
        simpleCameraX.setImageEngine(new CameraImageEngine() {
            @Override
            public void loadImage(Context context, String url, ImageView imageView) {
                Glide.with(context)
                        .load(url)
                        .into(imageView);
            }
        });

        return simpleCameraX;
    }

    /**
     * 动态添加权限说明
     */
    private static void addPermissionDescription(boolean isCompose, ViewGroup rootView, String[] permissions) {
        int dp10 = ViewUtil.dp2px(10);
        int dp15 = ViewUtil.dp2px(15);
        TextView textView = new TextView(rootView.getContext());
        textView.setTag(TAG_EXPLAIN_VIEW);
        textView.setTextSize(14);
        textView.setTextColor(Color.parseColor("#333333"));
        textView.setPadding(dp10, dp15, dp10, dp15);
        // Only permissions[0] decides the text; the only caller passes a one-element array.
        boolean isCamera = TextUtils.equals(permissions[0], "android.permission.CAMERA");
        String simpleDescription;
        String salientDescription;
        if (isCamera) {
            simpleDescription = "相机权限使用说明";
            salientDescription = "相机权限使用说明\n用户app用于拍照/录视频";
        } else if (TextUtils.equals(permissions[0], "android.permission.RECORD_AUDIO")) {
            if (isCompose) {
                simpleDescription = "麦克风权限使用说明";
                salientDescription = "麦克风权限使用说明\n用户app用于录视频时采集声音";
            } else {
                simpleDescription = "录音权限使用说明";
                salientDescription = "录音权限使用说明\n用户app用于采集声音";
            }
        } else {
            simpleDescription = "存储权限使用说明";
            salientDescription = "存储权限使用说明\n用户app写入/下载/保存/读取/修改/删除图片、视频、文件等信息";
        }
        int start = 0;
        // The styled range covers only the short title that opens salientDescription. For the
        // camera case the title has 8 characters, so indices 0 to 8 get the 16dp pixel size from
        // dp2px and the detail line after the newline keeps the 14sp text size.
        int end = simpleDescription.length() + start;
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(salientDescription);
        spannableStringBuilder.setSpan(new AbsoluteSizeSpan(ViewUtil.dp2px(16)), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE); //设置字号
        spannableStringBuilder.setSpan(new ForegroundColorSpan(0xff333333), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        textView.setText(spannableStringBuilder);
        textView.setBackground(ContextCompat.getDrawable(rootView.getContext(), R.drawable.sp_btn_white_10));
        ViewGroup.LayoutParams lp;
        // In this class the only caller passes true, so this RelativeLayout branch is the one
        // used. It places the banner mDpTop pixels from the top with 10dp side margins.
        if (isCompose) {
            lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            ((RelativeLayout.LayoutParams) lp).topMargin = mDpTop;
            ((RelativeLayout.LayoutParams) lp).leftMargin = dp10;
            ((RelativeLayout.LayoutParams) lp).rightMargin = dp10;
            rootView.addView(textView, lp);
        } else {
            lp = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            ((ConstraintLayout.LayoutParams) lp).topToBottom = mDpTop;
            ((ConstraintLayout.LayoutParams) lp).leftToLeft = 0;
            ((ConstraintLayout.LayoutParams) lp).leftMargin = dp10;
            ((ConstraintLayout.LayoutParams) lp).rightMargin = dp10;
            rootView.addView(textView, lp);
        }
    }

    /**
     * 删除动态添加的权限说明
     */
    private static void removePermissionDescription(ViewGroup rootView) {
        // The banner is found by the tag set in addPermissionDescription; if several were added,
        // only the first match is removed.
        View explainView = rootView.findViewWithTag(TAG_EXPLAIN_VIEW);
        rootView.removeView(explainView);
    }

    /**
     * Routes the camera library's description callbacks into this class's add and remove helpers,
     * always with isCompose set to true.
     */
    private static class MeOnSimpleXPermissionDescriptionListener implements OnSimpleXPermissionDescriptionListener {

        @Override
        public void onPermissionDescription(Context context, ViewGroup rootView, String permission) {
            addPermissionDescription(true, rootView, new String[]{permission});
        }

        @Override
        public void onDismiss(ViewGroup rootView) {
            removePermissionDescription(rootView);
        }
    }
}
