/*
 * Binds OrderNewsDialog's views: it looks up the content TextView and both buttons in the given
 * root view and routes both clicks to the dialog's onClick. unbind clears those references and
 * listeners.
 */
package com.jalrovia.app.base.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrovia.app.R;

public class OrderNewsDialog_ViewBinding implements Unbinder {
  private OrderNewsDialog target;

  private View cancelView;
  private View okView;

  public OrderNewsDialog_ViewBinding(OrderNewsDialog target) {
    // Uses the window's decor view as the root when no source view is given.
    this(target, target.getWindow().getDecorView());
  }

  public OrderNewsDialog_ViewBinding(final OrderNewsDialog target, View source) {
    this.target = target;

    target.mTvDialogContent = Utils.findRequiredViewAsType(source, R.id.tv_dialog_content, "field 'mTvDialogContent'", TextView.class);
    cancelView = Utils.findRequiredView(source, R.id.tv_dialog_cancel, "method 'onClick'");
    // DebouncingOnClickListener suppresses a click that follows immediately after one it has just
    // handled, so a fast double tap reaches onClick once.
    cancelView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    okView = Utils.findRequiredView(source, R.id.tv_dialog_ok, "method 'onClick'");
    okView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    OrderNewsDialog target = this.target;
    // A second unbind call throws, since the target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDialogContent = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    okView.setOnClickListener(null);
    okView = null;
  }
}
