/*
 * Binds MsgFragment's title bar and status bar spacer by id; unbind clears both fields and throws
 * if called twice.
 */
package com.jalrovia.app.ui.main.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.view.TitleView;
import com.jalrovia.app.R;

public class MsgFragment_ViewBinding implements Unbinder {
  private MsgFragment target;

  public MsgFragment_ViewBinding(MsgFragment target, View source) {
    this.target = target;

    // Throws if the titleView id is missing or is not a TitleView.
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'mTitleView'", TitleView.class);
    target.mViewTitle = Utils.findRequiredView(source, R.id.view_title, "field 'mViewTitle'");
  }

  @Override
  public void unbind() {
    MsgFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleView = null;
    target.mViewTitle = null;
  }
}
