/*
 * Finds the two link views of the privacy fragment and gives both a debouncing click listener that
 * forwards to target.onClick. The views are kept so that unbind can remove the listeners and drop
 * them.
 */
package com.jalrovia.app.ui.mine.fragment.setting;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrovia.app.R;

public class MineSettingPrivacyFragment_ViewBinding implements Unbinder {
  private MineSettingPrivacyFragment target;

  private View viewAgreement;

  private View viewPrivacy;

  public MineSettingPrivacyFragment_ViewBinding(final MineSettingPrivacyFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_setting_agreement, "method 'onClick'");
    viewAgreement = view;
    // DebouncingOnClickListener ignores taps that come in quick succession, so a double tap opens
    // only one page.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting_privacy, "method 'onClick'");
    viewPrivacy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners ends their capture of the fragment through the final target
    // parameter.
    viewAgreement.setOnClickListener(null);
    viewAgreement = null;
    viewPrivacy.setOnClickListener(null);
    viewPrivacy = null;
  }
}
