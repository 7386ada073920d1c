/*
 * Drives an order detail screen with two roles: mType 1 shows the publisher's view and any other
 * value shows the receiver's view. getOrderDetail fetches the order, keeps it in mTikTokBean and
 * fills the Activity's views directly. It first hides every action button, then shows only those
 * the order state and role allow. The presenter is the click listener for those views, and clicks
 * open confirmation dialogs, popups or other activities, with most order changes going through
 * update methods inherited from BaseDictOrderPresenter. initActivity must run before anything
 * else, since every view lookup and dialog uses the stored Activity.
 */
package com.jalrovia.app.ui.mine.presenter;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.api.netutils.BaseObserveResponse;
import com.base.api.netutils.BaseObserver;
import com.base.api.netutils.BaseStatusObserver;
import com.base.bean.BaseResponse;
import com.base.bean.EventBean;
import com.base.bean.TikTokBean;
import com.base.bean.UserInfoBean;
import com.base.contract.BaseErrorView;
import com.base.dialog.DialogBuilder;
import com.base.util.GlideUtils;
import com.base.util.MathUtil;
import com.base.util.SPUtils;
import com.base.util.ToastUtil;
import com.base.util.UIUtil;
import com.jalrovia.app.R;
import com.jalrovia.app.api.AppApiService;
import com.jalrovia.app.base.presenter.BaseDictOrderPresenter;
import com.jalrovia.app.base.upload.UpdateOrderPriceUploadBean;
import com.jalrovia.app.base.upload.UpdateOrderUploadBean;
import com.jalrovia.app.pay.wechat.WechatPay;
import com.jalrovia.app.ui.main.activity.ReportActivity;
import com.jalrovia.app.ui.main.pop.TikTokVideoPriceInputPop;
import com.jalrovia.app.ui.mine.activity.MineCouponActivity;
import com.jalrovia.app.ui.mine.activity.MineEvaluateActivity;
import com.jalrovia.app.ui.mine.activity.MineSettingActivity;
import com.jalrovia.app.ui.mine.activity.MineVideoActivity;
import com.jalrovia.app.ui.mine.activity.invoice.activity.MineOrderInvoiceAddActivity;
import com.jalrovia.app.ui.mine.activity.pay.MinePayActivity;
import com.jalrovia.app.ui.mine.contract.MineOrderDetailContract;
import com.jalrovia.app.ui.mine.orderenum.OrderStatusEnum;
import com.jalrovia.app.ui.mine.pop.MineOrderDetailMorePop;
import com.jalrovia.app.ui.mine.pop.MineOrderDetailQuestionPop;
import com.jalrovia.app.ui.mine.pop.MineOrderRefundPop;
import com.jalrovia.app.ui.publish.activity.MapLocationActivity;
import com.jalrovia.app.util.helper.SessionHelper;

import io.reactivex.Observable;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * Also listens to the refund popup, the price keyboard popup and the more-menu popup, so each
 * popup's callback comes back here and acts on mTikTokBean as the current order.
 */
public class MineOrderDetailPresenter extends BaseDictOrderPresenter<MineOrderDetailContract.View> implements MineOrderDetailContract.Presenter, View.OnClickListener, MineOrderRefundPop.MineOrderRefundClick, TikTokVideoPriceInputPop.onKeyboardListener, MineOrderDetailMorePop.OnMoreItemClickListener {

    /**
     * Host screen used for every view lookup, dialog and activity start; it is null and unusable
     * until initActivity runs.
     */
    private Activity mActivity;
    private int mType;//订单类型 1:发单 其他:接单
    /**
     * Last order loaded by getOrderDetail. Click handling, popups and money calculations read this
     * field rather than a response, and onActivityResult may replace its coupon before recomputing
     * income.
     */
    private TikTokBean mTikTokBean;
    /**
     * Request codes checked in onActivityResult: a coupon result updates the cached coupon
     * locally, while a refresh result only broadcasts an order refresh event.
     */
    private static final int REQUEST_CODE_COUPON = 1;
    private static final int REQUEST_CODE_REFRESH = 2;

    /**
     * Stores the Activity and role; call this before getOrderDetail or any click, because getView
     * dereferences mActivity.
     */
    @Override
    public void initActivity(Activity activity, int type) {
        mActivity = activity;
        mType = type;
    }

    /**
     * Loads the order by number. On success with data, the bean is stored before the role-specific
     * filler runs. That order matters because getRecMoney, getDeductPrice and the publisher's
     * markup step read mTikTokBean instead of their argument. A response with null data shows the
     * error state and leaves any previously loaded bean in place.
     */
    @Override
    public void getOrderDetail(String orderNum) {
        addObservable(getService(AppApiService.class).getOrderDetail(orderNum), new BaseStatusObserver(new BaseObserveResponse<BaseResponse<TikTokBean>>() {
            @Override
            public void onSuccess(BaseResponse<TikTokBean> response) {
                if (response.data == null) {
                    getView().showError(response.msg, BaseErrorView.VIEW_STATE_ERROR);
                    return;
                }
                setVideoUrl(response.data);
                mTikTokBean = response.data;
                getView().initOrderDetail(mTikTokBean);
                if (mType == 1) {//发单
                    setPublishViewData(response.data);
                } else {//接单
                    setServiceViewData(response.data);
                }
            }

            @Override
            public void onFault(BaseResponse<TikTokBean> response) {

            }
        }, getView()));
    }

