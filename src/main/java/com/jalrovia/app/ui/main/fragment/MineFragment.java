/*
 * Drives the user's "mine" page. Each onResume asks the presenter to reload, and the
 * MineContract.View callbacks initUserInfo and initBalance then fill the profile header, counters,
 * today's takings and wallet balance. The avatar, name and member number come from user info saved
 * locally through SPUtils, while the counters come from the MineInfoBean passed in. The four click
 * handlers turn taps into screen launches, and the separate binding class wires views to fields
 * and listeners. Because onResume reloads every time, coming back from any screen opened here
 * refreshes the numbers.
 */
package com.jalrovia.app.ui.main.fragment;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.bean.UserInfoBean;
import com.base.fragment.BaseLoadFragment;
import com.base.util.GlideUtils;
import com.base.util.HandlerUtil;
import com.base.util.SPUtils;
import com.base.util.UIUtil;
import com.base.util.simplifyspan.SimplifySpanBuild;
import com.base.util.simplifyspan.unit.SpecialImageUnit;
import com.gyf.immersionbar.ImmersionBar;
import com.jalrovia.app.R;
import com.jalrovia.app.base.bean.MineWalletBean;
import com.jalrovia.app.pay.wechat.WechatPay;
import com.jalrovia.app.ui.main.bean.MineInfoBean;
import com.jalrovia.app.ui.main.contract.MineContract;
import com.jalrovia.app.ui.main.presennter.MinePresenter;
import com.jalrovia.app.ui.mine.activity.MineCollectActivity;
import com.jalrovia.app.ui.mine.activity.MineCouponActivity;
import com.jalrovia.app.ui.mine.activity.MineFansActivity;
import com.jalrovia.app.ui.mine.activity.MineInfoActivity;
import com.jalrovia.app.ui.mine.activity.MineMerchantActivity;
import com.jalrovia.app.ui.mine.activity.MineOrderActivity;
import com.jalrovia.app.ui.mine.activity.MineSettingActivity;
import com.jalrovia.app.ui.mine.activity.invoice.activity.MineOrderInvoiceActivity;
import com.jalrovia.app.ui.mine.activity.wallet.MineWalletActivity;
import com.jalrovia.app.ui.mine.activity.wallet.MineWalletRecordActivity;
import com.jalrovia.app.ui.mine.activity.wallet.MineWalletReduceActivity;

