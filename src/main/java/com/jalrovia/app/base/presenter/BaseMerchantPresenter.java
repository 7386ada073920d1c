/*
 * Turns merchant order actions into confirmation dialogs, then into order-update requests. Each
 * confirm handler builds an UpdateMerchantOrderUploadBean and hands it to one of two private
 * senders. Each sender posts the bean to updateMerchantOrder and, on success, tells the shared
 * MerchantViewModel singleton which list to refresh. The refund path goes through a reusable
 * MineOrderRefundPop, which calls back into MineOrderRefundPrice with the entered amount. The
 * report action skips any dialog and opens ReportActivity directly.
 */
package com.jalrovia.app.base.presenter;

import android.app.Activity;
import android.content.DialogInterface;

import com.base.api.netutils.BaseObserveResponse;
import com.base.api.netutils.BaseObserver;
import com.base.bean.BaseResponse;
import com.base.bean.TikTokBean;
import com.base.contract.ShowLoadView;
import com.base.dialog.DialogBuilder;
import com.jalrovia.app.api.AppApiService;
import com.jalrovia.app.base.contract.BaseDictContract;
import com.jalrovia.app.base.upload.UpdateMerchantOrderUploadBean;
import com.jalrovia.app.ui.main.activity.ReportActivity;
import com.jalrovia.app.ui.mine.model.MerchantViewModel;
import com.jalrovia.app.ui.mine.pop.MineOrderRefundPop;

public class BaseMerchantPresenter<V extends ShowLoadView> extends BaseDictOrderPresenter<V> implements BaseDictContract.Presenter, MineOrderRefundPop.MineOrderRefundClick {

    /**
     * Created on the first setRefundDialog call and reused afterwards, so it stays tied to the
     * Activity passed that first time.
     */
    private MineOrderRefundPop mRefundPop;

