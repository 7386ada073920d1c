/*
 * Connects MineWalletRecordActivity to its layout. The date view is stored in mTvDate, and its
 * clicks go through a debouncing listener to the activity's onClick. unbind may run only once; it
 * clears the field and detaches the listener.
 */
package com.jalrovia.app.ui.mine.activity.wallet;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrovia.app.R;

public class MineWalletRecordActivity_ViewBinding implements Unbinder {
  private MineWalletRecordActivity target;

  private View tvDateView;

  public MineWalletRecordActivity_ViewBinding(MineWalletRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MineWalletRecordActivity_ViewBinding(final MineWalletRecordActivity target, View source) {
    this.target = target;

    View view;
    // One lookup backs both the field and the click handler; castView throws if the view is not a
    // TextView.
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'mTvDate' and method 'onClick'");
    target.mTvDate = Utils.castView(view, R.id.tv_date, "field 'mTvDate'", TextView.class);
    tvDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    MineWalletRecordActivity target = this.target;
    // A second unbind throws here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDate = null;

    tvDateView.setOnClickListener(null);
    tvDateView = null;
  }
}
