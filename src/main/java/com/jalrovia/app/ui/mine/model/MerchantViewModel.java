/*
 * Shares page-refresh requests through one lazily created instance: callers post a RefreshState,
 * and observers of getRefreshState react to it, each observer seeing only the latest value.
 */
package com.jalrovia.app.ui.mine.model;

import androidx.lifecycle.MutableLiveData;

public class MerchantViewModel {

    private static MerchantViewModel mMerchantViewModel;

    public static MerchantViewModel getInstance() {
        if (null == mMerchantViewModel) {
            mMerchantViewModel = new MerchantViewModel();
        }
        return mMerchantViewModel;
    }

    public enum RefreshState {
        REFRESH_PERSONAL, //刷新个人信息页
        REFRESH_SERVICE, //刷新主页的服务商数据
        REFRESH_SERVICE_ORDER, //刷新主页的服务商订单数据
        REFRESH_DELETE,
    }

    private MerchantViewModel() {
    }

    private MutableLiveData<RefreshState> mRefreshState = new MutableLiveData<>();

    public MutableLiveData<RefreshState> getRefreshState() {
        return mRefreshState;
    }

    /**
     * Uses LiveData.setValue, so this must be called on the main thread; posting the same state
     * twice still notifies observers.
     */
    public void setStartRefresh(RefreshState state) {
        getRefreshState().setValue(state);
    }

}
