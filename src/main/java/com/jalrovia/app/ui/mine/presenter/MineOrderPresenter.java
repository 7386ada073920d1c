/*
 * Drives the order list screen: it pages orders from the server and routes each button tap on a
 * list row. A tap leads to a map, chat, payment, coupon, evaluation, price-change or confirmation
 * flow, and order changes are then sent back to the server. initOrderAdapter must run first,
 * because it stores the adapter, the fragment and the host activity that every click handler and
 * callback reads. mPosition is written on each row tap and read later by the coupon result, so the
 * row that opened the coupon picker is the one updated. Price changes, deletions and an OK result
 * from the pay screen post an ORDER_REFRESH event on EventBus rather than editing the list
 * directly.
 */
package com.jalrovia.app.ui.mine.presenter;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.base.api.netutils.BaseListObserver;
import com.base.api.netutils.BaseObserveResponse;
import com.base.api.netutils.BaseObserver;
import com.base.bean.BaseListResponse;
import com.base.bean.BaseResponse;
import com.base.bean.EventBean;
import com.base.bean.TikTokBean;
import com.base.dialog.DialogBuilder;
import com.base.util.HttpParamUtil;
import com.base.util.UIUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalrovia.app.R;
import com.jalrovia.app.api.AppApiService;
import com.jalrovia.app.base.presenter.BaseDictOrderPresenter;
import com.jalrovia.app.base.upload.UpdateOrderPriceUploadBean;
import com.jalrovia.app.base.upload.UpdateOrderUploadBean;
import com.jalrovia.app.pay.wechat.WechatPay;
import com.jalrovia.app.ui.main.pop.TikTokVideoPriceInputPop;
import com.jalrovia.app.ui.mine.activity.MineCouponActivity;
import com.jalrovia.app.ui.mine.activity.MineEvaluateActivity;
import com.jalrovia.app.ui.mine.activity.pay.MinePayActivity;
import com.jalrovia.app.ui.mine.adapter.MineOrderAdapter;
import com.jalrovia.app.ui.mine.contract.MineOrderContract;
import com.jalrovia.app.ui.mine.pop.MineOrderRefundPop;
import com.jalrovia.app.ui.mine.upload.MineOrderUploadBean;
import com.jalrovia.app.ui.publish.activity.MapLocationActivity;
import com.jalrovia.app.util.helper.SessionHelper;

import io.reactivex.Observable;

import org.greenrobot.eventbus.EventBus;

/**
 * 订单列表页面 Presenter
 */
public class MineOrderPresenter extends BaseDictOrderPresenter<MineOrderContract.View> implements MineOrderContract.Presenter, BaseQuickAdapter.OnItemChildClickListener, MineOrderRefundPop.MineOrderRefundClick, TikTokVideoPriceInputPop.onKeyboardListener {

    /**
     * Request code for the coupon picker; on RESULT_OK onActivityResult copies the chosen coupon
     * id onto the row at mPosition.
     */
    private static final int REQUEST_CODE_COUPON = 0x0001;       //优惠券返回码
    /**
     * Request code for the pay screen; on RESULT_OK this code only posts ORDER_REFRESH.
     */
    private static final int REQUEST_CODE_REFRESH = 0x0002;      //刷新返回码

    private Activity mActivity;
    private Fragment mFragment;
    /**
     * Created on the first change-price tap and reused afterwards; this presenter is registered
     * once as its keyboard listener.
     */
    private TikTokVideoPriceInputPop mPopPrice;
    /**
     * Created on the first mid-way cancel and reused for every row; setPrice loads the current row
     * before each showing.
     */
    private MineOrderRefundPop mRefundPop;
    private MineOrderAdapter mAdapter;
    /**
     * Adapter index of the last tapped row; it is overwritten on every child click, so a coupon
     * result applies to whichever row was tapped last.
     */
    private int mPosition;

    //获取订单列表
    @Override
    public void getOrderVideoList(final int page, int blag, String state) {
        // Starts from the shared paged parameter bean for the requested page, then adds the blag
        // and state filters passed in by the view.
        MineOrderUploadBean paramDeftListBean = HttpParamUtil.getParamDeftListBean(page, MineOrderUploadBean.class);
        paramDeftListBean.blag = blag;
        paramDeftListBean.state = state;
        addObservable(getService(AppApiService.class).getMineOrder(paramDeftListBean)
                , new BaseListObserver(new BaseObserveResponse<BaseListResponse<TikTokBean>>() {
                    @Override
                    public void onSuccess(BaseListResponse<TikTokBean> result) {
                        // Each returned order goes through the inherited setVideoUrl before the
                        // list is handed on.
                        for (TikTokBean tikTokBean : result.data) {
                            setVideoUrl(tikTokBean);
                        }
                        // The page captured as final is passed along with the rows to the shared
                        // list loader.
                        UIUtil.setListLoad(getView(), page, result.data);
                    }

                    @Override
                    public void onFault(BaseListResponse<TikTokBean> result) {
                    }
                }, getView()));
    }