    //接单
    private void setServiceViewData(TikTokBean data) {
        // Receiver view: header, media and money rows are filled first. The deduction row shows
        // the same total getDeductPrice computes from mTikTokBean, so the field must already hold
        // this order.
        GlideUtils.loadCircleImage(data.iconUrl, (ImageView) getView(R.id.iv_header));
        GlideUtils.loadRoundVideoImage(data.photoUrl, getView(R.id.iv_video_img));
        // ll_refund appears only when refund is non-zero, but tv_refund is written either way.
        setText(R.id.tv_create_name, data.creatorName)
                .setText(R.id.tv_status, OrderStatusEnum.getOrderStatusEnum(mType, data.state).getStatusName())
                .setText(R.id.tv_title, data.theme)
                .setText(R.id.tv_total, "¥" + data.orderAmount)
                .setText(R.id.tv_amount, "¥" + data.orderAmount)
                .setGone(R.id.ll_refund, data.refund != 0)
                .setText(R.id.tv_refund, "-¥" + data.refund)
                .setText(R.id.tv_commission, "-¥" + getDeductPrice());
        // Computes and shows the coupon and income rows from mTikTokBean; getRecMoney decides
        // whether recMoney is recalculated.
        getRecMoney();
        setGone(R.id.ll_add, data.orderDetails != null);
        // Every receiver action button, the completion time and the location icon are hidden here,
        // and the state switch below re-shows the subset for the current state. Without this step,
        // buttons from the default layout would stay visible. Listeners are attached whether or
        // not a view is visible, since a hidden view receives no taps.
        setText(R.id.tv_address, data.orderAddress)
                .setText(R.id.tv_order_num, "订单编号：" + data.orderNumber)
                .setText(R.id.tv_receiving_time, "接单时间：" + data.receiverTime)
                .setViewGone(false, R.id.tv_btn_service_complaint,
                        R.id.tv_btn_service_agree,
                        R.id.tv_btn_service_delete,
                        R.id.tv_btn_service_cancel,
                        R.id.tv_btn_service_add,
                        R.id.tv_btn_service_success,
                        R.id.tv_btn_service_evaluate,
                        R.id.tv_success_time,
                        R.id.tv_btn_user_coupon,
                        R.id.iv_location,
                        R.id.tv_btn_service_talk,
                        R.id.tv_btn_service_accept)
                .addOnClickListener(R.id.tv_btn_service_complaint)
                .addOnClickListener(R.id.tv_btn_service_delete)
                .addOnClickListener(R.id.tv_btn_service_agree)
                .addOnClickListener(R.id.tv_btn_service_cancel)
                .addOnClickListener(R.id.tv_btn_service_success)
                .addOnClickListener(R.id.ll_video_service)
                .addOnClickListener(R.id.tv_btn_service_evaluate)
                .addOnClickListener(R.id.tv_btn_user_coupon)
                .addOnClickListener(R.id.iv_location)
                .addOnClickListener(R.id.tv_btn_service_talk)
                .addOnClickListener(R.id.tv_service_contact)
                .addOnClickListener(R.id.tv_btn_service_accept)
                .addOnClickListener(R.id.tv_btn_service_add)
                .addOnClickListener(R.id.tv_copy)
                .addOnClickListener(R.id.tv_mobile)
                .addOnClickListener(R.id.iv_question);
        //联系按钮
        setViewGone(!TextUtils.isEmpty(data.creator), R.id.tv_contact);
        // The publisher's phone is shown only when a number exists and the order is past draft,
        // release and payment. For example, state releaseEnd with a number shows it, while state
        // payment hides it.
        if (!TextUtils.isEmpty(data.creatorTel) && !TextUtils.equals(data.state, "draft") && !TextUtils.equals(data.state, "release") && !TextUtils.equals(data.state, "payment")) {
        //发单电话
            setViewGone(true, R.id.tv_mobile);
            setText(R.id.tv_mobile, "发单电话：" + data.creatorTel);
        } else {
            setViewGone(false, R.id.tv_mobile);
        }
        //接单时间
        setGone(R.id.tv_receiving_time, !(TextUtils.equals(data.state, "draft") || TextUtils.equals(data.state, "release")));
        // The current user counts as the actor when the order has no receiver yet, or when the
        // receiver equals the stored user's userNumber. Every state-specific view below is shown
        // only for that user, so anyone else sees the order without action buttons.
        boolean isSelf = false;
        if (TextUtils.isEmpty(data.receiver)) {
            isSelf = true;
        } else {
            isSelf = TextUtils.equals(data.receiver, SPUtils.getInstance().getUserInfo().userNumber);
        }
        // A switch on a String throws NullPointerException when state is null, and states not
        // listed keep every action hidden. The tv_actual_income_info label reads as expected
        // income for unfinished states and as actual income once service is complete.
        switch (data.state) {
            case "release"://待支付（客户）
                setViewGone(isSelf, R.id.tv_btn_user_coupon, R.id.tv_btn_service_accept, R.id.iv_location);
                setText(R.id.tv_actual_income_info,"预计收款：");
                break;
            case "afterSale"://服务完成
                setViewGone(isSelf, R.id.tv_success_time, R.id.tv_btn_service_talk);
                // Completion time prefers createEndTime and falls back to receiverEndTime when it
                // is empty; the same choice repeats in every finished state.
                if (!TextUtils.isEmpty(data.createEndTime)) {
                    setText(R.id.tv_success_time, "完成时间：" + data.createEndTime);
                } else {
                    setText(R.id.tv_success_time, "完成时间：" + data.receiverEndTime);
                }
                setText(R.id.tv_actual_income_info,"实收款：");
                break;
            case "reCeValuate"://服务完成
            case "reLeValuate"://服务完成
            case "orderEnd"://服务完成
                setViewGone(isSelf, R.id.tv_btn_service_delete, R.id.tv_btn_service_complaint, R.id.tv_success_time);
                if (!TextUtils.isEmpty(data.createEndTime)) {
                    setText(R.id.tv_success_time, "完成时间：" + data.createEndTime);
                } else {
                    setText(R.id.tv_success_time, "完成时间：" + data.receiverEndTime);
                }
                setText(R.id.tv_actual_income_info,"实收款：");
                // Here the evaluate button depends only on the state: it is shown for reLeValuate
                // and hidden for reCeValuate and orderEnd.
                setGone(R.id.tv_btn_service_evaluate, TextUtils.equals(data.state, "reLeValuate"));
                break;
            case "valuate"://待评价
                setViewGone(isSelf, R.id.tv_btn_service_delete, R.id.tv_btn_service_complaint, R.id.tv_btn_service_evaluate, R.id.tv_success_time);
                if (!TextUtils.isEmpty(data.createEndTime)) {
                    setText(R.id.tv_success_time, "完成时间：" + data.createEndTime);
                } else {
                    setText(R.id.tv_success_time, "完成时间：" + data.receiverEndTime);
                }
                setText(R.id.tv_actual_income_info,"实收款：");
                break;
            case "payment"://待确认接单（接单人收到客户支付款项）
                setViewGone(isSelf, R.id.tv_btn_service_add, R.id.tv_btn_service_cancel, R.id.iv_location);
                setText(R.id.tv_actual_income_info,"预计收款：");
                break;
            case "releaseEnd"://待完成
                setViewGone(isSelf, R.id.tv_success_time);
                if (!TextUtils.isEmpty(data.createEndTime)) {
                    setText(R.id.tv_success_time, "完成时间：" + data.createEndTime);
                } else {
                    setText(R.id.tv_success_time, "完成时间：" + data.receiverEndTime);
                }
                setText(R.id.tv_actual_income_info,"预计收款：");
                break;
            case "receiverEnd"://待客户确认完成(接单人点击完成按钮)
                setViewGone(isSelf, R.id.tv_btn_service_cancel, R.id.tv_btn_service_success, R.id.iv_location);
                setText(R.id.tv_actual_income_info,"预计收款：");
                break;
            case "receConfirm"://接单人退款(客户点击退款按钮)
                setViewGone(isSelf, R.id.tv_btn_service_complaint, R.id.tv_btn_service_agree, R.id.iv_location);
                setText(R.id.tv_actual_income_info,"预计收款：");
                break;
        }
    }

