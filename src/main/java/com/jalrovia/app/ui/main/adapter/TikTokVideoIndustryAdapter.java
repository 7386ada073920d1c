/*
 * Styles industry-category chips from each bean's isCheck flag and moves a single selection with
 * setCheck, which tracks the selected index itself instead of scanning the data.
 */
package com.jalrovia.app.ui.main.adapter;

import com.base.adapter.BaseLoadAdapter;
import com.base.util.UIUtil;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrovia.app.R;
import com.jalrovia.app.base.bean.DictListBean;

@Deprecated
public class TikTokVideoIndustryAdapter extends BaseLoadAdapter<DictListBean> {

    /**
     * Index this adapter last checked, or -1 before any selection. Flags set directly on the data
     * are not reflected here.
     */
    private int mPosition = -1;

    public TikTokVideoIndustryAdapter() {
        super(R.layout.item_tik_tok_video_industry);
    }

    @Override
    public void convert(BaseViewHolder helper, DictListBean dateBean) {
        helper.setText(R.id.tv_name, dateBean.dictValue);
        helper.setBackgroundRes(R.id.tv_name, dateBean.isCheck ? R.drawable.sp_btn_blue_5 : R.drawable.sp_btn_black_5);
        helper.setTextColor(R.id.tv_name, UIUtil.getColor(dateBean.isCheck ? R.color.white : R.color.color666666));
        // Alpha 77/255, about 0.3, is applied to every chip, checked or not.
        helper.setAlpha(R.id.tv_name, 77.0F / 255.0F);
    }

    public void setCheck(int position) {
        // Re-selecting the current index returns early; otherwise the previous chip is cleared and
        // refreshed before the new one is set.
        if (position == mPosition) return;
        if (mPosition != -1) {
            mData.get(mPosition).isCheck = false;
            notifyItemChanged(mPosition);
        }
        mPosition = position;
        mData.get(mPosition).isCheck = true;
        notifyItemChanged(mPosition);
    }
}
