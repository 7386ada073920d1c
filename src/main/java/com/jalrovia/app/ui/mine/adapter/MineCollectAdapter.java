/*
 * Binds a collected video item into a two-column card whose image height follows the item's own
 * height/width ratio, with a price label and a collect button.
 */
package com.jalrovia.app.ui.mine.adapter;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.base.adapter.BaseLoadAdapter;
import com.base.bean.TikTokBean;
import com.base.util.GlideUtils;
import com.base.util.MathUtil;
import com.base.util.UIUtil;
import com.base.util.ViewUtil;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrovia.app.R;

public class MineCollectAdapter extends BaseLoadAdapter<TikTokBean> {

    public MineCollectAdapter() {
        super(R.layout.item_mine_collect);
    }

    @Override
    protected void convert(BaseViewHolder helper, TikTokBean item) {
        ImageView imageView = (ImageView) helper.getView(R.id.iv_img);
        double height = MathUtil.div(item.height, item.width);
        // Takes the screen width minus 30dp of margins and splits it between two columns. For
        // example, a 1080px screen at 3x density gives (1080-90)/2 = 495px, and a ratio of 1.5
        // makes the image 742px tall.
        float imgWidth = (ViewUtil.getScreenWidth() - UIUtil.dip2px(30.0F)) / 2;
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (imgWidth * height));
        imageView.setLayoutParams(layoutParams);
        GlideUtils.loadRoundVideoImage(item.photoUrl, imageView);
        helper.setText(R.id.tv_price, "¥" + item.orderAmount);
        helper.addOnClickListener(R.id.iv_collect);
    }
}
