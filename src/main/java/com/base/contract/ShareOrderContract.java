/*
 * View and presenter pair for loading an order by id and type, then displaying it.
 */
package com.base.contract;

import com.base.bean.TikTokBean;

public interface ShareOrderContract {

    interface View extends ShowLoadView {

        void initOrderDetail(TikTokBean bean);

    }

    interface Presenter {

        void getOrderDetail(String orderId,String orderType);

    }

}
