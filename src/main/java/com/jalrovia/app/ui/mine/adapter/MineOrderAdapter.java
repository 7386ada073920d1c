/*
 * Binds order rows for one of two lists, chosen once at construction: type 1 fills the publish
 * layout through initMinePublish, and any other value fills the service layout through
 * initMineService. Each binder works in the same order. It first writes the fields every row has,
 * then hides the optional rows and buttons with setViewGone and registers child click listeners.
 * Finally a switch on the order's state string shows the views that state needs and sets the
 * slanted badge's text and color. getPayType turns a payment type code into the label shown in the
 * pay-method row.
 */
package com.jalrovia.app.ui.mine.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.base.adapter.BaseLoadAdapter;
import com.base.bean.TikTokBean;
import com.base.util.GlideUtils;
import com.base.util.MathUtil;
import com.base.util.UIUtil;
import com.base.view.SlantedTextView;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrovia.app.R;

/**
 * Adapter for TikTokBean orders whose layout is fixed in the constructor, so one instance serves
 * one list type for its whole life.
 */
@Deprecated
public class MineOrderAdapter extends BaseLoadAdapter<TikTokBean> {

    /**
     * List type from the constructor: 1 selects publish binding and every other value selects
     * service binding. It must agree with the layout inflated in the constructor, because the two
     * binders use different view ids.
     */
    private int mType;

    public MineOrderAdapter(int type) {
        super(type == 1 ? R.layout.item_mine_order_publish : R.layout.item_mine_order_service);
        mType = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, TikTokBean item) {
        // Dispatches on the same test as the constructor, so each row uses the binder that matches
        // its inflated layout.
        if (mType == 1) {
            initMinePublish(helper, item);
        } else {
            initMineService(helper, item);
        }
    }

