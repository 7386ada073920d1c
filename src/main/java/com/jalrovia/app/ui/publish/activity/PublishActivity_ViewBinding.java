/*
 * Connects PublishActivity's @BindView fields and @OnClick methods to the views of its layout, and
 * undoes that in unbind. The constructor looks up each view by id, casts it to the field's type
 * and installs a DebouncingOnClickListener that forwards to the matching handler. Click targets
 * are also kept in private fields so unbind can detach their listeners. unbind may be called only
 * once; afterwards the activity's view fields are null.
 */
package com.jalrovia.app.ui.publish.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrovia.app.R;

public class PublishActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks the bindings as already released.
   */
  private PublishActivity target;

  private View tvAuthMerchantView;

  private View tvLocationView;

  private View tvPriceView;

  private View cbCheckView;

  private View cbMerchantView;

  private View flSelectPicView;

  private View tvSaveView;

  /**
   * Binds against the activity's decor view, so every id is searched across the whole window.
   */
  @UiThread
  public PublishActivity_ViewBinding(PublishActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishActivity_ViewBinding(final PublishActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout, and the quoted description
    // names the field or method in the error.
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    target.mIvSelectPic = Utils.findRequiredViewAsType(source, R.id.iv_select_pic, "field 'mIvSelectPic'", ImageView.class);
    target.mTvSelectPic = Utils.findRequiredViewAsType(source, R.id.tv_select_pic, "field 'mTvSelectPic'", TextView.class);
    // A view that is both a field and a click target is found once, cast for the field, and kept
    // for unbind.
    view = Utils.findRequiredView(source, R.id.tv_auth_merchant, "field 'mTvAuthMerchant' and method 'cbClick'");
    target.mTvAuthMerchant = Utils.castView(view, R.id.tv_auth_merchant, "field 'mTvAuthMerchant'", TextView.class);
    tvAuthMerchantView = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession before it
    // calls the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // cbClick receives the clicked view so it can switch on the id; locationClick and
        // priceClick take no arguments.
        target.cbClick(p0);
      }
    });
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_location, "field 'mTvLocation' and method 'locationClick'");
    target.mTvLocation = Utils.castView(view, R.id.tv_location, "field 'mTvLocation'", TextView.class);
    tvLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.locationClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_price, "field 'mTvPrice' and method 'priceClick'");
    target.mTvPrice = Utils.castView(view, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    tvPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.priceClick();
      }
    });
    target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cb_check, "field 'mCheckBox' and method 'cbClick'");
    target.mCheckBox = Utils.castView(view, R.id.cb_check, "field 'mCheckBox'", CheckBox.class);
    cbCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cbClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_merchant, "field 'mCbMerchant' and method 'cbClick'");
    target.mCbMerchant = Utils.castView(view, R.id.cb_merchant, "field 'mCbMerchant'", CheckBox.class);
    cbMerchantView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cbClick(p0);
      }
    });
    // The cover frame and the save button have no field on the activity, only a click handler.
    view = Utils.findRequiredView(source, R.id.fl_select_pic, "method 'selectPicClick'");
    flSelectPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectPicClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'saveClick'");
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishActivity target = this.target;
    // A second call fails fast instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the view fields first, so the activity holds no view references after unbinding.
    target.mEtContent = null;
    target.mIvSelectPic = null;
    target.mTvSelectPic = null;
    target.mTvAuthMerchant = null;
    target.mRecycler = null;
    target.mTvLocation = null;
    target.mTvPrice = null;
    target.mTvTip = null;
    target.mCheckBox = null;
    target.mCbMerchant = null;

    // Each stored view loses its listener, which breaks the listener's reference back to the
    // activity.
    tvAuthMerchantView.setOnClickListener(null);
    tvAuthMerchantView = null;
    tvLocationView.setOnClickListener(null);
    tvLocationView = null;
    tvPriceView.setOnClickListener(null);
    tvPriceView = null;
    cbCheckView.setOnClickListener(null);
    cbCheckView = null;
    cbMerchantView.setOnClickListener(null);
    cbMerchantView = null;
    flSelectPicView.setOnClickListener(null);
    flSelectPicView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