    /**
     * Must be called before any row tap. getActivity is null while the fragment is not attached,
     * and the click handlers need that activity.
     */
    @Override
    public void initOrderAdapter(MineOrderAdapter adapter, Fragment fragment) {
        mAdapter = adapter;
        mFragment = fragment;
        mActivity = fragment.getActivity();
        mAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The row is read from the adapter passed in, and its index is saved before the switch on
        // the tapped view id.
        final TikTokBean item = (TikTokBean) adapter.getItem(position);
        mPosition = position;
        switch (view.getId()) {
            case R.id.iv_location:
                MapLocationActivity.startActivity(mActivity, item.latitude, item.longitude, item.orderAddress);
                break;
            case R.id.tv_service_contact://联系客服
                // This button opens a chat using the order's creator fields, while the contact
                // button below uses the receiver fields; both pass the order id.
                SessionHelper.startP2PSession(mActivity, item.creator, item.creatorName, item.iconUrl, item.id, "1");
                break;
            case R.id.tv_contact://联系发布者
                SessionHelper.startP2PSession(mActivity, item.receiver, item.receiverName, item.receiverIconUrl, item.id, "1");
                break;
            case R.id.tv_putaway://重新上架
                // Confirmation dialogs pass a form value to the inherited updateOrder: re-list,
                // finish, service finish and refund agree use 0, user cancel and complaint use 1,
                // and service cancel and complaint use 2.
                showDialog("确定重新上架吗？", item, 0);
                break;
            case R.id.tv_btn_service_talk://订单提交成功 待受理
            case R.id.tv_btn_talk://待受理
                WechatPay.getInstance().contactService();
                break;
            case R.id.tv_btn_pay://去支付
                // Started from the fragment so the result reaches the fragment; once it is
                // forwarded to onActivityResult, RESULT_OK triggers ORDER_REFRESH.
                MinePayActivity.startActivityForResult(mFragment, item, REQUEST_CODE_REFRESH);
                break;
            case R.id.tv_btn_change_price://修改报价
                if (mPopPrice == null) {
                    mPopPrice = new TikTokVideoPriceInputPop(mActivity);
                    mPopPrice.setOnKeyboardListener(this);
                }
                // The popup receives mPosition and echoes it back in onKeyboardResult, which
                // re-reads the row at that index; it also shows the current amount and the photo.
                mPopPrice.setPosition(mPosition, item.orderAmount, "请输入修改价格", item.photoUrl);
                mPopPrice.showPopupWindow();
                break;
            case R.id.tv_btn_cancel:
                // An order in the receiverEnd state skips the plain cancel dialog and opens the
                // refund popup instead.
                if (TextUtils.equals(item.state, "receiverEnd")) {
                    showRefundPop(item);     //商家中途取消
                    return;
                }
                showDialog("确定取消该订单吗？", item, 1);
                break;
            case R.id.tv_btn_delete:
                // Delete passes falg 1 here and 2 for the service-side delete below;
                // showDeleteDialog uses it only when the order is not in the release state.
                showDeleteDialog(item, 1);
                break;
            case R.id.tv_btn_success:
                showDialog("确定完成该订单吗？", item, 0);
                break;
            case R.id.tv_btn_service_success:
                showDialog("该订单已完成？请确认", item, 0);
                break;
            case R.id.tv_btn_complaint:
                showDialog("确定投诉该订单吗？", item, 1);
                break;
            case R.id.tv_btn_user_coupon://选择优惠券
                // Opens the coupon picker for this order id; the chosen id comes back under
                // REQUEST_CODE_COUPON.
                MineCouponActivity.startFragmentForResult(mFragment, "1", item.id, REQUEST_CODE_COUPON);
                break;
            case R.id.tv_btn_evaluate://评价
                // The third argument is 2 for this user evaluation and 1 for the merchant
                // evaluation below.
                MineEvaluateActivity.startActivity(mActivity, item, 2, 0);//用户评价
                break;
            case R.id.tv_btn_service_coupon:
                // Accepting uses the one-argument showDialog, which calls the inherited
                // updateOrderReceiving instead of updateOrder.
                showDialog(item);   //确定接受该订单
                break;
            case R.id.tv_btn_service_evaluate://评价
                MineEvaluateActivity.startActivity(mActivity, item, 1, 0);//商家评价
                break;
            case R.id.tv_btn_service_delete:
                showDeleteDialog(item, 2);
                break;
            case R.id.tv_btn_service_agree:
                showDialog("确定同意退款吗？", item, 0);
                break;
            case R.id.tv_btn_service_cancel:
                showDialog("确定取消该订单吗？", item, 2);
                break;
            case R.id.tv_btn_service_complaint:
                showDialog("确定投诉该订单吗？", item, 2);
                break;
        }
    }

