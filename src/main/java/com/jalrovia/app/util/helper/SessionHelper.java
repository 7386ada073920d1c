/*
 * Wires the chat kit and the base app module to this app's screens and server calls.
 * startP2PSession builds a Bundle and opens the one-to-one chat page by its registered name
 * through TUICore. init installs two static listeners: the chat one turns location, order,
 * profile, popup-menu, push and kick-out events into activity launches or dialogs, and the
 * base-app one opens order detail. Blacklisting is the one path that sends a server request, and
 * it does so only after the user confirms a dialog.
 */
package com.jalrovia.app.util.helper;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.base.api.netutils.BaseObserveResponse;
import com.base.api.netutils.BaseObserver;
import com.base.api.netutils.HttpMethods;
import com.base.bean.BaseResponse;
import com.base.bean.TikTokBean;
import com.base.dialog.DialogBuilder;
import com.base.util.AppManager;
import com.base.util.FastJsonUtils;
import com.base.util.SPUtils;
import com.base.util.UIUtil;
import com.base.util.event.BaseAppEventListener;
import com.base.util.event.BaseAppImpl;
import com.jalrovia.app.R;
import com.jalrovia.app.api.UserApiService;
import com.jalrovia.app.ui.main.activity.ReportActivity;
import com.jalrovia.app.ui.mine.activity.MineInfoActivity;
import com.jalrovia.app.ui.mine.activity.MineVideoActivity;
import com.jalrovia.app.ui.mine.upload.MineFollowUploadBean;
import com.jalrovia.app.ui.publish.activity.MapLocationActivity;
import com.jalrovia.app.ui.publish.activity.SelectMapLocationActivity;
import com.jalrovia.app.util.NotificationMsgUtils;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuicore.location.LocationProvider;
import com.tencent.qcloud.tuicore.session.TUIChatEventListener;
import com.tencent.qcloud.tuicore.util.TUIChatImpl;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.PushContentBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 对聊天界面相关初始化赋值、界面跳转统一管理
 */
public class SessionHelper {

    /**
     * 启动单聊界面
     *
     * @param context  应用上下文
     * @param chatId   会话ID（单聊为对方的用户ID）
     * @param chatName 会话名称
     * @param faceUrl  会话头像URL
     */
    public static void startP2PSession(Context context, String chatId, String chatName, String faceUrl) {
        // Opens a chat with no order attached by passing empty strings for the order ID and type,
        // so the chat screen finds both keys in every case.
        startP2PSession(context, chatId, chatName, faceUrl, "", "");
    }

    /**
     * 启动单聊界面
     *
     * @param context   应用上下文
     * @param chatId    会话ID（单聊为对方的用户ID）
     * @param chatName  会话名称
     * @param faceUrl   会话头像URL
     * @param orderId   订单ID
     * @param orderType 订单类型
     */
    public static void startP2PSession(Context context, String chatId, String chatName, String faceUrl, String orderId, String orderType) {
        Bundle bundle = new Bundle();
        // chatType 1 marks a one-to-one chat; the target page is looked up by the name
        // TUIC2CChatActivity rather than by a class reference.
        bundle.putInt("chatType", 1);
        bundle.putString("chatId", chatId);
        bundle.putString("chatName", chatName);
        bundle.putString("faceUrl", faceUrl);
        bundle.putString("orderId", orderId);
        bundle.putString("orderType", orderType);
        TUICore.startActivity(context, "TUIC2CChatActivity", bundle);
    }

    public static void init() {
        // Installs both listeners; until this runs, neither the chat kit nor the base module has
        // anything from this class to call back.
        setTUIChatEventListener();
        setBaseAppEventListener();
    }

