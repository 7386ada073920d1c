/*
 * Connects LoginOneKeyFragment to its layout: the constructor looks up each required view, fills
 * the three fields the fragment reads, and routes six clickable views to the fragment's
 * onClick(View) through debouncing listeners. Views with listeners are also kept here so unbind
 * can detach them and drop every reference to the fragment's views. unbind may run only once per
 * binding.
 */
package com.jalrovia.app.ui.login.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrovia.app.R;

public class LoginOneKeyFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null target marks the binding as already released.
   */
  private LoginOneKeyFragment target;

  /**
   * Each of these view fields is kept only so unbind can clear the listener set on that view.
   */
  private View tvContentView;

  private View tvRegisterView;

  private View tvLoginView;

  private View tvOtherAccountView;

  private View ivLoginQqView;

  private View ivLoginWxView;

  public LoginOneKeyFragment_ViewBinding(final LoginOneKeyFragment target, View source) {
    this.target = target;

    View view;
    // The quoted text only names the field or method in the error thrown when the view is missing
    // or of the wrong type.
    target.mTvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'mTvMobile'", TextView.class);
    // tv_content is both a field and a click target, so it is found once and then cast, instead of
    // being found by type.
    view = Utils.findRequiredView(source, R.id.tv_content, "field 'mTvContent' and method 'onClick'");
    target.mTvContent = Utils.castView(view, R.id.tv_content, "field 'mTvContent'", TextView.class);
    tvContentView = view;
    // DebouncingOnClickListener ignores taps on any debounced view that arrive before its posted
    // re-enable runs, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mCbCheck = Utils.findRequiredViewAsType(source, R.id.cb_check, "field 'mCbCheck'", CheckBox.class);
    // tv_register has no field; it is bound only to reach the shared onClick(View).
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'onClick'");
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onClick'");
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_other_account, "method 'onClick'");
    tvOtherAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_login_qq, "method 'onClick'");
    ivLoginQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_login_wx, "method 'onClick'");
    ivLoginWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    LoginOneKeyFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvMobile = null;
    target.mTvContent = null;
    target.mCbCheck = null;

    // Removing listeners breaks the link from each view back to the fragment.
    tvContentView.setOnClickListener(null);
    tvContentView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    tvOtherAccountView.setOnClickListener(null);
    tvOtherAccountView = null;
    ivLoginQqView.setOnClickListener(null);
    ivLoginQqView = null;
    ivLoginWxView.setOnClickListener(null);
    ivLoginWxView = null;
  }
}
