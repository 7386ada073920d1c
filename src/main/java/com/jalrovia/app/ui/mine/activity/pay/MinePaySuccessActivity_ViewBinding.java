/*
 * Binds the two text views of MinePaySuccessActivity and sends clicks on the back view to its
 * onClick through a debouncing listener; unbind clears the fields, detaches that listener and
 * throws if called twice.
 */
package com.jalrovia.app.ui.mine.activity.pay;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrovia.app.R;

public class MinePaySuccessActivity_ViewBinding implements Unbinder {
  private MinePaySuccessActivity target;

  private View view7f0a046b;

  public MinePaySuccessActivity_ViewBinding(MinePaySuccessActivity target) {
    // Searches from the decor view, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public MinePaySuccessActivity_ViewBinding(final MinePaySuccessActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type makes this lookup fail, naming the field in the
    // error.
    target.mTvPayTotal = Utils.findRequiredViewAsType(source, R.id.tv_pay_total, "field 'mTvPayTotal'", TextView.class);
    target.mTvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'mTvPayType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    view7f0a046b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    MinePaySuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPayTotal = null;
    target.mTvPayType = null;

    // Detaching the listener stops the back view from keeping the activity reachable after
    // unbinding.
    view7f0a046b.setOnClickListener(null);
    view7f0a046b = null;
  }
}
