/*
 * Binds each MineSettingBlackBean to the item_mine_setting_black row layout, showing a rounded
 * avatar loaded from avatarUrl and the nickname.
 */
package com.jalrovia.app.ui.mine.fragment.order;

import android.widget.ImageView;

import com.base.adapter.BaseLoadAdapter;
import com.base.util.GlideUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrovia.app.R;
import com.jalrovia.app.ui.mine.bean.MineSettingBlackBean;

public class MineSettingBlackAdapter extends BaseLoadAdapter<MineSettingBlackBean> {

    public MineSettingBlackAdapter() {
        super(R.layout.item_mine_setting_black);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineSettingBlackBean item) {
        GlideUtils.loadRoundImage(item.avatarUrl, (ImageView) helper.getView(R.id.iv_header));
        helper.setText(R.id.tv_name, item.nickName);
        // Registers tv_black as a child click, so taps on it reach the adapter's child-click
        // listener rather than its item-click listener.
        helper.addOnClickListener(R.id.tv_black);
    }

}