    /**
     * Shows the receiver's coupon and income rows. A coupon in use adds a row crediting
     * orderCalculation back. recMoney is recalculated only when it is 0.0 or the order is still in
     * release, as orderAmount minus refund minus getDeductPrice; otherwise the stored value is
     * shown as is. Example: amount 100, refund 10 and deduction 8 give 82. onActivityResult calls
     * this again after a coupon change, which is why it reads the field.
     */
    private void getRecMoney() {
		setGone(R.id.ll_coupon, UIUtil.isUseCoupon(mTikTokBean.coupon));
		if (UIUtil.isUseCoupon(mTikTokBean.coupon)) { //优惠券就默认为免佣金优惠券
			setText(R.id.tv_coupon_name, "免佣金优惠券");
			setText(R.id.tv_coupon_price, "+¥" + mTikTokBean.orderCalculation);
		}
		if (mTikTokBean.recMoney == 0.0 || TextUtils.equals(mTikTokBean.state, "release")) {
			double sub1 = MathUtil.sub(mTikTokBean.orderAmount, mTikTokBean.refund);
			mTikTokBean.recMoney = MathUtil.sub(sub1, getDeductPrice());
        }
        // The markup rows show the extra amount, its charge and the reason, but do not change
        // recMoney.
        if (mTikTokBean.orderDetails != null) {
            //加价
			setText(R.id.tv_add, "+" + mTikTokBean.orderDetails.expenses);
			setText(R.id.tv_add_cover_charge, "-" + mTikTokBean.orderDetails.exCalculation);
			setText(R.id.tv_add_content, mTikTokBean.orderDetails.exReason);
        }
		setText(R.id.tv_actual_income, "¥" + mTikTokBean.recMoney);
    }

    /**
     * Total deducted from the receiver: defaultMoney plus invoiceMoney, plus orderCalculation
     * unless a coupon is in use. Example without a coupon: orderCalculation 5, defaultMoney 2 and
     * invoiceMoney 1 give 8, while the same order with a coupon gives 3. Returns 0 before any
     * order is loaded.
     */
    private double getDeductPrice() {
        if (mTikTokBean == null) {
            return 0;
        }
		double temp = UIUtil.isUseCoupon(mTikTokBean.coupon) ? mTikTokBean.defaultMoney : MathUtil.add(mTikTokBean.orderCalculation, mTikTokBean.defaultMoney);
		return MathUtil.add(temp, mTikTokBean.invoiceMoney);
    }

