/*
 * Connects MinePayFindPsdFragment's annotated fields and click methods to the views in its layout,
 * and undoes that on unbind. Required lookups throw if an id is missing. The send and next views
 * get debounced click listeners that call sendClick and nextClick. Both views are kept so unbind
 * can remove their listeners.
 */
package com.jalrovia.app.ui.mine.fragment.psd;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrovia.app.R;

public class MinePayFindPsdFragment_ViewBinding implements Unbinder {
  private MinePayFindPsdFragment target;

  private View mSendView;
  private View mNextView;

  public MinePayFindPsdFragment_ViewBinding(final MinePayFindPsdFragment target, View source) {
    this.target = target;

    View view;
    target.mTvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'mTvMobile'", TextView.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
    // The same view serves as the mTvSend field and as the click source, so it is looked up once
    // and then cast.
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'mTvSend' and method 'sendClick'");
    target.mTvSend = Utils.castView(view, R.id.tv_send, "field 'mTvSend'", TextView.class);
    mSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'mTvNext' and method 'nextClick'");
    target.mTvNext = Utils.castView(view, R.id.tv_next, "field 'mTvNext'", TextView.class);
    mNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextClick();
      }
    });
  }

  @Override
  public void unbind() {
    MinePayFindPsdFragment target = this.target;
    // A second unbind fails here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvMobile = null;
    target.mEtCode = null;
    target.mTvSend = null;
    target.mTvNext = null;

    // Removing the listeners drops their references to the fragment.
    mSendView.setOnClickListener(null);
    mSendView = null;
    mNextView.setOnClickListener(null);
    mNextView = null;
  }
}
