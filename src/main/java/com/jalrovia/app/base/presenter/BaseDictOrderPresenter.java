/*
 * Handles order actions for the app's video-style order items. Accepting, closing with a refund
 * and general flag changes all build an UpdateOrderUploadBean and send it through addObservable.
 * On success each posts an ORDER_REFRESH event on EventBus, so subscribed screens reload rather
 * than being updated here. Two popups, the video "more" menu and the add-price dialog, are created
 * lazily and get this presenter as their listener, so onClick and onAddPriceClick read back
 * whatever was set just before the popup was shown. Merchant order list pages have their media
 * URLs rewritten by setVideoUrl before reaching the view, and subclasses share the paging fields
 * reset by resetPage and the coordinate returned by getLatLng.
 */
package com.jalrovia.app.base.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;

import com.amap.api.maps2d.model.LatLng;
import com.base.BaseApp;
import com.base.api.netutils.BaseListObserver;
import com.base.api.netutils.BaseObserveResponse;
import com.base.api.netutils.BaseObserver;
import com.base.bean.BaseListResponse;
import com.base.bean.BaseResponse;
import com.base.bean.EventBean;
import com.base.bean.TikTokBean;
import com.base.contract.ListDataView;
import com.base.contract.ShowLoadView;
import com.base.util.HttpParamUtil;
import com.base.util.ToastUtil;
import com.base.util.UIUtil;
import com.king.zxing.util.CodeUtils;
import com.jalrovia.app.R;
import com.jalrovia.app.api.AppApiService;
import com.jalrovia.app.base.bean.OrderAddExpensesUploadBean;
import com.jalrovia.app.base.contract.BaseDictContract;
import com.jalrovia.app.base.contract.BaseMerchantOrderListView;
import com.jalrovia.app.base.pop.MineOrderAddPricePop;
import com.jalrovia.app.base.upload.UpdateOrderUploadBean;
import com.jalrovia.app.pay.wechat.WechatPay;
import com.jalrovia.app.ui.main.activity.ReportActivity;
import com.jalrovia.app.ui.main.pop.TikTokVideoMorePop;
import com.jalrovia.app.ui.mine.upload.MerchantOrderListUploadBean;

import org.greenrobot.eventbus.EventBus;

/**
 * V is only bound to ShowLoadView, so results that need a narrower view interface are delivered
 * after a runtime instanceof check, and a view that does not implement it just gets nothing.
 */
public class BaseDictOrderPresenter<V extends ShowLoadView> extends BaseDictPresenter<V> implements BaseDictContract.Presenter, View.OnClickListener, MineOrderAddPricePop.OrderAddPriceListener {
    /**
     * Paging state for subclasses. resetPage puts the page back to 1 and both times to empty
     * strings rather than null.
     */
    protected String mCreateTime;
    protected String mEndTime;
    protected int mPage;
    //纬度
    protected double mLat;
    //经度
    protected double mLng;
    //视频更多的Pop
    private TikTokVideoMorePop mPopMore;
    //加价的Pop
    private MineOrderAddPricePop mMineOrderAddPricePop;

    /**
     * 接单
     */
    protected void updateOrderReceiving(TikTokBean tikTokBean) {
        // Accepting sends falg 0 and passes the item's current state and coupon through unchanged.
        UpdateOrderUploadBean updateOrderUploadBean = new UpdateOrderUploadBean();
        updateOrderUploadBean.id = tikTokBean.id;
        updateOrderUploadBean.state = tikTokBean.state;
        updateOrderUploadBean.falg = 0;
        updateOrderUploadBean.coupon = tikTokBean.coupon;
        // The true argument is the loading flag that getMerchantOrderList passes as isShowLoading.
        // A fault is not handled here, so no refresh is posted.
        addObservable(getService(AppApiService.class).updateOrder(updateOrderUploadBean), new BaseObserver<>(new BaseObserveResponse<BaseResponse<Object>>() {
            @Override
            public void onSuccess(BaseResponse<Object> baseResponse) {
                EventBus.getDefault().post(new EventBean(EventBean.ORDER_REFRESH));
            }

            @Override
            public void onFault(BaseResponse<Object> baseResponse) {

            }
        }, getView()), true);
    }

