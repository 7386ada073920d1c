/*
 * The presenter reads settings through getPaySetting and getAliPaySetting, cancels one binding by
 * authType, and passes a code to setAliAccount or setWeChatLogin. The view gets a userId in
 * initAliLogin.
 */
package com.jalrovia.app.ui.mine.contract;

import com.base.contract.ListDataView;

public interface MineSettingPayContract {
    interface View extends ListDataView {
        void initAliLogin(String userId);
    }

    interface Presenter {
        void getPaySetting();

        void getAliPaySetting();

        void cancelPay(String authType);

        void setAliAccount(String code);

        void setWeChatLogin(String code);
    }
}