    /**
     * 确认修改订单金额
     */
    @Override
    public void onKeyboardResult(double inputNumber, int position) {
        // Sends only the order id, the typed amount and the receiver; the row is not edited
        // locally, and success only posts ORDER_REFRESH.
        TikTokBean tikTokBean = mAdapter.getItem(position);
        UpdateOrderPriceUploadBean uploadBean = new UpdateOrderPriceUploadBean();
        uploadBean.id = tikTokBean.id;
        uploadBean.orderAmount = inputNumber;
        uploadBean.receiver = tikTokBean.receiver;
        addObservable(getService(AppApiService.class).uplOrderAmount(uploadBean), new BaseObserver(new BaseObserveResponse<BaseResponse<String>>() {
            @Override
            public void onSuccess(BaseResponse<String> result) {
                EventBus.getDefault().post(new EventBean(EventBean.ORDER_REFRESH));
            }

            @Override
            public void onFault(BaseResponse<String> result) {
            }
        }, getView()), true);
    }

    /**
     * 确认接受
     *
     * @param bean 需要确定的订单信息
     */
    private void showDialog(final TikTokBean bean) {
        // The positive button dismisses the dialog and then sends the accept request; the negative
        // button has no listener.
        DialogBuilder.create(mActivity)
                .setDialogType(false)
                .setMessage("确定接受该订单吗？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        updateOrderReceiving(bean);
                    }
                })
                .build()
                .show();
    }

    /**
     * 退款弹窗
     */
    private void showRefundPop(TikTokBean tikTokBean) {
        // Built once with this presenter as its callback; the confirmed refund comes back through
        // MineOrderRefundPrice.
        if (mRefundPop == null) {
            mRefundPop = new MineOrderRefundPop(mActivity, this);
        }
        mRefundPop.setPrice(tikTokBean);
        mRefundPop.showPopupWindow();
    }

    /**
     * 确认操作弹窗，确定后更新订单
     */
    private void showDialog(String message, TikTokBean bean, final int form) {
        // Shared confirmation dialog for most order actions; message changes only the text, while
        // form is the value that reaches updateOrder.
        DialogBuilder.create(mActivity)
                .setDialogType(false)
                .setMessage(message)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        updateOrder(bean, form);
                    }
                })
                .build()
                .show();
    }

    /**
     * 删除订单
     */
    private void showDeleteDialog(TikTokBean bean, final int form) {
        DialogBuilder.create(mActivity)
                .setDialogType(false)
                .setMessage("确定删除该订单吗？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        Observable<BaseResponse<Object>> updateOrder;
                        // Orders still in the release state are deleted outright by id. Any other
                        // state is hidden through updateOrder with falg set to the caller's form:
                        // a non-release order deleted with the service button sends state hidden
                        // and falg 2.
                        if (TextUtils.equals(bean.state, "release")) {      //删除未支付
                            updateOrder = getService(AppApiService.class).delOrder(bean.id);
                        } else {
                            UpdateOrderUploadBean uploadBean = new UpdateOrderUploadBean();
                            uploadBean.id = bean.id;
                            uploadBean.state = "hidden";
                            uploadBean.falg = form;
                            updateOrder = getService(AppApiService.class).updateOrder(uploadBean);
                        }
                        // Both branches share this observer, so either request posts ORDER_REFRESH
                        // on success.
                        addObservable(updateOrder, new BaseObserver(new BaseObserveResponse<BaseResponse<Object>>() {
                            @Override
                            public void onSuccess(BaseResponse<Object> result) {
                                EventBus.getDefault().post(new EventBean(EventBean.ORDER_REFRESH));
                            }

                            @Override
                            public void onFault(BaseResponse<Object> result) {
                            }
                        }, getView()), true);
                    }
                })
                .build()
                .show();
    }

    /**
     * 退款回调
     */
    @Override
    public void MineOrderRefundPrice(double price, TikTokBean bean) {
        // The amount chosen in the refund popup goes, together with its order, to the inherited
        // updateOrderRefund.
        updateOrderRefund(bean, price);
    }

    /**
     * The host must forward results here; any result code other than RESULT_OK is ignored.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (resultCode) {
            case Activity.RESULT_OK:
                switch (requestCode) {
                    case REQUEST_CODE_REFRESH:
                        EventBus.getDefault().post(new EventBean(EventBean.ORDER_REFRESH));
                        break;
                    case REQUEST_CODE_COUPON:
                        // Read only for the coupon request; a null or empty id sets the row's
                        // coupon to an empty string rather than null.
                        String id = data.getStringExtra("id");
                        if (!TextUtils.isEmpty(id)) {
                            mAdapter.getItem(mPosition).coupon = id;
                        } else {
                            mAdapter.getItem(mPosition).coupon = "";
                        }
                        // Only the row at mPosition is redrawn; nothing is sent to the server
                        // here.
                        mAdapter.notifyItemChanged(mPosition);
                        break;
                }
                break;
        }
    }
}