    /**
     * On confirm, sends the caller's state and falg through setMerchantDelete, so isFinish can add
     * a delete refresh; the negative button sends nothing.
     */
    public void setCancelDialog(Activity activity, String id, String state, int falg, boolean isFinish) {
        DialogBuilder.create(activity).setDialogType(false)
                .setMessage("确定取消订单吗？").setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        UpdateMerchantOrderUploadBean bean = new UpdateMerchantOrderUploadBean();
                        bean.id = id;
                        bean.state = state;
                        bean.falg = falg;
                        setMerchantDelete(bean, falg, isFinish);
                    }
                }).build().show();
    }

    public void setDeleteDialog(Activity activity, String id, int falg, boolean isFinish) {
        DialogBuilder.create(activity).setDialogType(false)
                .setMessage("确定删除订单吗？").setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        UpdateMerchantOrderUploadBean bean = new UpdateMerchantOrderUploadBean();
                        bean.id = id;
                        // Deleting is sent as a state change to the fixed value "hidden" through
                        // the same update call, not as a separate request.
                        bean.state = "hidden";
                        bean.falg = falg;
                        setMerchantDelete(bean, falg, isFinish);
                    }
                }).build().show();
    }

    public void setSaleDialog(Activity activity, String id, int type) {
        // Maps type to a ReportActivity mode: 1 opens mode 4, and any other value (0, 2, ...)
        // opens mode 5.
        ReportActivity.startActivity(activity, id, type == 1 ? 4 : 5);
    }

    public void setSuccessDialog(Activity activity, String id, String state, int falg) {
        DialogBuilder.create(activity).setDialogType(false)
                .setMessage("确定完成订单吗？").setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        UpdateMerchantOrderUploadBean bean = new UpdateMerchantOrderUploadBean();
                        bean.id = id;
                        bean.state = state;
                        // The request always carries falg 0, while the caller's falg is still
                        // passed below and only picks the refresh: 2 refreshes the personal view,
                        // anything else the service-order list.
                        bean.falg = 0;
                        setMerchantOrder(bean, falg);
                    }
                }).build().show();
    }

    public void setRefundDialog(Activity activity, TikTokBean bean) {
        if (mRefundPop == null) {
            mRefundPop = new MineOrderRefundPop(activity, this);
        }
        // The price is reloaded from the given bean on every call, so a reused pop shows the
        // current order.
        mRefundPop.setPrice(bean);
        mRefundPop.showPopupWindow();
    }

    /**
     * Called back by the pop with the entered amount; falg 2 goes into both the request and
     * setMerchantOrder, so a success sets REFRESH_PERSONAL.
     */
    @Override
    public void MineOrderRefundPrice(double price, TikTokBean bean) {
        UpdateMerchantOrderUploadBean uploadBean = new UpdateMerchantOrderUploadBean();
        uploadBean.id = bean.id;
        uploadBean.state = bean.state;
        uploadBean.falg = 2;
        uploadBean.refund = price;
        setMerchantOrder(uploadBean, 2);
    }

    public void setAgreeDialog(Activity activity, String id, String state, int falg) {
        DialogBuilder.create(activity).setDialogType(false)
                .setMessage("确认同意退款？").setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        UpdateMerchantOrderUploadBean bean = new UpdateMerchantOrderUploadBean();
                        bean.id = id;
                        bean.state = state;
                        // As in setSuccessDialog, the request carries falg 0 and the caller's falg
                        // only chooses the refresh.
                        bean.falg = 0;
                        setMerchantOrder(bean, falg);
                    }
                }).build().show();
    }

    public void setDisagreeDialog(Activity activity, String id, String state, int falg) {
        DialogBuilder.create(activity).setDialogType(false)
                .setMessage("确认拒绝退款？").setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        UpdateMerchantOrderUploadBean bean = new UpdateMerchantOrderUploadBean();
                        bean.id = id;
                        bean.state = state;
                        // Unlike the agree path, the caller's falg is sent in the request as well.
                        bean.falg = falg;
                        setMerchantOrder(bean, falg);
                    }
                }).build().show();
    }

    /**
     * Shared sender for status changes; a success sets one refresh state. The trailing true fills
     * the slot BaseUserPresenter uses for its showLoading flag.
     */
    private void setMerchantOrder(UpdateMerchantOrderUploadBean bean, int falg) {
        addObservable(getService(AppApiService.class).updateMerchantOrder(bean),
                new BaseObserver(new BaseObserveResponse<BaseResponse<Object>>() {
                    @Override
                    public void onSuccess(BaseResponse<Object> response) {
                        // Example: falg 2 gives REFRESH_PERSONAL, and falg 0 or 1 gives
                        // REFRESH_SERVICE_ORDER.
                        if (falg == 2) {
                            MerchantViewModel.getInstance().setStartRefresh(MerchantViewModel.RefreshState.REFRESH_PERSONAL);
                        } else {
                            MerchantViewModel.getInstance().setStartRefresh(MerchantViewModel.RefreshState.REFRESH_SERVICE_ORDER);
                        }
                    }

                    // A failed response sets no refresh, so the lists keep their old state.
                    @Override
                    public void onFault(BaseResponse<Object> response) {
                    }
                }, getView()), true);
    }

    /**
     * Same request as setMerchantOrder, used by the cancel and delete dialogs so that isFinish can
     * be honoured.
     */
    private void setMerchantDelete(UpdateMerchantOrderUploadBean bean, int falg, boolean isFinish) {
        addObservable(getService(AppApiService.class).updateMerchantOrder(bean),
                new BaseObserver(new BaseObserveResponse<BaseResponse<Object>>() {
                    @Override
                    public void onSuccess(BaseResponse<Object> response) {
                        // With isFinish set, REFRESH_DELETE is set first and the falg-based
                        // refresh still follows, so observers see two states in that order.
                        if (isFinish) {
                            MerchantViewModel.getInstance().setStartRefresh(MerchantViewModel.RefreshState.REFRESH_DELETE);
                        }
                        if (falg == 2) {
                            MerchantViewModel.getInstance().setStartRefresh(MerchantViewModel.RefreshState.REFRESH_PERSONAL);
                        } else {
                            MerchantViewModel.getInstance().setStartRefresh(MerchantViewModel.RefreshState.REFRESH_SERVICE_ORDER);
                        }
                    }

                    @Override
                    public void onFault(BaseResponse<Object> response) {
                    }

                }, getView()), true);

    }

}
