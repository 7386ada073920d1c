/*
 * Centered refund-amount dialog. setPrice stores the order and caps input at its actual amount,
 * showing the popup raises the keyboard, and confirming a positive amount dismisses the dialog and
 * reports the amount with the order to the callback.
 */
package com.jalrovia.app.ui.mine.pop;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;

import com.base.bean.TikTokBean;
import com.base.util.HandlerUtil;
import com.base.util.InputMethodUtil;
import com.base.util.NumberUtil;
import com.base.util.UIUtil;
import com.jalrovia.app.R;

import razerdp.basepopup.BasePopupWindow;

public class MineOrderRefundPop extends BasePopupWindow implements View.OnClickListener {

    private EditText mEtPrice;
    private MineOrderRefundClick mMineOrderRefundClick;
    private TikTokBean mTikTokBean;

    public MineOrderRefundPop(Context context, MineOrderRefundClick clickListener) {
        super(context);
        setOutSideDismiss(false);
        setPopupGravity(Gravity.CENTER);
        setContentView(R.layout.pop_mine_order_refund);
        this.mMineOrderRefundClick = clickListener;

        mEtPrice = findViewById(R.id.et_price);

        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.tv_ok).setOnClickListener(this);
    }

    /**
     * Must run before the user confirms, because the callback receives the stored order; clearing
     * the text drops an amount left from an earlier order.
     */
    public void setPrice(TikTokBean tikTokBean) {
        this.mTikTokBean = tikTokBean;
        mEtPrice.setHint("请输入退款金额，最高" + tikTokBean.actualAmount);
        mEtPrice.setText("");
        UIUtil.setMinMaxMoney(mEtPrice, tikTokBean.actualAmount);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_ok:
                // Parsed by NumberUtil.stringToDouble; zero or a negative result returns early,
                // keeping the dialog open with no message.
                double price = NumberUtil.stringToDouble(UIUtil.getText(mEtPrice));
                if (price <= 0) return;
                dismiss();
                if (null != mMineOrderRefundClick) {
                    mMineOrderRefundClick.MineOrderRefundPrice(price, mTikTokBean);
                }
                break;
        }
    }

    @Override
    public void showPopupWindow() {
        super.showPopupWindow();
        // Posted so the keyboard request runs on a later handler pass, after super.showPopupWindow
        // has returned.
        HandlerUtil.post(new Runnable() {
            @Override
            public void run() {
                InputMethodUtil.showSoftInputFromWindow(mEtPrice);
            }
        });
    }

    public interface MineOrderRefundClick {
        void MineOrderRefundPrice(double price, TikTokBean mTikTokBean);
    }

}
