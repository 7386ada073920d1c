/*
 * A bottom popup that confirms an invoice was submitted. Outside taps do not dismiss it, so the
 * back button is the only exit. That button's click goes entirely to the caller's listener.
 */
package com.jalrovia.app.ui.mine.activity.invoice.pop;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.jalrovia.app.R;

import razerdp.basepopup.BasePopupWindow;

public class MineOrderInvoiceSuccessPop extends BasePopupWindow {


    public MineOrderInvoiceSuccessPop(Context context, View.OnClickListener listener) {
        super(context);
        setOutSideDismiss(false);
        setPopupGravity(Gravity.BOTTOM);
        setContentView(R.layout.pop_mine_order_invoice_success);
        findViewById(R.id.tv_back).setOnClickListener(listener);
    }

}
