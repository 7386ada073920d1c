/*
 * Lists payment bindings from the presenter and handles taps on each row by authType. For a bound
 * ALI or WECHAT row, the tap asks to confirm and then calls cancelPay. An unbound ALI row starts a
 * chain: getAliPaySetting, then initAliLogin, then the SDK auth on a worker thread, then mHandler,
 * then setAliAccount. An unbound WECHAT row goes through WechatPay.doLogin, whose onSuccess code
 * is passed to setWeChatLogin. PAYPWD opens the pay-password screen, and an OK result reloads the
 * list.
 */
package com.jalrovia.app.ui.mine.fragment.setting;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.alipay.sdk.app.AuthTask;
import com.base.adapter.BaseLoadAdapter;
import com.base.dialog.DialogBuilder;
import com.base.fragment.BaseLoadMoreFragment;
import com.base.util.PayResult;
import com.base.util.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalrovia.app.R;
import com.jalrovia.app.pay.wechat.WechatPay;
import com.jalrovia.app.ui.mine.activity.MinePayPsdActivity;
import com.jalrovia.app.ui.mine.adapter.MineSettingPayAdapter;
import com.jalrovia.app.ui.mine.bean.MinePaySettingBean;
import com.jalrovia.app.ui.mine.contract.MineSettingPayContract;
import com.jalrovia.app.ui.mine.presenter.MineSettingPayPresenter;

import java.util.Map;

public class MineSettingPayFragment extends BaseLoadMoreFragment<MineSettingPayPresenter> implements MineSettingPayContract.View, WechatPay.WechatLoginResultCallBack, BaseQuickAdapter.OnItemClickListener {

    /**
     * The message "what" that tags Alipay auth results posted to mHandler.
     */
    private static final int SDK_AUTH_FLAG = 1;

    private MineSettingPayAdapter mAdapter;

    /**
     * Each dialog is built lazily on the first tap and reused afterwards.
     */
    private DialogBuilder mDialogAli, mDialogWeChat;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_mine_setting_pay;
    }

    @Override
    protected MineSettingPayPresenter createPresenter() {
        return new MineSettingPayPresenter();
    }

    @Override
    protected void initData() {
        initLoadData();
    }

    @Override
    public BaseLoadAdapter getAdapter() {
        mAdapter = new MineSettingPayAdapter();
        mAdapter.setOnItemClickListener(this);
        return mAdapter;
    }


    @Override
    protected void onLoad(int page) {
        mPresenter.getPaySetting();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // For example, a row with authType "ALI" and authFlag true asks to confirm unbinding, and
        // the same type with false starts authorization. Any unlisted authType does nothing.
        MinePaySettingBean bean = (MinePaySettingBean) adapter.getItem(position);
        switch (bean.authType) {
            case "ALI":
                if (bean.authFlag) {
                    if (mDialogAli == null) {
                        mDialogAli = DialogBuilder.create(mActivity)
                                .setDialogType(false)
                                .setMessage("确定要解除支付宝绑定吗？")
                                .setNegativeButton("否", null)
                                .setPositiveButton("是", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        mPresenter.cancelPay(bean.authType);
                                    }
                                }).build();
                    }
                    mDialogAli.show();
                } else {
                    // The presenter is expected to call back initAliLogin with the auth string.
                    mPresenter.getAliPaySetting();
                }
                break;
            case "WECHAT":
                if (bean.authFlag) {
                    if (mDialogWeChat == null) {
                        mDialogWeChat = DialogBuilder.create(mActivity)
                                .setDialogType(false)
                                .setMessage("确定要解除微信绑定吗？")
                                .setNegativeButton("否", null)
                                .setPositiveButton("是", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        mPresenter.cancelPay(bean.authType);
                                    }
                                }).build();
                    }
                    mDialogWeChat.show();
                } else {
                    // The result comes back through onSuccess, onCancel or onError of this
                    // fragment.
                    WechatPay.getInstance().doLogin(this);
                }
                break;
            case "PAYPWD":
                // Opened with REQUEST_CODE, so an OK result reloads the list.
                MinePayPsdActivity.startFragmentForResult(this, 0, REQUEST_CODE);
                break;
        }
    }

    @Override
    public void initAliLogin(String authInfo) {
        Runnable authRunnable = new Runnable() {
            @Override
            public void run() {
                // authV2 blocks until the user finishes, so it runs on a new thread and must not
                // be called on the main thread.
                AuthTask alipay = new AuthTask(mActivity);
                Map<String, String> result = alipay.authV2(authInfo, true);
                Message msg = new Message();
                msg.what = SDK_AUTH_FLAG;
                msg.obj = result;
                // The handler brings the result back to its looper's thread, where the presenter
                // and toast are used.
                mHandler.sendMessage(msg);
            }
        };
        new Thread(authRunnable).start();
    }


    /**
     * With no Looper argument, this Handler binds to the looper of the thread that creates the
     * fragment.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultStatus = payResult.getResultStatus();
                    // Only status "9000" passes the auth code to the presenter; any other status
                    // shows a failure toast.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        String authCode = payResult.getResult();
                        mPresenter.setAliAccount(authCode);
                    } else {
                        ToastUtil.showToast("授权失败");
                    }
                    break;
                }
            }
        }
    };


    @Override
    public void onCancel() {

    }

    @Override
    public void onError(int errorCode) {

    }

    @Override
    public void onSuccess(String code) {
        // The WeChat login code goes to the presenter, which binds the account.
        mPresenter.setWeChatLogin(code);
    }

    private static final int REQUEST_CODE = 1;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result, or any other request code, leaves the list as it is.
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            initLoadData();
        }
    }
}
