/*
 * Declares a home view with loading and dictionary-list callbacks, and a presenter that fetches
 * the industry list.
 */
package com.jalrovia.app.ui.main.contract;

import com.base.contract.ShowLoadView;
import com.jalrovia.app.base.contract.BaseDictListView;

/**
 * describe: 首页契约类
 */
public interface MainContract {
    interface View extends ShowLoadView, BaseDictListView {

    }

    interface Presenter {

        void getIndustryList();
    }

}
