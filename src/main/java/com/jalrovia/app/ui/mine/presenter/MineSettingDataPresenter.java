/*
 * Presenter for the profile settings screen that forwards each contract call to a
 * BaseUserPresenter helper, passing true where the helper takes a flag.
 */
package com.jalrovia.app.ui.mine.presenter;

import android.app.Activity;
import android.net.Uri;

import com.base.util.PicPathUtil;
import com.jalrovia.app.base.presenter.BaseUserPresenter;
import com.jalrovia.app.base.upload.UserInfoUploadBean;
import com.jalrovia.app.ui.mine.contract.MineSettingDataContract;

public class MineSettingDataPresenter extends BaseUserPresenter<MineSettingDataContract.View> implements MineSettingDataContract.Presenter {
    @Override
    public void getUserInfo() {
        getUserInfo(true);
    }

    @Override
    public void uploadPic(Activity activity, Uri uri) {
        // The Uri is first resolved to a file path through PicPathUtil, because the inherited
        // uploadPic takes a path string.
        uploadPic(PicPathUtil.getRealPathFromUriAboveApi19(activity, uri));
    }

    @Override
    public void getDict(String dictName) {
        getDictList(dictName);
    }

    @Override
    public void updateUserInfo(UserInfoUploadBean uploadBean) {
        updateUserInfo(uploadBean,true);
    }
}
