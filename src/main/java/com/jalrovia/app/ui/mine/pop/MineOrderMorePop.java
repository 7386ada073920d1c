/*
 * Bottom sheet of secondary actions for an order in the order list. setNewData hides all seven
 * action buttons, converts the order's state string to an index from 0 to 10, then shows the
 * buttons that this index and the type argument allow. Every action button routes through the
 * shared onClick, which dismisses the sheet and hands the tapped view and the stored order to the
 * listener, so the listener tells actions apart by view.
 */
package com.jalrovia.app.ui.mine.pop;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.base.bean.TikTokBean;
import com.jalrovia.app.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * 订单列表 更多按钮 底部
 */
public class MineOrderMorePop extends BasePopupWindow implements View.OnClickListener {

    private MineOrderMorePopClickListener mClickListener;
    private TikTokBean mTikTokBean;
    /**
     * Type passed to the last setNewData call; 1 selects the first branch in each state, and any
     * other value selects the second.
     */
    private int mType;

    /**
     * Action rows bound to layout ids in the constructor; the listener identifies the tapped
     * action by these views.
     */
    private FrameLayout mFlCancel, mFlAdd, mFlCoupon, mFlChangePrice, mFlDelete, mFlComplaint, mFlTalk;

    public MineOrderMorePop(Context context, MineOrderMorePopClickListener clickListener) {
        super(context);
        setPopupGravity(Gravity.BOTTOM);
        setContentView(R.layout.pop_mine_order_more);
        this.mClickListener = clickListener;
        mFlCancel = findViewById(R.id.fl_btn_cancel);
        mFlAdd = findViewById(R.id.fl_btn_add);
        mFlCoupon = findViewById(R.id.fl_btn_coupon);
        mFlChangePrice = findViewById(R.id.fl_btn_change_price);
        mFlDelete = findViewById(R.id.fl_btn_delete);
        mFlComplaint = findViewById(R.id.fl_btn_complaint);
        mFlTalk = findViewById(R.id.fl_btn_talk);

        mFlCancel.setOnClickListener(this);
        mFlAdd.setOnClickListener(this);
        mFlCoupon.setOnClickListener(this);
        mFlChangePrice.setOnClickListener(this);
        mFlDelete.setOnClickListener(this);
        mFlComplaint.setOnClickListener(this);
        mFlTalk.setOnClickListener(this);

        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setNewData(TikTokBean tikTokBean, int type) {
        // Everything is hidden first so a reused sheet keeps no buttons from the previous order.
        mFlCoupon.setVisibility(View.GONE);
        mFlAdd.setVisibility(View.GONE);
        mFlCancel.setVisibility(View.GONE);
        mFlChangePrice.setVisibility(View.GONE);
        mFlDelete.setVisibility(View.GONE);
        mFlComplaint.setVisibility(View.GONE);
        mFlTalk.setVisibility(View.GONE);

        this.mType = type;
        this.mTikTokBean = tikTokBean;
        int orderState = -1;

        // A null state throws NullPointerException; an unknown state leaves orderState at -1,
        // which matches no case and shows nothing.
        switch (tikTokBean.state) {
            case "draft":
                orderState = 0;
                break;
            case "release":
                orderState = 1;
                break;
            case "payment":
                orderState = 2;
                break;
            case "receiverEnd":
                orderState = 3;
                break;
            case "receConfirm":
                orderState = 4;
                break;
            case "releaseEnd":
                orderState = 5;
                break;
            case "valuate":
                orderState = 6;
                break;
            case "reCeValuate":
                orderState = 7;
                break;
            case "reLeValuate":
                orderState = 8;
                break;
            case "afterSale":
                orderState = 9;
                break;
            case "orderEnd":
                orderState = 10;
                break;
        }
        // Example: state "payment" (index 2) with type 1 shows change price and cancel, while any
        // other type shows only the add button.
        switch (orderState) {
            case 0:
                if (type == 1) {
                    mFlDelete.setVisibility(View.VISIBLE);
                    mFlChangePrice.setVisibility(View.VISIBLE);
                }
                break;
            case 1:
                if (type == 1) {
                    mFlCancel.setVisibility(View.VISIBLE);
                } else {
                    mFlCoupon.setVisibility(View.VISIBLE);
                }
                break;
            case 2:
                if (type == 1) {
                    mFlChangePrice.setVisibility(View.VISIBLE);
                    mFlCancel.setVisibility(View.VISIBLE);
                } else {
                    mFlAdd.setVisibility(View.VISIBLE);
                }
                break;
            // For type 1, states 3 and 4 show no button, and state 5 shows none for other types.
            case 3:
                if (type == 1) {

                } else {
                    mFlCancel.setVisibility(View.VISIBLE);
                }
                break;
            case 4:
                if (type == 1) {

                } else {
                    mFlComplaint.setVisibility(View.VISIBLE);
                }
                break;
            case 5:
                if (type == 1) {
                    mFlComplaint.setVisibility(View.VISIBLE);
                } else {

                }
                break;
            // Delete and complaint appear here regardless of type.
            case 6:
                mFlDelete.setVisibility(View.VISIBLE);
                mFlComplaint.setVisibility(View.VISIBLE);
                break;
            case 7:
                mFlComplaint.setVisibility(View.VISIBLE);
                if (type == 1) {
                    mFlDelete.setVisibility(View.VISIBLE);
                }
                break;
            // reLeValuate offers delete only for types other than 1, the reverse of reCeValuate
            // above.
            case 8:
                mFlComplaint.setVisibility(View.VISIBLE);
                if (type == 1) {

                } else {
                    mFlDelete.setVisibility(View.VISIBLE);
                }
                break;
            // State 9, after-sale, has no case and shows no buttons; order end offers only
            // complaint.
            case 10:
                mFlComplaint.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        if (mClickListener != null) {
            dismiss();
            mClickListener.onMineOrderMorePopClick(v, mTikTokBean);
        }
    }

    public interface MineOrderMorePopClickListener {
        void onMineOrderMorePopClick(View v, TikTokBean mTikTokBean);
    }

}
