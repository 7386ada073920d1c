/*
 * Connects MineInvoiceAddFragment to its layout. The constructor looks up each view by id, stores
 * it in the matching field and routes both save buttons to onClick, and unbind reverses this once.
 * The two button views are kept here so their listeners can be removed later.
 */
package com.jalrovia.app.ui.mine.activity.invoice.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.view.SwitchButton;
import com.jalrovia.app.R;

public class MineInvoiceAddFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It becomes null after unbind, which is how a second unbind is
   * detected.
   */
  private MineInvoiceAddFragment target;

  private View viewTvSave;

  private View viewTvSaveUse;

  public MineInvoiceAddFragment_ViewBinding(final MineInvoiceAddFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if the id is missing from the layout, so
    // the layout and this field list must stay in step.
    target.mRbCompany = Utils.findRequiredViewAsType(source, R.id.rb_company, "field 'mRbCompany'", RadioButton.class);
    target.mRbPersonal = Utils.findRequiredViewAsType(source, R.id.rb_personal, "field 'mRbPersonal'", RadioButton.class);
    target.mEtPersonalName = Utils.findRequiredViewAsType(source, R.id.et_personal_name, "field 'mEtPersonalName'", EditText.class);
    target.mLlPersonalName = Utils.findRequiredViewAsType(source, R.id.ll_personal_name, "field 'mLlPersonalName'", LinearLayout.class);
    target.mEtCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'mEtCompanyName'", EditText.class);
    target.mLlCompany = Utils.findRequiredViewAsType(source, R.id.ll_company, "field 'mLlCompany'", LinearLayout.class);
    target.mEtCompanyNum = Utils.findRequiredViewAsType(source, R.id.et_company_num, "field 'mEtCompanyNum'", EditText.class);
    target.mSbDef = Utils.findRequiredViewAsType(source, R.id.sb_def, "field 'mSbDef'", SwitchButton.class);
    // The save button needs both a field and a click handler, so it is found untyped first and
    // then cast.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'mTvSave' and method 'onClick'");
    target.mTvSave = Utils.castView(view, R.id.tv_save, "field 'mTvSave'", TextView.class);
    viewTvSave = view;
    // The debouncing listener drops taps that arrive before its posted re-enable runs, so a quick
    // double tap submits only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save_use, "field 'mTvSaveUse' and method 'onClick'");
    target.mTvSaveUse = Utils.castView(view, R.id.tv_save_use, "field 'mTvSaveUse'", TextView.class);
    viewTvSaveUse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mEtCompanyBank = Utils.findRequiredViewAsType(source, R.id.et_company_bank, "field 'mEtCompanyBank'", EditText.class);
    target.mEtCompanyCode = Utils.findRequiredViewAsType(source, R.id.et_company_code, "field 'mEtCompanyCode'", EditText.class);
    target.mEtCompanyAddress = Utils.findRequiredViewAsType(source, R.id.et_company_address, "field 'mEtCompanyAddress'", EditText.class);
    target.mEtCompanyMobile = Utils.findRequiredViewAsType(source, R.id.et_company_mobile, "field 'mEtCompanyMobile'", EditText.class);
  }

  @Override
  public void unbind() {
    MineInvoiceAddFragment target = this.target;
    // A second call to unbind throws, because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the views be released along with the fragment's layout.
    target.mRbCompany = null;
    target.mRbPersonal = null;
    target.mEtPersonalName = null;
    target.mLlPersonalName = null;
    target.mEtCompanyName = null;
    target.mLlCompany = null;
    target.mEtCompanyNum = null;
    target.mSbDef = null;
    target.mTvSave = null;
    target.mTvSaveUse = null;
    target.mEtCompanyBank = null;
    target.mEtCompanyCode = null;
    target.mEtCompanyAddress = null;
    target.mEtCompanyMobile = null;

    // The listeners are removed so the views stop holding references to the fragment.
    viewTvSave.setOnClickListener(null);
    viewTvSave = null;
    viewTvSaveUse.setOnClickListener(null);
    viewTvSaveUse = null;
  }
}