    /**
     * TUIChat 相关事件监听
     */
    private static void setTUIChatEventListener() {
        TUIChatImpl.setSessionListener(new TUIChatEventListener() {
            @Override
            public void onSendLocation(Context context, LocationProvider.Callback callback) {
                SelectMapLocationActivity.startActivity(context, callback);
            }

            @Override
            public void onGoMapNavigation(Context context, double latitude, double longitude, String address) {
                MapLocationActivity.startActivity(context, latitude, longitude, address);
            }

            @Override
            public void onShowOrderDialog(String orderNo, String type, String description) {
                // This event carries no Context, so the dialog is attached to whichever activity
                // AppManager reports as current.
                Activity mActivity = AppManager.getAppManager().currentActivity();
                NotificationMsgUtils.initNotificationMsg(mActivity, orderNo, type, description);
            }

            @Override
            public void onMineInfoClicker(Context context, String chatId) {
                MineInfoActivity.startActivity(context, chatId);
            }

            /**
             * 半圆弹窗点击活动
             */
            @Override
            public void onOtherViewClicker(Activity activity, View view, String chatId) {
                // Ids other than the three handled here match no case and do nothing.
                switch (view.getId()) {
                    case R.id.tv_home:
                        MineInfoActivity.startActivity(activity, chatId);
                        break;
                    case R.id.tv_report:
                        ReportActivity.startActivity(activity, chatId, 1);
                        break;
                    case R.id.tv_black:// 点击拉黑
                        // Blacklisting asks for confirmation first; choosing cancel sends no
                        // request.
                        DialogBuilder.create(activity)
                                .setDialogType(false)
                                .setMessage("确定要将对方拉入黑名单吗？")
                                .setNegativeButton("取消", null)
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // The dialog is closed before the blacklist request is
                                        // issued.
                                        dialog.dismiss();
                                        setBlack(chatId);
                                    }
                                }).build().show();
                        break;
                }
            }

            @Override
            public void onOrderClicker(Context context, String chatId, String customerId, String orderNo) {
                // The current user acting as the customer gets type 3, and anyone else gets type
                // 2; for example, userNumber A with customerId A gives 3, and with customerId B
                // gives 2.
                int type = TextUtils.equals(SPUtils.getInstance().getUserInfo().userNumber, customerId) ? 3 : 2;
                NotificationMsgUtils.startActivity(context, chatId, type, orderNo);
            }

            @Override
            public void onPushCustomClicker(Context context, String chatId, String content) {
                // Defaults used when the push carries no content: an empty order number and type
                // 1.
                String orderNo = "";
                int type = 1;
                if (!TextUtils.isEmpty(content)) {
                    // When content is present, the JSON's blag and orderId fields replace those
                    // defaults.
                    PushContentBean bean = FastJsonUtils.json2Bean(content, PushContentBean.class);
                    type = bean.blag;
                    orderNo = bean.orderId;
                }

                NotificationMsgUtils.startActivity(context, orderNo, type, chatId);
            }

            @Override
            public void onKickedOffline() {
                // Being signed out elsewhere shows the logout dialog with a re-login message.
                UIUtil.showLogoutDialog("登录失败，请重新登录");
            }
        });
    }

    /**
     * BaseApp 相关事件监听
     */
    private static void setBaseAppEventListener() {
        BaseAppImpl.setSessionListener(new BaseAppEventListener() {

            @Override
            public void onStartOrderDetail(Activity mActivity, TikTokBean bean) {
                // Wraps the single bean in a list because the video screen reads a parcelable
                // ArrayList under the key bean; isNeedAccept is set true on this entry path.
                Bundle bundle = new Bundle();
                List<TikTokBean> beanList = new ArrayList<>();
                beanList.add(bean);
                bundle.putBoolean("isNeedAccept", true);
                bundle.putParcelableArrayList("bean", (ArrayList) beanList);
                MineVideoActivity.startActivityForResult(mActivity, bundle, true, -1);
            }
        });
    }

    private static void setBlack(String chatId) {
        MineFollowUploadBean request = new MineFollowUploadBean();
        // Sends the chat partner's ID as userNumber to the addBlack endpoint through the shared
        // HttpMethods instance.
        request.userNumber = chatId;
        HttpMethods.getInstance().toSubscribe(HttpMethods.getInstance().getService(UserApiService.class).addBlack(request),
                new BaseObserver<>(new BaseObserveResponse<BaseResponse<String>>() {
                    @Override
                    public void onSuccess(BaseResponse<String> response) {

                    }

                    @Override
                    public void onFault(BaseResponse<String> response) {

                    }
                }));
    }
}
