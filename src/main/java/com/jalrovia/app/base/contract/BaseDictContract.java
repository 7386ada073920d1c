/*
 * Groups the dictionary screen's View, which adds nothing to ShowLoadView, and an empty Presenter.
 */
package com.jalrovia.app.base.contract;

import com.base.contract.ShowLoadView;

public interface BaseDictContract {

    interface View extends ShowLoadView {
    }

    interface Presenter {

    }

}