    //发单
    private void setPublishViewData(TikTokBean data) {
        // Publisher view. The amount paid is orderAmount minus refund, plus 20 percent of
        // orderAmount for an urgent order, plus any markup expenses. Example: amount 100, refund
        // 10, urgent, expenses 15 gives 20 + 90 + 15 = 125.
        GlideUtils.loadCircleImage(data.iconUrl, (ImageView) getView(R.id.iv_header));
        GlideUtils.loadRoundVideoImage(data.photoUrl, getView(R.id.iv_video_img));
        double recMoney;
        if (data.urgentOrder != 0) {
            setViewGone(true, R.id.stv_urgent, R.id.ll_urgency);
			recMoney = MathUtil.add(MathUtil.mul(data.orderAmount, 0.2), MathUtil.sub(data.orderAmount, data.refund));
        } else {
            setViewGone(false, R.id.stv_urgent, R.id.ll_urgency);
			recMoney = MathUtil.sub(data.orderAmount, data.refund);
        }
        //加价信息
        setGone(R.id.ll_add, data.orderDetails != null);
		// Reads the markup from mTikTokBean, which getOrderDetail has already set to this same
		// data.
		if (mTikTokBean.orderDetails != null) { //加价计入实付款
			recMoney = MathUtil.add(mTikTokBean.orderDetails.expenses, recMoney);
			setText(R.id.tv_add, "+" + mTikTokBean.orderDetails.expenses);
			setText(R.id.tv_add_content, mTikTokBean.orderDetails.exReason);
		}
		setText(R.id.tv_actual_payment, "¥" + recMoney);
		// As on the receiver side, all action views are hidden and listeners attached first, and
		// the state switch then re-shows what applies. The urgency fee text is written even when
		// its row stays hidden.
		setText(R.id.tv_create_name, data.creatorName)
                .setText(R.id.tv_status, OrderStatusEnum.getOrderStatusEnum(mType, data.state).getStatusName())
                .setText(R.id.tv_title, data.theme)
                .setText(R.id.tv_total, "¥" + data.orderAmount)
                .setText(R.id.tv_amount, "¥" + data.orderAmount)
                .setText(R.id.tv_urgency, "¥" + MathUtil.mul(data.orderAmount, 0.2))
				.setGone(R.id.ll_refund, data.refund != 0.0)
                .setText(R.id.tv_refund, "-¥" + data.refund)
                .setText(R.id.tv_address, data.orderAddress)
                .setText(R.id.tv_order_num, "订单编号：" + data.orderNumber)
                .setText(R.id.tv_create_time, "创建时间：" + data.createTime)
                .setViewGone(false,
                        R.id.tv_receiver_time,
                        R.id.tv_receiver_name,
						R.id.tv_putaway,
						R.id.tv_pay_time, //支付时间
						R.id.tv_pay_type, //支付方式
                        R.id.tv_success_time, //完成时间
                        R.id.tv_btn_cancel,
                        R.id.tv_more,
                        R.id.tv_btn_pay,
                        R.id.tv_btn_success,
                        R.id.tv_btn_evaluate,
                        R.id.tv_btn_complaint,
                        R.id.tv_btn_talk,
						R.id.tv_btn_change_price)
				.addOnClickListener(R.id.tv_btn_cancel)
				.addOnClickListener(R.id.tv_putaway)
				.addOnClickListener(R.id.tv_btn_pay)
                .addOnClickListener(R.id.tv_btn_success)
                .addOnClickListener(R.id.tv_btn_evaluate)
                .addOnClickListener(R.id.tv_btn_talk)
				.addOnClickListener(R.id.tv_btn_change_price)
				.addOnClickListener(R.id.tv_contact)
				.addOnClickListener(R.id.ll_video_publish)
                .addOnClickListener(R.id.tv_btn_complaint)
                .addOnClickListener(R.id.tv_copy)
                .addOnClickListener(R.id.tv_mobile)
                .addOnClickListener(R.id.tv_more);
        //联系按钮
        setViewGone(!TextUtils.isEmpty(data.receiver), R.id.tv_contact);
        //接单电话
        setText(R.id.tv_mobile, "接单电话：" + data.receiverTel);
        // The receiver's phone starts visible and is hidden again in the draft, release and
        // payment cases below.
        setViewGone(true, R.id.tv_mobile);
        // An invoiceWhether of 3 shows the more menu in any state, since no case below hides it.
        if (data.invoiceWhether == 3) {
            setGone(R.id.tv_more, true);
        }
        // A null state throws here as in the receiver view; unlisted states keep only what was set
        // above.
        switch (data.state) {
            case "draft": //草稿
				// A draft can be put back on sale, repriced or managed from the more menu, and
				// shows no phone.
				setViewGone(true, R.id.tv_putaway, R.id.tv_btn_change_price, R.id.tv_more);
				setViewGone(false, R.id.tv_mobile);
                break;
            case "release":
				setViewGone(true, R.id.tv_btn_cancel, R.id.tv_btn_change_price);
				setViewGone(false, R.id.tv_mobile);
                break;
            // Once paid, the receiver's time and nickname appear and the price can still be
            // changed.
            case "payment":  //待确认接单
				setViewGone(true, R.id.tv_btn_cancel, R.id.tv_btn_pay, R.id.tv_receiver_time, R.id.tv_receiver_name, R.id.tv_btn_change_price);
				setViewGone(false, R.id.tv_mobile);
                setText(R.id.tv_receiver_time, "接单时间：" + data.receiverTime);
                setText(R.id.tv_receiver_name, "服务者昵称：" + data.receiverName);
                break;
            // The cancel button is relabeled as refund here, and onClick checks the same state to
            // open the refund popup instead of the cancel dialog.
            case "receiverEnd":  //待确认完成
                setViewGone(true,
                        R.id.tv_btn_cancel,
                        R.id.tv_receiver_time,
                        R.id.tv_receiver_name,
						R.id.tv_pay_time, //支付时间
						R.id.tv_pay_type); //支付方式
                setText(R.id.tv_receiver_time, "接单时间：" + data.receiverTime);
                setText(R.id.tv_receiver_name, "服务者昵称：" + data.receiverName);
                setText(R.id.tv_pay_time, "支付时间：" + data.paymentTime);
                setText(R.id.tv_pay_type, "支付方式：" + getPayType(data.paymentType));
                setText(R.id.tv_btn_cancel, "退款");
                break;
            case "receConfirm":
                setViewGone(true,
                        R.id.tv_receiver_time,
                        R.id.tv_receiver_name,
						R.id.tv_pay_time, //支付时间
						R.id.tv_pay_type); //支付方式
                setText(R.id.tv_receiver_time, "接单时间：" + data.receiverTime);
                setText(R.id.tv_receiver_name, "服务者昵称：" + data.receiverName);
                setText(R.id.tv_pay_time, "支付时间：" + data.paymentTime);
                setText(R.id.tv_pay_type, "支付方式：" + getPayType(data.paymentType));
                break;
            case "releaseEnd":  //待完成
                setViewGone(true,
                        R.id.tv_btn_complaint,
                        R.id.tv_btn_success,
                        R.id.tv_receiver_time,
                        R.id.tv_receiver_name,
						R.id.tv_pay_time, //支付时间
						R.id.tv_pay_type, //支付方式
                        R.id.tv_success_time);
                setText(R.id.tv_receiver_time, "接单时间：" + data.receiverTime);
                setText(R.id.tv_receiver_name, "服务者昵称：" + data.receiverName);
                // This state shows paymentTime as the payment time, as the other states do.
                setText(R.id.tv_pay_time, "支付时间：" + data.paymentTime);
                setText(R.id.tv_pay_type, "支付方式：" + getPayType(data.paymentType));
                if (!TextUtils.isEmpty(data.createEndTime)) {
                    setText(R.id.tv_success_time, "完成时间：" + data.createEndTime);
                } else {
                    setText(R.id.tv_success_time, "完成时间：" + data.receiverEndTime);
                }
                break;
            case "valuate":
                setViewGone(true,
                        R.id.tv_btn_complaint,
                        R.id.tv_btn_evaluate,
                        R.id.tv_more,
                        R.id.tv_receiver_time,
                        R.id.tv_receiver_name,
						R.id.tv_pay_time, //支付时间
						R.id.tv_pay_type, //支付方式
                        R.id.tv_success_time);
                setText(R.id.tv_receiver_time, "接单时间：" + data.receiverTime);
                setText(R.id.tv_receiver_name, "服务者昵称：" + data.receiverName);
                setText(R.id.tv_pay_time, "支付时间：" + data.paymentTime);
                setText(R.id.tv_pay_type, "支付方式：" + getPayType(data.paymentType));
                if (!TextUtils.isEmpty(data.createEndTime)) {
                    setText(R.id.tv_success_time, "完成时间：" + data.createEndTime);
                } else {
                    setText(R.id.tv_success_time, "完成时间：" + data.receiverEndTime);
                }
                break;
            case "afterSale":
                setViewGone(true,
                        R.id.tv_receiver_time,
                        R.id.tv_receiver_name,
						R.id.tv_pay_time, //支付时间
						R.id.tv_pay_type, //支付方式
						R.id.tv_success_time,
                        R.id.tv_btn_talk);
                setText(R.id.tv_receiver_time, "接单时间：" + data.receiverTime);
                setText(R.id.tv_receiver_name, "服务者昵称：" + data.receiverName);
                setText(R.id.tv_pay_time, "支付时间：" + data.paymentTime);
                setText(R.id.tv_pay_type, "支付方式：" + getPayType(data.paymentType));
                if (!TextUtils.isEmpty(data.createEndTime)) {
                    setText(R.id.tv_success_time, "完成时间：" + data.createEndTime);
                } else {
                    setText(R.id.tv_success_time, "完成时间：" + data.receiverEndTime);
                }
                break;
            case "reCeValuate":
            case "reLeValuate":
            case "orderEnd":
                setViewGone(true,
                        R.id.tv_btn_complaint,
                        R.id.tv_more,
                        R.id.tv_receiver_time,
                        R.id.tv_receiver_name,
						R.id.tv_pay_time, //支付时间
						R.id.tv_pay_type, //支付方式
						R.id.tv_success_time);
                setText(R.id.tv_receiver_time, "接单时间：" + data.receiverTime);
                setText(R.id.tv_receiver_name, "服务者昵称：" + data.receiverName);
                setText(R.id.tv_pay_time, "支付时间：" + data.paymentTime);
                setText(R.id.tv_pay_type, "支付方式：" + getPayType(data.paymentType));
                if (!TextUtils.isEmpty(data.createEndTime)) {
                    setText(R.id.tv_success_time, "完成时间：" + data.createEndTime);
                } else {
                    setText(R.id.tv_success_time, "完成时间：" + data.receiverEndTime);
                }
                // Among the finished states only reCeValuate shows the evaluate button, mirroring
                // the receiver side where reLeValuate does.
                setGone(R.id.tv_btn_evaluate, TextUtils.equals(data.state, "reCeValuate"));
				break;
		}
    }

