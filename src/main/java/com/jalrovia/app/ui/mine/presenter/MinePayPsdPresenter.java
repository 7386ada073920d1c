/*
 * Builds the pay-password settings menu from a single server check. When isCheckPayPsd returns
 * true, the list holds two entries with ids 2 and 3 for changing and recovering the password.
 * Otherwise it holds one entry, id 1, for setting it. The locally built list reaches the view
 * through UIUtil.setListLoad as page 1.
 */
package com.jalrovia.app.ui.mine.presenter;

import com.base.api.netutils.BaseObserveResponse;
import com.base.api.netutils.BaseObserver;
import com.base.bean.BaseResponse;
import com.base.util.UIUtil;
import com.jalrovia.app.base.presenter.BaseLoginPresenter;
import com.jalrovia.app.pay.api.PayApiService;
import com.jalrovia.app.ui.mine.bean.MineSettingPayPsdBean;
import com.jalrovia.app.ui.mine.contract.MinePayPsdContract;

import java.util.ArrayList;
import java.util.List;

/**
 * 支付密码设置页面 Presenter
 */
public class MinePayPsdPresenter extends BaseLoginPresenter<MinePayPsdContract.View> implements MinePayPsdContract.Presenter {

    /**
     * 获取支付设置
     */
    @Override
    public void getPaySetting() {
        addObservable(getService(PayApiService.class).isCheckPayPsd()
                , new BaseObserver(new BaseObserveResponse<BaseResponse<Boolean>>() {
                    @Override
                    public void onSuccess(BaseResponse<Boolean> response) {
                        List<MineSettingPayPsdBean> list = new ArrayList<>();
                        // response.data is a Boolean unboxed directly in this condition.
                        if (response.data) {       //已经设置密码
                            list.add(new MineSettingPayPsdBean(2, "修改支付密码"));
                            list.add(new MineSettingPayPsdBean(3, "找回支付密码"));
                        } else {
                            list.add(new MineSettingPayPsdBean(1, "设置支付密码"));
                        }
                        // Always passed as page 1 because the whole menu is built in one go rather
                        // than fetched in pages.
                        UIUtil.setListLoad(getView(), 1, list);
                    }

                    @Override
                    public void onFault(BaseResponse<Boolean> response) {
                    }
                }, getView()), true);
    }
}
