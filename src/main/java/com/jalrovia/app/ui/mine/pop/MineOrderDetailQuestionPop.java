/*
 * Centered explanation popup for an order's fee breakdown; setNewData copies the order
 * calculation, default penalty and handling fee into three lines, each shown as a deduction with a
 * -¥ prefix.
 */
package com.jalrovia.app.ui.mine.pop;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.base.bean.TikTokBean;
import com.base.util.UIUtil;
import com.jalrovia.app.R;

import razerdp.basepopup.BasePopupWindow;

public class MineOrderDetailQuestionPop extends BasePopupWindow {

    private TextView mTvOrderCalculation; //订单费用计算
    private TextView mTvDefaultMoney; //违约金
    private TextView mTvInvoiceMoney; //手续费

    public MineOrderDetailQuestionPop(Context context) {
        super(context);
        setPopupGravity(Gravity.CENTER);
        setContentView(R.layout.pop_mine_order_detail_question);

        mTvOrderCalculation = findViewById(R.id.tv_order_calculation);
        mTvDefaultMoney = findViewById(R.id.tv_default_money);
        mTvInvoiceMoney = findViewById(R.id.tv_invoice_money);

        findViewById(R.id.tv_know).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setNewData(TikTokBean mTikTokBean) {
        // When UIUtil.isUseCoupon reports the coupon as applied, the order calculation shows
        // -¥0.00 instead of the order's value.
        if (UIUtil.isUseCoupon(mTikTokBean.coupon)) {
            mTvOrderCalculation.setText("-¥0.00");
        } else {
            mTvOrderCalculation.setText("-¥" + mTikTokBean.orderCalculation);
        }
        // Values are concatenated as stored, so formatting such as decimal places comes from the
        // bean.
        mTvDefaultMoney.setText("-¥" + mTikTokBean.defaultMoney);
        mTvInvoiceMoney.setText("-¥" + mTikTokBean.invoiceMoney);
    }

}
