package com.jalrovia.app.ui.main.presennter;

import android.app.Activity;

import com.base.presenter.BasePresenter;
import com.jalrovia.app.ui.main.contract.MainActivityContract;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;

/**
 * describe: 主界面：消息未读数
 */
public class MainActivityPresenter extends BasePresenter<MainActivityContract.View> implements MainActivityContract.Presenter {

    @Override
    public void registerUnreadListener(final Activity mContext) {
        //未读总数变化
        V2TIMManager.getConversationManager().addConversationListener(new V2TIMConversationListener() {
            @Override
            public void onTotalUnreadMessageCountChanged(final long totalUnreadCount) {
                showUnread(mContext, totalUnreadCount);
            }
        });
        //当前未读总数
        V2TIMManager.getConversationManager().getTotalUnreadMessageCount(new V2TIMValueCallback<Long>() {
            @Override
            public void onSuccess(Long count) {
                showUnread(mContext, count);
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
    }

    private void showUnread(Activity activity, final long number) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (getView() != null) {
                    getView().initUnreadNumber(number);
                }
            }
        });
    }
}
