/*
 * Runs the home screen: a five-slot bottom bar whose middle, untitled slot opens the camera and
 * whose other slots show four fragments, two of which play video. mPosition records the selected
 * slot, and the video click listener and onResume read it to decide which fragment's video plays
 * or pauses. The launch intent and later intents both go through onNewIntent, which forwards
 * either a notification payload or chat extras. EventBus login and logout events refresh or reset
 * the fragments, the presenter's unread count drives the badge at bar index 2, and the back key
 * needs two presses within two seconds to exit.
 */
package com.jalrovia.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.base.activity.BaseLoadActivity;
import com.base.bean.EventBean;
import com.base.util.AppManager;
import com.base.util.HandlerUtil;
import com.base.util.SPUtils;
import com.base.util.ToastUtil;
import com.base.util.UIUtil;
import com.base.view.navigation.EasyNavigationBar;
import com.gyf.immersionbar.ImmersionBar;
import com.jalrovia.app.pay.wechat.WechatPay;
import com.jalrovia.app.push.OfflineMessageDispatcher;
import com.jalrovia.app.ui.login.activity.LoginActivity;
import com.jalrovia.app.ui.main.contract.MainActivityContract;
import com.jalrovia.app.ui.main.fragment.MainFragment;
import com.jalrovia.app.ui.main.fragment.MineFragment;
import com.jalrovia.app.ui.main.fragment.MsgFragment;
import com.jalrovia.app.ui.main.fragment.TikTokFragment;
import com.jalrovia.app.ui.main.presennter.MainActivityPresenter;
import com.jalrovia.app.ui.publish.activity.PublishActivity;
import com.jalrovia.app.util.CameraUtil;
import com.jalrovia.app.util.NotificationMsgUtils;
import com.jalrovia.app.util.TUIUtils;
import com.jalrovia.app.util.helper.VideoClickHelper;
import com.tencent.bugly.beta.Beta;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.interfaces.TUICallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseLoadActivity<MainActivityPresenter> implements MainActivityContract.View, EasyNavigationBar.OnTabClickListener, EasyNavigationBar.OnViewPagerClickListener {

    @BindView(R.id.navigationBar)
    EasyNavigationBar mNavigationBar;
    /**
     * Index of the selected bar slot. 0 and 1 are the two video tabs. 2 is never stored because
     * that slot opens the camera. 3 or 4 come from the default branch of onTabClickEvent.
     */
    private int mPosition=0;
    /**
     * Five titles for four fragments: the empty third entry pairs with the add slot (MODE_ADD),
     * which onTabClickEvent treats as a camera button rather than a page.
     */
    private String[] mTabText = {"首页", "关注","", "消息", "我的"};
    private int[] normalIcon = {R.mipmap.ic_main_table_add_black,
            R.mipmap.ic_main_table_add_black,
            R.mipmap.ic_main_table_add_black,
            R.mipmap.ic_main_table_add_black,
            R.mipmap.ic_main_table_add_black};
    private int[] selectIcon = {R.mipmap.ic_main_table_add_black,
            R.mipmap.ic_main_table_add_black,
            R.mipmap.ic_main_table_add_black,
            R.mipmap.ic_main_table_add_black,
            R.mipmap.ic_main_table_add_black};
    /**
     * Filled in init in bar order, skipping the add slot; the typed fields below keep direct
     * references so event handlers can call fragment-specific methods.
     */
    private List<Fragment> mFragmentList;
    private MainFragment mMainFragment;
    private MsgFragment mMsgFragment;
    private TikTokFragment mTikTokFragment;
    private MineFragment mMineFragment;

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .keyboardEnable(true)
                .init();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_main;
    }

    @Override
    protected void init() {
        // Handles the launch intent with the same routing as later intents, so a fresh start from
        // a notification or chat push still reaches its target.
        onNewIntent(getIntent());
        // Upgrade checks are manual here because MyApplication turns off Bugly's automatic check.
        Beta.checkUpgrade(false,false);
        EventBus.getDefault().register(this);

        mFragmentList = new ArrayList<>();
        mFragmentList.add(mMainFragment = new MainFragment());
        mFragmentList.add(mTikTokFragment = TikTokFragment.newInstance(5));
        mFragmentList.add(mMsgFragment = new MsgFragment());

        mFragmentList.add(mMineFragment = new MineFragment());

        // Both listeners point back to this activity: tab taps go to onTabClickEvent and page
        // changes go to onViewPagerSelected.
        mNavigationBar.titleItems(mTabText)
                .normalIconItems(normalIcon)
                .selectIconItems(selectIcon)
                .iconSize(0)
                .addIconSize(35)
                .tabTextTop(0)
                .normalTextColor(UIUtil.getColor(R.color.color666666))
                .selectTextColor(UIUtil.getColor(R.color.color1989FA))
                .fragmentList(mFragmentList)
                .fragmentManager(getSupportFragmentManager())
                .addLayoutRule(0)
                .mode(EasyNavigationBar.MODE_ADD)
                .addLayoutBottom(100)
                .onTabClickListener(this)
                .onViewPagerClickListener(this)
                .build();
        // Sets the black bar and white add icon for the first page right away rather than waiting
        // for a page change.
        onViewPagerSelected(0);

        // Routes a play/pause tap to whichever video fragment is shown. mPosition 0 goes to
        // MainFragment and 1 toggles TikTokFragment. Taps while slot 3 or 4 is selected are
        // ignored.
        VideoClickHelper.setVideoClickListener(new VideoClickHelper.VideoClickListener() {
            @Override
            public void onVideoClick(boolean isPause) {
                if (mPosition==0){
                    mMainFragment.setVideoStatus(isPause);
                }else if (mPosition==1){
                    if (isPause) {
                        mTikTokFragment.pauseVideo();
                    }else {
                        mTikTokFragment.resumeVideo();
                    }

                }

            }

            @Override
            public void onTitleRecyclerScroll(boolean pause) {
            }
        });

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A non-empty "bean" extra is a notification payload (TuiOfflineActivity puts the message
        // content there) and takes priority, so the chat extras are not looked at.
        String bean = intent.getStringExtra("bean");
        if (!TextUtils.isEmpty(bean)) {
            NotificationMsgUtils.startActivity(this, bean);
            return;
        }
        // Any other extras, such as chatId, chatName and chatType from TuiOfflineActivity, go to
        // TUIUtils.startChat; an intent with no extras does nothing.
        Bundle extras = intent.getExtras();
        if (extras != null) {
            TUIUtils.startChat(extras);
        }
    }

    @Override
    public boolean onTabClickEvent(View v, int position) {
        // Every slot except 0 needs a login. A logged-out tap opens LoginActivity and returns
        // true, leaving mPosition unchanged; for example, tapping slot 3 while logged out keeps
        // mPosition at 0.
        if (position!=0&&!SPUtils.getInstance().isLogin()) {
            startActivity(new Intent(this,LoginActivity.class));
            return true;
        }
        switch (position){
            case 0:
                // A second tap on slot 0 while it is already selected asks the home page to
                // refresh through MainViewModel's START state.
                if (mPosition==position) {
                    MainViewModel.getInstance().setStartRefresh();
                }
                mPosition=position;
                // Slots 0 and 1 have a black bar, so they use light status-bar text; the default
                // branch switches to dark text for the white pages.
                ImmersionBar.with(this).statusBarDarkFont(false).init();
                return false;
            case 1:
                mPosition=position;
                ImmersionBar.with(this).statusBarDarkFont(false).init();
                return false;
            case 2:
                // The middle slot opens the camera and returns true; the result comes back to
                // onActivityResult under REQUEST_CODE.
                CameraUtil.startCameraActivity(this, 2, REQUEST_CODE);
                return true;
            default:
                ImmersionBar.with(this).statusBarDarkFont(true).init();
                mPosition=position;
                return false;

        }
    }
    /**
     * Matches the camera launch in onTabClickEvent; onActivityResult ignores any other request
     * code.
     */
    private static final int REQUEST_CODE =1;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            // Retargets the camera's result intent, with all its extras, to PublishActivity; this
            // only happens on RESULT_OK.
            data.setClass(this, PublishActivity.class);
            startActivity(data);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The fragments are created in init; until then there is nothing to pause or resume.
        if (mMainFragment==null){
            return;
        }
        // Only the fragment whose slot is selected keeps playing: with mPosition 3, both
        // MainFragment and TikTokFragment are paused.
        if (mPosition!=0){
            mMainFragment.pauseVideo();
        }else {
            mMainFragment.resumeVideo();
        }
        if (mPosition!=1){
            mTikTokFragment.pauseVideo();
        }else {
            mTikTokFragment.resumeVideo();
        }
        // Registers for unread updates on every resume; the presenter reports counts through
        // initUnreadNumber.
        mPresenter.registerUnreadListener(this);
    }

    @Override
    public void initUnreadNumber(long number) {
        // Shows the count at bar index 2 and mirrors it on the launcher badge, narrowing the long
        // to int with a plain cast.
        mNavigationBar.setMsgPointCount(2, (int)number);
        OfflineMessageDispatcher.updateBadge(this, (int) number);
    }

    /**
     * Runs on the main thread. Null events, and any msg other than LOGIN, LOGOUT and LOGOUT_TOKEN,
     * are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(EventBean bean) {
        if (bean == null) {
            return;
        }
        switch (bean.msg) {
            case EventBean.LOGIN://登录广播
                mMainFragment.loginRefreshData();
                mMsgFragment.refreshData();
                mTikTokFragment.loginRefreshData(true);
                break;
            case EventBean.LOGOUT://退出登录广播
                // The bar and badge reset only after the IM logout succeeds; on an error nothing
                // on screen changes.
                TUILogin.logout(new TUICallback() {
                    @Override
                    public void onSuccess() {
                        mNavigationBar.selectTab(0);
                        mNavigationBar.setMsgPointCount(2, 0);
                        HandlerUtil.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mMainFragment.resumeVideo();
                            }
                        });
                    }

                    @Override
                    public void onError(int errorCode, String errorMessage) {

                    }
                });
                break;
            case EventBean.LOGOUT_TOKEN:
                // A token expiry closes every activity except this one, then resets the bar
                // without an IM logout call.
                AppManager.getAppManager().finishClassOtherActivity(MainActivity.class);
                mNavigationBar.selectTab(0);
                mNavigationBar.setMsgPointCount(2, 0);
                HandlerUtil.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mMainFragment.resumeVideo();
                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    protected MainActivityPresenter createPresenter() {
        return new MainActivityPresenter();

    }

    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        WechatPay.getInstance().detach();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode){
            case KeyEvent.KEYCODE_BACK:
                // The back key is consumed here, so only the double-press check decides on exit.
                exitBy2Click();
                return true;
        }
        return false;
    }
    /**
     * Static, so the flag belongs to the class and is shared by every MainActivity instance; the
     * Timer thread clears it.
     */
    private static Boolean isExit = false;

    /**
     * Two back presses within 2000 ms exit. A press at 0 ms sets isExit and shows a toast, and a
     * press at 1500 ms then finishes and ends the process. A press at 2500 ms instead finds the
     * flag cleared and only shows the toast again.
     */
    private void exitBy2Click() {
        if (!isExit) {
            isExit = true; // 准备退出
            ToastUtil.showToast("再按一次退出程序");
            new Timer().schedule(new TimerTask() {

                @Override
                public void run() {
                    isExit = false; // 取消退出
                }
            }, 2000); // 2秒后重置退出状态
        }else {
            finish();
            System.exit(0);
        }
    }

    /**
     * CLEAR_TOP with SINGLE_TOP removes activities above an existing MainActivity and delivers the
     * new intent to its onNewIntent instead of creating another instance. A null intent adds no
     * extras, so the screen just comes forward.
     */
    public static void startActivity(Context context, Intent intent) {
        Intent context_intent = new Intent();
        context_intent.setClass(context, MainActivity.class);
        context_intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context_intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (intent != null) {
            context_intent.putExtras(intent);
        }
        context.startActivity(context_intent);
    }

    public void selectTab(int i) {
       mNavigationBar.selectTab(i);
    }

    @Override
    public void onViewPagerSelected(int position) {
        // Pages 0 and 1 get a white add icon on a black bar; every other page gets a black icon on
        // white.
        boolean isWhite = position == 0||position == 1;
        mNavigationBar.getAddImage().setImageResource(isWhite ? R.mipmap.ic_main_table_add_white : R.mipmap.ic_main_table_add_black);
        mNavigationBar.getNavigationLayout().setBackgroundColor(isWhite ? 0xFF000000 : 0xFFFFFFFF);
    }
}
