/*
 * Attaches a debouncing click listener to tv_save that calls saveClick, and removes it in unbind,
 * which throws if the bindings were already cleared.
 */
package com.jalrovia.app.ui.mine.fragment.setting;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrovia.app.R;

public class MineSettingAddressAddFragment_ViewBinding implements Unbinder {
  private MineSettingAddressAddFragment target;

  /**
   * Kept only so unbind can detach the save listener.
   */
  private View view2131363092;

  public MineSettingAddressAddFragment_ViewBinding(
      final MineSettingAddressAddFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'saveClick'");
    view2131363092 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveClick();
      }
    });
  }

  @Override
  public void unbind() {
    MineSettingAddressAddFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    view2131363092.setOnClickListener(null);
    view2131363092 = null;
  }
}
