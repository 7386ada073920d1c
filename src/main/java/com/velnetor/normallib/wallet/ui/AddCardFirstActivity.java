package com.velnetor.normallib.wallet.ui;

import android.app.Activity;
import android.content.Intent;

import com.velnetor.normallib.base.utils.SPManager;
import com.velnetor.normallib.rp.ui.AddCardActivity;

/**
 * 钱包绑卡第一步（输入卡号），同红包的 AddCardActivity
 */
public class AddCardFirstActivity extends AddCardActivity {

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, AddCardFirstActivity.class);
        intent.putExtra("realname", SPManager.getInstance().getString(activity, "realName", ""));
        activity.startActivity(intent);
    }
}
