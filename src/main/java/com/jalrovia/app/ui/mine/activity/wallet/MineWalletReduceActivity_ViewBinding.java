/*
 * Attaches the wallet activity's input, balance and two radio-button fields to views found under a
 * root view. It also routes taps on two text views to the activity's allClick and reduceClick
 * through debounced listeners. The one-argument constructor searches the window's decor view.
 * Every lookup is required, so a missing id or a wrong view type fails at bind time. unbind
 * reverses all of this and may run only once.
 */
package com.jalrovia.app.ui.mine.activity.wallet;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrovia.app.R;

public class MineWalletReduceActivity_ViewBinding implements Unbinder {

  private MineWalletReduceActivity target;

  /**
   * Kept only so unbind can detach their click listeners; the activity has no field for these two
   * views.
   */
  private View tvAll;
  private View tvReduce;

  public MineWalletReduceActivity_ViewBinding(MineWalletReduceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MineWalletReduceActivity_ViewBinding(final MineWalletReduceActivity target, View source) {
    this.target = target;

    target.mEtPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'mEtPrice'", EditText.class);
    target.mTvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'mTvBalance'", TextView.class);
    target.mRbAli = Utils.findRequiredViewAsType(source, R.id.rb_ali, "field 'mRbAli'", RadioButton.class);
    target.mRbWx = Utils.findRequiredViewAsType(source, R.id.rb_wx, "field 'mRbWx'", RadioButton.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_all, "method 'allClick'");
    tvAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.allClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reduce, "method 'reduceClick'");
    tvReduce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.reduceClick();
      }
    });
  }

  @Override
  public void unbind() {
    MineWalletReduceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else is what makes a second unbind call hit the exception
    // above.
    this.target = null;

    target.mEtPrice = null;
    target.mTvBalance = null;
    target.mRbAli = null;
    target.mRbWx = null;

    tvAll.setOnClickListener(null);
    tvAll = null;
    tvReduce.setOnClickListener(null);
    tvReduce = null;
  }
}
