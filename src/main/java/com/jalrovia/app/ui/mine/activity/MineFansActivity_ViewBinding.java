/*
 * Binds the title, tab layout and pager fields of MineFansActivity by view ID. Each lookup is
 * required, so a missing ID or a wrong view type throws. unbind nulls the fields and may run only
 * once.
 */
package com.jalrovia.app.ui.mine.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.view.TitleView;
import com.google.android.material.tabs.TabLayout;
import com.jalrovia.app.R;

public class MineFansActivity_ViewBinding implements Unbinder {
    private MineFansActivity target;

    public MineFansActivity_ViewBinding(MineFansActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MineFansActivity_ViewBinding(MineFansActivity target, View source) {
        this.target = target;

        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'mTitleView'", TitleView.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        MineFansActivity target = this.target;
        // A cleared target means unbind already ran, so a second call throws instead of nulling
        // fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleView = null;
        target.mTabLayout = null;
        target.mViewPager = null;
    }
}
