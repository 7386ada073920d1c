/*
 * Shows order rows with a check mark, time, theme, amount and photo, and keeps at most one row
 * checked. setCheck moves the isAccept flag from the old row to the new one and stores the index,
 * which getPosition reports.
 */
package com.jalrovia.app.ui.mine.activity.invoice.adapter;

import android.widget.ImageView;

import com.base.adapter.BaseLoadAdapter;
import com.base.bean.TikTokBean;
import com.base.util.GlideUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrovia.app.R;

public class MineOrderInvoiceAdapter extends BaseLoadAdapter<TikTokBean> {


    /**
     * Index of the checked row, or -1 while no row is checked.
     */
    private int mPosition = -1;

    public MineOrderInvoiceAdapter() {
        super(R.layout.item_mine_order_invoice);
    }

    @Override
    protected void convert(BaseViewHolder helper, TikTokBean item) {
        helper.setImageResource(R.id.iv_check, item.isAccept ? R.mipmap.ic_blue_check_on : R.mipmap.ic_blue_check_un);
        helper.setText(R.id.tv_time, item.createEndTime);
        helper.setText(R.id.tv_content, item.theme);
        helper.setText(R.id.tv_money, "\u00A5"+item.actualAmount);

        // The photo address is photoUrl appended to the base that HttpUrl.host returns.
        GlideUtils.loadRoundImage(com.base.api.http.HttpUrl.host("https://videofile.example/")+item.photoUrl, (ImageView) helper.getView(R.id.iv_photo));
    }

    public void setCheck(int position) {
        // For example, checking 2 and then 5 sets item 5, clears item 2 and stores 5. Tapping 5
        // again changes nothing, so a row cannot be unchecked through this method.
        if (position == mPosition) return;
        getItem(position).isAccept = true;
        notifyItemChanged(position);

        if (mPosition != -1) {
            getItem(mPosition).isAccept = false;
            notifyItemChanged(mPosition);
        }
        mPosition = position;
    }

    public int getPosition() {
        return mPosition;
    }
}
