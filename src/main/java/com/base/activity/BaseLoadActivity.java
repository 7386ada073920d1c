/*
 * Creates the presenter through createPresenter when BaseActivity.onCreate reaches initPresenter,
 * and attaches it to this IView. onDestroy detaches and drops it after the base teardown; a null
 * presenter is allowed.
 */
package com.base.activity;

import com.base.contract.IPresenter;
import com.base.contract.IView;

/**
 * @Description 带有Presenter的activity基类
 */
public abstract class BaseLoadActivity<P extends IPresenter> extends BaseActivity implements IView {

    protected P mPresenter;

    protected abstract P createPresenter();

    @Override
    protected void initPresenter() {
        mPresenter = createPresenter();
        if (mPresenter != null) {
            mPresenter.attach(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detach();
            mPresenter = null;
        }
    }
}
