/*
 * Wires MineOrderActivity's annotated fields and its back-button click to the views found in a
 * layout, and undoes that wiring in unbind. The one-argument constructor searches the activity's
 * whole window decor view, and unbind can run only once per binding.
 */
package com.jalrovia.app.ui.mine.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.view.SearchView;
import com.google.android.material.tabs.TabLayout;
import com.jalrovia.app.R;

public class MineOrderActivity_ViewBinding implements Unbinder {
  private MineOrderActivity target;

  /**
   * Kept so that unbind can detach the click listener from the back view.
   */
  private View view7f0a021f;

  @UiThread
  public MineOrderActivity_ViewBinding(MineOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineOrderActivity_ViewBinding(final MineOrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is absent or the view has another type, so the
    // layout must contain all three views.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mQuery = Utils.findRequiredViewAsType(source, R.id.query, "field 'mQuery'", SearchView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view7f0a021f = view;
    // DebouncingOnClickListener drops clicks that follow one another too quickly, so a rapid
    // double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineOrderActivity target = this.target;
    // Because target is cleared first, a second unbind call throws instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
    target.mQuery = null;

    view7f0a021f.setOnClickListener(null);
    view7f0a021f = null;
  }
}
