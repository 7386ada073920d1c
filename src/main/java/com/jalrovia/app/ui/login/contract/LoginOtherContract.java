/*
 * Defines the number-and-SMS-code login contract; its presenter declares no methods, so the view
 * only inherits loading, SMS and login callbacks.
 */
package com.jalrovia.app.ui.login.contract;

import com.base.contract.ShowLoadView;
import com.jalrovia.app.base.contract.BaseDictLoginView;
import com.jalrovia.app.base.contract.BaseDictSmsView;

public interface LoginOtherContract {

    interface Presenter {


    }

    interface View extends ShowLoadView,
            BaseDictSmsView,
            BaseDictLoginView{


    }

}
