/*
 * Connects SelectLocationActivity's bound fields and click handlers to its layout and releases
 * them in unbind. The constructor finds each view by id, assigns the typed fields, and wires
 * tv_city, tv_search and tv_relocation to their handlers through debouncing listeners. It keeps
 * those three views so unbind can detach them. After unbind the activity's view fields are null,
 * and a second unbind throws.
 */
package com.jalrovia.app.ui.publish.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.view.SearchView;
import com.jalrovia.app.R;

public class SelectLocationActivity_ViewBinding implements Unbinder {
  private SelectLocationActivity target;

  private View tvCityView;

  private View tvSearchView;

  private View tvRelocationView;

  @UiThread
  public SelectLocationActivity_ViewBinding(SelectLocationActivity target) {
    // Searches ids across the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectLocationActivity_ViewBinding(final SelectLocationActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws at bind time rather than leaving a null field.
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'mTvCity' and method 'cityClick'");
    target.mTvCity = Utils.castView(view, R.id.tv_city, "field 'mTvCity'", TextView.class);
    tvCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cityClick();
      }
    });
    target.mQuery = Utils.findRequiredViewAsType(source, R.id.query, "field 'mQuery'", SearchView.class);
    target.mTvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'mTvLocation'", TextView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    // The search and relocate buttons are click-only, with no field on the activity.
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'searchClick'");
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_relocation, "method 'relocationClick'");
    tvRelocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.relocationClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectLocationActivity target = this.target;
    // A null target means the bindings were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCity = null;
    target.mQuery = null;
    target.mTvLocation = null;
    target.mRecycler = null;

    // Detaching the listeners drops their references back to the activity.
    tvCityView.setOnClickListener(null);
    tvCityView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    tvRelocationView.setOnClickListener(null);
    tvRelocationView = null;
  }
}
