/*
 * The presenter loads the current card data into initUserCert and uploads local front and back
 * images with uploadPic. saveUserCard saves the bean, and the view is told through
 * saveUserCardSuccess.
 */
package com.jalrovia.app.ui.mine.contract;

import com.base.contract.ShowLoadView;
import com.jalrovia.app.ui.mine.upload.MineUserCardUploadBean;

public interface MineSettingCardContract {
    interface View extends ShowLoadView {
        void initUserCert(MineUserCardUploadBean data);

        void saveUserCardSuccess();
    }

    interface Presenter {
        void getUserCert();

        void uploadPic(MineUserCardUploadBean uploadBean, String frontLocalPath, String backLocalPath);

        void saveUserCard(MineUserCardUploadBean uploadBean);
    }
}
