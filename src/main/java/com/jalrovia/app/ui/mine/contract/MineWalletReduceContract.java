/*
 * Declares the view and presenter pair for a wallet balance screen: the presenter fetches the
 * balance and submits an amount with a pay type and password, while the view, which also carries
 * loading, balance and pay-password behaviour, reports success, prompts account binding or
 * receives pay settings.
 */
package com.jalrovia.app.ui.mine.contract;

import com.base.contract.ShowLoadView;
import com.jalrovia.app.base.contract.BaseDicBalanceView;
import com.jalrovia.app.pay.view.PayBasePayPsdView;
import com.jalrovia.app.ui.mine.bean.MinePaySettingBean;

import java.util.List;

public interface MineWalletReduceContract {

    interface View extends ShowLoadView, BaseDicBalanceView, PayBasePayPsdView {


        void reduceBalanceSuccess();

        void bindAccountDialog();

        void initPaySetting(List<MinePaySettingBean> paySettingList);
    }

    interface Presenter {

        void getBalance();

        void reduceBalance(double total, String payType, String password);
    }
}
