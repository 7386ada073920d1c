package com.jalrovia.app.ui.main.fragment.search;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.view.SearchView;
import com.jalrovia.app.R;

/**
 * Binds only the search box of SearchResultFragment; unbind clears that field and rejects a second
 * call with IllegalStateException.
 */
public class SearchResultFragment_ViewBinding implements Unbinder {
  private SearchResultFragment target;

  /**
   * No click listeners are attached here, because the fragment sets its own in initData.
   */
  public SearchResultFragment_ViewBinding(SearchResultFragment target, View source) {
    this.target = target;

    target.mQuery = Utils.findRequiredViewAsType(source, R.id.query, "field 'mQuery'", SearchView.class);
  }

  @Override
  public void unbind() {
    SearchResultFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mQuery = null;
  }
}
