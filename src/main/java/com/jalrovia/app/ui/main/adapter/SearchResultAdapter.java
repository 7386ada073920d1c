/*
 * Binds search-result beans to cards in a two-column grid: each cover is sized to the bean's
 * height-to-width ratio, then title, address and price are filled in, and the price label is
 * registered as a child click.
 */
package com.jalrovia.app.ui.main.adapter;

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

public class SearchResultAdapter extends BaseLoadAdapter<TikTokBean> {

    public SearchResultAdapter() {
        super(R.layout.item_search_result);
    }

    @Override
    protected void convert(BaseViewHolder helper, TikTokBean bean) {
        ImageView ivMedia = helper.getView(R.id.iv_img);
        double div = MathUtil.div(bean.height, bean.width);
        // Two columns share the screen width minus 30dp; e.g. a 1080px screen at 3x density gives
        // (1080 - 90) / 2 = 495px, so a 9:16 ratio yields a height of about 278px.
        float width = (ViewUtil.getScreenWidth() - UIUtil.dip2px(30.0F)) / 2;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, (int) (div * width));
        ivMedia.setLayoutParams(params);
        GlideUtils.loadRoundVideoImage(bean.photoUrl, ivMedia);
        helper.setText(R.id.tv_title, bean.theme);
        helper.setText(R.id.tv_location, bean.orderAddress);
        helper.setText(R.id.tv_price, "¥" + bean.orderAmount);
        helper.addOnClickListener(R.id.tv_price);
    }
}
