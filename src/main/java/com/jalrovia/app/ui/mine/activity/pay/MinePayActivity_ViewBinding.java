/*
 * Binds MinePayActivity's views by id. The constructor looks up the three radio buttons and the
 * price label into the activity's fields and wires the pay and recharge views to payClick and
 * rechargeClick through debouncing listeners. unbind reverses all of this and may run only once.
 */
package com.jalrovia.app.ui.mine.activity.pay;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrovia.app.R;

public class MinePayActivity_ViewBinding implements Unbinder {
  private MinePayActivity target;

  /**
   * Kept so unbind can detach the listener from the pay view.
   */
  private View view7f0a04ad;

  private View view7f0a0509;

  public MinePayActivity_ViewBinding(MinePayActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MinePayActivity_ViewBinding(final MinePayActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails if the id is absent or of another view type, and the quoted text names the
    // field in that error.
    target.mRbWx = Utils.findRequiredViewAsType(source, R.id.rb_wx, "field 'mRbWx'", RadioButton.class);
    target.mRbAli = Utils.findRequiredViewAsType(source, R.id.rb_ali, "field 'mRbAli'", RadioButton.class);
    target.mRbYue = Utils.findRequiredViewAsType(source, R.id.rb_yue, "field 'mRbYue'", RadioButton.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_go_pay, "method 'payClick'");
    view7f0a04ad = view;
    // The debouncing listener ignores further clicks in quick succession, so a double tap does not
    // call payClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.payClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recharge, "method 'rechargeClick'");
    view7f0a0509 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rechargeClick();
      }
    });
  }

  @Override
  public void unbind() {
    MinePayActivity target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRbWx = null;
    target.mRbAli = null;
    target.mRbYue = null;
    target.mTvPrice = null;

    // Listeners are removed so the views stop referring to the activity after unbinding.
    view7f0a04ad.setOnClickListener(null);
    view7f0a04ad = null;
    view7f0a0509.setOnClickListener(null);
    view7f0a0509 = null;
  }
}
