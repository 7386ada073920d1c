/*
 * Drop-down menu for the order detail page that lists the actions allowed for one order.
 * setNewData stores the order and rebuilds the list as integer codes (0 delete order, 1 request
 * invoice) from its business, state and invoiceWhether fields. The adapter turns codes into
 * labels, and a tap dismisses the popup and hands the stored order plus the code to the listener.
 */
package com.jalrovia.app.ui.mine.pop;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.adapter.BaseLoadAdapter;
import com.base.bean.TikTokBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrovia.app.R;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * 订单详情 更多
 */
public class MineOrderDetailMorePop extends BasePopupWindow implements BaseQuickAdapter.OnItemClickListener {

    private RecyclerView mRecycler;
    /**
     * Order the menu was built for; it is passed back with every click so the listener need not
     * track it.
     */
    private TikTokBean mTikTokBean;
    private OnMoreItemClickListener mOnMoreItemClickListener;
    private MineOrderDetailMoreAdapter mAdapter;

    public MineOrderDetailMorePop(Context context) {
        super(context);
        setBackground(0);
        setPopupGravity(Gravity.TOP);
        setContentView(R.layout.pop_mine_order_detail_more);

        mRecycler = findViewById(R.id.recycler);
        mRecycler.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new MineOrderDetailMoreAdapter();
        mRecycler.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
    }

    /**
     * Call before showing; with a null order the adapter receives null instead of a list.
     */
    public void setNewData(TikTokBean tikTokBean) {
        this.mTikTokBean = tikTokBean;
        mAdapter.setNewData(getListData());
    }

    public void setOnMoreItemClickListener(OnMoreItemClickListener onMoreItemClickListener) {
        this.mOnMoreItemClickListener = onMoreItemClickListener;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Integer data = (Integer) adapter.getItem(position);
        if (mOnMoreItemClickListener != null) {
            dismiss();
            mOnMoreItemClickListener.onMoreItemClick(mTikTokBean, data);
        }
    }

    /**
     * Builds action codes: 0 when the order's state allows deletion, then 1 when invoiceWhether is
     * 3. Example: an empty business, state "draft" and invoiceWhether 3 give [0, 1].
     */
    private List<Integer> getListData() {
        if (mTikTokBean == null) return null;
        List<Integer> list = new ArrayList<>();
        // An empty business field also allows deleting drafts; a non-empty one allows deletion
        // only from the evaluation and order-end states.
        if (TextUtils.isEmpty(mTikTokBean.business)) {
            int mState = -1;
            // A null state throws NullPointerException here; any state not listed leaves mState at
            // -1 and adds no delete entry.
            switch (mTikTokBean.state) {
                case "draft":
                    mState = 0;
                    break;
                case "valuate":
                    mState = 1;
                    break;
                case "reCeValuate":
                    mState = 2;
                    break;
                case "reLeValuate":
                    mState = 3;
                    break;
                case "orderEnd":
                    mState = 4;
                    break;
            }
            if (mState == 0 || mState == 1 || mState == 2 || mState == 3 || mState == 4) {
                list.add(0);
            }
        } else {
            int mState = -1;
            switch (mTikTokBean.state) {
                case "valuate":
                    mState = 0;
                    break;
                case "reCeValuate":
                    mState = 1;
                    break;
                case "reLeValuate":
                    mState = 2;
                    break;
                case "orderEnd":
                    mState = 3;
                    break;
            }
            if (mState == 0 || mState == 1 || mState == 2 || mState == 3) {
                list.add(0);
            }
        }

        if (mTikTokBean.invoiceWhether == 3) {
            list.add(1);
        }
        return list;
    }

    class MineOrderDetailMoreAdapter extends BaseLoadAdapter<Integer> {

        public MineOrderDetailMoreAdapter() {
            super(R.layout.item_mine_order_detail_more);
        }

        @Override
        protected void convert(BaseViewHolder helper, Integer item) {
            // Hides the divider above the first row only; setGone with false sets the view to
            // GONE.
            if (helper.getLayoutPosition() == 0) {
                helper.setGone(R.id.view_line, false);
            }
            helper.setText(R.id.tv_name, getTextName(item));
        }


        /**
         * Unknown codes get an empty label.
         */
        private String getTextName(Integer data) {
            switch (data) {
                case 0:
                    return "删除订单";
                case 1:
                    return "申请开票";
            }
            return "";
        }

    }

    public interface OnMoreItemClickListener {
        void onMoreItemClick(TikTokBean mTikTokBean, int type);
    }
}
