/*
 * Profile-editing contract: the presenter loads user info, uploads a picture from a Uri with an
 * Activity, updates info with a UserInfoUploadBean and fetches dictionary entries by a params
 * string. The view extends five callback interfaces, one for each of loading, user info, picture
 * upload, info update and dictionary list.
 */
package com.jalrovia.app.ui.mine.contract;

import android.app.Activity;
import android.net.Uri;

import com.base.contract.BaseUploadPicView;
import com.base.contract.ShowLoadView;
import com.jalrovia.app.base.contract.BaseDictTypeListView;
import com.jalrovia.app.base.contract.BaseUpdateUserInfoView;
import com.jalrovia.app.base.contract.BaseUserInfoView;
import com.jalrovia.app.base.upload.UserInfoUploadBean;

public interface MineSettingDataContract {
    interface View extends ShowLoadView, BaseUserInfoView,
            BaseUploadPicView, BaseUpdateUserInfoView, BaseDictTypeListView {
    }

    interface Presenter {
        void getUserInfo();

        void uploadPic(Activity context, Uri uri);

        void updateUserInfo(UserInfoUploadBean uploadBean);

        void getDict(String params);
    }
}
