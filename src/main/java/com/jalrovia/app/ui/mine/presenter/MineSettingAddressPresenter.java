package com.jalrovia.app.ui.mine.presenter;

import com.base.presenter.BasePresenter;
import com.jalrovia.app.ui.mine.contract.MineSettingAddressContract;

/**
 * 设置收货地址页面 Presenter
 */
public class MineSettingAddressPresenter extends BasePresenter<MineSettingAddressContract.View> implements MineSettingAddressContract.Presenter {


}
