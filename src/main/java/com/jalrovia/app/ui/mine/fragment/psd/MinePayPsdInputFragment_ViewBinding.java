/*
 * Binds MinePayPsdInputFragment's annotated view fields to views found in the inflated layout and
 * sends taps on tv_next to nextClick through a debouncing listener. unbind clears the fields and
 * the listener and can run only once.
 */
package com.jalrovia.app.ui.mine.fragment.psd;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.view.TitleView;
import com.jalrovia.app.R;
import com.jalrovia.app.pay.view.inputpsd.view.PswView;

public class MinePayPsdInputFragment_ViewBinding implements Unbinder {
  private MinePayPsdInputFragment target;

  /**
   * Keeps the tv_next view so unbind can still detach its click listener after the fragment's
   * fields are cleared.
   */
  private View view2131363042;

  public MinePayPsdInputFragment_ViewBinding(final MinePayPsdInputFragment target, View source) {
    this.target = target;

    View view;
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'mTitleView'", TitleView.class);
    target.mPswView = Utils.findRequiredViewAsType(source, R.id.psw_view, "field 'mPswView'", PswView.class);
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'mGridView'", GridView.class);
    target.mTvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'mTvInfo'", TextView.class);
    // tv_next is looked up once and serves as both the mTvNext field and the click source, so the
    // two bindings share one required view.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'mTvNext' and method 'nextClick'");
    target.mTvNext = Utils.castView(view, R.id.tv_next, "field 'mTvNext'", TextView.class);
    view2131363042 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextClick();
      }
    });
  }

  @Override
  public void unbind() {
    MinePayPsdInputFragment target = this.target;
    // A second unbind throws, since the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleView = null;
    target.mPswView = null;
    target.mGridView = null;
    target.mTvInfo = null;
    target.mTvNext = null;

    view2131363042.setOnClickListener(null);
    view2131363042 = null;
  }
}
