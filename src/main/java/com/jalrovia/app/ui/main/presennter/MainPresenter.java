/*
 * Loads the industry category list by passing the IndustryType key to the inherited dictionary
 * lookup, getDictList.
 */
package com.jalrovia.app.ui.main.presennter;

import com.jalrovia.app.base.presenter.BaseDictPresenter;
import com.jalrovia.app.ui.main.contract.MainContract;

/**
 * describe: 首页：行业分类
 */
public class MainPresenter extends BaseDictPresenter<MainContract.View> implements MainContract.Presenter {

    @Override
    public void getIndustryList() {
        getDictList("IndustryType");
    }
}
