/*
 * Connects SearchHistoryFragment to its layout. The constructor looks up the views the fragment
 * needs and stores them in its fields. It also attaches debouncing click listeners that call the
 * fragment's click methods, and unbind undoes all of this. The three view fields exist only so
 * unbind can remove those listeners.
 */
package com.jalrovia.app.ui.main.fragment.search;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.view.SearchView;
import com.jalrovia.app.R;

public class SearchHistoryFragment_ViewBinding implements Unbinder {
  private SearchHistoryFragment target;

  private View view2131362992;

  private View view2131363094;

  private View view2131362335;

  public SearchHistoryFragment_ViewBinding(final SearchHistoryFragment target, View source) {
    this.target = target;

    View view;
    target.mQuery = Utils.findRequiredViewAsType(source, R.id.query, "field 'mQuery'", SearchView.class);
    // The label view is both the mTvHistoryAll field and the trigger for onClick, so it is looked
    // up once and then cast.
    view = Utils.findRequiredView(source, R.id.tv_history_all, "field 'mTvHistoryAll' and method 'onClick'");
    target.mTvHistoryAll = Utils.castView(view, R.id.tv_history_all, "field 'mTvHistoryAll'", TextView.class);
    view2131362992 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'searchClick'");
    view2131363094 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'backClick'");
    view2131362335 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick();
      }
    });
  }

  @Override
  public void unbind() {
    SearchHistoryFragment target = this.target;
    // A second unbind fails here instead of touching views that are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mQuery = null;
    target.mTvHistoryAll = null;

    // Listeners are removed so the views no longer call into the fragment after unbinding.
    view2131362992.setOnClickListener(null);
    view2131362992 = null;
    view2131363094.setOnClickListener(null);
    view2131363094 = null;
    view2131362335.setOnClickListener(null);
    view2131362335 = null;
  }
}
