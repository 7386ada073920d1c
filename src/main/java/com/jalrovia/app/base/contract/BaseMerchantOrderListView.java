package com.jalrovia.app.base.contract;

import com.base.bean.TikTokBean;

import java.util.List;

/**
 * View callback that receives one page of merchant orders and its page index.
 */
public interface BaseMerchantOrderListView {

    void initMerchantOrderList(List<TikTokBean> bean, int pageIndex);

}
