/*
 * Holds one-key login state and builds the RichAuth authorization page configuration. init
 * registers with RichAuth and only logs the outcome. The prefetch token, mobile and flag are
 * static fields, shared by every caller of the lazily created singleton. getLoginConfig builds a
 * UIConfigBuild around a custom content view inflated from a layout. That view has a back button
 * that closes the page, an operator label picked from RichAuth's operator type, and an "other way"
 * link that calls the caller's listener.
 */
package com.jalrovia.lib.onekey.login;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rich.oauth.callback.InitCallback;
import com.rich.oauth.core.RichAuth;
import com.rich.oauth.core.UIConfigBuild;
import com.rich.oauth.util.RichLogUtil;
import com.jalrovia.lib.onekey.login.inter.LoginOneKeyClickListener;

/**
 * @description: 一键登录获取授权
 */
public class LoginOneKeyConfigs {

    /**
     * Log tag, used by init and its callback.
     */
    private String TAG = "LoginOneKeyConfigs";

    /**
     * Static fields, so values set here persist for the whole process, not just this instance. The
     * token and mobile are null, and the flag is false, until a setter runs.
     */
    private static String mPrefetchToken;
    private static String mPrefetchMobile;
    private static boolean isPrefetch = false;
    private static LoginOneKeyConfigs util = null;

    /**
     * Creates the instance on the first call and returns that same object afterwards.
     */
    public static LoginOneKeyConfigs getInstance(){
        if (util == null) {
            util = new LoginOneKeyConfigs();
        }
        return util;
    }

    private LoginOneKeyConfigs() {
    }

    /**
     * Both callbacks only log. Nothing is stored or returned, so a failure cannot be detected
     * through this class.
     */
    public void init(Context context){
        RichAuth.getInstance().init(context, "YOUR_ONEKEY_APP_ID", new InitCallback() {
            @Override
            public void onInitSuccess() {
                RichLogUtil.d(TAG, "初始化一键登录成功");
            }

            @Override
            public void onInitFailure(String msg) {
                RichLogUtil.d(TAG, "初始化一键登录失败，报错：" + msg);
            }
        });
    }

    public String getPrefetchToken() {
        return mPrefetchToken;
    }

    public void setPrefetchToken(String prefetchToken) {
        mPrefetchToken = prefetchToken;
    }

    public String getPrefetchMobile() {
        return mPrefetchMobile;
    }

    public void setPrefetchMobile(String prefetchMobile) {
        mPrefetchMobile = prefetchMobile;
    }

    public boolean isIsPrefetch() {
        return isPrefetch;
    }

    public void setIsPrefetch(boolean prefetch) {
        isPrefetch = prefetch;
    }

    public UIConfigBuild getLoginConfig(Context context, LoginOneKeyClickListener listener) {
        // Each call creates a new builder and inflates a new content view, so nothing from an
        // earlier config is reused.
        UIConfigBuild.Builder builder = new UIConfigBuild.Builder();
        // 将自定义xml作为自定义控件嵌入导秒验页面
        builder.setAuthContentView(getContentView(context, R.layout.login_one_key_oauth_root_view, listener));
        //设置自定义状态栏--自带样式
        builder.setStatusBar(Color.TRANSPARENT, true);
        //设置授权页面状态栏是否覆盖整个Activity
        builder.setFitsSystemWindows(false);

        //设置手机号的字体颜色
        builder.setNumberColor(Color.BLACK);
        //设置手机号字体大小
        builder.setNumberSize(30, true);
        //设置手机号X轴偏移量
        builder.setNumberOffsetX(0);
        //设置手机号与头部的间距
        builder.setNumFieldOffsetY(100);

        //设置登录按钮的背景，参数为资源
        builder.setLoginBtnBg(R.drawable.login_one_key_login_btn);
        //设置登录按钮文字
        builder.setLoginBtnText("本机号码一键登录");
        //设置登录按钮文字大小
        builder.setLoginBtnTextSize(14);
        //设置登录按钮文字是否加粗
        builder.setLoginBtnTextBold(false);
        //设置登录按钮的宽度
        builder.setLoginBtnWidth(getScreenWidth(context));
        //设置登录按钮的高度
        builder.setLoginBtnHight(45);
        //设置登录按钮的文字颜色
        builder.setLoginBtnTextColor(Color.WHITE);
        //设置登录按钮Y轴偏移量
        builder.setLogBtnOffsetY(380);
        //左右边距
        builder.setLogBtnMarginLeft(30);
        // The button width set above comes from getScreenWidth, which gives the full screen width
        // in dp. For example, 1080 px at density 3 gives 360. These 30 dp left and right margins
        // then apply inside that width.
        builder.setLogBtnMarginRight(30);

        //设置协议是否默认勾选
        builder.setProtocolSelected(false);
        //协议选择控件未勾选时的Toast提示
        builder.setCheckTipText("请勾选同意服务条款");
        //设置第一个协议名称以及协议链接
        builder.setProtocol("隐私政策", "https://www.app.example/privacy.html");
        //第二协议名称以及协议链接
        builder.setSecondProtocol("服务协议", "https://www.app.example/Agreement.html");
        //协议内容文字，$$之间为运营商条款
        builder.setPrivacyContentText("阅读并同意$$运营商条款$$、隐私政策、服务协议、统一认证协议");
        //设置协议是否有书名号
        builder.setPrivacyBookSymbol(false);
        //设置协议是否允许动画
        builder.setPrivacyAnimationBoolean(true);

        //设置协议的字体颜色
        builder.setPrivacyColor(0xff0085D0, 0xff666666);
        //协议Y轴偏移量
        builder.setPrivacyOffsetY(30);
        //协议与底部的间距
        builder.setPrivacyOffsetY_B(35);
        //描述文字到左边屏幕边沿的距离
        builder.setPrivacyMarginLeft(20);
        //描述文字到右边屏幕边沿的距离
        builder.setPrivacyMarginRight(30);
        //协议描述文字字体大小
        builder.setPrivacyTextSize(12);

        //单独设置同意协议颜色设置
        builder.setClauseBaseColor(0xff666666);
        // These are the same two ARGB colors passed to setPrivacyColor above: blue for clauses and
        // gray for base text.
        builder.setClauseColor(0xff0085D0);

        //设置协议是否居中
        builder.setIsGravityCenter(false);
        //协议选择框默认位置
        builder.setCheckBoxLocation(0);
        //设置协议选择框图片宽
        builder.setCheckBoxImageWidth(15);
        //设置协议选择框图片高
        builder.setCheckBoxImageheight(15);

        //协议详情页面的导航栏背景色
        builder.setPrivacyNavBgColor(Color.BLUE);
        //协议详情页面的导航栏图标文字颜色
        builder.setPrivacyNavTextColor(Color.WHITE);
        //协议详情页面的导航栏文字大小
        builder.setPrivacyNavTextSize(15);
        //将自定义xml作为自定义控件嵌入导秒验协议详情页
        builder.setPrivacyNavReturnBackClauseLayoutResID(R.layout.login_one_key_title_layout);

        //设置授权页获取手机号成功之后是否自动关闭授权页
        builder.setAutoClosAuthPage(true);

        //设置应用的语言类型
        builder.setAppLanguageType(0);

        // The built config is returned without caching, so any settings changed above take effect
        // on the next call.
        return builder.build();

    }

