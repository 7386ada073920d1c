/*
 * Connects LoginOtherFragment to its layout: the constructor finds seven required views, fills the
 * fragment's fields, and attaches debouncing click listeners that call mobileAreaClick,
 * sendCodeClick, nextClick and checkBoxClick. unbind reverses this once, nulling every field and
 * listener so the views no longer refer to the fragment.
 */
package com.jalrovia.app.ui.login.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrovia.app.R;

public class LoginOtherFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses the null to detect a repeated call.
   */
  private LoginOtherFragment target;

  /**
   * The four clickable views are kept only so unbind can remove their listeners.
   */
  private View mobileAreaView;

  private View sendCodeView;

  private View nextView;

  private View contentView;

  public LoginOtherFragment_ViewBinding(final LoginOtherFragment target, View source) {
    this.target = target;

    View view;
    // A view that is both a field and a click target is found and then cast, so the field and the
    // listener share one lookup; the quoted text names them in any missing-view error.
    view = Utils.findRequiredView(source, R.id.tv_mobile_area, "field 'mTvMobileArea' and method 'mobileAreaClick'");
    target.mTvMobileArea = Utils.castView(view, R.id.tv_mobile_area, "field 'mTvMobileArea'", TextView.class);
    mobileAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.mobileAreaClick();
      }
    });
    // The edit fields and the checkbox get no listener here; the fragment adds its own text
    // watcher to both fields in init.
    target.mEtMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'mEtMobile'", EditText.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'mTvSendCode' and method 'sendCodeClick'");
    target.mTvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'mTvSendCode'", TextView.class);
    sendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.sendCodeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'mTvNext' and method 'nextClick'");
    target.mTvNext = Utils.castView(view, R.id.tv_next, "field 'mTvNext'", TextView.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.nextClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_content, "field 'mTvContent' and method 'checkBoxClick'");
    target.mTvContent = Utils.castView(view, R.id.tv_content, "field 'mTvContent'", TextView.class);
    contentView = view;
    // The agreement line's click listener toggles the checkbox through checkBoxClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.checkBoxClick();
      }
    });
    target.mCbCheck = Utils.findRequiredViewAsType(source, R.id.cb_check, "field 'mCbCheck'", CheckBox.class);
  }

  @Override
  public void unbind() {
    LoginOtherFragment target = this.target;
    // Throws on a second call, so each binding can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvMobileArea = null;
    target.mEtMobile = null;
    target.mEtCode = null;
    target.mTvSendCode = null;
    target.mTvNext = null;
    target.mTvContent = null;
    target.mCbCheck = null;

    // Detaching listeners keeps the views from calling into the fragment after unbind.
    mobileAreaView.setOnClickListener(null);
    mobileAreaView = null;
    sendCodeView.setOnClickListener(null);
    sendCodeView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    contentView.setOnClickListener(null);
    contentView = null;
  }
}