    /**
     * 关闭订单
     */
    protected void updateOrderRefund(TikTokBean tikTokBean, double refund) {
        UpdateOrderUploadBean updateOrderUploadBean = new UpdateOrderUploadBean();
        updateOrderUploadBean.id = tikTokBean.id;
        updateOrderUploadBean.state = tikTokBean.state;
        // Closing sends falg 1 together with the refund amount. No coupon is set in this request.
        updateOrderUploadBean.falg = 1;
        updateOrderUploadBean.refund = refund;
        addObservable(getService(AppApiService.class).updateOrder(updateOrderUploadBean), new BaseObserver<>(new BaseObserveResponse<BaseResponse<Object>>() {
            @Override
            public void onSuccess(BaseResponse<Object> baseResponse) {
                EventBus.getDefault().post(new EventBean(EventBean.ORDER_REFRESH));
            }

            @Override
            public void onFault(BaseResponse<Object> baseResponse) {

            }
        }, getView()), true);
    }

    /**
     * 修改订单
     */
    protected void updateOrder(TikTokBean tikTokBean, int flag) {
        UpdateOrderUploadBean updateOrderUploadBean = new UpdateOrderUploadBean();
        updateOrderUploadBean.id = tikTokBean.id;
        updateOrderUploadBean.state = tikTokBean.state;
        // The caller's flag goes out as-is. updateOrderReceiving is the flag 0 case plus a coupon,
        // but it always posts a plain refresh.
        updateOrderUploadBean.falg = flag;
        addObservable(getService(AppApiService.class).updateOrder(updateOrderUploadBean), new BaseObserver<>(new BaseObserveResponse<BaseResponse<Object>>() {
            @Override
            public void onSuccess(BaseResponse<Object> baseResponse) {
                // Only a "release" item updated with flag 0 gets a refresh carrying an id. For
                // example, id empty and orderId "A1" posts ORDER_REFRESH with "A1". Every other
                // case posts a refresh with no id.
                if (TextUtils.equals(tikTokBean.state, "release") && flag == 0) {
                    String id = TextUtils.isEmpty(tikTokBean.id) ? tikTokBean.orderId : tikTokBean.id;
                    EventBus.getDefault().post(new EventBean(EventBean.ORDER_REFRESH, id));
                } else {
                    EventBus.getDefault().post(new EventBean(EventBean.ORDER_REFRESH));
                }
            }

            @Override
            public void onFault(BaseResponse<Object> baseResponse) {

            }
        }, getView()), true);
    }

    /**
     * 视频更多
     */
    protected void showVideoMorePop(Context context, TikTokBean tikTokBean, int position) {
        // The popup is built once with the first context and reused, so later calls with another
        // context still show that first instance.
        if (mPopMore == null) {
            mPopMore = new TikTokVideoMorePop(context, this);
        }
        // Data has to be set before showing, because onClick reads the bean back through
        // getTikTokBean.
        mPopMore.setData(tikTokBean, position);
        mPopMore.showPopupWindow();
    }

    /**
     * --------------------视频更多之后的操作---------------------
     */

    @Override
    public void onClick(View view) {
        // Only reached from the popup's buttons. mPopMore is used here before the null check
        // further down, so showVideoMorePop must have run first.
        Activity activity = mPopMore.getContext();
        TikTokBean tikTokBean = mPopMore.getTikTokBean();
        // This is the reverse of updateOrder's preference: orderId first, and id only when orderId
        // is empty.
        String orderId = TextUtils.isEmpty(tikTokBean.orderId) ? tikTokBean.id : tikTokBean.orderId;
        switch (view.getId()) {
            case R.id.tv_report:
                //举报
                ReportActivity.startActivity(activity, orderId);
                break;
            case R.id.tv_share:
                //分享
                WechatPay.getInstance().shareWeb("https://a.app.qq.com/o/simple.jsp?pkgname=com.jalrovia.app", "示例APP", "施展才华  创造价值  Show your talent!  creation of value！", R.mipmap.ic_launcher);
                break;
            case R.id.tv_qr_code:
                //二维码
                Resources res = BaseApp.sContext.getResources();
                Bitmap logoBitmap = BitmapFactory.decodeResource(res, R.mipmap.ic_launcher);
                // The item's share text is encoded into a QR bitmap with size argument 600 and the
                // launcher icon as logo, then shared as an image with scene argument 0.
                Bitmap qRBitmap = CodeUtils.createQRCode(UIUtil.getShareContent(tikTokBean), 600, logoBitmap);
                WechatPay.getInstance().shareImage(qRBitmap, 0);
                break;
            case R.id.tv_copy:
                // The toast appears whatever setShareContent does, because its result is not
                // checked.
                UIUtil.setShareContent(tikTokBean);
                ToastUtil.showToast("复制成功");
                break;
        }
        // Dismissed after every click, including view ids that match no case.
        if (mPopMore != null) {
            mPopMore.dismiss();
        }
    }


