/*
 * Centered popup for adding an extra charge to an order: the user enters an amount and a reason,
 * and submit passes the order id, amount and reason to an OrderAddPriceListener. setData stores
 * the order id and prefills both fields from the order's details. A text watcher on both fields
 * switches the submit button between gray and blue.
 */
package com.jalrovia.app.base.pop;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.bean.TikTokBean;
import com.base.util.UIUtil;
import com.jalrovia.app.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * @Des 加价
 */
public class MineOrderAddPricePop extends BasePopupWindow implements View.OnClickListener, TextWatcher {

    private ImageView mIvClose;
    private EditText mEtPrice;
    private EditText mEtContent;
    private TextView mTvSubmit;

    private OrderAddPriceListener mListener;
    private String mOrderId;

    public MineOrderAddPricePop(Context context, OrderAddPriceListener listener) {
        super(context);
        // Taps outside the popup leave it open.
        setOutSideDismiss(false);
        setPopupGravity(Gravity.CENTER);
        setContentView(R.layout.pop_mine_order_add_price);

        mListener = listener;

        mIvClose = (ImageView) findViewById(R.id.iv_colse);
        mEtPrice = (EditText) findViewById(R.id.et_price);
        mEtContent = (EditText) findViewById(R.id.et_content);
        mTvSubmit = (TextView) findViewById(R.id.tv_submit);

        mIvClose.setOnClickListener(this);
        mTvSubmit.setOnClickListener(this);

        UIUtil.setEditMoney(mEtPrice);
        // One watcher serves both fields because afterTextChanged rereads both whenever either
        // changes.
        mEtPrice.addTextChangedListener(this);
        mEtContent.addTextChangedListener(this);
    }

    /**
     * data must be non-null; without orderDetails the fields are cleared.
     */
    public void setData(TikTokBean data) {
        mOrderId = data.id;
        if (data.orderDetails != null) {
            mEtPrice.setText(data.orderDetails.expenses + "");
            mEtContent.setText(data.orderDetails.exReason);
        } else {
            mEtPrice.setText("");
            mEtContent.setText("");
        }
    }

    @Override
    public void onClick(View v) {
        // Dismisses before checking which view was clicked, so both close and submit close the
        // popup.
        dismiss();
        int i = v.getId();
        if (i == R.id.tv_submit) {
            if (mListener == null) return;
            double textNumber = UIUtil.getTextNumber(mEtPrice);
            // A zero amount, or an empty reason below, ends the click here without calling the
            // listener.
            if (textNumber == 0) return;
            String text = UIUtil.getText(mEtContent);
            if (TextUtils.isEmpty(text)) return;
            mListener.onAddPriceClick(mOrderId, textNumber, text);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {


    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        double textNumber = UIUtil.getTextNumber(mEtPrice);
        String text = UIUtil.getText(mEtContent);
        // For example, amount 5 with an empty reason, or amount 0 with any reason, gives the gray
        // background; only a positive amount plus a non-empty reason gives blue.
        if (textNumber <= 0 || TextUtils.isEmpty(text)) {
            mTvSubmit.setBackground(UIUtil.getDrawable(R.drawable.sp_btn_gray_dark_5));
        } else {
            mTvSubmit.setBackground(UIUtil.getDrawable(R.drawable.sp_btn_blue_5));
        }
    }

    public interface OrderAddPriceListener {
        void onAddPriceClick(String id, double price, String content);
    }
}
