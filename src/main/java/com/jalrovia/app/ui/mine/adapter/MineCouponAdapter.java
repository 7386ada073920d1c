/*
 * Shows each coupon's name and expiry time, and styles its use button by availability.
 */
package com.jalrovia.app.ui.mine.adapter;

import android.widget.TextView;

import com.base.adapter.BaseLoadAdapter;
import com.base.util.UIUtil;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrovia.app.R;
import com.jalrovia.app.ui.mine.bean.MineCouponBean;

public class MineCouponAdapter extends BaseLoadAdapter<MineCouponBean> {

    public MineCouponAdapter() {
        super(R.layout.item_mine_coupon, true);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineCouponBean item) {
        helper.setText(R.id.tv_name, item.coupon.name);
        helper.setText(R.id.tv_time, item.endTime + "到期");
        // Both buttons report through the adapter's child-click listener; the background swap
        // below does not disable the use button.
        helper.addOnClickListener(R.id.tv_rules).addOnClickListener(R.id.tv_use);
        TextView tv_use = helper.getView(R.id.tv_use);
        // Only an available value of exactly 0 gets the dark gray style; any other value gets the
        // active coupon style.
        if (0 == item.coupon.available) {
            tv_use.setBackground(UIUtil.getDrawable(R.drawable.sp_btn_gray_dark_5));
        } else {
            tv_use.setBackground(UIUtil.getDrawable(R.drawable.sp_coupon_use_btn_5));
        }
    }
}