    /**
     * --------------------订单操作---------------------
     */

    /**
     * 获得订单列表
     */
    public void getMerchantOrderList(int page, int blag, String state, String pid, String keyWord, boolean isShowLoading) {
        // The view is captured when the request starts, and the callback delivers to that same
        // instance.
        ShowLoadView view = getView();
        // HttpParamUtil supplies the paging defaults for this page. pid and keyWord are assigned
        // only when non-empty and otherwise keep the bean's defaults.
        MerchantOrderListUploadBean paramDeftListBean = HttpParamUtil.getParamDeftListBean(page, MerchantOrderListUploadBean.class);
        paramDeftListBean.blag = blag;
        paramDeftListBean.state = state;
        if (!TextUtils.isEmpty(pid)) {
            paramDeftListBean.pid = pid;
        }
        if (!TextUtils.isEmpty(keyWord)) {
            paramDeftListBean.keyWord = keyWord;
        }
        addObservable(getService(AppApiService.class).getMerchantOrderList(paramDeftListBean), new BaseListObserver<>(new BaseObserveResponse<BaseListResponse<TikTokBean>>() {
            @Override
            public void onSuccess(BaseListResponse<TikTokBean> baseListResponse) {
                // URLs are rewritten in place before the list reaches the view. An empty or null
                // list skips the loop but is still delivered.
                if (UIUtil.isListNotEmpty(baseListResponse.data)) {
                    for (TikTokBean bean : baseListResponse.data) {
                        setVideoUrl(bean);
                    }
                }
                // The requested page number is passed back with the data.
                if (view instanceof BaseMerchantOrderListView) {
                    ((BaseMerchantOrderListView) view).initMerchantOrderList(baseListResponse.data, page);
                }
            }

            @Override
            public void onFault(BaseListResponse<TikTokBean> baseListResponse) {
            }
        }, (ListDataView) getView()), isShowLoading);
    }



    /**
     * --------------------加价---------------------
     */
    public void showAddPop(Context context, TikTokBean tikTokBean) {
        // Created once and reused, like the video popup. setData refreshes the item on each call.
        if (mMineOrderAddPricePop == null) {
            mMineOrderAddPricePop = new MineOrderAddPricePop(context, this);
        }
        mMineOrderAddPricePop.setData(tikTokBean);
        mMineOrderAddPricePop.showPopupWindow();
    }

    /**
     * Called back by the add-price popup. price is sent as expenses and remark as reason, and
     * success triggers the same ORDER_REFRESH as the other order actions.
     */
    @Override
    public void onAddPriceClick(String orderId, double price, String remark) {
        OrderAddExpensesUploadBean bean = new OrderAddExpensesUploadBean();
        bean.orderId = orderId;
        bean.expenses = price;
        bean.reason = remark;
        addObservable(getService(AppApiService.class).addOrderExpenses(bean), new BaseObserver<>(new BaseObserveResponse<BaseResponse<Object>>() {

            @Override
            public void onSuccess(BaseResponse<Object> response) {
                EventBus.getDefault().post(new EventBean(EventBean.ORDER_REFRESH));
            }

            @Override
            public void onFault(BaseResponse<Object> response) {

            }
        }, getView()), true);
    }

    protected void resetPage() {
        mPage = 1;
        mCreateTime = "";
        mEndTime = "";
    }

    protected LatLng getLatLng() {
        // A zero in either coordinate is treated as unset. For example, lat 30.5 with lng 0
        // returns null, as does the default 0/0 before any location is stored.
        if (mLat != 0 && mLng != 0) {
            return new LatLng(mLat, mLng);
        }
        return null;
    }
}
