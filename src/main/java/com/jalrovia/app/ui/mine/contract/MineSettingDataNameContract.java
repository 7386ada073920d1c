/*
 * A narrower form of the profile update: the presenter only sends a UserInfoUploadBean, and the
 * view gets loading and update callbacks.
 */
package com.jalrovia.app.ui.mine.contract;

import com.base.contract.ShowLoadView;
import com.jalrovia.app.base.contract.BaseUpdateUserInfoView;
import com.jalrovia.app.base.upload.UserInfoUploadBean;

public interface MineSettingDataNameContract {
    interface View extends ShowLoadView, BaseUpdateUserInfoView {
    }

    interface Presenter {
        void updateUserInfo(UserInfoUploadBean uploadBean);
    }
}
