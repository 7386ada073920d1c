/*
 * Bottom popup that offers three map choices for one stored coordinate and address. Each choice
 * passes them unchanged to the matching MapUtils method, and every click, cancel included, closes
 * the popup.
 */
package com.jalrovia.app.ui.publish.pop;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.jalrovia.app.R;
import com.jalrovia.app.util.MapUtils;

import razerdp.basepopup.BasePopupWindow;

public class MapLocationPop extends BasePopupWindow implements View.OnClickListener {
    private double mLat;
    private double mLng;
    private String mAddress;

    /**
     * lat, lng and address are stored as given, with no checks, and reach whichever MapUtils
     * method the user picks.
     */
    public MapLocationPop(Context context, double lat, double lng, String address) {
        super(context);
        mLat = lat;
        mLng = lng;
        mAddress = address;
        setPopupGravity(Gravity.BOTTOM);
        setContentView(R.layout.pop_map_location);
        findViewById(R.id.tv_gd).setOnClickListener(this);
        findViewById(R.id.tv_tx).setOnClickListener(this);
        findViewById(R.id.tv_bd).setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_gd:
                MapUtils.goGaoDeMap(getContext(), mLat, mLng, mAddress);
                break;
            case R.id.tv_tx:
                MapUtils.goTencentMap(getContext(), mLat, mLng, mAddress);
                break;
            case R.id.tv_bd:
                MapUtils.goBaiduMap(getContext(), mLat, mLng, mAddress);
                break;
        }
        // This call sits outside the switch, so the cancel view, which has no case, still closes
        // the popup.
        dismiss();
    }
}
