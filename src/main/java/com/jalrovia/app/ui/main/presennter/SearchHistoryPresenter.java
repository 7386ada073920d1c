package com.jalrovia.app.ui.main.presennter;

import com.base.presenter.BasePresenter;
import com.jalrovia.app.ui.main.contract.SearchHistoryContract;

/**
 * describe: 搜索历史（历史记录由界面直接读写本地数据库）
 */
public class SearchHistoryPresenter extends BasePresenter<SearchHistoryContract.View> implements SearchHistoryContract.Presenter {
}