    /**
     * Fills a publish-layout row in three steps: common fields, a reset that hides every optional
     * view, then the per-state switch that shows a subset. Row views are recycled, so without the
     * reset a row could keep buttons left visible by an order bound to it earlier.
     */
    private void initMinePublish(BaseViewHolder helper, TikTokBean data) {
        SlantedTextView view = helper.getView(R.id.stv_state);
        GlideUtils.loadRoundVideoImage(data.photoUrl, (ImageView) helper.getView(R.id.iv_video_img));
        helper.setText(R.id.tv_title, data.theme);
        helper.setText(R.id.tv_total, "¥" + data.orderAmount);
        helper.setText(R.id.tv_amount, "¥" + data.orderAmount);

        // BaseViewHolder.setGone shows the view when its flag is true, so the refund row appears
        // only for a nonzero refund; its text is set either way.
        helper.setGone(R.id.ll_refund, data.refund != 0);
        helper.setText(R.id.tv_refund, "-" + "¥" + data.refund);

        // The paid amount is the result of MathUtil.sub applied to orderAmount and refund.
        helper.setText(R.id.tv_actual_payment, "¥" + MathUtil.sub(data.orderAmount, data.refund));
        helper.setText(R.id.tv_name, "服务地址：    ");
        helper.setText(R.id.tv_address, data.orderAddress);
        helper.setText(R.id.tv_order_num, "订单编号：" + data.orderNumber);
        helper.setText(R.id.tv_create_time, "创建时间：" + data.createTime);

        // Hides every state-dependent row and button; the switch below shows again only the ones
        // each state needs.
        setViewGone(helper, false, R.id.tv_receiver_time, R.id.tv_receiver_name, R.id.tv_putaway, R.id.tv_pay_time, R.id.tv_pay_type, R.id.tv_success_time, R.id.tv_btn_delete, R.id.tv_btn_cancel, R.id.tv_btn_pay, R.id.tv_btn_success, R.id.tv_btn_evaluate, R.id.tv_btn_complaint, R.id.tv_btn_talk, R.id.tv_btn_change_price);
        // Registers these views so the owning list's item-child click listener receives their
        // taps; a view left gone by the reset cannot be tapped.
        helper.addOnClickListener(R.id.tv_btn_cancel)//取消订单
                .addOnClickListener(R.id.tv_putaway)//    上架需求
                .addOnClickListener(R.id.tv_btn_pay)//点击购买
                .addOnClickListener(R.id.tv_btn_success)//成交
                .addOnClickListener(R.id.tv_btn_evaluate)//订单评价
                .addOnClickListener(R.id.tv_btn_delete)//删除订单
                .addOnClickListener(R.id.tv_btn_talk)//联系对方
                .addOnClickListener(R.id.tv_btn_change_price)//修改价格
                .addOnClickListener(R.id.tv_contact);

        // The contact view shows for every state except draft and release; TextUtils.equals
        // accepts a null state here without failing.
        if (TextUtils.equals(data.state, "draft") || TextUtils.equals(data.state, "release")) {//草稿箱或者已发布
            setViewGone(helper, false, R.id.tv_contact);
        } else {
            setViewGone(helper, true, R.id.tv_contact);
        }
        // A switch on a String throws NullPointerException when state is null, so every bound
        // order needs a state. A state with no matching case leaves all reset views hidden and
        // sets no badge text.
        switch (data.state) {
            case "draft"://草稿箱
                setViewGone(helper, true, R.id.tv_putaway, R.id.tv_btn_change_price);
                view.setText("草稿箱").setSlantedBackgroundColor(UIUtil.getColor(R.color.def_red));
                break;
            case "release"://待接单
                view.setText("待接单").setSlantedBackgroundColor(UIUtil.getColor(R.color.def_blue));
                setViewGone(helper, true, R.id.tv_btn_delete, R.id.tv_btn_change_price);
                break;
            case "payment"://待付款
                view.setText("待付款").setSlantedBackgroundColor(UIUtil.getColor(R.color.def_red));
                setViewGone(helper, true, R.id.tv_btn_cancel, R.id.tv_btn_pay, R.id.tv_receiver_time, R.id.tv_receiver_name);
                // The shared cancel button is relabeled in each state that shows it, so a recycled
                // row never keeps the label from receiverEnd or from this case.
                helper.setText(R.id.tv_btn_cancel, "取消订单");
                helper.setText(R.id.tv_receiver_time, "接单时间：" + data.receiverTime);
                helper.setText(R.id.tv_receiver_name, "服务者昵称：" + data.receiverName);
                break;
            case "receiverEnd"://待完成
                view.setText("待完成").setSlantedBackgroundColor(UIUtil.getColor(R.color.def_blue));
                setViewGone(helper, true, R.id.tv_btn_cancel, R.id.tv_receiver_time, R.id.tv_receiver_name, R.id.tv_pay_time, R.id.tv_pay_type);
                helper.setText(R.id.tv_receiver_time, "接单时间：" + data.receiverTime);
                helper.setText(R.id.tv_receiver_name, "服务者昵称：" + data.receiverName);
                helper.setText(R.id.tv_pay_time, "支付时间：" + data.paymentTime);
                helper.setText(R.id.tv_pay_type, "支付方式：" + getPayType(data.paymentType));
                helper.setText(R.id.tv_btn_cancel, "退款");
                break;
            case "receConfirm"://待确认
                view.setText("待确认").setSlantedBackgroundColor(UIUtil.getColor(R.color.def_blue));
                setViewGone(helper, true, R.id.tv_receiver_time, R.id.tv_receiver_name, R.id.tv_pay_time, R.id.tv_pay_type);
                helper.setText(R.id.tv_receiver_time, "接单时间：" + data.receiverTime);
                helper.setText(R.id.tv_receiver_name, "服务者昵称：" + data.receiverName);
                helper.setText(R.id.tv_pay_time, "支付时间：" + data.paymentTime);
                helper.setText(R.id.tv_pay_type, "支付方式：" + getPayType(data.paymentType));
                break;
            // Same badge text as receConfirm but in red, and it adds the complaint and success
            // buttons plus a completion time.
            case "releaseEnd"://待确认
                view.setText("待确认").setSlantedBackgroundColor(UIUtil.getColor(R.color.def_red));
                setViewGone(helper, true, R.id.tv_btn_complaint, R.id.tv_btn_success, R.id.tv_receiver_time, R.id.tv_receiver_name, R.id.tv_pay_time, R.id.tv_pay_type, R.id.tv_success_time);
                helper.setText(R.id.tv_receiver_time, "接单时间：" + data.receiverTime);
                helper.setText(R.id.tv_receiver_name, "服务者昵称：" + data.receiverName);
                helper.setText(R.id.tv_pay_time, "支付时间：" + data.createTime);
                helper.setText(R.id.tv_pay_type, "支付方式：" + getPayType(data.paymentType));
                // Completion time prefers createEndTime when it is non-empty and falls back to
                // receiverEndTime otherwise; the later states repeat the same choice.
                if (data.createEndTime != null && !TextUtils.isEmpty(data.createEndTime)) {
                    helper.setText(R.id.tv_success_time, "完成时间：" + data.createEndTime);
                } else {
                    helper.setText(R.id.tv_success_time, "完成时间：" + data.receiverEndTime);
                }
                break;
            case "valuate"://待评价
                view.setText("待评价").setSlantedBackgroundColor(UIUtil.getColor(R.color.def_blue));
                setViewGone(helper, true, R.id.tv_btn_evaluate, R.id.tv_btn_delete, R.id.tv_receiver_time, R.id.tv_receiver_name, R.id.tv_pay_time, R.id.tv_pay_type, R.id.tv_success_time);
                helper.setText(R.id.tv_receiver_time, "接单时间：" + data.receiverTime);
                helper.setText(R.id.tv_receiver_name, "服务者昵称：" + data.receiverName);
                helper.setText(R.id.tv_pay_time, "支付时间：" + data.paymentTime);
                helper.setText(R.id.tv_pay_type, "支付方式：" + getPayType(data.paymentType));
                if (data.createEndTime != null && !TextUtils.isEmpty(data.createEndTime)) {
                    helper.setText(R.id.tv_success_time, "完成时间：" + data.createEndTime);
                } else {
                    helper.setText(R.id.tv_success_time, "完成时间：" + data.receiverEndTime);
                }
                break;
            case "afterSale"://售后中
                view.setText("售后").setSlantedBackgroundColor(UIUtil.getColor(R.color.def_red));
                setViewGone(helper, true, R.id.tv_receiver_time, R.id.tv_receiver_name, R.id.tv_pay_time, R.id.tv_pay_type, R.id.tv_success_time, R.id.tv_btn_talk);
                helper.setText(R.id.tv_receiver_time, "接单时间：" + data.receiverTime);
                helper.setText(R.id.tv_receiver_name, "服务者昵称：" + data.receiverName);
                helper.setText(R.id.tv_pay_time, "支付时间：" + data.paymentTime);
                helper.setText(R.id.tv_pay_type, "支付方式：" + getPayType(data.paymentType));
                if (data.createEndTime != null && !TextUtils.isEmpty(data.createEndTime)) {
                    helper.setText(R.id.tv_success_time, "完成时间：" + data.createEndTime);
                } else {
                    helper.setText(R.id.tv_success_time, "完成时间：" + data.receiverEndTime);
                }
                break;
            // Three end states share this branch, and the badge set first is replaced by the check
            // at the end. reCeValuate ends with a red "待评价" badge and an evaluate button, while
            // orderEnd and reLeValuate end with a blue "完成" badge and no evaluate button.
            case "orderEnd":
            case "reCeValuate"://已结束
            case "reLeValuate"://已结束
                view.setText("待评价").setSlantedBackgroundColor(UIUtil.getColor(R.color.def_blue));
                setViewGone(helper, true, R.id.tv_btn_delete, R.id.tv_receiver_time, R.id.tv_receiver_name, R.id.tv_pay_time, R.id.tv_pay_type, R.id.tv_success_time);
                helper.setText(R.id.tv_receiver_time, "接单时间：" + data.receiverTime);
                helper.setText(R.id.tv_receiver_name, "服务者昵称：" + data.receiverName);
                helper.setText(R.id.tv_pay_time, "支付时间：" + data.paymentTime);
                helper.setText(R.id.tv_pay_type, "支付方式：" + getPayType(data.paymentType));
                if (data.createEndTime != null && !TextUtils.isEmpty(data.createEndTime)) {
                    helper.setText(R.id.tv_success_time, "完成时间：" + data.createEndTime);
                } else {
                    helper.setText(R.id.tv_success_time, "完成时间：" + data.receiverEndTime);
                }
                helper.setGone(R.id.tv_btn_evaluate, TextUtils.equals(data.state, "reCeValuate"));
                if (TextUtils.equals(data.state, "reCeValuate")) {
                    view.setText("待评价").setSlantedBackgroundColor(UIUtil.getColor(R.color.def_red));
                } else {
                    view.setText("完成").setSlantedBackgroundColor(UIUtil.getColor(R.color.def_blue));
                }
                break;
        }
    }

