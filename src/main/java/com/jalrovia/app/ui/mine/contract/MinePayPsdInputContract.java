/*
 * The presenter verifies an old password and submits a MinePayPsdUploadBean with an int state. The
 * view gets verifyOldPsdSuccess with the password and updateSuccess after the submit.
 */
package com.jalrovia.app.ui.mine.contract;

import com.base.contract.ShowLoadView;
import com.jalrovia.app.ui.mine.upload.MinePayPsdUploadBean;

public interface MinePayPsdInputContract {
    interface View extends ShowLoadView {
        void updateSuccess();

        void verifyOldPsdSuccess(String password);
    }

    interface Presenter {
        void submitPsd(int state, MinePayPsdUploadBean uploadBean);

        void verifyPayPassword(String password);
    }
}
