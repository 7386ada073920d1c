/*
 * Builds a centered popup whose text holds two clickable links. Each link is tagged with a
 * WebViewActivity page constant, and this class's onClick opens the tagged page. The agree and
 * disagree buttons act on the host activity kept in mActivity, and both finish it.
 */
package com.jalrovia.app.ui.login.pop;

import android.app.Activity;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.base.util.SPLifeUtils;
import com.base.util.UIUtil;
import com.base.util.simplifyspan.SimplifySpanBuild;
import com.base.util.simplifyspan.customspan.CustomClickableSpan;
import com.base.util.simplifyspan.other.OnClickableSpanListener;
import com.base.util.simplifyspan.unit.SpecialClickableUnit;
import com.base.util.simplifyspan.unit.SpecialTextUnit;
import com.jalrovia.app.MainActivity;
import com.jalrovia.app.MyApplication;
import com.jalrovia.app.R;
import com.jalrovia.app.base.web.WebViewActivity;

import razerdp.basepopup.BasePopupWindow;

/**
 * 用户协议弹窗: agreeing stores the flag, starts the SDKs and opens the main screen; refusing leaves
 * the app.
 */
public class UserAgreementPop extends BasePopupWindow implements OnClickableSpanListener {

    private Activity mActivity;

    public UserAgreementPop(Activity activity) {
        super(activity);
        mActivity = activity;
        setPopupGravity(Gravity.CENTER);
        setContentView(R.layout.pop_user_agreement);

        TextView tvContent = findViewById(R.id.tv_content);
        SimplifySpanBuild spanBuild = new SimplifySpanBuild("请您阅读并同意");
        // Both links share this popup as their listener. The tag set here is what onClick later
        // casts to int to pick the page.
        spanBuild.append(new SpecialTextUnit("《用户协议》", UIUtil.getColor(R.color.color333333))
                .setClickableUnit(new SpecialClickableUnit(tvContent, this).setTag(WebViewActivity.TAG_USER_AGREEMENT)));
        spanBuild.append("和");
        spanBuild.append(new SpecialTextUnit("《隐私声明》", UIUtil.getColor(R.color.color333333))
                .setClickableUnit(new SpecialClickableUnit(tvContent, this).setTag(WebViewActivity.TAG_PRIVACY)));
        spanBuild.append("后开始使用。");
        tvContent.setText(spanBuild.build());
        // LinkMovementMethod is what lets the clickable spans receive taps.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());

        findViewById(R.id.tv_agree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The agreement flag is saved before the SDKs are initialized. MainActivity is
                // started before the host activity is finished.
                SPLifeUtils.getInstance().setUserAgreement(true);
                MyApplication.initSDK();
                dismiss();
                MainActivity.startActivity(mActivity, null);
                mActivity.finish();
            }
        });
        findViewById(R.id.tv_disagree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Refusing writes no agreement flag; it only closes the popup and the host.
                dismiss();
                mActivity.finish();
            }
        });
    }

    @Override
    public void onClick(TextView widget, CustomClickableSpan clickedSpan) {
        // The tag is a WebViewActivity page constant set in the constructor, unboxed here to an
        // int.
        WebViewActivity.startActivity(mActivity, (int) clickedSpan.getTag());
    }
}
