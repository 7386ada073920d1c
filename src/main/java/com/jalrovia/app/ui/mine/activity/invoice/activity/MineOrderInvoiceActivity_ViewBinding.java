/*
 * Butter Knife binding for MineOrderInvoiceActivity. It looks up the time and type text views and
 * the next button in the given view tree, assigns the two text views to the activity's fields, and
 * attaches debounced click listeners that call onViewClick or onNextClick. unbind reverses this,
 * clearing the fields and listeners and marking the binding as used.
 */
package com.jalrovia.app.ui.mine.activity.invoice.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrovia.app.R;

public class MineOrderInvoiceActivity_ViewBinding implements Unbinder {
  /**
   * Nulled in unbind; a null value there marks the binding as already cleared.
   */
  private MineOrderInvoiceActivity target;

  private View tvTimeView;

  private View tvTypeView;

  private View tvNextView;

  public MineOrderInvoiceActivity_ViewBinding(MineOrderInvoiceActivity target) {
    // Uses the window's decor view as the root, so the ids are searched through the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public MineOrderInvoiceActivity_ViewBinding(final MineOrderInvoiceActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent; the description string names the field and method for that error
    // message.
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'mTvTime' and method 'onViewClick'");
    target.mTvTime = Utils.castView(view, R.id.tv_time, "field 'mTvTime'", TextView.class);
    // Kept only so unbind can remove this view's listener.
    tvTimeView = view;
    // The debouncing listener ignores repeated clicks that come in quick succession, so one tap
    // does not open a pop twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'mTvType' and method 'onViewClick'");
    target.mTvType = Utils.castView(view, R.id.tv_type, "field 'mTvType'", TextView.class);
    tvTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The next button binds only a method, so no field on the activity is set.
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onNextClick'");
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClick();
      }
    });
  }

  @Override
  public void unbind() {
    MineOrderInvoiceActivity target = this.target;
    // A second unbind call fails here because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTime = null;
    target.mTvType = null;

    // Removing each listener drops the anonymous classes that hold a reference to the activity.
    tvTimeView.setOnClickListener(null);
    tvTimeView = null;
    tvTypeView.setOnClickListener(null);
    tvTypeView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
