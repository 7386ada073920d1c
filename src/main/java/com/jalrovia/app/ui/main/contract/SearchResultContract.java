/*
 * Declares a list view for search results and a presenter that loads one page for a keyword query.
 */
package com.jalrovia.app.ui.main.contract;

import com.base.contract.ListDataView;

/**
 * describe: 搜索结果界面契约类
 */

public interface SearchResultContract {

    interface View extends ListDataView {

    }

    interface Presenter {

        void getSearchKeyWords(int page, String keyWords);

    }
}
