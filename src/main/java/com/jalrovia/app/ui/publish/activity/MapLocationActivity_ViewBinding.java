/*
 * ButterKnife binding for MapLocationActivity: the constructor looks up the map view and two text
 * views into the activity's fields, and it wires the current-location and navigation views to
 * locationClick and navigationClick through debouncing click listeners. unbind undoes all of it,
 * and the single-argument constructor binds against the window's decor view.
 */
package com.jalrovia.app.ui.publish.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps2d.MapView;
import com.jalrovia.app.R;

public class MapLocationActivity_ViewBinding implements Unbinder {
  private MapLocationActivity target;

  private View fkCurrentLocationView;

  private View ivNavigationView;

  public MapLocationActivity_ViewBinding(MapLocationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MapLocationActivity_ViewBinding(final MapLocationActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if a view id is missing from the layout, naming the field or
    // method in the message.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", MapView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fk_current_location, "method 'locationClick'");
    fkCurrentLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.locationClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_navigation, "method 'navigationClick'");
    ivNavigationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.navigationClick();
      }
    });
  }

  @Override
  public void unbind() {
    MapLocationActivity target = this.target;
    // A second unbind throws, because the first call nulls target; the listeners are cleared so
    // the views no longer call into the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
    target.mTvTitle = null;
    target.mTvContent = null;

    fkCurrentLocationView.setOnClickListener(null);
    fkCurrentLocationView = null;
    ivNavigationView.setOnClickListener(null);
    ivNavigationView = null;
  }
}
