/*
 * Connects the fragment's annotated view fields to the views in source and sends clicks on the
 * front image, back image and time row to cardClick. The constructor looks up each required view
 * and casts it to the field's type. It keeps the three clickable views so unbind can remove their
 * listeners. unbind clears both the fields and the listeners; a second call throws
 * IllegalStateException.
 */
package com.jalrovia.app.ui.mine.fragment.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.view.TitleView;
import com.jalrovia.app.R;

public class MineSettingCardFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private MineSettingCardFragment target;

  private View ivFrontView;

  private View ivBackView;

  private View flTimeView;

  public MineSettingCardFragment_ViewBinding(MineSettingCardFragment target, View source) {
    this.target = target;

    // The required-view helpers throw if the id is missing from source or the view has the wrong
    // type, so the layout must contain every bound view.
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'mTitleView'", TitleView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_front, "field 'mIvFront' and method 'cardClick'");
    target.mIvFront = Utils.castView(view, R.id.iv_front, "field 'mIvFront'", ImageView.class);
    ivFrontView = view;
    // DebouncingOnClickListener ignores clicks that come too quickly after one another, so fast
    // double taps do not open the camera twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cardClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'cardClick'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cardClick(p0);
      }
    });
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mEtNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'mEtNumber'", EditText.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    // fl_time has no field on the fragment, only a click binding, so just the view itself is kept
    // for unbind.
    view = Utils.findRequiredView(source, R.id.fl_time, "method 'cardClick'");
    flTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cardClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineSettingCardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later unbind call fails the check above instead
    // of running twice.
    this.target = null;

    target.mTitleView = null;
    target.mIvFront = null;
    target.mIvBack = null;
    target.mTvTime = null;
    target.mEtName = null;
    target.mEtNumber = null;
    target.mTvStatus = null;

    // Listeners are removed so the views no longer refer to the fragment after unbinding.
    ivFrontView.setOnClickListener(null);
    ivFrontView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    flTimeView.setOnClickListener(null);
    flTimeView = null;
  }
}
