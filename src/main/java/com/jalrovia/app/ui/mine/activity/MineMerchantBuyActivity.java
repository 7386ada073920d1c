/*
 * Shows the purchase page for one merchant item and turns it into a paid order. init reads the
 * "id" extra and asks the presenter for the details, and initMerchantDetail fills the views and
 * works out the first pay amount with no coupon. The coupon row opens a coupon picker, and its
 * result changes the amount. The pay button either uploads a new order or reuses the stored order
 * id, then hands off to the payment screen. getMoney keeps the current pay amount as the tag of
 * mTvPayPrice, and goPayActivity reads it back from there.
 */
package com.jalrovia.app.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.activity.BaseLoadActivity;
import com.base.bean.TikTokBean;
import com.base.util.GlideUtils;
import com.base.util.MathUtil;
import com.base.util.NumberUtil;
import com.base.util.UIUtil;
import com.jalrovia.app.R;
import com.jalrovia.app.ui.mine.activity.pay.MinePayActivity;
import com.jalrovia.app.ui.mine.contract.MineMerchantBuyContract;
import com.jalrovia.app.ui.mine.model.MerchantViewModel;
import com.jalrovia.app.ui.mine.presenter.MineMerchantBuyPresenter;

public class MineMerchantBuyActivity extends BaseLoadActivity<MineMerchantBuyPresenter> implements MineMerchantBuyContract.View {
    @BindView(R.id.iv_video_img)
    ImageView mIvVideoImg;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_total)
    TextView mTvTotal;
    @BindView(R.id.tv_coupon)
    TextView mTvCoupon;
    @BindView(R.id.et_car_info)
    EditText mEtCarInfo;
    @BindView(R.id.tv_pay_price) //实付金额
            TextView mTvPayPrice;
    @BindView(R.id.tv_coupon_price) //已优惠金额
            TextView mTvCouponPrice;

    private TikTokBean mTikTokBean; //商品详情
    private String mId; //商品ID
    /**
     * Null until a coupon is picked, and passed as it stands to uploadOrder, so an order can be
     * uploaded without a coupon.
     */
    private String mCouponId; //优惠券ID
    /**
     * Set by goPayActivity. Once it is non-empty, later pay taps skip uploadOrder and reuse this
     * order.
     */
    private String mMerchantOrderId; //商品订单ID
    /**
     * The two request codes must differ so that onActivityResult can tell the payment result from
     * the coupon result.
     */
    private static final int REQUEST_CODE = 1; //支付
    private static final int REQUEST_CODE_COUPON = 2; //优惠券

    @Override
    protected MineMerchantBuyPresenter createPresenter() {
        return new MineMerchantBuyPresenter();
    }

    @Override
    protected void init() {
        mId = getIntent().getStringExtra("id");
        mPresenter.getMerchantDetail(mId);
    }

    @Override
    public void initMerchantDetail(TikTokBean bean) {
        mTikTokBean = bean;
        GlideUtils.loadRoundVideoImage(bean.photoUrl, mIvVideoImg);
        mTvTitle.setText(bean.theme);
        mTvTotal.setText(String.format("¥%s", bean.orderAmount));
        // Starts with a zero coupon, so the first pay amount comes from the order amount alone and
        // the tag that goPayActivity reads gets set.
        mTvPayPrice.setText(getMoney(mTikTokBean.orderAmount, 0));
    }

    @OnClick({R.id.ll_coupon, R.id.tv_go_pay})
    void viewClick(View view) {
        // Until the detail arrives, there is no item id for the coupon picker and no pay amount in
        // the tag, so clicks are ignored.
        if (mTikTokBean == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_coupon:
                MineCouponActivity.startActivityForResult(this, "0", mTikTokBean.id, REQUEST_CODE_COUPON);
                break;
            case R.id.tv_go_pay: //去支付
                if (TextUtils.isEmpty(mMerchantOrderId)) {
                    String carInfo = UIUtil.getText(mEtCarInfo);
                    mPresenter.uploadOrder(mId, mCouponId, carInfo);
                } else {
                    goPayActivity(mMerchantOrderId);
                }
                break;
        }
    }

    @Override
    public void goPayActivity(String orderId) {
        mMerchantOrderId = orderId;
        // The tag holds the boxed double written by getMoney, so it matches the last coupon
        // applied.
        double money = (double) mTvPayPrice.getTag();
        MinePayActivity.startActivityForResult(this, mMerchantOrderId, money, REQUEST_CODE);
        // This screen closes as soon as the payment screen is started.
        finish();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed result leaves the current coupon and amount unchanged.
        if (resultCode != Activity.RESULT_OK) return;
        switch (requestCode) {
            case REQUEST_CODE://支付
                MerchantViewModel.getInstance().setStartRefresh(MerchantViewModel.RefreshState.REFRESH_PERSONAL);
                finish();
                break;
            case REQUEST_CODE_COUPON: //优惠券
                // The picker returns the coupon id under "id" and its value under "money". A
                // missing value counts as 0.0.
                mCouponId = data.getStringExtra("id");
                double couponPrice = data.getDoubleExtra("money", 0.0);
                mTvCoupon.setText(String.format("-¥%s", couponPrice));
                mTvPayPrice.setText(getMoney(mTikTokBean.orderAmount, couponPrice));
                break;
        }
    }

    /**
     * Builds the pay amount text. It stores the MathUtil.sub result as the tag, updates the
     * discount label as a side effect, and shrinks the part from the decimal point on. For the
     * text "80.00", the dot is at index 2, so ".00" (index 2 to 5) is drawn at 60% size.
     */
    private SpannableString getMoney(double total, double couponPrice) {
        double money = MathUtil.sub(total, couponPrice);
        mTvPayPrice.setTag(money);
        mTvCouponPrice.setText(String.format("已优惠¥%s", NumberUtil.twoDecimals(couponPrice)));
        String text = NumberUtil.twoDecimals(money);
        SpannableString spanString = new SpannableString(text);
        // Text without a dot is returned with no span.
        if (text.contains(".")) {
            RelativeSizeSpan sizeSpan = new RelativeSizeSpan(0.6f);
            int index = text.indexOf(".");
            spanString.setSpan(sizeSpan, index, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spanString;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_mine_merchant_buy;
    }
}
