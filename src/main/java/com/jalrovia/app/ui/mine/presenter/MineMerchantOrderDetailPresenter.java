/*
 * Shows one merchant order's detail screen in an activity and reacts to its buttons. initView
 * stores the activity, order id and side flag, picks the bottom bar and starts getOrderDetail,
 * whose success callback keeps the order in mTikTokBean and fills the screen through
 * initMerchantPerson (flag 2) or initMerchantService (any other flag). Each fill first hides every
 * action button, then shows only those that fit the order's state and binds clicks to onClick,
 * which ignores taps until an order has loaded. Screens opened with REQUEST_CODE report back to
 * onActivityResult, which reloads the order and asks MerchantViewModel to refresh the matching
 * list.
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
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.api.netutils.BaseObserveResponse;
import com.base.api.netutils.BaseStatusObserver;
import com.base.bean.BaseResponse;
import com.base.bean.TikTokBean;
import com.base.contract.BaseErrorView;
import com.base.dialog.DialogBuilder;
import com.base.util.GlideUtils;
import com.base.util.MathUtil;
import com.base.util.ToastUtil;
import com.base.util.UIUtil;
import com.jalrovia.app.R;
import com.jalrovia.app.api.AppApiService;
import com.jalrovia.app.base.presenter.BaseMerchantPresenter;
import com.jalrovia.app.pay.wechat.WechatPay;
import com.jalrovia.app.ui.mine.activity.MineEvaluateActivity;
import com.jalrovia.app.ui.mine.activity.MineMerchantBuyActivity;
import com.jalrovia.app.ui.mine.activity.MineVideoActivity;
import com.jalrovia.app.ui.mine.activity.invoice.activity.MineOrderInvoiceAddActivity;
import com.jalrovia.app.ui.mine.activity.pay.MinePayActivity;
import com.jalrovia.app.ui.mine.adapter.MineOrderDetailTimeLineAdapter;
import com.jalrovia.app.ui.mine.contract.MineMerchantOrderDetailContract;
import com.jalrovia.app.ui.mine.model.MerchantViewModel;
import com.jalrovia.app.ui.mine.orderenum.OrderStatusEnum;
import com.jalrovia.app.ui.mine.pop.MineOrderDetailMorePop;
import com.jalrovia.app.ui.mine.pop.MineOrderDetailQuestionPop;
import com.jalrovia.app.ui.publish.activity.MapLocationActivity;
import com.jalrovia.app.util.helper.SessionHelper;

import java.util.ArrayList;

public class MineMerchantOrderDetailPresenter extends BaseMerchantPresenter<MineMerchantOrderDetailContract.View>
        implements MineMerchantOrderDetailContract.Presenter, MineOrderDetailMorePop.OnMoreItemClickListener {

    /**
     * One request code shared by every screen opened from here, so a RESULT_OK from any of them
     * triggers the same reload in onActivityResult.
     */
    private static final int REQUEST_CODE = 1;

    private Activity mActivity;
    /**
     * Side flag from the caller: 1 picks the service bar, receiver phone and service layout; 2
     * picks the person layout; the bottom bar and phone choice treat any value but 1 like 2.
     */
    private int mBlag;
    private String mOrderId;
    /**
     * Null until the first successful load; onClick and getDeductPrice check it before use.
     */
    private TikTokBean mTikTokBean;
    private MineOrderDetailQuestionPop mQuestionPop;
    private MineOrderDetailTimeLineAdapter mAdapter;
    private MineOrderDetailMorePop mDetailMorePop;

    @Override
    public void initView(Activity activity, String orderId, int blag) {
        this.mActivity = activity;
        this.mOrderId = orderId;
        this.mBlag = blag;

        // setGone shows the view when passed true, so only one of the two bottom bars is revealed
        // here.
        if (mBlag == 1) {
            setGone(R.id.ll_bottom_service, true);
        } else {
            setGone(R.id.ll_bottom_person, true);
        }

        mAdapter = new MineOrderDetailTimeLineAdapter();
        RecyclerView mRecycler = getView(R.id.recycler);
        // Timeline steps are laid out five per row.
        mRecycler.setLayoutManager(new GridLayoutManager(activity, 5));
        mRecycler.setAdapter(mAdapter);

        // The first load runs right away; later loads reuse this same path with the stored
        // mOrderId.
        getOrderDetail(orderId);
    }

    @Override
    public void getOrderDetail(String orderId) {
        // Fetches the order asynchronously; the screen is filled only inside onSuccess, never
        // here.
        addObservable(getService(AppApiService.class).getMerchantDetail(orderId), new BaseStatusObserver<BaseResponse<TikTokBean>>(
                new BaseObserveResponse<BaseResponse<TikTokBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<TikTokBean> rsp) {
                        // A response with no data shows the error state and stops, leaving any
                        // earlier mTikTokBean and its views as they were.
                        if (rsp.data == null) {
                            getView().showError(rsp.msg, BaseErrorView.VIEW_STATE_ERROR);
                            return;
                        }

                        setVideoUrl(rsp.data);
                        // Must be set before initMerchantService runs, since that method reads and
                        // writes mTikTokBean and getDeductPrice reads it.
                        mTikTokBean = rsp.data;
                        // The timeline steps depend on both the side flag and the order state
                        // string.
                        mAdapter.setNewData(OrderStatusEnum.getOrderStatusList(mBlag, rsp.data.state));
                        if (mBlag == 2) {
                            initMerchantPerson(rsp.data);
                        } else {
                            initMerchantService(rsp.data);
                        }
                    }

                    @Override
                    public void onFault(BaseResponse<TikTokBean> rsp) {

                    }

                }, getView()), true);
    }

    /**
     * Fills the person-side layout: the creator's avatar, name and phone, the amounts, and the
     * buttons for the buyer's actions.
     */
    private void initMerchantPerson(TikTokBean data) {
        GlideUtils.loadCircleImage(data.iconUrl, getView(R.id.iv_header));
        GlideUtils.loadRoundVideoImage(data.photoUrl, getView(R.id.iv_video_img));
        setText(R.id.tv_create_name, data.creatorName)
                .setText(R.id.tv_title, data.theme)
                .setText(R.id.tv_remark, data.remarks)
                .setText(R.id.tv_total, "¥" + data.orderAmount)
                .setText(R.id.tv_amount, "¥" + data.orderAmount)
                .setGone(R.id.ll_coupon, data.reduce != 0)
                .setText(R.id.tv_coupon, "-¥" + data.reduce)
                .setGone(R.id.ll_refund, data.refund != 0)
                .setText(R.id.tv_refund, "-¥" + data.refund)
                .setText(R.id.tv_actual_payment, "¥" + data.actualAmount)
                .setText(R.id.tv_mobile, "商家电话：" + data.creatorTel)
                .setText(R.id.tv_address, data.orderAddress)
                .setText(R.id.tv_order_num, "订单编号：" + data.orderNumber)
                .setText(R.id.tv_create_time, "创建时间：" + data.createTime)
                .setGone(R.id.tv_pay_time, !TextUtils.isEmpty(data.paymentTime))
                .setText(R.id.tv_pay_time, "支付时间：" + data.paymentTime)
                .setGone(R.id.tv_pay_type, !TextUtils.isEmpty(data.paymentTime))
                .setText(R.id.tv_pay_type, "支付方式：" + data.paymentType)
                .setGone(R.id.tv_success_time, !TextUtils.isEmpty(data.receiverEndTime) || !TextUtils.isEmpty(data.createEndTime));

        // When both end times exist, createEndTime wins; the row itself is hidden when neither is
        // set.
        if (!TextUtils.isEmpty(data.createEndTime)) {
            setText(R.id.tv_success_time, "完成时间：" + data.createEndTime);
        } else {
            setText(R.id.tv_success_time, "完成时间：" + data.receiverEndTime);
        }

        // Every action button is hidden first so that a reload after a state change leaves no
        // stale button; the switch below reveals only the ones for the current state.
        setGone(R.id.tv_person_cancel, false)
                .setGone(R.id.tv_person_go_buy, false)
                .setGone(R.id.tv_person_sale, false)
                .setGone(R.id.tv_person_talk, false)
                .setGone(R.id.tv_person_pay, false)
                .setGone(R.id.tv_person_refund, false)
                .setGone(R.id.tv_person_success, false)
                .setGone(R.id.tv_person_more, false)
                .setGone(R.id.tv_person_evaluate, false);

        // Listeners are bound again on each load; setOnClickListener replaces the old one, so
        // repeat loads do not stack handlers.
        addOnClickListener(R.id.ll_video)
                .addOnClickListener(R.id.tv_contact)
                .addOnClickListener(R.id.tv_mobile)
                .addOnClickListener(R.id.tv_copy)
                .addOnClickListener(R.id.iv_location)
                .addOnClickListener(R.id.tv_person_contact)
                .addOnClickListener(R.id.tv_person_cancel)
                .addOnClickListener(R.id.tv_person_pay)
                .addOnClickListener(R.id.tv_person_go_buy)
                .addOnClickListener(R.id.tv_person_refund)
                .addOnClickListener(R.id.tv_person_sale)
                .addOnClickListener(R.id.tv_person_success)
                .addOnClickListener(R.id.tv_person_evaluate)
                .addOnClickListener(R.id.tv_person_talk)
                .addOnClickListener(R.id.tv_person_more);

        // States not listed here leave all action buttons hidden and keep whatever status text was
        // set before.
        switch (data.state) {
            case "release":
                setText(R.id.tv_status, "待购买");
                setGone(R.id.tv_person_go_buy, true);
                break;

            case "payment":
                setText(R.id.tv_status, "待付款");
                setGone(R.id.tv_person_cancel, true)
                        .setGone(R.id.tv_person_pay, true);
                break;

            case "receiverEnd":
                setText(R.id.tv_status, "进行中");
                setGone(R.id.tv_person_refund, true);
                break;

            // This state is shown as refund pending and offers only the customer service button.
            case "receConfirm":
                setText(R.id.tv_status, "退款中");
                setGone(R.id.tv_person_talk, true);
                break;

            case "releaseEnd":
                setText(R.id.tv_status, "进行中");
                setGone(R.id.tv_person_success, true)
                        .setGone(R.id.tv_person_sale, true);
                break;

            // Both evaluation states give the same status and buttons on this side.
            case "valuate":
            case "reLeValuate":
                setText(R.id.tv_status, "待评价");
                setGone(R.id.tv_person_more, true)
                        .setGone(R.id.tv_person_evaluate, true);
                break;

            case "reCeValuate":
            case "orderEnd":
                setText(R.id.tv_status, "已完成");
                setGone(R.id.tv_person_more, true);
                break;

            case "afterSale":
                setText(R.id.tv_status, "售后");
                setGone(R.id.tv_person_talk, true);
                break;
        }
    }

    /**
     * Fills the service-side layout: the receiver's avatar, name and phone, the deductions, and
     * this side's income.
     */
    private void initMerchantService(TikTokBean data) {
        GlideUtils.loadCircleImage(data.receiverIconUrl, getView(R.id.iv_header));
        GlideUtils.loadRoundVideoImage(data.photoUrl, getView(R.id.iv_video_img));
        setText(R.id.tv_create_name, data.receiverName)
                .setText(R.id.tv_title, data.theme)
                .setText(R.id.tv_remark, data.remarks)
                .setText(R.id.tv_total, "¥" + data.orderAmount)
                .setText(R.id.tv_amount, "¥" + data.orderAmount)
                .setGone(R.id.ll_refund, data.refund != 0)
                .setText(R.id.tv_refund, "-¥" + data.refund)
                .setGone(R.id.ll_coupon, data.reduce != 0)
                .setText(R.id.tv_coupon, "-¥" + data.reduce)
                .setText(R.id.tv_commission, "-¥" + getDeductPrice())
                .setText(R.id.tv_mobile, "买家电话：" + data.receiverTel)
                .setText(R.id.tv_address, data.orderAddress)
                .setText(R.id.tv_order_num, "订单编号：" + data.orderNumber)
                .setText(R.id.tv_receiving_time, "下单时间：" + data.createTime)
                .setGone(R.id.tv_pay_time, !TextUtils.isEmpty(data.paymentTime))
                .setText(R.id.tv_pay_time, "支付时间：" + data.paymentTime)
                .setGone(R.id.tv_success_time, !TextUtils.isEmpty(data.createEndTime) || !TextUtils.isEmpty(data.receiverEndTime));
        if (!TextUtils.isEmpty(data.createEndTime)) {
            setText(R.id.tv_success_time, "完成时间：" + data.createEndTime);
        } else {
            setText(R.id.tv_success_time, "完成时间：" + data.receiverEndTime);
        }

        // A zero recMoney is computed locally as orderAmount minus refund minus the deduction, and
        // written into the bean. Example: orderAmount 100, refund 10, deduction 8 gives 82. A
        // nonzero value from the server is shown as it is.
        if (mTikTokBean.recMoney == 0) {
            double sub = MathUtil.sub(mTikTokBean.orderAmount, mTikTokBean.refund);
            mTikTokBean.recMoney = MathUtil.sub(sub, getDeductPrice());
        }

        setText(R.id.tv_actual_income, "¥" + mTikTokBean.recMoney);

        addOnClickListener(R.id.ll_video)
                .addOnClickListener(R.id.tv_service_contact)
                .addOnClickListener(R.id.tv_mobile)
                .addOnClickListener(R.id.tv_merchant_contact)
                .addOnClickListener(R.id.tv_copy)
                .addOnClickListener(R.id.iv_question)
                .addOnClickListener(R.id.tv_merchant_cancel)
                .addOnClickListener(R.id.tv_merchant_delete)
                .addOnClickListener(R.id.tv_merchant_success)
                .addOnClickListener(R.id.tv_merchant_evaluate)
                .addOnClickListener(R.id.tv_merchant_talk)
                .addOnClickListener(R.id.tv_merchant_disagree)
                .addOnClickListener(R.id.tv_merchant_agree);

        // Same reset as on the person side: hide all merchant buttons, then reveal per state.
        setGone(R.id.tv_merchant_cancel, false)
                .setGone(R.id.tv_merchant_delete, false)
                .setGone(R.id.tv_merchant_success, false)
                .setGone(R.id.tv_merchant_evaluate, false)
                .setGone(R.id.tv_merchant_talk, false)
                .setGone(R.id.tv_merchant_disagree, false)
                .setGone(R.id.tv_merchant_agree, false);

        switch (data.state) {

            case "reLeValuate":
            case "orderEnd":
                setText(R.id.tv_status, "已完成");
                setGone(R.id.tv_merchant_delete, true);
                break;

            case "reCeValuate":
            case "valuate":
                setText(R.id.tv_status, "待评价");
                setGone(R.id.tv_merchant_delete, true)
                        .setGone(R.id.tv_merchant_evaluate, true);
                break;

            case "receiverEnd":
                setText(R.id.tv_status, "进行中");
                setGone(R.id.tv_merchant_cancel, true)
                        .setGone(R.id.tv_merchant_success, true);
                break;

            case "payment":
                setText(R.id.tv_status, "待付款");
                setGone(R.id.tv_merchant_cancel, true);
                break;

            case "afterSale":
                setText(R.id.tv_status, "售后");
                setGone(R.id.tv_merchant_talk, true);
                break;

            // Awaiting confirmation from the other side, so this side gets no action button.
            case "releaseEnd":
                setText(R.id.tv_status, "待确认");
                break;

            // Refund pending is the only state that offers agree and disagree.
            case "receConfirm":
                setText(R.id.tv_status, "退款中");
                setGone(R.id.tv_merchant_disagree, true)
                        .setGone(R.id.tv_merchant_agree, true);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Taps before the first load are dropped, because every case needs order data.
        if (mTikTokBean == null) {
            return;
        }

        switch (v.getId()) {
            //留言
            case R.id.tv_service_contact:
            case R.id.tv_merchant_contact:
                SessionHelper.startP2PSession(mActivity, mTikTokBean.receiver, mTikTokBean.receiverName, mTikTokBean.receiverIconUrl, mTikTokBean.id, "0");
                break;

            //联系商家
            case R.id.tv_contact:
            case R.id.tv_person_contact:
                SessionHelper.startP2PSession(mActivity, mTikTokBean.creator, mTikTokBean.creatorName, mTikTokBean.iconUrl, mTikTokBean.id, "0");
                break;

            //复制
            case R.id.tv_copy:
                // Copies only the order number to the clipboard.
                ClipboardManager cm = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData mClipData = ClipData.newPlainText("Label", mTikTokBean.orderNumber);
                cm.setPrimaryClip(mClipData);
                ToastUtil.showToast("已复制成功");
                break;

            //拨打电话
            case R.id.tv_mobile:
                // The phone number of the other party: receiver when the flag is 1, creator
                // otherwise. An empty number does nothing at all.
                String mobile = mBlag == 1 ? mTikTokBean.receiverTel : mTikTokBean.creatorTel;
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
                        }).build().show();
                break;

            //问号
            case R.id.iv_question:
                // The popup is created once and reused; its data is refreshed on each tap.
                if (mQuestionPop == null) {
                    mQuestionPop = new MineOrderDetailQuestionPop(mActivity);
                }

                mQuestionPop.setNewData(mTikTokBean);
                mQuestionPop.showPopupWindow();
                break;

            //查看任务视频
            case R.id.ll_video:
                Bundle bundle = new Bundle();
                // The video screen takes a list, so the single order is wrapped in a one-item list
                // under the key "bean".
                ArrayList<TikTokBean> items = new ArrayList<>();
                items.add(mTikTokBean);
                bundle.putParcelableArrayList("bean", items);
                MineVideoActivity.startActivityForResult(mActivity, bundle, true, REQUEST_CODE);
                break;

            //退款
            case R.id.tv_person_refund:
                setRefundDialog(mActivity, mTikTokBean);
                break;

            //申请售后
            case R.id.tv_person_sale:
                setSaleDialog(mActivity, mTikTokBean.id, mBlag);
                break;

            //付款
            case R.id.tv_person_pay:
                // Payment uses actualAmount, the amount after coupon and refund, not orderAmount.
                MinePayActivity.startActivityForResult(mActivity, mTikTokBean.id, mTikTokBean.actualAmount, REQUEST_CODE);
                break;

            //去购买
            case R.id.tv_person_go_buy:
                // Buying opens its screen without a request code, so returning from it does not
                // trigger a reload.
                Intent intent = new Intent();
                intent.setClass(mActivity, MineMerchantBuyActivity.class);
                intent.putExtra("id", mTikTokBean.id);
                mActivity.startActivity(intent);
                break;

            case R.id.tv_person_more:
                // Created once, with this presenter as its item listener, so choices arrive in
                // onMoreItemClick.
                if (mDetailMorePop == null) {
                    mDetailMorePop = new MineOrderDetailMorePop(mActivity);
                    mDetailMorePop.setOnMoreItemClickListener(this);
                }

                mDetailMorePop.setNewData(mTikTokBean);
                // Shown anchored to the more button itself.
                mDetailMorePop.showPopupWindow(mActivity.findViewById(R.id.tv_person_more));
                break;


            //完成
            case R.id.tv_person_success:
            case R.id.tv_merchant_success:
                // Person and merchant buttons share handlers; the flag and state passed along tell
                // the helper which side is acting.
                setSuccessDialog(mActivity, mTikTokBean.id, mTikTokBean.state, mBlag);
                break;

            //评价
            case R.id.tv_person_evaluate:
            case R.id.tv_merchant_evaluate:
                MineEvaluateActivity.startActivity(mActivity, mTikTokBean, mBlag, REQUEST_CODE);
                break;

            //取消订单
            case R.id.tv_person_cancel:
            case R.id.tv_merchant_cancel:
                setCancelDialog(mActivity, mTikTokBean.id, mTikTokBean.state, mBlag, true);
                break;

            //删除
            case R.id.tv_merchant_delete:
                setDeleteDialog(mActivity, mTikTokBean.id, mBlag, true);
                break;

            //在线客服
            case R.id.tv_person_talk:
            case R.id.tv_merchant_talk:
                // Both customer service buttons route to the same service contact.
                WechatPay.getInstance().contactService();
                break;

            //同意退款
            case R.id.tv_merchant_agree:
                setAgreeDialog(mActivity, mTikTokBean.id, mTikTokBean.state, mBlag);
                break;

            //不同意退款
            case R.id.tv_merchant_disagree:
                setDisagreeDialog(mActivity, mTikTokBean.id, mTikTokBean.state, mBlag);
                break;

            // Opens a map at the order's coordinates with its address as the label.
            case R.id.iv_location:
                MapLocationActivity.startActivity(mActivity, mTikTokBean.latitude, mTikTokBean.longitude, mTikTokBean.orderAddress);
                break;
        }
    }

    //订单相关
    @Override
    public void onMoreItemClick(TikTokBean bean, int index) {
        // Index 0 deletes the order; index 1 opens invoice creation. Any other index is ignored.
        switch (index) {
            case 0:
                setDeleteDialog(mActivity, bean.id, mBlag, true);
                break;

            case 1:
                Intent intent = new Intent(mActivity, MineOrderInvoiceAddActivity.class);
                // Marks the passed bean with business "0" before handing it to the invoice screen.
                bean.business = "0";
                intent.putExtra("bean", bean);
                mActivity.startActivityForResult(intent, REQUEST_CODE);
                break;
        }
    }

    /**
     * Called by the hosting activity; only our request code with RESULT_OK reloads the detail and
     * signals a list refresh.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        //返回
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            getOrderDetail(mOrderId);

            // Flag 2 refreshes the personal order list; any other flag refreshes the service order
            // list.
            if (mBlag == 2) {
                MerchantViewModel.getInstance().setStartRefresh(MerchantViewModel.RefreshState.REFRESH_PERSONAL);
            } else {
                MerchantViewModel.getInstance().setStartRefresh(MerchantViewModel.RefreshState.REFRESH_SERVICE_ORDER);
            }
        }
    }

    /**
     * Applies one visibility to several ids and returns this for chaining.
     */
    private MineMerchantOrderDetailPresenter setViewGone(boolean b, int... ids) {
        for (int i = 0; i < ids.length; i++) {
            setGone(ids[i], b);
        }
        return this;
    }

    /**
     * Ids that are missing from the current layout are skipped, so one method works for both
     * layouts.
     */
    private MineMerchantOrderDetailPresenter setText(int viewId, String value) {
        TextView view = getView(viewId);
        if (view != null) {
            view.setText(value);
        }
        return this;
    }

    /**
     * The boolean means visible: true shows the view, false sets it to GONE.
     */
    private MineMerchantOrderDetailPresenter setGone(int viewId, boolean visible) {
        View view = getView(viewId);
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
        return this;
    }

    /**
     * Routes the view's clicks to onClick; ids missing from the layout are skipped.
     */
    public MineMerchantOrderDetailPresenter addOnClickListener(int viewId) {
        View view = getView(viewId);
        if (view != null) {
            view.setOnClickListener(this);
        }
        return this;
    }

    /**
     * Looks the id up in the whole activity, so it returns null when the current layout lacks that
     * view.
     */
    private <T extends View> T getView(int viewId) {
        return mActivity.findViewById(viewId);
    }

    /**
     * Total deducted from the merchant. With a coupon, orderCalculation is not charged:
     * defaultMoney plus invoiceMoney. Without one, all three are added. Example: orderCalculation
     * 5, defaultMoney 2, invoiceMoney 1 gives 8 without a coupon and 3 with one.
     */
    private double getDeductPrice() {
        if (mTikTokBean == null) {
            return 0;
        }
        double money;
        if (UIUtil.isUseCoupon(mTikTokBean.coupon)) {
            money = mTikTokBean.defaultMoney;//使用代金券不扣除服务费
        } else {
            money = MathUtil.add(mTikTokBean.orderCalculation, mTikTokBean.defaultMoney);
        }
        money = MathUtil.add(money, mTikTokBean.invoiceMoney);
        return money;
    }

}
