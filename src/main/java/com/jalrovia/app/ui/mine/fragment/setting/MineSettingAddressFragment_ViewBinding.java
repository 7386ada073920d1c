/*
 * Wires a debouncing click listener from tv_address_add to addClick and removes it in unbind,
 * which throws when run a second time.
 */
package com.jalrovia.app.ui.mine.fragment.setting;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrovia.app.R;

public class MineSettingAddressFragment_ViewBinding implements Unbinder {
  private MineSettingAddressFragment target;

  /**
   * Kept only so unbind can detach the add-button listener.
   */
  private View view2131362914;

  public MineSettingAddressFragment_ViewBinding(final MineSettingAddressFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_address_add, "method 'addClick'");
    view2131362914 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addClick();
      }
    });
  }

  @Override
  public void unbind() {
    MineSettingAddressFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    view2131362914.setOnClickListener(null);
    view2131362914 = null;
  }
}
