/*
 * Declares a list-data view for search history and a presenter with no methods.
 */
package com.jalrovia.app.ui.main.contract;

import com.base.contract.ListDataView;

/**
 * describe: 搜索历史界面契约类
 */

public interface SearchHistoryContract {

    interface View extends ListDataView {

    }

    interface Presenter {


    }
}
