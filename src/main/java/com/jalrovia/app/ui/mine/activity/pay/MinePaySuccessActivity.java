/*
 * Receipt screen that shows the paid amount and payment method handed over by startActivity, and
 * closes when the back view is tapped. The amount arrives as a double under 'bean' and the method
 * as a trade type string under 'type', which getTypeName turns into a label.
 */
package com.jalrovia.app.ui.mine.activity.pay;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.activity.BaseActivity;
import com.jalrovia.app.R;

public class MinePaySuccessActivity extends BaseActivity {

    @BindView(R.id.tv_pay_total)
    TextView mTvPayTotal;
    @BindView(R.id.tv_pay_type)
    TextView mTvPayType;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_mine_pay_success;
    }

    @Override
    protected void init() {
        // A missing amount shows as 0.0, and the double is concatenated raw, so 12.5 shows as
        // ¥12.5 rather than two decimals.
        final Intent intent = getIntent();
        //"bean"中是支付金额
        mTvPayTotal.setText("¥" + intent.getDoubleExtra("bean", 0.0));
        String type = intent.getStringExtra("type");
        mTvPayType.setText(getTypeName(type));
    }

    private String getTypeName(String type) {
        // A missing or empty type gives an empty label instead of the WeChat default.
        if (TextUtils.isEmpty(type)) return "";
        switch (type) {
            case "aliPay":
            case "aliPayTrade":
                return "支付宝支付";
            case "balanceTrade":
                return "余额支付";
            // Every other value, weChatPayTrade included, is labelled as WeChat pay.
            default:
                return "微信支付";
        }
    }

    @OnClick(R.id.tv_back)
    void onClick() {
        finish();
    }

    /**
     * MinePayActivity.paySuccess calls this with its price and the trade type of the checked
     * option.
     */
    public static void startActivity(Activity activity, double amount, String type) {
        Intent intent = new Intent(activity, MinePaySuccessActivity.class);
        intent.putExtra("bean", amount);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }
}