    /**
     * Inflates layoutId with a match-parent RelativeLayout as the parent only, so the root gets
     * layout params without being attached. The layout's root must be a RelativeLayout, or the
     * cast fails.
     */
    private View getContentView(Context context, int layoutId, LoginOneKeyClickListener listener) {
        RelativeLayout contentView = new RelativeLayout(context);
        // -1 is MATCH_PARENT for both width and height.
        contentView.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
        /**实例化布局对象*/
        RelativeLayout rootView = (RelativeLayout) LayoutInflater.from(context).inflate(layoutId, contentView, false);

        /**返回键回调*/
        ImageView navigBack = rootView.findViewById(R.id.cmcc_ouath_navi_return);
        // Tapping back closes the RichAuth authorization page directly, without going through the
        // listener.
        navigBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RichLogUtil.e("退出页面");
                RichAuth.getInstance().closeOauthPage();

            }
        });

        TextView stateText = rootView.findViewById(R.id.cmcc_ouath_state_text);
        // The operator type is a string code: "1", "2" and "3" select the China Mobile, China
        // Unicom and China Telecom labels. Any other value keeps the text already in the layout.
        switch (RichAuth.getInstance().getOperatorType(context)) {
            case "1":
                stateText.setText("手机认证服务由中国移动提供");
                break;
            case "2":
                stateText.setText("手机认证服务由中国联通提供");
                break;
            case "3":
                stateText.setText("手机认证服务由中国电信提供");
                break;
            default:
                break;
        }

        /**其他方式登录*/
        View mOtherLogin = rootView.findViewById(R.id.cmcc_ouath_other_way);
        // Each tap calls the listener passed to getLoginConfig. It is captured here and not
        // checked for null.
        mOtherLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RichLogUtil.e("其他方式登录");
                listener.onOtherClickListener();
            }
        });

        // Returns the inflated root; contentView served only as the inflate parent.
        return rootView;
    }

    //获取屏幕宽
    private static int getScreenWidth(Context context) {
        // The default display width is in pixels and is converted to dp before being returned.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        return px2dp(context, width);
    }

    //获取屏幕高
    private static int getScreenHeight(Context context) {
        // Same pixel-to-dp conversion as getScreenWidth, applied to the display height.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int height = wm.getDefaultDisplay().getHeight();
        return px2dp(context, height);
    }

    private static int px2dp(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest dp. For example, 1080 px at density
        // 2.75 gives 392.73, plus 0.5 is 393.23, which becomes 393.
        return (int) (pxValue / scale + 0.5f);
    }

    private static int dp2px(Context context, float dipValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // The inverse conversion, with the same rounding. For example, 45 dp at density 3 gives
        // 135.5, which becomes 135 px.
        return (int) (dipValue * scale + 0.5f);
    }
}
