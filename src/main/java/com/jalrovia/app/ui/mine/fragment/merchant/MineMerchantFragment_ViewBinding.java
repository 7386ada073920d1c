/*
 * Wires the merchant fragment's tab layout, pager and search view from the inflated view. It
 * routes clicks on the search view to queryClick. It keeps the clicked view so its listener can be
 * removed on unbind.
 */
package com.jalrovia.app.ui.mine.fragment.merchant;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.view.SearchView;
import com.google.android.material.tabs.TabLayout;
import com.jalrovia.app.R;

public class MineMerchantFragment_ViewBinding implements Unbinder {
  private MineMerchantFragment target;

  private View mQueryView;

  public MineMerchantFragment_ViewBinding(final MineMerchantFragment target, View source) {
    this.target = target;

    View view;
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    // One lookup serves both the mQuery field and the click handler, since they share the same id.
    view = Utils.findRequiredView(source, R.id.query, "field 'mQuery' and method 'queryClick'");
    target.mQuery = Utils.castView(view, R.id.query, "field 'mQuery'", SearchView.class);
    mQueryView = view;
    // The debouncing listener drops rapid repeat taps before calling queryClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.queryClick();
      }
    });
  }

  @Override
  public void unbind() {
    MineMerchantFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
    target.mQuery = null;

    // The stored view reference lets the listener be cleared even after target.mQuery has been
    // nulled.
    mQueryView.setOnClickListener(null);
    mQueryView = null;
  }
}
