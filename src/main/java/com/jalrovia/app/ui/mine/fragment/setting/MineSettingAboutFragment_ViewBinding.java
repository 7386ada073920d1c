/*
 * Binds MineSettingAboutFragment's two text fields and attaches debouncing click listeners to
 * fl_update and fl_logout. Both listeners call onClick with the tapped view, so its id picks the
 * action. unbind detaches both listeners and clears the fields, and it throws if called twice.
 */
package com.jalrovia.app.ui.mine.fragment.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrovia.app.R;

public class MineSettingAboutFragment_ViewBinding implements Unbinder {
  private MineSettingAboutFragment target;

  /**
   * The two clickable row views are held only so unbind can remove their listeners.
   */
  private View view2131362253;

  private View view2131362246;

  public MineSettingAboutFragment_ViewBinding(final MineSettingAboutFragment target,
      View source) {
    this.target = target;

    View view;
    target.mTvAppName = Utils.findRequiredViewAsType(source, R.id.tv_app_name, "field 'mTvAppName'", TextView.class);
    target.mTvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'mTvVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_update, "method 'onClick'");
    view2131362253 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view on so onClick can switch on its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_logout, "method 'onClick'");
    view2131362246 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineSettingAboutFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvAppName = null;
    target.mTvVersion = null;

    view2131362253.setOnClickListener(null);
    view2131362253 = null;
    view2131362246.setOnClickListener(null);
    view2131362246 = null;
  }
}
