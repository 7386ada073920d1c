/*
 * Binds dictionary entries as selectable labels and keeps at most one of them checked through
 * setCheck, which tracks the checked index so a new choice unchecks only the previous row and
 * refreshes just the two rows that changed.
 */
package com.jalrovia.app.ui.publish.adapter;

import com.base.adapter.BaseLoadAdapter;
import com.base.util.UIUtil;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrovia.app.R;
import com.jalrovia.app.base.bean.DictListBean;

public class PublishAdapter extends BaseLoadAdapter<DictListBean> {

    /**
     * Index of the row checked through setCheck, or -1 before any choice; it tells setCheck which
     * row to uncheck.
     */
    private int mPosition = -1;

    public PublishAdapter() {
        super(R.layout.item_publish);
    }

    @Override
    public void convert(BaseViewHolder helper, DictListBean item) {
        helper.setText(R.id.tv_name, item.dictValue);
        helper.setBackgroundRes(R.id.tv_name, item.isCheck ? R.drawable.sp_btn_blue_5 : R.drawable.sp_btn_gray_5);
        helper.setTextColor(R.id.tv_name, UIUtil.getColor(item.isCheck ? R.color.white : R.color.color666666));
    }

    /**
     * 选择
     */
    public void setCheck(int position) {
        // Choosing the row that is already checked does nothing, so a row cannot be toggled off
        // this way.
        if (position == mPosition) {
            return;
        }
        if (mPosition != -1) {
            mData.get(mPosition).isCheck = false;
            notifyItemChanged(mPosition);
        }
        mPosition = position;
        mData.get(mPosition).isCheck = true;
        notifyItemChanged(mPosition);
    }
}
