/*
 * Inflates the item_mine_setting_address layout once for each String item; convert writes no item
 * data into the row.
 */
package com.jalrovia.app.ui.mine.adapter;

import com.base.adapter.BaseLoadAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrovia.app.R;

public class MineSettingAddressAdapter extends BaseLoadAdapter<String> {

    public MineSettingAddressAdapter() {
        super(R.layout.item_mine_setting_address);
    }

    @Override
    protected void convert(BaseViewHolder helper, String s) {

    }
}
