/*
 * Shows a profile grid item in one of two ways. When it has a video or photo URL, it shows a cover
 * image with its price. When it has neither, it shows a text tile with a video count instead.
 */
package com.jalrovia.app.ui.mine.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.base.adapter.BaseLoadAdapter;
import com.base.bean.TikTokBean;
import com.base.util.GlideUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrovia.app.R;

public class MineInfoVideoAdapter extends BaseLoadAdapter<TikTokBean> {


    public MineInfoVideoAdapter() {
        super(R.layout.item_mine_info_video);
    }

    @Override
    protected void convert(BaseViewHolder helper, TikTokBean item) {

        if (!TextUtils.isEmpty(item.videoUrl) || !TextUtils.isEmpty(item.photoUrl)) {
            // The cover always comes from photoUrl, even when only videoUrl is non-empty; setGone
            // with true makes a view visible.
            GlideUtils.loadImage(item.photoUrl, (ImageView) helper.getView(R.id.iv_img));
            helper.setText(R.id.tv_price, "¥  " + item.orderAmount);
            helper.setGone(R.id.iv_img, true);
            helper.setGone(R.id.tv_price, true);
            helper.setGone(R.id.tv_merchant_number, false);
        } else {
            helper.setGone(R.id.iv_img, false);
            helper.setGone(R.id.tv_price, false);
            helper.setGone(R.id.tv_merchant_number, true);
            helper.setText(R.id.tv_merchant_number, "商家服务\n" + item.urgentOrder + "个视频");
        }
    }
}
