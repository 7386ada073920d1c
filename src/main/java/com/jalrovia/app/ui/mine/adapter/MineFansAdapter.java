/*
 * Lists users with avatar, nickname and industry text, plus a single status button whose label
 * depends on whether the list shows followed users or fans.
 */
package com.jalrovia.app.ui.mine.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.base.adapter.BaseLoadAdapter;
import com.base.util.GlideUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrovia.app.R;
import com.jalrovia.app.ui.mine.bean.MineFansBean;

public class MineFansAdapter extends BaseLoadAdapter<MineFansBean> {

    private String mType;

    public MineFansAdapter(String type) {
        super(R.layout.item_mine_fans);
        this.mType = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, MineFansBean item) {
        ImageView imageView = (ImageView) helper.getView(R.id.iv_header);
        GlideUtils.loadCircleImage(item.avatarUrl, imageView);
        helper.setText(R.id.tv_name, item.nickName);
        helper.setText(R.id.tv_content, item.industryTypeCn);
        // A type of "FOLLOW" always offers unfollow. For any other type, null included, status 1
        // reads as mutual follow and every other status offers follow back.
        if (TextUtils.equals(mType, "FOLLOW")) {
            helper.setText(R.id.tv_status, "取消关注");
        } else {
            helper.setText(R.id.tv_status, item.status == 1 ? "相互关注" : "回关");
        }
        helper.addOnClickListener(R.id.tv_status);
    }
}
