/*
 * Butter Knife binding that looks up the search view by its id and stores it in the fragment's
 * mQuery field, then nulls it on unbind; target is cleared first, so a second unbind throws
 * IllegalStateException.
 */
package com.jalrovia.app.ui.mine.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.view.SearchView;
import com.jalrovia.app.R;

public class MineFansFragment_ViewBinding implements Unbinder {
  private MineFansFragment target;

  public MineFansFragment_ViewBinding(MineFansFragment target, View source) {
    this.target = target;

    target.mQuery = Utils.findRequiredViewAsType(source, R.id.query, "field 'mQuery'", SearchView.class);
  }

  @Override
  public void unbind() {
    MineFansFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mQuery = null;
  }
}
