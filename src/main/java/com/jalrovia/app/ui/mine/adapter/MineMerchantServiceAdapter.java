/*
 * Lists a merchant's own services with cover, title and price, plus delete, change-price and list
 * or unlist buttons.
 */
package com.jalrovia.app.ui.mine.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.base.adapter.BaseLoadAdapter;
import com.base.bean.TikTokBean;
import com.base.util.GlideUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrovia.app.R;

public class MineMerchantServiceAdapter extends BaseLoadAdapter<TikTokBean> {

    public MineMerchantServiceAdapter() {
        super(R.layout.item_mine_merchant_service);
    }

    @Override
    protected void convert(BaseViewHolder helper, TikTokBean item) {
        GlideUtils.loadRoundVideoImage(item.photoUrl, (ImageView) helper.getView(R.id.iv_video_img));
        helper.setText(R.id.tv_title, item.theme);
        helper.setText(R.id.tv_total, "¥" + item.orderAmount);
        // Only a state of exactly "draft" shows delete and labels the operation button to put the
        // service on sale; every other state, null included, offers taking it off sale.
        helper.setGone(R.id.tv_delete, TextUtils.equals(item.state, "draft"));
        helper.setText(R.id.tv_operation, TextUtils.equals(item.state, "draft") ? "上架服务" : "下架服务");
        helper.addOnClickListener(R.id.tv_delete).addOnClickListener(R.id.tv_change_price).addOnClickListener(R.id.tv_operation);
    }
}
