/*
 * Opens the wallet screen for a user. intentWallet saves the user id in shared preferences and
 * starts MyWalletActivity straight away. checkAccount first shows a loading dialog and asks
 * WalletHttpManager to verify the account. It starts the same screen only when the response
 * reports success, and otherwise shows a toast.
 */
package com.velnetor.normallib.wallet;

import android.app.Activity;

import com.velnetor.normallib.R;
import com.velnetor.normallib.base.fragment.DialogDisplay;
import com.velnetor.normallib.base.http.OkHttpModelCallBack;
import com.velnetor.normallib.base.utils.SPManager;
import com.velnetor.normallib.base.utils.ToastUtil;
import com.velnetor.normallib.wallet.http.WalletHttpManager;
import com.velnetor.normallib.wallet.http.model.WalletResult;
import com.velnetor.normallib.wallet.ui.MyWalletActivity;

/**
 * @describe 钱包入口类
 */

public class JrmfWalletClient {

    /**
     * The id is stored under "userId" before the activity starts, so the wallet screens read the
     * current user rather than a previous one.
     */
    public static void intentWallet(Activity activity, String userId, String thirdToken, String userName, String userIconUrl) {
        SPManager.getInstance().putString(activity, "userId", userId);
        MyWalletActivity.start(activity, userId, thirdToken, userName, userIconUrl);
    }

    private static void checkAccount(final Activity fromActivity, final String userId, final String thirdToken,
                                     final String userName, final String userIcon) {
        DialogDisplay.getInstance().dialogLoading(fromActivity, fromActivity.getString(R.string.jrmf_w_loading));
        WalletHttpManager.checkAccount(fromActivity, userId, thirdToken, new OkHttpModelCallBack<WalletResult>() {
            @Override
            public void onSuccess(WalletResult response) {
                // Each callback returns before touching the dialog or showing a toast when the
                // calling activity is already finishing.
                if (fromActivity.isFinishing()) {
                    return;
                }
                DialogDisplay.getInstance().dialogCloseLoading(fromActivity);
                if (response.isSuccess())
                    MyWalletActivity.start(fromActivity, userId, thirdToken, userName, userIcon);
                else {
                    // A rejected check shows the server's own respmsg and never opens the wallet.
                    ToastUtil.showToast(fromActivity, response.respmsg);
                }

            }

            @Override
            public void onFail(String disc) {
                if (fromActivity.isFinishing()) {
                    return;
                }
                DialogDisplay.getInstance().dialogCloseLoading(fromActivity);
                ToastUtil.showToast(fromActivity, fromActivity.getString(R.string.jrmf_w_net_error_l));
            }

        });

    }

}
