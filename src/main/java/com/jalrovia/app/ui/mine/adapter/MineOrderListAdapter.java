/*
 * Binds order rows for two lists picked by the constructor's orderType: 0 for orders the user
 * bought and 1 for orders the user accepted. Each convert call fills the avatar, name, thumbnail
 * and title. It then sets an amount whose source depends on the type, and a status label and
 * action button looked up from OrderStatusEnum by type and state. Last come the contact and more
 * buttons. Taps on contact, operation and more are registered as child clicks, so the screen that
 * holds the adapter handles them and can call getType to tell the two lists apart.
 */
package com.jalrovia.app.ui.mine.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.base.adapter.BaseLoadAdapter;
import com.base.bean.TikTokBean;
import com.base.util.GlideUtils;
import com.base.util.MathUtil;
import com.base.util.UIUtil;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrovia.app.R;
import com.jalrovia.app.ui.mine.orderenum.OrderStatusEnum;

public class MineOrderListAdapter extends BaseLoadAdapter<TikTokBean> {

    /**
     * Read by convert and isNotShowMoreBtn to choose the amount source, labels, status mapping and
     * the states that hide the more button.
     */
    private int mType; //购买订单==0 接单订单==1

    public MineOrderListAdapter(int orderType) {
        super(R.layout.item_mine_order_list);
        this.mType = orderType;
    }

    @Override
    protected void convert(BaseViewHolder helper, TikTokBean bean) {

        GlideUtils.loadCircleImage(bean.iconUrl, (ImageView) helper.getView(R.id.iv_header));
        helper.setText(R.id.tv_name, bean.creatorName);
        GlideUtils.loadRoundVideoImage(bean.photoUrl, (ImageView) helper.getView(R.id.iv_video_img));
        helper.setText(R.id.tv_title, bean.theme);
        if (mType == 1) {//接单实付款
            helper.setText(R.id.tv_total, "¥" + bean.actualAmount);
        } else {//购买
            if (bean.recMoney == 0) {//需要计算
                // Net amount is order amount minus refund minus orderCalculation, written back
                // onto the bean so later binds reuse it; for example 100 − 10 − 5 gives 85.
                bean.recMoney = MathUtil.sub(MathUtil.sub(bean.orderAmount, bean.refund), bean.orderCalculation);
                if (UIUtil.isUseCoupon(bean.coupon)) {//有优惠劵
                    // With a coupon the orderCalculation deduction is added back, so the same
                    // order shows 90; a result of 0 is computed again on every bind.
                    bean.recMoney = MathUtil.add(bean.recMoney, bean.orderCalculation);
                }
            }
            helper.setText(R.id.tv_total, "¥" + bean.recMoney);
        }
        OrderStatusEnum orderStatusEnum = OrderStatusEnum.getOrderStatusEnum(mType, bean.state);
        if (orderStatusEnum != null) {
            // In this view holder setGone(id, true) makes the view visible and false hides it.
            helper.setGone(R.id.tv_status, true);
            helper.setText(R.id.tv_status, orderStatusEnum.getStatusName());
            String btnName = orderStatusEnum.getBtnName();
            // The operation button appears only when the status has a non-empty button name.
            helper.setGone(R.id.tv_operation, !TextUtils.isEmpty(btnName));
            helper.setText(R.id.tv_operation, btnName);
            //退款、取消订单、删除订单是灰色按钮
            helper.setBackgroundRes(R.id.tv_operation, (TextUtils.equals(btnName, "退款") || TextUtils.equals(btnName, "取消订单") || TextUtils.equals(btnName, "删除订单"))
                    ? R.drawable.sp_btn_gray_stroke_50 : R.drawable.sp_btn_blue_stroke_50);
            helper.setTextColor(R.id.tv_operation, UIUtil.getColor((TextUtils.equals(btnName, "取消订单") || TextUtils.equals(btnName, "退款") || TextUtils.equals(btnName, "删除订单"))
                    ? R.color.color666666 : R.color.def_blue));
        } else {
            // With no status match for this type and state, both the status label and the
            // operation button are hidden.
            helper.setGone(R.id.tv_status, false);
            helper.setGone(R.id.tv_operation, false);
        }
        if (mType == 1) {//接单
            helper.setText(R.id.tv_total_content, "实付款：");
            helper.setGone(R.id.tv_contact, !TextUtils.isEmpty(bean.receiver));
        } else {
            helper.setText(R.id.tv_total_content, "实收款：");
            helper.setGone(R.id.tv_contact, !TextUtils.isEmpty(bean.creator));
        }
        // A null state matches none of the listed states, so the more button stays visible.
        helper.setGone(R.id.tv_more, !isNotShowMoreBtn(bean.state));
        helper.addOnClickListener(R.id.tv_contact).addOnClickListener(R.id.tv_operation).addOnClickListener(R.id.tv_more);
    }

    public int getType() {
        return mType;
    }

    /**
     * 是否不显示“更多”按钮
     * @return 这些状态下不显示“更多”按钮时为 true
     */
    private boolean isNotShowMoreBtn(String state) {
        // Accepted orders hide the more button when finished, awaiting confirmation or in
        // after-sale; bought orders hide it when draft, finished or in after-sale.
        if (mType == 1) {//接单
            return TextUtils.equals(state, "receiverEnd") || //完成
                    TextUtils.equals(state, "receConfirm") || //待确认
                    TextUtils.equals(state, "afterSale"); //售后
        }
        //购买
        return TextUtils.equals(state, "draft") ||
                TextUtils.equals(state, "releaseEnd") || //完成
                TextUtils.equals(state, "afterSale"); //售后
    }
}
