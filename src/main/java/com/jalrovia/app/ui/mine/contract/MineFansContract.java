/*
 * The presenter pages users by nickName, type and orderType, and addOrCancelFans acts on one
 * toUserId. The view receives the row position and the new status in addOrCancelFansSuccess.
 */
package com.jalrovia.app.ui.mine.contract;

import com.base.contract.ListDataView;

public interface MineFansContract {
    interface View extends ListDataView {
        void addOrCancelFansSuccess(int position, int status);
    }

    interface Presenter {
        void getListInfo(String nickName, String type, int orderType, int page);

        void addOrCancelFans(int position, String toUserId, int statue);
    }
}
