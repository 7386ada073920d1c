package com.jalrovia.app.base.contract;

import com.jalrovia.app.base.bean.MineWalletBean;

/**
 * View callback that receives a parsed MineWalletBean for display.
 */
public interface BaseDicBalanceView {

    void initBalance(MineWalletBean bean);

}
