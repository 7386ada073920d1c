/*
 * The presenter takes an Activity and an int type in initActivity and loads detail by orderNum.
 * The view receives the TikTokBean in initOrderDetail and errors through ShowErrorView.
 */
package com.jalrovia.app.ui.mine.contract;

import android.app.Activity;

import com.base.bean.TikTokBean;
import com.base.contract.ShowErrorView;

public interface MineOrderDetailContract {
    interface View extends ShowErrorView {
        void initOrderDetail(TikTokBean bean);
    }

    interface Presenter {
        void initActivity(Activity activity, int type);

        void getOrderDetail(String orderNum);
    }
}