    /**
     * Fills a service-layout row in the same order as the publish binder (common fields, reset,
     * per-state switch), with commission, coupon and income rows added.
     */
    private void initMineService(BaseViewHolder helper, TikTokBean data) {
        SlantedTextView view = helper.getView(R.id.stv_state);
        GlideUtils.loadRoundVideoImage(data.photoUrl, (ImageView) helper.getView(R.id.iv_video_img));
        helper.setText(R.id.tv_title, data.theme);
        helper.setText(R.id.tv_total, "¥" + data.orderAmount);
        helper.setText(R.id.tv_amount, "¥" + data.orderAmount);
        helper.setGone(R.id.ll_refund, data.refund != 0);
        helper.setText(R.id.tv_refund, "-¥" + data.refund);
        // The commission row always shows orderCalculation as a deduction; the coupon row below
        // credits it back when a coupon applies.
        helper.setText(R.id.tv_commission, "-¥" + data.orderCalculation);

        // UIUtil.isUseCoupon on the order's coupon decides whether the coupon row shows, whether
        // its texts are set, and whether the commission is added back to income.
        helper.setGone(R.id.ll_coupon, UIUtil.isUseCoupon(data.coupon));
        if (UIUtil.isUseCoupon(data.coupon)) {
            helper.setText(R.id.tv_coupon_name, "免佣金优惠券");
            helper.setText(R.id.tv_coupon_price, "+¥" + data.orderCalculation);
        }

        // Income is recomputed when recMoney is 0 or the state is payment; otherwise the stored
        // value is shown. For example, a valuate order with recMoney 80 shows ¥80, while a payment
        // order with recMoney 80 has it rebuilt through MathUtil.sub from orderAmount, refund and
        // orderCalculation, then through MathUtil.add with orderCalculation when a coupon applies.
        if (data.recMoney == 0 || TextUtils.equals(data.state, "payment")) {
            // The result is written back into the bean, so the item keeps it for later binds; once
            // it is nonzero, a non-payment state shows it without recomputing.
            data.recMoney = MathUtil.sub(MathUtil.sub(data.orderAmount, data.refund), data.orderCalculation);//预计收款
            if (UIUtil.isUseCoupon(data.coupon)) {
                data.recMoney = MathUtil.add(data.recMoney, data.orderCalculation);
            }
        }
        helper.setText(R.id.tv_actual_income, "¥" + data.recMoney);
        helper.setText(R.id.tv_name, "服务地址：    ");
        helper.setText(R.id.tv_address, data.orderAddress);
        helper.setText(R.id.tv_order_num, "订单编号：" + data.orderNumber);
        helper.setText(R.id.tv_receiving_time, "接单时间：" + data.receiverTime);

        // Hides the service buttons, the completion time and the location icon before the switch
        // shows the ones the state needs.
        setViewGone(helper, false, R.id.tv_btn_service_complaint, R.id.tv_btn_service_agree, R.id.tv_btn_service_delete, R.id.tv_btn_service_cancel, R.id.tv_btn_service_coupon, R.id.tv_btn_service_success, R.id.tv_btn_service_evaluate, R.id.tv_success_time, R.id.tv_btn_user_coupon, R.id.iv_location, R.id.tv_btn_service_talk);
        // tv_service_contact gets a listener but is never in the reset or the switch, so its
        // visibility comes only from the layout.
        helper.addOnClickListener(R.id.tv_btn_service_complaint)//投诉
                .addOnClickListener(R.id.tv_btn_service_delete)//删除
                .addOnClickListener(R.id.tv_btn_service_agree)//我拒绝拿货
                .addOnClickListener(R.id.tv_btn_service_cancel)//我放弃接单
                .addOnClickListener(R.id.tv_btn_service_coupon)//申请优惠
                .addOnClickListener(R.id.tv_btn_service_success)//成交
                .addOnClickListener(R.id.tv_btn_service_evaluate)//服务评价
                .addOnClickListener(R.id.tv_btn_user_coupon)//使用优惠券
                .addOnClickListener(R.id.iv_location)//地址
                .addOnClickListener(R.id.tv_btn_service_talk)//联系
                .addOnClickListener(R.id.tv_service_contact);

        // Same non-null state rule as the publish switch. The income caption reads "预计收款：" for the
        // states up to releaseEnd and "实收款：" from valuate on.
        switch (data.state) {
            case "release"://待接单
                // A release order shows both coupon buttons and the location icon, but not the
                // cancel button.
                setViewGone(helper, true, R.id.tv_btn_user_coupon, R.id.tv_btn_service_coupon, R.id.iv_location);
                view.setText("待接单").setSlantedBackgroundColor(UIUtil.getColor(R.color.def_red));
                helper.setText(R.id.tv_actual_income_info, "预计收款：");
                break;
            case "payment"://待付款
                setViewGone(helper, true, R.id.tv_btn_service_cancel, R.id.iv_location);
                view.setText("待付款").setSlantedBackgroundColor(UIUtil.getColor(R.color.def_blue));
                helper.setText(R.id.tv_actual_income_info, "预计收款：");
                break;
            case "receiverEnd"://待完成
                setViewGone(helper, true, R.id.tv_btn_service_cancel, R.id.tv_btn_service_success, R.id.iv_location);
                view.setText("待完成").setSlantedBackgroundColor(UIUtil.getColor(R.color.def_red));
                helper.setText(R.id.tv_actual_income_info, "预计收款：");
                break;
            case "receConfirm"://待确认
                setViewGone(helper, true, R.id.tv_btn_service_complaint, R.id.tv_btn_service_agree, R.id.iv_location);
                view.setText("待确认").setSlantedBackgroundColor(UIUtil.getColor(R.color.def_red));
                helper.setText(R.id.tv_actual_income_info, "预计收款：");
                break;
            case "releaseEnd"://待确认
                setViewGone(helper, true, R.id.tv_success_time);
                if (data.createEndTime != null && !TextUtils.isEmpty(data.createEndTime)) {
                    helper.setText(R.id.tv_success_time, "完成时间：" + data.createEndTime);
                } else {
                    helper.setText(R.id.tv_success_time, "完成时间：" + data.receiverEndTime);
                }
                view.setText("待确认").setSlantedBackgroundColor(UIUtil.getColor(R.color.def_blue));
                helper.setText(R.id.tv_actual_income_info, "预计收款：");
                break;
            case "valuate"://待评价
                setViewGone(helper, true, R.id.tv_btn_service_delete, R.id.tv_btn_service_evaluate, R.id.tv_success_time);
                if (data.createEndTime != null && !TextUtils.isEmpty(data.createEndTime)) {
                    helper.setText(R.id.tv_success_time, "完成时间：" + data.createEndTime);
                } else {
                    helper.setText(R.id.tv_success_time, "完成时间：" + data.receiverEndTime);
                }
                view.setText("待评价").setSlantedBackgroundColor(UIUtil.getColor(R.color.def_blue));
                helper.setText(R.id.tv_actual_income_info, "实收款：");
                break;
            case "afterSale"://售后服务中
                setViewGone(helper, true, R.id.tv_success_time, R.id.tv_btn_service_talk);
                if (data.createEndTime != null && !TextUtils.isEmpty(data.createEndTime)) {
                    helper.setText(R.id.tv_success_time, "完成时间：" + data.createEndTime);
                } else {
                    helper.setText(R.id.tv_success_time, "完成时间：" + data.receiverEndTime);
                }
                view.setText("售后").setSlantedBackgroundColor(UIUtil.getColor(R.color.def_red));
                helper.setText(R.id.tv_actual_income_info, "实收款：");
                break;
            // Only reLeValuate gets the red "待评价" badge and the evaluate button here, whereas on
            // the publish side it is reCeValuate; reCeValuate and orderEnd end with a blue "完成"
            // badge.
            case "reCeValuate"://已结束
            case "reLeValuate"://已结束
            case "orderEnd":
                setViewGone(helper, true, R.id.tv_btn_service_delete, R.id.tv_success_time);
                if (data.createEndTime != null && !TextUtils.isEmpty(data.createEndTime)) {
                    helper.setText(R.id.tv_success_time, "完成时间：" + data.createEndTime);
                } else {
                    helper.setText(R.id.tv_success_time, "完成时间：" + data.receiverEndTime);
                }
                helper.setText(R.id.tv_actual_income_info, "实收款：");
                helper.setGone(R.id.tv_btn_service_evaluate, TextUtils.equals(data.state, "reLeValuate"));
                if (TextUtils.equals(data.state, "reLeValuate")) {
                    view.setText("待评价").setSlantedBackgroundColor(UIUtil.getColor(R.color.def_red));
                } else {
                    view.setText("完成").setSlantedBackgroundColor(UIUtil.getColor(R.color.def_blue));
                }
                break;
        }
    }

    /**
     * Applies one visibility flag to each listed id: true shows the views, false hides them, and
     * an empty id list changes nothing.
     */
    private void setViewGone(BaseViewHolder helper, boolean flag,
                             int... viewIds) {

        for (int i = 0; i < viewIds.length; i++) {
            helper.setGone(viewIds[i], flag);
        }
    }

    /**
     * Maps a payment type code to a label. Null or empty gives an empty string, aliPay and
     * aliPayTrade both give the Alipay label, balanceTrade gives the balance label, and any other
     * value, such as an unrecognised code, gives the WeChat Pay label.
     */
    private String getPayType(String type) {
        if (TextUtils.isEmpty(type)) {
            return "";
        }
        String payType = "";
        if (TextUtils.equals(type, "aliPay")) {
            payType = "支付宝支付";
        } else if (TextUtils.equals(type, "aliPayTrade")) {
            payType = "支付宝支付";
        } else if (TextUtils.equals(type, "balanceTrade")) {
            payType = "余额支付";
        } else {
            payType = "微信支付";
        }
        return payType;
    }
}
