/*
 * Binds MineSettingAuthFragment's two status text views and attaches debouncing listeners to
 * fl_card and fl_merchant. Both listeners call cardClick with the tapped view, whose id picks the
 * screen to open. unbind clears the fields and detaches both listeners, and it throws if the
 * bindings were already cleared.
 */
package com.jalrovia.app.ui.mine.fragment.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrovia.app.R;

public class MineSettingAuthFragment_ViewBinding implements Unbinder {
  private MineSettingAuthFragment target;

  /**
   * The two row views are held only so unbind can detach their listeners.
   */
  private View view2131362241;

  private View view2131362247;

  public MineSettingAuthFragment_ViewBinding(final MineSettingAuthFragment target, View source) {
    this.target = target;

    View view;
    target.mTvIdentity = Utils.findRequiredViewAsType(source, R.id.tv_identity, "field 'mTvIdentity'", TextView.class);
    target.mTvMerchant = Utils.findRequiredViewAsType(source, R.id.tv_merchant, "field 'mTvMerchant'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_card, "method 'cardClick'");
    view2131362241 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cardClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_merchant, "method 'cardClick'");
    view2131362247 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cardClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineSettingAuthFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvIdentity = null;
    target.mTvMerchant = null;

    view2131362241.setOnClickListener(null);
    view2131362241 = null;
    view2131362247.setOnClickListener(null);
    view2131362247 = null;
  }
}