public class MineFragment extends BaseLoadFragment<MinePresenter> implements MineContract.View {
    /**
     * Request code that collectClick passes to startActivityForResult; onActivityResult does not
     * branch on it.
     */
    private static final int REQUEST_CODE = 1;
    @BindView(R.id.view_title)
    View mViewTitle;
    /**
     * Today's amount and count; tv_today_number is also a click target that opens the wallet
     * record screen.
     */
    @BindView(R.id.tv_today_money)
    TextView mTvTodayMoney;
    @BindView(R.id.tv_today_number)
    TextView mTvTodayNumber;
    @BindView(R.id.tv_balance)
    TextView mTvBalance;
    /**
     * The three service counters double as buttons handled by orderClick.
     */
    @BindView(R.id.tv_mine_publish)
    TextView mTvMinePublish;
    @BindView(R.id.tv_mine_service)
    TextView mTvMineService;
    @BindView(R.id.tv_mine_merchant)
    TextView mTvMineMerchant;
    @BindView(R.id.tv_manner)
    TextView mTvManner;
    @BindView(R.id.tv_major)
    TextView mTvMajor;
    @BindView(R.id.tv_aging)
    TextView mTvAging;
    @BindView(R.id.tv_collect)
    TextView mTvCollect;
    @BindView(R.id.tv_history)
    TextView mTvHistory;
    @BindView(R.id.tv_fans)
    TextView mTvFans;
    @BindView(R.id.tv_attention)
    TextView mTvAttention;
    @BindView(R.id.tv_specialty)
    TextView mTvSpecialty;
    /**
     * Avatar, name and member number each open the profile info screen through userClick.
     */
    @BindView(R.id.iv_header)
    ImageView mIvHeader;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_vip_ame)
    TextView mTvVipAme;
    @BindView(R.id.ll_head)
    LinearLayout mLlHead;

    @Override
    protected int getContentViewLayoutID() {
        // The layout must contain every id the binding looks up, or binding throws when the view
        // is created.
        return R.layout.fragment_mine;
    }

    @Override
    protected void userFirstVisible() {
        HandlerUtil.postDelayed(new Runnable() {
            @Override
            public void run() {

            }
        });
    }

    @Override
    protected void init() {
        // ImmersionBar sizes mViewTitle to the status bar height so the page content starts below
        // the status bar.
        ImmersionBar.with(this)
                .statusBarView(mViewTitle)
                .init();

    }

    @Override
    protected MinePresenter createPresenter() {
        // The base class keeps this as mPresenter, which onResume uses to request data.
        return new MinePresenter();
    }

    @Override
    public void initUserInfo(MineInfoBean bean) {
        // The header is drawn from the locally stored user, not from the bean; if nothing is
        // stored, the header keeps its previous content.
        UserInfoBean info = SPUtils.getInstance().getUserInfo();
        if (info != null) {
            GlideUtils.loadCircleImage(info.avatarUrl, mIvHeader);
            // The span starts with the nickname, and each badge that applies is appended as an
            // inline image after it, personal first and then merchant.
            SimplifySpanBuild mSpanBuild = new SimplifySpanBuild(info.nickName);
            // Verification badges are appended after the nickname
            if (TextUtils.equals(info.identityCertStatus, "SUCCESS")) {
                SpecialImageUnit imageUnit = new SpecialImageUnit(mActivity, BitmapFactory.decodeResource(getResources(), R.mipmap.ic_auth_personal));
                mSpanBuild.append(imageUnit.setGravity(3));
            }
            if (TextUtils.equals(info.userType, "MERCHANT")) {
                SpecialImageUnit imageUnit = new SpecialImageUnit(mActivity, BitmapFactory.decodeResource(getResources(), R.mipmap.ic_auth_merchant));
                mSpanBuild.append(imageUnit.setGravity(3));
            }
            mTvName.setText(mSpanBuild.build());
            // The member number is shown after a fixed label prefix.
            mTvVipAme.setText("\u4f1a\u5458\u53f7\uff1a" + info.userNumber);
        }
        // Each section of the bean is optional, and a null section leaves its views untouched. The
        // bean itself must not be null, since its fields are read directly.
        if (bean.mySpace != null) {
            // Concatenating with a string turns each count into text. If a count is an int,
            // setText(int) would treat it as a string resource id instead.
            mTvManner.setText(bean.mySpace.item1 + "");
            mTvMajor.setText(bean.mySpace.item2 + "");
            mTvAging.setText(bean.mySpace.item3 + "");
            mTvCollect.setText(bean.mySpace.collectTotal + "");
            mTvFans.setText(bean.mySpace.followerTotal + "");
            mTvAttention.setText(bean.mySpace.followTotal + "");
            // Specialty text is a fixed prefix followed by either the value or a fixed
            // placeholder. TextUtils.isEmpty treats null and "" alike, so both get the
            // placeholder.
            StringBuilder builder = new StringBuilder("\u4e13\u4e1a\u7279\u957f\uff1a");
            if (TextUtils.isEmpty(bean.mySpace.mySpecialtyCn)) {
                builder.append("\u6682\u672a\u8bbe\u7f6e");
            } else {
                builder.append(bean.mySpace.mySpecialtyCn);
            }
            mTvSpecialty.setText(builder.toString());
        }
        if (bean.myTodayReceivePayment != null) {
            // The amount goes through UIUtil.getMoney and gets a unit suffix, while the payment
            // count is wrapped in a fixed prefix and suffix.
            mTvTodayMoney.setText(UIUtil.getMoney(bean.myTodayReceivePayment.receivePaymentTotal) + "\u5143");
            mTvTodayNumber.setText("\u5171" + bean.myTodayReceivePayment.receivePaymentTotalNumber + "\u7b14");
        }

        if (bean.myService != null) {
            // Each label ends in a newline, so the label sits on the first line and its total on
            // the second.
            mTvMinePublish.setText("\u6211\u53d1\u7684\u5355\n" + bean.myService.myPostsTotal);
            mTvMineService.setText("\u6211\u63a5\u7684\u5355\n" + bean.myService.myServedTotal);
            mTvMineMerchant.setText("\u5546\u5bb6\u670d\u52a1\n" + bean.myService.myMerServedTotal);
        }
    }

    @Override
    public void initBalance(MineWalletBean bean) {
        // The balance is formatted the same way as today's amount: UIUtil.getMoney plus the same
        // unit suffix.
        mTvBalance.setText(UIUtil.getMoney(bean.balance) + "\u5143");
    }

    @OnClick({R.id.iv_header, R.id.tv_name, R.id.tv_vip_ame})
    void userClick(View v) {
        // All three ids lead to the same profile info screen, opened with an empty second
        // argument.
        switch (v.getId()) {
            case R.id.iv_header:
            case R.id.tv_name:
            case R.id.tv_vip_ame:
                MineInfoActivity.startActivity(mActivity,"");
                break;
            default:
                break;
        }
    }

    /**
     * rl_history is bound here but has no case, so a tap on it opens nothing.
     */
    @OnClick({R.id.rl_collect, R.id.rl_history, R.id.rl_fans, R.id.rl_attention})
    void collectClick(View v) {
        // A tap on rl_history or any id without a case returns before startActivityForResult.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.rl_collect:
                intent.setClass(mActivity, MineCollectActivity.class);
                break;
            case R.id.rl_fans:
                // Fans and attention open the same MineFansActivity and differ only by the "type"
                // extra, 1 for fans and 0 for attention. Both pass the stored nickname as "name".
                intent.putExtra("type", 1);
                intent.putExtra("name", SPUtils.getInstance().getUserInfo().nickName);
                intent.setClass(mActivity, MineFansActivity.class);
                break;
            case R.id.rl_attention:
                intent.putExtra("type", 0);
                intent.putExtra("name", SPUtils.getInstance().getUserInfo().nickName);
                intent.setClass(mActivity, MineFansActivity.class);
                break;
            default:
                return;
        }
        // Only reached when a case has set a target class, because the default branch returns
        // first.
        startActivityForResult(intent, REQUEST_CODE);
    }

    @OnClick({R.id.tv_mine_merchant, R.id.tv_mine_publish, R.id.tv_mine_service})
    void orderClick(View v) {
        Intent intent = new Intent();
        // Publish and service both open MineOrderActivity, told apart by "type" 2 versus 1 (1 for
        // publish, 2 for service). Merchant opens its own screen with no extras.
        switch (v.getId()) {
            case R.id.tv_mine_merchant:
                intent.setClass(mActivity, MineMerchantActivity.class);
                break;
            case R.id.tv_mine_publish:
                intent.setClass(mActivity, MineOrderActivity.class);
                intent.putExtra("type", 1);
                break;
            case R.id.tv_mine_service:
                intent.setClass(mActivity, MineOrderActivity.class);
                intent.putExtra("type", 2);
                break;
        }
        startActivity(intent);
    }


    @OnClick({R.id.iv_setting, R.id.tv_mine_withdraw,
            R.id.tv_mine_wallet, R.id.tv_mine_bank_card, R.id.tv_balance_add,
            R.id.tv_mine_call_center, R.id.tv_mine_coupon
            , R.id.tv_mine_auth, R.id.tv_mine_invoice, R.id.tv_today_number})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_today_number:
                startActivity(new Intent(mActivity, MineWalletRecordActivity.class));
                break;
            // The top-up button and the wallet entry share the wallet screen.
            case R.id.tv_balance_add:
            case R.id.tv_mine_wallet:
                startActivity(new Intent(mActivity, MineWalletActivity.class));
                break;
            case R.id.tv_mine_withdraw:
                startActivity(new Intent(mActivity, MineWalletReduceActivity.class));
                break;
            case R.id.tv_mine_coupon:
                // Started through the fragment, so any result comes back to this fragment's
                // onActivityResult.
                MineCouponActivity.startFragmentForResult(this, "", "", -1);
                break;
            case R.id.tv_mine_invoice:
                startActivity(new Intent(mActivity, MineOrderInvoiceActivity.class));
                break;
            case R.id.iv_setting:
                // Settings is started for a result from the fragment, while tv_mine_auth below
                // opens the same activity with a different argument and no result.
                MineSettingActivity.startFragmentForResult(this, 0, 1);
                break;
            case R.id.tv_mine_bank_card:
                break;
            case R.id.tv_mine_auth:
                MineSettingActivity.startActivity(mActivity, 4);
                break;
            case R.id.tv_mine_call_center:
                // Contact-service is delegated to the pay helper singleton rather than a screen in
                // this app.
                WechatPay.getInstance().contactService();
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only forwards to the base class; no request code is handled here, so the refresh relies
        // on onResume.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the return from any screen launched above, so the data
        // is fetched again each time.
        mPresenter.getUserInfo();
    }

}
