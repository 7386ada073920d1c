/*
 * Binds MainFragment's view fields and click handlers to a root view and clears them again. The
 * constructor finds each required view by id, casts it to the field's type with a description
 * naming the field and method, and sets debounced click listeners on iv_search and iv_scan that
 * call searchClick and scanClick. unbind nulls the target's fields and detaches both listeners; a
 * second call throws IllegalStateException.
 */
package com.jalrovia.app.ui.main.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.jalrovia.app.R;
import com.jalrovia.app.view.VideoViewPager;
import com.jalrovia.app.view.tablayout.SlidingTabLayout;

public class MainFragment_ViewBinding implements Unbinder {
  private MainFragment target;

  /**
   * Keeps the iv_search view so unbind can remove its listener after the target's field is nulled;
   * view2131362364 does the same for iv_scan.
   */
  private View view2131362365;

  private View view2131362364;

  public MainFragment_ViewBinding(final MainFragment target, View source) {
    this.target = target;

    View view;
    // A missing or wrongly typed view makes the lookup fail with this description string.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.video_view_pager, "field 'mViewPager'", VideoViewPager.class);
    target.mAnimationView = Utils.findRequiredViewAsType(source, R.id.animation_view, "field 'mAnimationView'", LottieAnimationView.class);
    target.mPullTextView = Utils.findRequiredViewAsType(source, R.id.pull_text_view, "field 'mPullTextView'", TextView.class);
    target.mHeaderTabLayout = Utils.findRequiredViewAsType(source, R.id.header_tab_layout, "field 'mHeaderTabLayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'mIvSearch' and method 'searchClick'");
    target.mIvSearch = Utils.castView(view, R.id.iv_search, "field 'mIvSearch'", ImageView.class);
    view2131362365 = view;
    // Debouncing collapses rapid repeated taps, so one tap opens one activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scan, "field 'mIvScan' and method 'scanClick'");
    target.mIvScan = Utils.castView(view, R.id.iv_scan, "field 'mIvScan'", ImageView.class);
    view2131362364 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scanClick();
      }
    });
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", SlidingTabLayout.class);
  }

  @Override
  public void unbind() {
    MainFragment target = this.target;
    // Guards against a second unbind after target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mAnimationView = null;
    target.mPullTextView = null;
    target.mHeaderTabLayout = null;
    target.mIvSearch = null;
    target.mIvScan = null;
    target.mTabLayout = null;

    view2131362365.setOnClickListener(null);
    view2131362365 = null;
    view2131362364.setOnClickListener(null);
    view2131362364 = null;
  }
}
