/*
 * The presenter checks an entered code with verifyCode. The view gets that code back in
 * verifyCodeSuccess and SMS callbacks through BaseDictSmsView.
 */
package com.jalrovia.app.ui.mine.contract;

import com.base.contract.ShowLoadView;
import com.jalrovia.app.base.contract.BaseDictSmsView;

public interface MinePayFindPsdContract {
    interface View extends ShowLoadView, BaseDictSmsView {
        void verifyCodeSuccess(String code);
    }

    interface Presenter {
        void verifyCode(String code);
    }
}
