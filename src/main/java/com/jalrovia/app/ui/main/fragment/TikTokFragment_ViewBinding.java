/*
 * Binds the refresh layout into the fragment by id when created and clears it on unbind; a second
 * unbind throws.
 */
package com.jalrovia.app.ui.main.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.jalrovia.app.R;

public class TikTokFragment_ViewBinding implements Unbinder {
  private TikTokFragment target;

  public TikTokFragment_ViewBinding(TikTokFragment target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    TikTokFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target makes any later unbind fail.
    this.target = null;

    target.mRefreshLayout = null;
  }
}
