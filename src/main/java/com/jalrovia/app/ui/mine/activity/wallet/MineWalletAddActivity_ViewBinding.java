/*
 * Connects MineWalletAddActivity to its layout. It stores the amount field and the balance text,
 * stores the two payment-method views while also routing their clicks to onClick, and routes the
 * confirm view to addClick. Each clickable view is kept in its own field so unbind can detach its
 * listener. unbind may run only once, and it clears both the activity fields and those listeners.
 */
package com.jalrovia.app.ui.mine.activity.wallet;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrovia.app.R;

public class MineWalletAddActivity_ViewBinding implements Unbinder {
  private MineWalletAddActivity target;

  private View tvPayAliView;

  private View tvPayWxView;

  private View tvAddView;

  public MineWalletAddActivity_ViewBinding(MineWalletAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MineWalletAddActivity_ViewBinding(final MineWalletAddActivity target, View source) {
    this.target = target;

    View view;
    target.mEtPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'mEtPrice'", EditText.class);
    target.mTvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'mTvBalance'", TextView.class);
    // One lookup serves both the field and the listener; castView then checks that the view is a
    // TextView and throws with the given description if it is not.
    view = Utils.findRequiredView(source, R.id.tv_pay_ali, "field 'mTvPayAli' and method 'onClick'");
    target.mTvPayAli = Utils.castView(view, R.id.tv_pay_ali, "field 'mTvPayAli'", TextView.class);
    tvPayAliView = view;
    // Both payment views share one onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay_wx, "field 'mTvPayWx' and method 'onClick'");
    target.mTvPayWx = Utils.castView(view, R.id.tv_pay_wx, "field 'mTvPayWx'", TextView.class);
    tvPayWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The confirm view has no matching activity field, so only this binding keeps a reference to
    // it, for unbinding.
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'addClick'");
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addClick();
      }
    });
  }

  @Override
  public void unbind() {
    MineWalletAddActivity target = this.target;
    // Throws on a second unbind because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPrice = null;
    target.mTvBalance = null;
    target.mTvPayAli = null;
    target.mTvPayWx = null;

    tvPayAliView.setOnClickListener(null);
    tvPayAliView = null;
    tvPayWxView.setOnClickListener(null);
    tvPayWxView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
  }
}
