/*
 * Lists payment-security settings, one row each, showing the localized name and a coloured status
 * taken from authFlag.
 */
package com.jalrovia.app.ui.mine.adapter;

import android.text.TextUtils;

import com.base.adapter.BaseLoadAdapter;
import com.base.util.UIUtil;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrovia.app.R;
import com.jalrovia.app.ui.mine.bean.MinePaySettingBean;

public class MineSettingPayAdapter extends BaseLoadAdapter<MinePaySettingBean> {

    public MineSettingPayAdapter() {
        super(R.layout.item_mine_setting_pay, true);
    }

    @Override
    protected void convert(BaseViewHolder helper, MinePaySettingBean item) {
        helper.setText(R.id.tv_name, item.authTypeCn);
        // The payment password reads as set or not set, and any other auth type reads as bound or
        // not bound.
        if (TextUtils.equals(item.authType, "PAYPWD")) {//支付密码
            helper.setText(R.id.tv_status, item.authFlag ? "已设置" : "未设置");
        } else {
            helper.setText(R.id.tv_status, item.authFlag ? "已绑定" : "未绑定");
        }
        // Red marks a configured entry (authFlag true); gray marks one that is not configured.
        helper.setTextColor(R.id.tv_status, UIUtil.getColor(item.authFlag ? R.color.def_red : R.color.color999999));
    }
}
