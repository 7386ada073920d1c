/*
 * Presenter for the merchant order list; it only ties the base merchant presenter to its contract.
 */
package com.jalrovia.app.ui.mine.presenter;

import com.jalrovia.app.base.presenter.BaseMerchantPresenter;
import com.jalrovia.app.ui.mine.contract.MineMerchantOrderContract;

public class MineMerchantOrderPresenter extends BaseMerchantPresenter<MineMerchantOrderContract.View>
        implements MineMerchantOrderContract.Presenter {


}
