/*
 * Manages the wallet's linked payout accounts: it loads the pay settings list, fetches the Ali
 * login data, binds Ali or WeChat accounts and removes a binding. Each successful bind or removal
 * calls getPaySetting again so the view's list is reloaded. setAliAccount parses its result string
 * with getStringToMap and binds only when result_code equals "200".
 */
package com.jalrovia.app.ui.mine.presenter;

import android.text.TextUtils;

import com.base.api.netutils.BaseListObserver;
import com.base.api.netutils.BaseObserveResponse;
import com.base.api.netutils.BaseObserver;
import com.base.bean.BaseListResponse;
import com.base.bean.BaseResponse;
import com.base.presenter.BasePresenter;
import com.base.util.ToastUtil;
import com.base.util.UIUtil;
import com.jalrovia.app.api.WalletApiService;
import com.jalrovia.app.ui.mine.bean.MineAliAccountBean;
import com.jalrovia.app.ui.mine.bean.MinePaySettingBean;
import com.jalrovia.app.ui.mine.bean.MineWalletDelAuthUploadBean;
import com.jalrovia.app.ui.mine.bean.MineWeChatAccountBean;
import com.jalrovia.app.ui.mine.contract.MineSettingPayContract;

import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;

public class MineSettingPayPresenter extends BasePresenter<MineSettingPayContract.View> implements MineSettingPayContract.Presenter {
    @Override
    public void getPaySetting() {
        // The list result is handed to UIUtil.setListLoad together with the view, rather than to a
        // dedicated view method.
        addObservable(getService(WalletApiService.class).getPaySetting(),
                new BaseListObserver(new BaseObserveResponse<BaseListResponse<MinePaySettingBean>>() {
                    @Override
                    public void onSuccess(BaseListResponse<MinePaySettingBean> bean) {
                        UIUtil.setListLoad(getView(),1,bean.data);
                    }

                    @Override
                    public void onFault(BaseListResponse<MinePaySettingBean> bean) {

                    }
                },getView()),true);
    }

    @Override
    public void getAliPaySetting() {
        // The string returned by aliLogin goes to initAliLogin untouched; this presenter does not
        // inspect it.
        addObservable(getService(WalletApiService.class).aliLogin(),new BaseObserver(new BaseObserveResponse<BaseResponse<String>>() {
            @Override
            public void onSuccess(BaseResponse<String> bean) {
                getView().initAliLogin(bean.data);
            }

            @Override
            public void onFault(BaseResponse<String> bean) {

            }
        },getView()),true);
    }

    @Override
    public void setAliAccount(String result) {
        // An empty or null result returns without sending a request or showing a toast.
        if (TextUtils.isEmpty(result)) {
            return;
        }
        Map<String, String> resultMap = getStringToMap(result);
        // TextUtils.equals accepts null, so a missing result_code key falls to the else branch and
        // shows the authorization-failed toast.
        if (TextUtils.equals(resultMap.get("result_code"), "200")) {
            MineAliAccountBean aliAccountBean = new MineAliAccountBean();
            // Only user_id from the parsed map is sent; it is null if that key is absent.
            aliAccountBean.userId = resultMap.get("user_id");
            addObservable(getService(WalletApiService.class).setAliAccount(aliAccountBean),
                    new BaseObserver(new BaseObserveResponse<BaseResponse<String>>() {
                @Override
                public void onSuccess(BaseResponse<String> bean) {
                    // Reloads the settings so the newly bound account shows up.
                    getPaySetting();
                }

                @Override
                public void onFault(BaseResponse<String> bean) {

                }
            },getView()),true);
        } else {
            ToastUtil.showToast("授权失败");
        }
    }

    @Override
    public void setWeChatLogin(String weChatAuthCode) {
        // The auth code is wrapped in a new bean and sent; a success reloads the settings list.
        MineWeChatAccountBean weChatAccountBean = new MineWeChatAccountBean();
        weChatAccountBean.code = weChatAuthCode;
        addObservable(getService(WalletApiService.class).setWeChatAccount(weChatAccountBean),
                new BaseObserver(new BaseObserveResponse<BaseResponse<String>>() {
            @Override
            public void onSuccess(BaseResponse<String> bean) {
                getPaySetting();
            }

            @Override
            public void onFault(BaseResponse<String> bean) {

            }
        },getView()),true);
    }

    @Override
    public void cancelPay(String payType) {
        // Removes the binding named by payType, sent as authType, then reloads the list on
        // success.
        MineWalletDelAuthUploadBean delAuthBean = new MineWalletDelAuthUploadBean();
        delAuthBean.authType = payType;
        addObservable(getService(WalletApiService.class).delAuth(delAuthBean),
                new BaseObserver(new BaseObserveResponse<BaseResponse<String>>() {
            @Override
            public void onSuccess(BaseResponse<String> bean) {
                getPaySetting();
            }

            @Override
            public void onFault(BaseResponse<String> bean) {

            }
        },getView()),true);
    }

    /**
     * Splits the string on "&" into items and each item on "="; the first token is the key and the
     * second the value. Example: "a=1&b" gives {a=1, b=null}. StringTokenizer skips empty tokens,
     * so "a=1&&b=2" yields two entries, and a repeated key keeps its last value.
     */
    private Map<String, String> getStringToMap(String str) {
        Map<String, String> map = new HashMap<>();
        // 按照&分割每个键值对
        StringTokenizer items = new StringTokenizer(str, "&");
        while (items.hasMoreTokens()) {
            // 等号"="之前的是键，之后的是值
            StringTokenizer keyAndValue = new StringTokenizer(items.nextToken(), "=");
            String key = keyAndValue.nextToken();
            String value = null;
            if (keyAndValue.hasMoreTokens()) {
                value = keyAndValue.nextToken();
            }
            map.put(key, value);
        }
        return map;
    }
}
