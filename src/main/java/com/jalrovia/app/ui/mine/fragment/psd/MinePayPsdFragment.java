/*
 * Shows the payment-password settings list loaded by the presenter and routes taps by item type.
 * Types 1 and 2 open MinePayPsdActivity for a result with that type. Type 3 asks for confirmation,
 * requests an SMS code for the stored phone number, and opens the same activity with type 3 once
 * sendSmsSuccess is called. A successful result from any of these marks the host activity's result
 * as OK and reloads the list.
 */
package com.jalrovia.app.ui.mine.fragment.psd;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.base.adapter.BaseLoadAdapter;
import com.base.bean.UserInfoBean;
import com.base.dialog.DialogBuilder;
import com.base.fragment.BaseLoadMoreFragment;
import com.base.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalrovia.app.R;
import com.jalrovia.app.ui.mine.activity.MinePayPsdActivity;
import com.jalrovia.app.ui.mine.adapter.MinePayPsdAdapter;
import com.jalrovia.app.ui.mine.bean.MineSettingPayPsdBean;
import com.jalrovia.app.ui.mine.contract.MinePayPsdContract;
import com.jalrovia.app.ui.mine.presenter.MinePayPsdPresenter;

public class MinePayPsdFragment extends BaseLoadMoreFragment<MinePayPsdPresenter> implements MinePayPsdContract.View, BaseQuickAdapter.OnItemClickListener {

    private MinePayPsdAdapter mAdapter;

    private DialogBuilder mDialogBuilder;

    /**
     * Shared by all three launches, so onActivityResult handles them alike.
     */
    private static final int REQUEST_CODE = 1;

    @Override
    protected MinePayPsdPresenter createPresenter() {
        return new MinePayPsdPresenter();
    }

    @Override
    protected void initData() {
        // Loads at once when data is initialised rather than waiting for first visibility.
        initLoadData();
    }

    @Override
    public BaseLoadAdapter getAdapter() {
        mAdapter = new MinePayPsdAdapter();
        mAdapter.setOnItemClickListener(this);
        return mAdapter;
    }

    @Override
    protected void onLoad(int page) {
        // The page number is ignored, and each load asks for the whole settings list.
        mPresenter.getPaySetting();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        MineSettingPayPsdBean item = (MineSettingPayPsdBean) adapter.getItem(position);
        switch (item.type) {
            case 1:
                MinePayPsdActivity.startFragmentForResult(this, 1, REQUEST_CODE);
                break;
            case 2:
                MinePayPsdActivity.startFragmentForResult(this, 2, REQUEST_CODE);
                break;
            case 3:
                UserInfoBean userInfoBean = SPUtils.getInstance().getUserInfo();
                // With no stored number, tapping this item does nothing.
                if(TextUtils.isEmpty(userInfoBean.phoneNumber)){
                    return;
                }
                // The dialog, including the number in its message, is built on first use and
                // reused on later taps.
                if(mDialogBuilder == null){
                    mDialogBuilder = DialogBuilder.create(mActivity)
                            .setDialogType(false)
                            .setMessage("如果您已忘记支付密码，可以通过短信验证码重置支付密码，是否发送验证码到" + userInfoBean.phoneNumber + "？")
                            .setNegativeButton("取消", null)
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // Dismisses before sending; sendSmsSuccess is the view
                                    // callback that moves on once a code has been sent.
                                    mPresenter.sendSmsInfo(userInfoBean.phoneNumber, "FORGETPAYPWD");
                                }
                            })
                            .build();
                }
                mDialogBuilder.show();
                break;
            // Items of any other type do nothing when tapped.
            default:
                break;
        }
    }

    @Override
    public void sendSmsSuccess() {
        MinePayPsdActivity.startFragmentForResult(this, 3, REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // Passes the OK result on to whatever opened the host activity, then reloads so this
            // list shows the change.
            mActivity.setResult(Activity.RESULT_OK);
            initLoadData();
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_mine_setting_pay_psd;
    }
}
