package com.jalrovia.app.ui.mine.presenter;

import com.jalrovia.app.base.presenter.BaseUserPresenter;
import com.jalrovia.app.ui.mine.contract.MineSettingAuthContract;

/**
 * 权限设置页面 Presenter
 */
public class MineSettingAuthPresenter extends BaseUserPresenter<MineSettingAuthContract.View> implements MineSettingAuthContract.Presenter {


}
