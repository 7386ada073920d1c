/*
 * Drives the user's order list: it loads pages of orders, reacts to taps on rows and their
 * buttons, and turns each confirmed choice into a server request. initOrderAdapter must run first,
 * because every handler uses the adapter, fragment and activity it stores. A row's operation
 * button is dispatched on the order's state string and on the adapter's type, with type 1 taking a
 * different branch in most states. The price-input, more-actions and refund popups are each built
 * on first use and then reused. Successful changes post an ORDER_REFRESH event instead of editing
 * the list, and mPosition carries the tapped row to the price popup and the coupon result.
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
import com.base.contract.ListDataView;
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
import com.jalrovia.app.ui.main.activity.ReportActivity;
import com.jalrovia.app.ui.main.pop.TikTokVideoPriceInputPop;
import com.jalrovia.app.ui.mine.activity.MineCouponActivity;
import com.jalrovia.app.ui.mine.activity.MineEvaluateActivity;
import com.jalrovia.app.ui.mine.activity.MineOrderDetailActivity;
import com.jalrovia.app.ui.mine.activity.pay.MinePayActivity;
import com.jalrovia.app.ui.mine.adapter.MineOrderListAdapter;
import com.jalrovia.app.ui.mine.contract.MineOrderListContract;
import com.jalrovia.app.ui.mine.pop.MineOrderMorePop;
import com.jalrovia.app.ui.mine.pop.MineOrderRefundPop;
import com.jalrovia.app.ui.mine.upload.MineOrderUploadBean;
import com.jalrovia.app.util.helper.SessionHelper;

import io.reactivex.Observable;

import org.greenrobot.eventbus.EventBus;

public class MineOrderListPresenter extends BaseDictOrderPresenter<MineOrderListContract.View>
        implements MineOrderListContract.Presenter,
        BaseQuickAdapter.OnItemChildClickListener,
        BaseQuickAdapter.OnItemClickListener,
        MineOrderRefundPop.MineOrderRefundClick,
        TikTokVideoPriceInputPop.onKeyboardListener,
        MineOrderMorePop.MineOrderMorePopClickListener {
    private MineOrderListAdapter mAdapter;
    /**
     * Created on first use by either the release branch or the more-actions change-price button,
     * and shared by both, so the keyboard listener is attached only once.
     */
    private TikTokVideoPriceInputPop mPopPrice;
    private MineOrderMorePop mMineOrderMorePop;
    private Fragment mFragment;
    private Activity mActivity;
    /**
     * Index of the last row whose child view was tapped; the price popup, the coupon pick and
     * onActivityResult all act on this row, so it must stay the same between opening them and
     * getting their result.
     */
    private int mPosition;
    private MineOrderRefundPop mRefundPop;
    /**
     * Request codes that onActivityResult matches; the payment screen is started with
     * REQUEST_CODE_REFRESH.
     */
    private static final int REQUEST_CODE_COUPON = 1;
    private static final int REQUEST_CODE_REFRESH = 2;

    /**
     * Registers this presenter as both the item and the child click listener, so the adapter's
     * callbacks arrive at onItemClick and onItemChildClick; mActivity comes from the fragment now
     * and is null if the fragment is not yet attached.
     */
    @Override
    public void initOrderAdapter(MineOrderListAdapter adapter, Fragment fragment) {
        mAdapter = adapter;
        mFragment = fragment;
        mActivity = fragment.getActivity();
        mAdapter.setOnItemChildClickListener(this);
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    public void getOrderVideoList(final int page, final int flag,
                                  String state, String keyWord) {

        // Starts from the paging bean for page and adds the filters: flag goes into the blag
        // field, and state and keyWord go in as given.
        MineOrderUploadBean bean = HttpParamUtil.getParamDeftListBean(page, MineOrderUploadBean.class);
        bean.blag = flag;
        bean.state = state;
        bean.keyWord = keyWord;
        Observable<BaseListResponse<TikTokBean>> observable = getService(AppApiService.class).
                getMineOrder(bean);
        addObservable(observable, new BaseListObserver(new BaseObserveResponse<BaseListResponse<TikTokBean>>() {
            @Override
            public void onSuccess(BaseListResponse<TikTokBean> response) {
                // Each order passes through setVideoUrl before the whole list goes to
                // UIUtil.setListLoad together with the page number.
                for (TikTokBean video : response.data) {
                    setVideoUrl(video);
                }
                UIUtil.setListLoad(getView(), page, response.data);
            }

            @Override
            public void onFault(BaseListResponse<TikTokBean> response) {

            }
        },getView()));
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Opens the detail screen with the adapter type and the order id; mPosition is not updated
        // here, only by child clicks.
        TikTokBean item = (TikTokBean) adapter.getItem(position);
        Intent intent = new Intent(mActivity,MineOrderDetailActivity.class);
        intent.putExtra("type",mAdapter.getType());
        intent.putExtra("id",item.id);
        mActivity.startActivity(intent);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        TikTokBean item = (TikTokBean) adapter.getItem(position);
        // Saved before dispatch so that later callbacks from the price popup, the more popup and
        // the coupon result know which row was tapped.
        mPosition = position;
        int type = mAdapter.getType();
        switch (view.getId()) {
            case R.id.tv_contact:
                // Type 1 opens a chat with the order's receiver, any other type with its creator,
                // and both chats are tied to the order id.
                if (type == 1) {
                    SessionHelper.startP2PSession(mActivity, item.receiver, item.receiverName,item.receiverIconUrl, item.id, "1");
                } else {
                    SessionHelper.startP2PSession(mActivity, item.creator, item.creatorName,item.iconUrl, item.id, "1");
                }
                break;
            case R.id.tv_more:
                if (mMineOrderMorePop == null) {
                    mMineOrderMorePop = new MineOrderMorePop(mActivity, this);
                }
                // The single popup instance serves every row, so it is refilled with the current
                // row and type before each showing.
                mMineOrderMorePop.setNewData(item, type);
                mMineOrderMorePop.showPopupWindow();
                break;
            case R.id.tv_operation:
                // Dispatches on the order's state string; states not listed here do nothing, and a
                // string switch needs a non-null state.
                switch (item.state) {
                    case "draft":
                        String draftText = "确定重新上架吗？";
                        showDialog(draftText, item, 0);
                        break;
                    case "release":
                        // In release state, type 1 gets the price input, prefilled with the
                        // current orderAmount and tied to mPosition; other types confirm
                        // acceptance through the one-argument showDialog.
                        if (type == 1) {
                            if (mPopPrice == null) {
                                mPopPrice = new TikTokVideoPriceInputPop(mActivity);
                                mPopPrice.setOnKeyboardListener(this);
                            }
                            String popTitle = "请输入修改价格";
                            mPopPrice.setPosition(mPosition, item.orderAmount, popTitle, item.photoUrl);
                            mPopPrice.showPopupWindow();
                        } else {
                            showDialog(item);
                        }
                        break;
                    case "payment":
                        if (type == 1) {
                            // Returns at once so a type-1 payment never falls through to the
                            // cancel dialog; the result arrives as REQUEST_CODE_REFRESH.
                            MinePayActivity.startActivityForResult(mFragment, item,REQUEST_CODE_REFRESH);
                            return;
                        }
                        // Non-type-1 payment rows confirm cancellation with flag 2, while the
                        // other confirmation dialogs in this switch pass 0.
                        String cancelText = "确定取消该订单吗？";
                        showDialog(cancelText, item, 2);
                        break;
                    case "receiverEnd":
                        // Type 1 opens the refund popup, whose amount comes back through
                        // MineOrderRefundPrice; other types confirm completion.
                        if (type == 1) {
                            showRefundPop(item);
                        } else {
                            String confirmText = "该订单已完成？请确认";
                            showDialog(confirmText, item, 0);
                        }
                        break;
                    case "receConfirm":
                        if (type == 1) {

                        }else {
                            String refundText = "确定同意退款吗？";
                            showDialog(refundText, item, 0);
                        }
                        break;
                    case "releaseEnd":
                        if (type == 1) {
                            String completeText = "确定完成该订单吗？";
                            showDialog(completeText, item, 0);
                        }
                        break;
                    case "valuate":
                        // Both types open the evaluate screen, with 2 passed for type 1 and 1
                        // otherwise; reCeValuate and reLeValuate below each keep only one of these
                        // two branches.
                        if (type == 1) {
                            MineEvaluateActivity.startActivity(mActivity,item,2,0);
                        } else {
                            MineEvaluateActivity.startActivity(mActivity,item,1,0);
                        }
                        break;
                    case "reCeValuate":
                        if (type == 1) {
                            MineEvaluateActivity.startActivity(mActivity,item,2,0);
                        }
                        break;
                    case "reLeValuate":
                        if (type == 1) {

                        } else {
                            MineEvaluateActivity.startActivity(mActivity,item,1,0);
                        }
                        break;
                    case "afterSale":
                        WechatPay.getInstance().contactService();
                        break;
                    case "orderEnd":
                        // Type 1 deletes with flag 1 and any other type with flag 2, whereas the
                        // more popup's delete passes the adapter type itself.
                        if (type == 1) {
                            showDeleteDialog(item, 1);
                        } else {
                            showDeleteDialog(item, 2);
                        }
                        break;
                }
                break;

        }
    }

    /**
     * Handles the buttons of the more popup for the row it was filled with; the change-price and
     * coupon paths still rely on mPosition, which the tv_more tap that opened the popup set to
     * that same row.
     */
    @Override
    public void onMineOrderMorePopClick(View view, TikTokBean bean) {
        switch (view.getId()) {
            case R.id.fl_btn_cancel:
                String cancelText = "确定取消该订单吗？";
                // Cancellation from this popup passes the adapter type as the updateOrder flag.
                showDialog(cancelText, bean, mAdapter.getType());
                break;
            case R.id.fl_btn_change_price:
                if (mPopPrice == null) {
                    mPopPrice = new TikTokVideoPriceInputPop(mActivity);
                    mPopPrice.setOnKeyboardListener(this);
                }
                String popTitle = "请输入修改价格";
                mPopPrice.setPosition(mPosition, bean.orderAmount, popTitle, bean.photoUrl);
                mPopPrice.showPopupWindow();
                break;
            case R.id.fl_btn_coupon:
                // The chosen coupon comes back to onActivityResult under REQUEST_CODE_COUPON and
                // is stored on row mPosition.
                MineCouponActivity.startFragmentForResult(mFragment, "1", bean.id, REQUEST_CODE_COUPON);
                break;
            case R.id.fl_btn_complaint:
                ReportActivity.startActivity(mActivity, bean.id, 2);
                break;
            case R.id.fl_btn_talk:
                WechatPay.getInstance().contactService();
                break;
            case R.id.fl_btn_add:
                showAddPop(mActivity,bean);
                break;
            case R.id.fl_btn_delete:
                showDeleteDialog(bean, mAdapter.getType());
                break;
        }
    }

    /**
     * @param amount 改价
     * @param position
     */
    @Override
    public void onKeyboardResult(double amount, int position) {
        // The row is read from the adapter at the position the popup was given, so the id and
        // receiver come from whichever order sits at that index when the amount is entered; the
        // amount itself is sent as typed.
        TikTokBean bean = mAdapter.getItem(position);
        UpdateOrderPriceUploadBean updateBean = new UpdateOrderPriceUploadBean();
        updateBean.id = bean.id;
        updateBean.orderAmount = amount;
        updateBean.receiver = bean.receiver;
        Observable<BaseResponse<String>> observable = getService(AppApiService.class).uplOrderAmount(updateBean);
        addObservable(observable, new BaseObserver(new BaseObserveResponse<BaseResponse<String>>() {
            @Override
            public void onSuccess(BaseResponse<String> response) {
                // The list is not updated in place; subscribers to ORDER_REFRESH reload it.
                EventBus.getDefault().post(new EventBean(EventBean.ORDER_REFRESH));
            }

            @Override
            public void onFault(BaseResponse<String> response) {

            }
        },getView()),true);


    }

    /**
     * Confirmation dialog shared by several states: only the positive button calls updateOrder
     * with the given flag, while the negative button just closes it.
     */
    private void showDialog(String message, final TikTokBean tikTokBean, final int flag) {
        DialogBuilder.create(mActivity)
                .setDialogType(false)
                .setMessage(message)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        updateOrder(tikTokBean,flag);
                    }
                }).build().show();
    }

    /** 确认接单 */
    private void showDialog(final TikTokBean tikTokBean){
        // Acceptance dialog: only the positive button calls updateOrderReceiving, and cancelling
        // sends nothing.
        DialogBuilder.create(mActivity)
                .setDialogType(false)
                .setMessage("确定接受该订单吗？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        updateOrderReceiving(tikTokBean);
                    }
                }).build().show();
    }

    /**
     * Reuses one refund popup, refilled through setPrice with the row's order before each showing,
     * with this presenter as its click callback.
     */
    private void showRefundPop(TikTokBean bean) {
        if (mRefundPop == null) {
            mRefundPop = new MineOrderRefundPop(mActivity,this);
        }
        mRefundPop.setPrice(bean);
        mRefundPop.showPopupWindow();
    }

    private void showDeleteDialog(final TikTokBean tikTokBean, final int flag) {
        DialogBuilder.create(mActivity)
                .setDialogType(false)
                .setMessage("确定删除该订单吗？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        Observable<BaseResponse<Object>> observable;
                        // Orders still in draft or release state are deleted by id through
                        // delOrder; any other state goes through updateOrder with state set to
                        // hidden and flag stored in falg.
                        if (TextUtils.equals(tikTokBean.state,"draft") ||
                                TextUtils.equals(tikTokBean.state,"release" )) {
                            observable = getService(AppApiService.class).delOrder(tikTokBean.id);
                        } else {
                            UpdateOrderUploadBean uploadBean = new UpdateOrderUploadBean();
                            uploadBean.id = tikTokBean.id;
                            uploadBean.state = "hidden";
                            uploadBean.falg = flag;
                            observable = getService(AppApiService.class).updateOrder(uploadBean);
                        }
                        addObservable(observable, new BaseObserver(new BaseObserveResponse<BaseResponse<Object>>() {
                            @Override
                            public void onSuccess(BaseResponse<Object> response) {
                                // Both request paths share this observer and post ORDER_REFRESH on
                                // success.
                                EventBus.getDefault().post(new EventBean(EventBean.ORDER_REFRESH));
                            }

                            @Override
                            public void onFault(BaseResponse<Object> response) {

                            }
                        },getView()),true);
                    }
                }).build().show();
    }

    @Override
    public void MineOrderRefundPrice(double amount, TikTokBean bean) {
        // Forwards the refund popup's result; updateOrderRefund takes the bean first and the
        // amount second, the reverse of this callback.
        updateOrderRefund(bean,amount);
    }

    /**
     * Expects results forwarded from the fragment that started the coupon and payment screens; any
     * result other than RESULT_OK is ignored, so cancelling the coupon pick keeps the old coupon.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) return;
        switch (requestCode) {
            case REQUEST_CODE_COUPON:
                String coupon = data.getStringExtra("id");
                // A null or empty id clears the row's coupon to an empty string, so this path
                // never leaves coupon null; only row mPosition is redrawn.
                if (!TextUtils.isEmpty(coupon)){
                    mAdapter.getItem(mPosition).coupon = coupon;
                } else {
                    mAdapter.getItem(mPosition).coupon = "";
                }
                mAdapter.notifyItemChanged(mPosition);

                break;
            case REQUEST_CODE_REFRESH:
                // A finished payment refreshes the list through the event bus rather than by
                // editing the row.
                EventBus.getDefault().post(new EventBean(EventBean.ORDER_REFRESH));
                EventBus.getDefault().post(new EventBean(EventBean.ORDER_REFRESH));
               break;
        }
    }
}
