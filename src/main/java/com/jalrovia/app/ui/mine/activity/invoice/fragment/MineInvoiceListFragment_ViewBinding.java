/*
 * Binds the invoice-list fragment to its views with Butter Knife: it looks up the recycler and
 * sets it on the fragment, and it sends clicks on the add button to the fragment's addClick.
 * unbind undoes both. unbind can run only once, because the first call clears the target.
 */
package com.jalrovia.app.ui.mine.activity.invoice.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrovia.app.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class MineInvoiceListFragment_ViewBinding implements Unbinder {
  private MineInvoiceListFragment target;

  /**
   * Kept so that unbind can remove the click listener later. The fragment itself gets no field for
   * this view.
   */
  private View tvBtnAdd;

  public MineInvoiceListFragment_ViewBinding(final MineInvoiceListFragment target, View source) {
    this.target = target;

    View view;
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", SwipeRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_btn_add, "method 'addClick'");
    tvBtnAdd = view;
    // Butter Knife's debouncing listener ignores rapid repeat clicks, so a double tap calls
    // addClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addClick();
      }
    });
  }

  @Override
  public void unbind() {
    MineInvoiceListFragment target = this.target;
    // A null target means unbind has already run, so a second call fails fast instead of clearing
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;

    // Removing the listener drops the anonymous class, and with it the view's reference to the
    // fragment.
    tvBtnAdd.setOnClickListener(null);
    tvBtnAdd = null;
  }
}
