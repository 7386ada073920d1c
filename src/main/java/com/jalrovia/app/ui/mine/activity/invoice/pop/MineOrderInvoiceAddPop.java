/*
 * A popup pinned to the bottom of the screen that shows the amount, the invoice title and the
 * email for the user to confirm. Tapping outside does not dismiss it. Close and cancel are handled
 * by its own onClick, which dismisses it. Submit goes straight to the caller's listener, so the
 * caller decides when the popup closes. The text views are looked up in the constructor, and
 * setData fills them.
 */
package com.jalrovia.app.ui.mine.activity.invoice.pop;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.jalrovia.app.R;

import razerdp.basepopup.BasePopupWindow;

public class MineOrderInvoiceAddPop extends BasePopupWindow implements View.OnClickListener {

    private TextView mTvMoney;
    private TextView mTvInvoice;
    private TextView mTvEmail;

    public MineOrderInvoiceAddPop(Context context, View.OnClickListener listener) {
        super(context);
        setOutSideDismiss(false);
        setPopupGravity(Gravity.BOTTOM);
        setContentView(R.layout.pop_mine_order_invoice_submit);

        mTvMoney = (TextView) findViewById(R.id.tv_money);
        mTvInvoice = (TextView) findViewById(R.id.tv_invoice);
        mTvEmail = (TextView) findViewById(R.id.tv_email);
        findViewById(R.id.iv_close).setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.tv_submit).setOnClickListener(listener);
    }

    @Override
    public void onClick(View view) {
        // Only close and cancel are registered with this listener. Submit uses the caller's
        // listener and never reaches this switch.
        switch (view.getId()) {
            case R.id.iv_close:
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }

    public void setData(double money,String invoice,String email) {
        // Java's default double formatting is used, so 12.5 shows as "12.5" and 10 shows as "10.0"
        // before the fixed suffix.
        mTvMoney.setText(money+"元");
        mTvInvoice.setText(invoice);
        mTvEmail.setText(email);
    }


}
