/*
 * Single-button notice built on the shared base dialog layout. The cancel button is hidden and the
 * confirm button is relabeled and only dismisses.
 */
package com.velnetor.normallib.rp.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.velnetor.normallib.R;
import com.velnetor.normallib.base.utils.StringUtil;

/**
 * 超出单笔限额提示
 */
public class LimitDialog extends Dialog {

    public LimitDialog(Context context, String limitMoney) {
        super(context, R.style.jrmf_rp_commondialog);
        setContentView(R.layout.jrmf_rp_base_dialog);
        ((TextView) findViewById(R.id.tv_mess)).setText("超出单笔支付限额，单笔最多可支付"
                + StringUtil.formatMoney(limitMoney) + "元");
        findViewById(R.id.cancle).setVisibility(View.GONE);
        Button confirm = (Button) findViewById(R.id.confirm);
        confirm.setText("知道了");
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
