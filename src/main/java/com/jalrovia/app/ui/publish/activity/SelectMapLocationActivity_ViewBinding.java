/*
 * Connects the activity's fields and click handlers to views in a layout. The one-argument
 * constructor uses the window's decor view as the source. Each of the three clickable views gets a
 * debouncing listener that calls sendClick or locationClick on the target. unbind clears the bound
 * fields and removes the listeners.
 */
package com.jalrovia.app.ui.publish.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps2d.MapView;
import com.base.view.SearchView;
import com.jalrovia.app.R;

public class SelectMapLocationActivity_ViewBinding implements Unbinder {
  private SelectMapLocationActivity target;

  private View tvOkView;
  private View tvBackView;
  private View fkCurrentLocationView;

  public SelectMapLocationActivity_ViewBinding(SelectMapLocationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required, so a view missing from source fails here at bind time. The ok button
   * is looked up once and used both as the mTvOk field and as a click target.
   */
  public SelectMapLocationActivity_ViewBinding(final SelectMapLocationActivity target,
      View source) {
    this.target = target;

    View view;
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", MapView.class);
    target.mIvMapCenter = Utils.findRequiredViewAsType(source, R.id.iv_map_center, "field 'mIvMapCenter'", ImageView.class);
    target.mViewTitle = Utils.findRequiredView(source, R.id.view_title, "field 'mViewTitle'");
    target.mQuery = Utils.findRequiredViewAsType(source, R.id.query, "field 'mQuery'", SearchView.class);
    target.mPbProgress = Utils.findRequiredViewAsType(source, R.id.pb_progress, "field 'mPbProgress'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'mTvOk' and method 'sendClick'");
    target.mTvOk = Utils.castView(view, R.id.tv_ok, "field 'mTvOk'", TextView.class);
    tvOkView = view;
    // DebouncingOnClickListener passes clicks through as doClick while filtering out rapid
    // repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'sendClick'");
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fk_current_location, "method 'locationClick'");
    fkCurrentLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.locationClick();
      }
    });
  }

  @Override
  public void unbind() {
    SelectMapLocationActivity target = this.target;
    // Calling unbind a second time throws, because the target reference is already null after the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
    target.mIvMapCenter = null;
    target.mViewTitle = null;
    target.mQuery = null;
    target.mPbProgress = null;
    target.mTvOk = null;

    // The listeners capture the target, so clearing them together with the fields keeps the views
    // from holding on to the activity.
    tvOkView.setOnClickListener(null);
    tvOkView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    fkCurrentLocationView.setOnClickListener(null);
    fkCurrentLocationView = null;
  }
}
