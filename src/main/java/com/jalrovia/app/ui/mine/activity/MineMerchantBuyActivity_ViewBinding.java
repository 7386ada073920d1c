/*
 * Connects MineMerchantBuyActivity to its layout. It looks up each annotated view by id, assigns
 * it to the matching activity field, and sends clicks on the coupon row and the pay button to
 * viewClick. unbind reverses all of this, so the activity no longer holds the views or gets their
 * clicks.
 */
package com.jalrovia.app.ui.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrovia.app.R;

public class MineMerchantBuyActivity_ViewBinding implements Unbinder {
    private MineMerchantBuyActivity target;

    private View view7f0a026b;
    private View view7f0a04ad;

    /**
     * Binds against the window's decor view, so the activity's content view must already be set
     * when this runs.
     */
    public MineMerchantBuyActivity_ViewBinding(MineMerchantBuyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * findRequiredViewAsType fails, naming the quoted field, if a view id is missing from the
     * layout or the view has another type.
     */
    public MineMerchantBuyActivity_ViewBinding(final MineMerchantBuyActivity target, View source) {
        this.target = target;

        View view;
        target.mIvVideoImg = Utils.findRequiredViewAsType(source, R.id.iv_video_img, "field 'mIvVideoImg'", ImageView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'mTvTotal'", TextView.class);
        target.mTvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'mTvCoupon'", TextView.class);
        target.mEtCarInfo = Utils.findRequiredViewAsType(source, R.id.et_car_info, "field 'mEtCarInfo'", EditText.class);
        target.mTvPayPrice = Utils.findRequiredViewAsType(source, R.id.tv_pay_price, "field 'mTvPayPrice'", TextView.class);
        target.mTvCouponPrice = Utils.findRequiredViewAsType(source, R.id.tv_coupon_price, "field 'mTvCouponPrice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_coupon, "method 'viewClick'");
        view7f0a026b = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has handled the
        // current one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        // Both views share viewClick, which tells them apart by view id.
        view = Utils.findRequiredView(source, R.id.tv_go_pay, "method 'viewClick'");
        view7f0a04ad = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MineMerchantBuyActivity target = this.target;
        // Calling unbind a second time throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvVideoImg = null;
        target.mTvTitle = null;
        target.mTvTotal = null;
        target.mTvCoupon = null;
        target.mEtCarInfo = null;
        target.mTvPayPrice = null;
        target.mTvCouponPrice = null;

        // Listeners are removed so the views no longer hold a reference back to the activity.
        view7f0a026b.setOnClickListener(null);
        view7f0a026b = null;
        view7f0a04ad.setOnClickListener(null);
        view7f0a04ad = null;
    }
}
