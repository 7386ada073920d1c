/*
 * Centred location permission dialog that hands both of its buttons to a single listener supplied
 * by the caller.
 */
package com.jalrovia.app.ui.main.pop;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;

import com.jalrovia.app.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * 定位权限说明：同意(tv_agree)或拒绝(tv_refuse)交给调用者处理
 */
public class LocationTipPop extends BasePopupWindow {

    public LocationTipPop(Activity activity, View.OnClickListener listener) {
        super(activity);
        // 只能通过按钮关闭
        setOutSideDismiss(false);
        setBackPressEnable(false);
        setPopupGravity(Gravity.CENTER);
        setContentView(R.layout.pop_location_tip);
        // One listener serves both buttons, so it must tell them apart by view id. It must also
        // dismiss the popup itself, since outside taps and back are disabled.
        findViewById(R.id.tv_agree).setOnClickListener(listener);
        findViewById(R.id.tv_refuse).setOnClickListener(listener);
    }
}
