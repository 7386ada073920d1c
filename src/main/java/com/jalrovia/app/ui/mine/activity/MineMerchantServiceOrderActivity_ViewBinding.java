/*
 * Assigns the tab layout, pager, header views and title bar of MineMerchantServiceOrderActivity
 * from its layout, and sends clicks on the ll_content view to videoClick. unbind clears the fields
 * and removes the listener.
 */
package com.jalrovia.app.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.view.TitleView;
import com.google.android.material.tabs.TabLayout;
import com.jalrovia.app.R;

public class MineMerchantServiceOrderActivity_ViewBinding implements Unbinder {
    private MineMerchantServiceOrderActivity target;

    /**
     * Kept so that unbind can remove the click listener from the same view it was set on.
     */
    private View view7f0a0269;

    public MineMerchantServiceOrderActivity_ViewBinding(MineMerchantServiceOrderActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MineMerchantServiceOrderActivity_ViewBinding(final MineMerchantServiceOrderActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup fails, naming the field, if the id is missing from the layout or the view
        // has another type.
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
        target.mIvVideoImg = Utils.findRequiredViewAsType(source, R.id.iv_video_img, "field 'mIvVideoImg'", ImageView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
        target.mTvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'mTvTotal'", TextView.class);
        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'mTitleView'", TitleView.class);
        view = Utils.findRequiredView(source, R.id.ll_content, "method 'videoClick'");
        view7f0a0269 = view;
        // DebouncingOnClickListener ignores clicks that arrive before the current one has been
        // handled on the main thread.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.videoClick();
            }
        });
    }

    @Override
    public void unbind() {
        MineMerchantServiceOrderActivity target = this.target;
        // A second unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabLayout = null;
        target.mViewPager = null;
        target.mIvVideoImg = null;
        target.mTvTitle = null;
        target.mTvAddress = null;
        target.mTvTotal = null;
        target.mTitleView = null;

        // Removing the listener drops the view's reference back to the activity.
        view7f0a0269.setOnClickListener(null);
        view7f0a0269 = null;
    }
}
