/*
 * Binds the iv_bg ImageView into TuiOfflineActivity.mIvBg, from the window's decor view unless
 * another root is given. findRequiredViewAsType fails when the view is missing or has another
 * type. unbind nulls the field and throws IllegalStateException if called again.
 */
package com.jalrovia.app;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TuiOfflineActivity_ViewBinding implements Unbinder {
  private TuiOfflineActivity target;

  @UiThread
  public TuiOfflineActivity_ViewBinding(TuiOfflineActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TuiOfflineActivity_ViewBinding(TuiOfflineActivity target, View source) {
    this.target = target;

    target.mIvBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'mIvBg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TuiOfflineActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBg = null;
  }
}
