/*
 * Shows each MineSettingPayPsdBean as an item_mine_setting_pay row that holds only its name, the
 * same layout that MineSettingPayAdapter uses.
 */
package com.jalrovia.app.ui.mine.adapter;

import com.base.adapter.BaseLoadAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrovia.app.R;
import com.jalrovia.app.ui.mine.bean.MineSettingPayPsdBean;

public class MinePayPsdAdapter extends BaseLoadAdapter<MineSettingPayPsdBean> {

    public MinePayPsdAdapter() {
        super(R.layout.item_mine_setting_pay, true);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineSettingPayPsdBean item) {
        helper.setText(R.id.tv_name, item.name);
    }
}
