/*
 * Binds share-popup entries, each a label with its icon drawn above the text. getMineSharePopData
 * builds the fixed entry list, but it does not load that list into the adapter, so the caller must
 * pass it in.
 */
package com.jalrovia.app.ui.mine.adapter;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.base.adapter.BaseLoadAdapter;
import com.base.util.UIUtil;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrovia.app.R;
import com.jalrovia.app.ui.mine.bean.MineSharePopBean;

import java.util.ArrayList;
import java.util.List;

public class MineSharePopAdapter extends BaseLoadAdapter<MineSharePopBean> {

    public MineSharePopAdapter() {
        super(R.layout.item_mine_share_pop);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineSharePopBean item) {
        helper.setText(R.id.tv_name, item.title);
        TextView tvName = (TextView) helper.getView(R.id.tv_name);
        Drawable drawable = UIUtil.getDrawable(item.imgSource);
        // setCompoundDrawables draws a drawable at its current bounds, so without this call the
        // icon would have zero size; the minimum width and height give its natural size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvName.setCompoundDrawables(null, drawable, null, null);
    }

    /**
     * Returns a new list of nine entries in display order, with ids 1 to 9; a click handler can
     * tell entries apart by id instead of by title.
     */
    public List<MineSharePopBean> getMineSharePopData() {
        List<MineSharePopBean> dataList = new ArrayList<>();
        dataList.add(new MineSharePopBean("发送给朋友", R.mipmap.ic_mine_share_pop_1,1));
        dataList.add(new MineSharePopBean("微信", R.mipmap.ic_mine_share_pop_2,2));
        dataList.add(new MineSharePopBean("朋友圈", R.mipmap.ic_mine_share_pop_3,3));
        dataList.add(new MineSharePopBean("QQ好友", R.mipmap.ic_mine_share_pop_4,4));
        dataList.add(new MineSharePopBean("QQ空间", R.mipmap.ic_mine_share_pop_5,5));
        dataList.add(new MineSharePopBean("复制链接", R.mipmap.ic_mine_share_pop_6,6));
        dataList.add(new MineSharePopBean("微博", R.mipmap.ic_mine_share_pop_7,7));
        dataList.add(new MineSharePopBean("短信", R.mipmap.ic_mine_share_pop_8,8));
        dataList.add(new MineSharePopBean("二维码", R.mipmap.ic_mine_share_pop_9,9));
        return dataList;
    }
}
