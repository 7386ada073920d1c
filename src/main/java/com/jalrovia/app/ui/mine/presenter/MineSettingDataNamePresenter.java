/*
 * Presenter for editing the user's name: its one contract method passes the upload bean to the
 * inherited updateUserInfo with the flag set to true.
 */
package com.jalrovia.app.ui.mine.presenter;

import com.jalrovia.app.base.presenter.BaseUserPresenter;
import com.jalrovia.app.base.upload.UserInfoUploadBean;
import com.jalrovia.app.ui.mine.contract.MineSettingDataNameContract;

public class MineSettingDataNamePresenter extends BaseUserPresenter<MineSettingDataNameContract.View> implements MineSettingDataNameContract.Presenter {
    @Override
    public void updateUserInfo(UserInfoUploadBean uploadBean) {
        updateUserInfo(uploadBean, true);
    }
}
