/*
 * Starts the app process: onCreate sets up the agreement-gated SDKs, the video player, two
 * greenDAO databases and the pay, camera and session helpers, in that order. The database sessions
 * live in static fields behind static getters, so they are null until onCreate has run. initSDK is
 * public and static, and it returns before starting Bugly and one-key login unless the user
 * agreement has been accepted.
 */
package com.jalrovia.app;

import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import com.base.BaseApp;
import com.base.util.SPLifeUtils;
import com.jalrovia.app.greendao.DaoMaster;
import com.jalrovia.app.greendao.DaoSession;
import com.jalrovia.app.ui.mine.activity.MineSettingActivity;
import com.jalrovia.app.util.helper.CameraxLibHelper;
import com.jalrovia.app.util.helper.PayLibHelper;
import com.jalrovia.app.util.helper.SessionHelper;
import com.jalrovia.lib.onekey.login.LoginOneKeyConfigs;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;

import xyz.doikki.videoplayer.ijk.IjkPlayerFactory;
import xyz.doikki.videoplayer.player.VideoViewConfig;
import xyz.doikki.videoplayer.player.VideoViewManager;

public class MyApplication extends BaseApp {

    private static String TAG = MyApplication.class.getSimpleName();

    private static final String DB_DIC_NAME = "dicValue.db";
    private static DaoSession mDictDaoSession;
    private static final String HISTORY_NAME = "history.db";
    private static DaoSession mHistoryDaoSession;
    /**
     * Assigned in initSDK before the agreement check, so it is set even when the SDKs are skipped;
     * SplashActivity and TuiOfflineActivity read it for the IM login.
     */
    public static int mTXSdkAppId;

    public static DaoSession getDictDaoSession() {
        return mDictDaoSession;
    }

    public static DaoSession getHistoryDaoSession() {
        return mHistoryDaoSession;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initSDK();
        initVideoPlayer();
        initGreenDao();
        initOther();
    }

    private void initOther() {
        PayLibHelper.init();
        CameraxLibHelper.init();
        SessionHelper.init();
    }

    private void initVideoPlayer() {
        VideoViewManager.setConfig(VideoViewConfig.newBuilder()
                //设置日志可用
                .setLogEnabled(true)
                //使用IjkPlayer解码
                .setPlayerFactory(IjkPlayerFactory.create())
                //移动网络下不提示，直接播放
                .setPlayOnMobileNetwork(true)
                .build());
    }

    private void initGreenDao() {
        // Each database has its own file and session. greenDAO's DevOpenHelper drops and recreates
        // all tables when the schema version changes, so stored rows do not survive such an
        // upgrade.
        SQLiteDatabase db = new DaoMaster.DevOpenHelper(this, DB_DIC_NAME).getWritableDatabase();
        mDictDaoSession = new DaoMaster(db).newSession();

        SQLiteDatabase history = new DaoMaster.DevOpenHelper(this, HISTORY_NAME).getWritableDatabase();
        mHistoryDaoSession = new DaoMaster(history).newSession();
    }

    private static void initTXBugLy() {
        Beta.autoInit = true;
        // 关闭自动检查版本更新
        Beta.autoCheckUpgrade = false;
        Beta.initDelay = 1000;//延迟初始化毫秒
        Beta.largeIconId = R.mipmap.ic_launcher;
        Beta.smallIconId = R.mipmap.ic_launcher;
        Beta.defaultBannerId = R.mipmap.ic_launcher;
        Beta.storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        Beta.upgradeDialogLayoutId = R.layout.view_upgrade;
        Beta.strUpgradeDialogCancelBtn = "";
        Beta.enableHotfix = false;
        // Upgrade dialogs appear only over MainActivity and MineSettingActivity; because automatic
        // checks are off, MainActivity.init starts the check itself.
        Beta.canShowUpgradeActs.add(MainActivity.class);
        Beta.canShowUpgradeActs.add(MineSettingActivity.class);
        Bugly.init(sContext, "YOUR_BUGLY_APP_ID", BuildConfig.DEBUG);
    }

    public static void initSDK() {
        // 腾讯 IM SDKAppID
        mTXSdkAppId = 0;
        if (!SPLifeUtils.getInstance().getUserAgreement()){
            //未同意协议
            return;
        }
        initTXBugLy();
        LoginOneKeyConfigs.getInstance().init(sContext);
    }
}
