/*
 * Binds MineVideoActivity's title view and its fl_back click handler within a layout, and detaches
 * both in unbind, which may run only once.
 */
package com.jalrovia.app.ui.mine.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrovia.app.R;

public class MineVideoActivity_ViewBinding implements Unbinder {
  private MineVideoActivity target;

  /**
   * Holds the back view so that unbind can remove its click listener.
   */
  private View view7f0a01b8;

  @UiThread
  public MineVideoActivity_ViewBinding(MineVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineVideoActivity_ViewBinding(final MineVideoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView is used without a type because mViewTitle is declared as a plain View.
    target.mViewTitle = Utils.findRequiredView(source, R.id.view_title, "field 'mViewTitle'");
    view = Utils.findRequiredView(source, R.id.fl_back, "method 'backClick'");
    view7f0a01b8 = view;
    // Debounced, so quick repeated taps on back call backClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineVideoActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewTitle = null;

    view7f0a01b8.setOnClickListener(null);
    view7f0a01b8 = null;
  }
}
