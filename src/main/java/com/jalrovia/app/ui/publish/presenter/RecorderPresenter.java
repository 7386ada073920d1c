/*
 * Asks for storage, camera and microphone permissions together through XXPermissions. It tells the
 * view of success only when all three are granted, and otherwise shows a fixed message.
 */
package com.jalrovia.app.ui.publish.presenter;

import android.app.Activity;

import com.base.presenter.BasePresenter;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.jalrovia.app.ui.publish.contract.RecorderContract;

import java.util.List;

public class RecorderPresenter extends BasePresenter<RecorderContract.View> implements RecorderContract.Presenter {

    @Override
    public void requestPermission(Activity activity) {
        String[] permissions = new String[]{
                Permission.WRITE_EXTERNAL_STORAGE,
                Permission.CAMERA,
                Permission.RECORD_AUDIO,
        };
        XXPermissions.with(activity).permission(permissions).request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean allGranted) {
                // allGranted is false when only some of the permissions were granted; the view
                // then gets just the message and no success callback.
                if (allGranted) {
                    getView().permissionSuccess();
                } else {
                    getView().showErrorInfo("未授权权限，部分功能不能使用");
                }
            }
        });
    }
}
