/*
 * Centered popup showing coupon usage rules, filled in by setRules; outside taps do not close it,
 * and the OK view is the control wired to dismiss it.
 */
package com.jalrovia.app.ui.mine.pop;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.jalrovia.app.R;

import razerdp.basepopup.BasePopupWindow;

public class MineCouponRulesPop extends BasePopupWindow {

    private TextView mTvRules;

    public MineCouponRulesPop(Context context) {
        super(context);
        setOutSideDismiss(false);
        setPopupGravity(Gravity.CENTER);
        setContentView(R.layout.pop_mine_coupon_rules);

        mTvRules = findViewById(R.id.tv_rules);

        findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Prepends the fixed 使用规则： label, so pass only the rule body.
     */
    public void setRules(String rule) {
        mTvRules.setText("使用规则：" + rule);
    }
}
