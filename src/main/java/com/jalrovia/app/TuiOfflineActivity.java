/*
 * Opens from an offline push. It makes sure the IM service is logged in, using the stored user
 * number and token if it is not, then routes the push whatever the login outcome. startActivity
 * parses the launching intent into an OfflineMessageBean and always ends by opening MainActivity
 * and finishing. MainActivity.onNewIntent turns the extras it passes into a notification action or
 * a chat.
 */
package com.jalrovia.app;

import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import butterknife.BindView;

import com.base.BaseApp;
import com.base.activity.BaseActivity;
import com.base.bean.UserInfoBean;
import com.base.util.SPUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.jalrovia.app.push.OfflineMessageDispatcher;
import com.jalrovia.app.util.NotificationMsgUtils;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.interfaces.TUICallback;
import com.tencent.qcloud.tuikit.tuichat.bean.OfflineMessageBean;

public class TuiOfflineActivity extends BaseActivity {

    @BindView(R.id.iv_bg)
    ImageView mIvBg;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_tui_offline;
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).init();
    }

    @Override
    protected void init() {
        if (TUILogin.isUserLogined()) {
            startActivity();
            return;
        }
        UserInfoBean userInfo = SPUtils.getInstance().getUserInfo();
        TUILogin.login(BaseApp.sContext, MyApplication.mTXSdkAppId, userInfo.userNumber, userInfo.imToken, new TUICallback() {
            @Override
            public void onSuccess() {
                startActivity();

            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                TuiOfflineActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        startActivity();

                    }
                });
            }
        });
    }

    private void startActivity() {
        OfflineMessageBean offlineMessageBean = OfflineMessageDispatcher.parseOfflineMessage(getIntent());
        if (offlineMessageBean != null) {
            // chatType 0 marks an app notification. Its content travels as the "bean" extra, which
            // MainActivity handles before any chat extras, and NotificationMsgUtils.isShowDialog
            // is cleared first.
            if (offlineMessageBean.chatType == 0) {
                Intent intent;
                NotificationMsgUtils.isShowDialog = false;
                intent = new Intent();
                intent.putExtra("bean", offlineMessageBean.content);
                MainActivity.startActivity(this, intent);
                finish();
                return;
            }
            // For chat pushes, the launch intent is dropped once parsed and all of the app's
            // notifications are cleared before routing.
            setIntent(null);
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            if (manager != null) {
                manager.cancelAll();
            }
            // Only action 1 with a sender opens a chat. For example, chatType 1, action 1 and a
            // sender give MainActivity chatId, chatName and chatType extras for
            // TUIUtils.startChat, while action 2 falls through to a plain MainActivity start.
            switch (offlineMessageBean.action) {
                case 1:
                    // With no sender there is no chat to open, and MainActivity is opened
                    // with no target.
                    if (TextUtils.isEmpty(offlineMessageBean.sender)) {
                        break;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("chatId", offlineMessageBean.sender);
                    bundle.putString("chatName", offlineMessageBean.nickname);
                    bundle.putInt("chatType", offlineMessageBean.chatType);
                    Intent intent = new Intent();
                    intent.putExtras(bundle);
                    MainActivity.startActivity(this, intent);
                    finish();
                    return;
                default:
                    break;
            }
        }

        // Reached when parsing yields null, the action is not 1, or the sender is empty.
        MainActivity.startActivity(this, null);
        finish();
    }
}