    /**
     * Returns paymentType unchanged, so the label shows the value exactly as received.
     */
    private String getPayType(String paymentType) {
        return paymentType;
    }

    /**
     * Does nothing until an order is loaded, so taps before getOrderDetail succeeds are ignored.
     * IDs from both roles share one switch; only views wired by the current role's filler deliver
     * taps here.
     */
    @Override
    public void onClick(View v) {
        if (mTikTokBean == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_btn_talk:
            case R.id.tv_btn_service_talk:
                WechatPay.getInstance().contactService();
                break;
			case R.id.tv_contact: //联系接单人
				// Opens a chat with the receiver, passing the order id; the publisher's tv_contact
				// is visible only when a receiver exists.
				SessionHelper.startP2PSession(mActivity, mTikTokBean.receiver, mTikTokBean.receiverName, mTikTokBean.receiverIconUrl, mTikTokBean.id, "1");
                break;
            case R.id.iv_location:
                //查看定位
                MapLocationActivity.startActivity(mActivity, mTikTokBean.latitude, mTikTokBean.longitude, mTikTokBean.orderAddress);
                break;
            // The more popup is built once and reused; each opening refreshes it with the current
            // bean and anchors it to the button.
            case R.id.tv_more:
                if (mDetailMorePop == null) {
                    mDetailMorePop = new MineOrderDetailMorePop(mActivity);
                    mDetailMorePop.setOnMoreItemClickListener(this);
                }
                mDetailMorePop.setNewData(mTikTokBean);
                mDetailMorePop.showPopupWindow(mActivity.findViewById(R.id.tv_more));
                break;
            case R.id.tv_btn_pay://支付
                // A RESULT_OK from payment under REQUEST_CODE_REFRESH posts the refresh event.
                MinePayActivity.startActivityForResult(mActivity, mTikTokBean, REQUEST_CODE_REFRESH);
                break;
            // The flag given to showDialog reaches updateOrder unchanged along with the current
            // bean.
            case R.id.tv_btn_service_agree://同意退款
                showDialog("确定同意退款吗？", 0);
                break;
            case R.id.tv_btn_change_price://修改价格
                if (mPopPrice == null) {
                    mPopPrice = new TikTokVideoPriceInputPop(mActivity);
                    mPopPrice.setOnKeyboardListener(this);
                }
				// The price popup is created once and reused; each opening preloads the current
				// orderAmount and photo.
				mPopPrice.setPosition(0, mTikTokBean.orderAmount, "请输入修改价格", mTikTokBean.photoUrl);
                mPopPrice.showPopupWindow();
                break;
			case R.id.tv_btn_evaluate: //评价
                MineEvaluateActivity.startActivity(mActivity, mTikTokBean, 2, 0);
                break;
            case R.id.tv_btn_success:
                showDialog("确定完成该订单吗？", 0);
                break;
            // In receiverEnd this button reads as refund, as set in setPublishViewData, so it
            // opens the refund amount popup. In other states it asks to cancel with flag 1.
            case R.id.tv_btn_cancel:
                if (TextUtils.equals(mTikTokBean.state, "receiverEnd")) {
                    showRefundPop();
                } else {
                    showDialog("确定取消该订单吗？", 1);
                }
                break;
            case R.id.tv_btn_complaint:
                //投诉接单人
                ReportActivity.startActivity(mActivity, mTikTokBean.id, 2);
                break;
            case R.id.tv_copy:
                // Copies the order number as plain text to the system clipboard.
                ClipboardManager manager = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                manager.setPrimaryClip(ClipData.newPlainText("Label", mTikTokBean.orderNumber));
                ToastUtil.showToast("已复制成功");
                break;
            case R.id.tv_mobile:
                // Calls the other party: a publisher dials receiverTel and a receiver dials
                // creatorTel. An empty number returns without showing a dialog.
                String mobile = mType == 1 ? mTikTokBean.receiverTel : mTikTokBean.creatorTel;
                if (TextUtils.isEmpty(mobile)) {
                    return;
                }
                DialogBuilder.create(mActivity)
                        .setDialogType(false)
                        .setMessage("确定要拨打电话吗？")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", (dialog, which) -> {
                            dialog.dismiss();
                            UIUtil.callMobile(mActivity, mobile);
                        })
                        .build().show();
                break;
            case R.id.ll_video_publish://发单视频
                // Both video rows pass a one-element list holding the current order under the key
                // bean.
                Bundle bundle = new Bundle();
                ArrayList<TikTokBean> result = new ArrayList<>();
                result.add(mTikTokBean);
                bundle.putParcelableArrayList("bean", result);
                MineVideoActivity.startActivityForResult(mActivity, bundle, true, 1);
                break;
            case R.id.ll_video_service://接单视频
                Bundle bundle1 = new Bundle();
                ArrayList<TikTokBean> result1 = new ArrayList<>();
                result1.add(mTikTokBean);
                bundle1.putParcelableArrayList("bean", result1);
                MineVideoActivity.startActivityForResult(mActivity, bundle1, true, 1);
                break;
            case R.id.tv_service_contact://联系发单人
				SessionHelper.startP2PSession(mActivity, mTikTokBean.creator, mTikTokBean.creatorName, mTikTokBean.iconUrl, mTikTokBean.id, "1");
                break;
            case R.id.tv_btn_user_coupon:
                // The coupon choice comes back through onActivityResult under REQUEST_CODE_COUPON.
                MineCouponActivity.startActivityForResult(mActivity, "1", mTikTokBean.id, REQUEST_CODE_COUPON);
                break;
            case R.id.tv_btn_service_evaluate://评价发单人
                MineEvaluateActivity.startActivity(mActivity, mTikTokBean, 1, 0);
                break;
            case R.id.tv_btn_service_add: //加价
                // Markup uses the inherited showAddPop with the host Activity and current order.
                showAddPop(mActivity, mTikTokBean);
                break;
            case R.id.tv_btn_service_cancel://取消订单
                showDialog("确定取消该订单吗？", 2);
                break;
            case R.id.tv_putaway: //发单-重新上架
                showDialog("确定重新上架吗？", 0);
                break;
            case R.id.tv_btn_service_complaint://投诉发单人
				ReportActivity.startActivity(mActivity, mTikTokBean.id, 3);
                break;
            case R.id.tv_btn_service_accept:
                // Accepting an order first checks the user's identity status in the dialog below.
                showDialog();
                break;
            case R.id.tv_btn_service_delete:
                showDeleteDialog(2);
                break;
            case R.id.tv_btn_service_success:
                showDialog("该订单已完成？请确认", 0);
                break;
            case R.id.iv_question:
                // The question popup is created on first use and refreshed with the current order
                // on each tap.
                if (mQuestionPop == null) {
                    mQuestionPop = new MineOrderDetailQuestionPop(mActivity);
                }
                mQuestionPop.setNewData(mTikTokBean);
                mQuestionPop.showPopupWindow();
                break;
        }
    }

    //确认接单提示
    private void showDialog() {
        // Maps identityCertStatus to a dialog type: empty gives 0, SUCCESS 2, PROCESSING 1, OUT 3
        // and FAIL 4. A non-empty status outside these keeps type 0 with an empty message.
        // Confirming type 0, 3 or 4 opens the settings screen with 5, type 2 accepts the order
        // through updateOrderReceiving, and type 1 only closes the dialog.
        int type = 0;
        String message = "";
        UserInfoBean userInfoBean = SPUtils.getInstance().getUserInfo();
        if (TextUtils.isEmpty(userInfoBean.identityCertStatus)) {
            message = "暂未实名认证的用户无法接单，是否前往实名认证？";
            type = 0;
        } else {
            switch (userInfoBean.identityCertStatus) {
                case "SUCCESS":
                    type = 2;
                    message = "确定接受该订单吗？";
                    break;
                case "PROCESSING":
                    type = 1;
                    message = "实名认证正在审核中，请耐心等待审核完成";
                    break;
                case "OUT":
                    type = 3;
                    message = "实名认证未通过，请重新提交认证";
                    break;
                case "FAIL":
                    type = 4;
                    message = "实名认证失效，请重新提交认证";
                    break;
            }
        }
        // A lambda may capture only effectively final locals, and type is reassigned above, so its
        // final value is copied here.
        int finalType = type;
        DialogBuilder.create(mActivity)
                .setDialogType(type == 1)
                .setMessage(message)
                .setNegativeButton("取消", null)
                .setPositiveButton(type == 1 ? "我知道了" : "确定", (dialog, which) -> {
                    dialog.dismiss();
                    switch (finalType) {
                        case 0:
                        case 3:
                        case 4:
                            MineSettingActivity.startActivity(mActivity, 5);
                            break;
                        case 1:
                            break;
                        case 2:
                            updateOrderReceiving(mTikTokBean);
                            break;
                    }
                })
                .build().show();
    }

    //操作确认
    private void showDialog(String message, int falg) {
        // Generic confirm dialog: on confirm it dismisses itself and calls updateOrder with the
        // current bean and the caller's flag.
        DialogBuilder.create(mActivity)
                .setDialogType(false)
                .setMessage(message)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> {
                    dialog.dismiss();
                    updateOrder(mTikTokBean, falg);
                })
                .build().show();
    }

    /**
     * Created on the first refund request and reused afterwards; its amount comes back through
     * MineOrderRefundPrice.
     */
    private MineOrderRefundPop refundPop;

    /**
     * Refreshes the popup with the current order each time before showing it.
     */
    private void showRefundPop() {
        if (refundPop == null) {
            refundPop = new MineOrderRefundPop(mActivity, this);
        }
        refundPop.setPrice(mTikTokBean);
        refundPop.showPopupWindow();
    }

    //退款
    @Override
    public void MineOrderRefundPrice(double doubleValue, TikTokBean tikTokBean) {
        // Forwards the chosen refund amount and the popup's bean to the inherited refund update.
        updateOrderRefund(tikTokBean, doubleValue);
    }

    private MineOrderDetailMorePop mDetailMorePop;
    //更多菜单
    @Override
    public void onMoreItemClick(TikTokBean bean, int position) {
        // Position 0 deletes with flag 1. Position 1 opens invoice creation, whose RESULT_OK under
        // REQUEST_CODE_REFRESH posts an order refresh. Other positions are ignored.
        switch (position) {
            case 0://删除
                showDeleteDialog(1);
                break;
            case 1://开票
				Intent intent = new Intent(mActivity, MineOrderInvoiceAddActivity.class);
                intent.putExtra("bean", bean);
                mActivity.startActivityForResult(intent, REQUEST_CODE_REFRESH);
                break;
        }
    }

    /**
     * Deletion has two paths. Draft and release orders are removed with delOrder, while any later
     * state is updated to hidden with the caller's flag: 1 from the publisher menu, 2 from the
     * receiver button. Either success closes this screen and posts ORDER_REFRESH for subscribers
     * to reload.
     */
    private void showDeleteDialog(int falg) {
        DialogBuilder.create(mActivity)
                .setDialogType(false)
                .setMessage("确定删除该订单吗？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> {
                    dialog.dismiss();
                    Observable<BaseResponse<Object>> observable;
                    if (TextUtils.equals(mTikTokBean.state, "draft") || TextUtils.equals(mTikTokBean.state, "release")) {//草稿箱删除
                        observable = getService(AppApiService.class).delOrder(mTikTokBean.id);
                    } else {
                        UpdateOrderUploadBean bean = new UpdateOrderUploadBean();
                        bean.id = mTikTokBean.id;
                        bean.state = "hidden";
                        bean.falg = falg;
                        observable = getService(AppApiService.class).updateOrder(bean);
                    }
                    addObservable(observable, new BaseObserver(new BaseObserveResponse<BaseResponse<Object>>() {
                        @Override
                        public void onSuccess(BaseResponse<Object> response) {
                            mActivity.finish();
                            EventBus.getDefault().post(new EventBean(EventBean.ORDER_REFRESH));
                        }

                        @Override
                        public void onFault(BaseResponse<Object> response) {

                        }
                    }, getView()), true);
                })
                .build().show();
    }

    /**
     * Only RESULT_OK is handled. A coupon result stores the returned id, or an empty string when
     * none came back, and getRecMoney then redraws the coupon row and income. The coupon button
     * shows only in the release state, where getRecMoney always recalculates, so the new coupon
     * changes the displayed income.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CODE_REFRESH:
				EventBus.getDefault().post(new EventBean(EventBean.ORDER_REFRESH));
                break;
            case REQUEST_CODE_COUPON:
                String id = data.getStringExtra("id");
                if (!TextUtils.isEmpty(id)) {
                    mTikTokBean.coupon = id;
                } else {
                    mTikTokBean.coupon = "";
                }
                getRecMoney();
                break;
        }
    }

    //修改订单价格
    private TikTokVideoPriceInputPop mPopPrice;

	@Override
	public void onKeyboardResult(double price, int extra) { //修改价格
		// Sends the new amount with the order id and current receiver; extra is not used. On
		// success only ORDER_REFRESH is posted, and the local bean keeps its old amount.
		UpdateOrderPriceUploadBean bean = new UpdateOrderPriceUploadBean();
		bean.id = mTikTokBean.id;
		bean.orderAmount = price;
		bean.receiver = mTikTokBean.receiver;
		addObservable(getService(AppApiService.class).uplOrderAmount(bean),
				new BaseObserver(new BaseObserveResponse<BaseResponse<String>>() {

					@Override
					public void onSuccess(BaseResponse<String> response) {
						EventBus.getDefault().post(new EventBean(EventBean.ORDER_REFRESH));
					}

					@Override
					public void onFault(BaseResponse<String> response) {

					}
				}, getView()), true);
	}

    private MineOrderDetailQuestionPop mQuestionPop;

    /**
     * Despite the name, true makes every listed view VISIBLE and false makes it GONE; ids not
     * found are skipped by setGone. Returns this for chaining.
     */
    private MineOrderDetailPresenter setViewGone(boolean flag, int... viewIds) {
        for (int i = 0; i < viewIds.length; i++) {
            setGone(viewIds[i], flag);
        }
        return this;
    }

    /**
     * Sets text only when the id resolves in the Activity, so an id that is not found is ignored.
     * Returns this for chaining.
     */
    private MineOrderDetailPresenter setText(int viewId, String text) {
        TextView view = getView(viewId);
        if (view != null) {
			view.setText(text);
        }
        return this;
    }

    /**
     * true means VISIBLE and false means GONE, never INVISIBLE, so hidden views give up their
     * space in the layout.
     */
    private MineOrderDetailPresenter setGone(int viewId, boolean flag) {
        View view = getView(viewId);
        if (view != null) {
            view.setVisibility(flag ? View.VISIBLE : View.GONE);
        }
        return this;
    }

    /**
     * Makes this presenter the view's click listener and skips ids not found. Returns this like
     * the private helpers.
     */
    public MineOrderDetailPresenter addOnClickListener(int viewId) {
        View view = getView(viewId);
        if (view != null) {
            view.setOnClickListener(this);
        }
        return this;
    }

    /**
     * Looks each view up on the whole Activity on every call, with an unchecked cast to the
     * caller's expected type; a mismatch fails with ClassCastException at the call site.
     */
    private <T extends View> T getView(int viewId) {
        return mActivity.findViewById(viewId);
    }
}
