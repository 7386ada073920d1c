/*
 * The presenter loads another user's profile by userId and changes the follow and block status.
 * The view gets the MineOtherInfoBean in initOtherInfo and the resulting status in each success
 * callback.
 */
package com.jalrovia.app.ui.mine.contract;

import com.base.contract.ShowLoadView;
import com.jalrovia.app.ui.mine.bean.MineOtherInfoBean;

public interface MineInfoContract {
    interface View extends ShowLoadView {
        void initOtherInfo(MineOtherInfoBean bean);

        void addOrCancelFansSuccess(int status);

        void setBlackSuccess(int status);
    }

    interface Presenter {
        void getOtherInfo(String userId);

        void addOrCancelFans(String userId, int status);

        void setBlack(String userId, int status);
    }
}
