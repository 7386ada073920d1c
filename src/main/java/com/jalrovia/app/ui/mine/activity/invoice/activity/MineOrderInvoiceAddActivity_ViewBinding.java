/*
 * Butter Knife binding for MineOrderInvoiceAddActivity. It assigns every view field from a
 * required id, and for the two header rows and the submit button it also attaches debounced
 * listeners that call onViewClick. unbind nulls each field, removes the three listeners and clears
 * target, so a second call throws.
 */
package com.jalrovia.app.ui.mine.activity.invoice.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrovia.app.R;

public class MineOrderInvoiceAddActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null here is how a repeated unbind is detected.
   */
  private MineOrderInvoiceAddActivity target;

  /**
   * This and the two fields below are kept only so unbind can detach their listeners.
   */
  private View llCompanyInvoiceView;

  private View llPersonalInvoiceView;

  private View tvSubmitView;

  public MineOrderInvoiceAddActivity_ViewBinding(MineOrderInvoiceAddActivity target) {
    // Searches the ids through the whole window via its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MineOrderInvoiceAddActivity_ViewBinding(final MineOrderInvoiceAddActivity target,
      View source) {
    this.target = target;

    View view;
    // Finds the view and casts it to RadioButton in one step; a missing id or wrong type throws
    // with the field name from the description.
    target.mRbCompany = Utils.findRequiredViewAsType(source, R.id.rb_company, "field 'mRbCompany'", RadioButton.class);
    target.mRbPersonal = Utils.findRequiredViewAsType(source, R.id.rb_personal, "field 'mRbPersonal'", RadioButton.class);
    target.mTvCompanyInvoice = Utils.findRequiredViewAsType(source, R.id.tv_company_invoice, "field 'mTvCompanyInvoice'", TextView.class);
    target.mTvPersonalInvoice = Utils.findRequiredViewAsType(source, R.id.tv_personal_invoice, "field 'mTvPersonalInvoice'", TextView.class);
    target.mTvCompanyNum = Utils.findRequiredViewAsType(source, R.id.tv_company_num, "field 'mTvCompanyNum'", TextView.class);
    // Found and cast in two steps because the same view is both stored in a field and given a
    // click listener.
    view = Utils.findRequiredView(source, R.id.ll_company_invoice, "field 'mLlCompanyInvoice' and method 'onViewClick'");
    target.mLlCompanyInvoice = Utils.castView(view, R.id.ll_company_invoice, "field 'mLlCompanyInvoice'", LinearLayout.class);
    llCompanyInvoiceView = view;
    // Debouncing drops rapid repeat taps, so one tap starts MineInvoiceActivity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_personal_invoice, "field 'mLlPersonalInvoice' and method 'onViewClick'");
    target.mLlPersonalInvoice = Utils.castView(view, R.id.ll_personal_invoice, "field 'mLlPersonalInvoice'", LinearLayout.class);
    llPersonalInvoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The company details block is bound as a field only; it has no click handler.
    target.mLlCompany = Utils.findRequiredViewAsType(source, R.id.ll_company, "field 'mLlCompany'", LinearLayout.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    target.mEtCompanyContent = Utils.findRequiredViewAsType(source, R.id.et_company_content, "field 'mEtCompanyContent'", EditText.class);
    target.mLlCompanyContent = Utils.findRequiredViewAsType(source, R.id.ll_company_content, "field 'mLlCompanyContent'", LinearLayout.class);
    target.mEtEMail = Utils.findRequiredViewAsType(source, R.id.et_e_mail, "field 'mEtEMail'", EditText.class);
    target.mTvCompanyBank = Utils.findRequiredViewAsType(source, R.id.tv_company_bank, "field 'mTvCompanyBank'", TextView.class);
    target.mTvCompanyCode = Utils.findRequiredViewAsType(source, R.id.tv_company_code, "field 'mTvCompanyCode'", TextView.class);
    target.mTvCompanyAddress = Utils.findRequiredViewAsType(source, R.id.tv_company_address, "field 'mTvCompanyAddress'", TextView.class);
    target.mTvCompanyMobile = Utils.findRequiredViewAsType(source, R.id.tv_company_mobile, "field 'mTvCompanyMobile'", TextView.class);
    // The form's submit button binds only a method; its click reaches onViewClick, which validates
    // and opens the confirm pop, while the pop's own tv_submit click goes to onClick.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClick'");
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineOrderInvoiceAddActivity target = this.target;
    // Fails on a second call, since the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from keeping views after unbind.
    target.mRbCompany = null;
    target.mRbPersonal = null;
    target.mTvCompanyInvoice = null;
    target.mTvPersonalInvoice = null;
    target.mTvCompanyNum = null;
    target.mLlCompanyInvoice = null;
    target.mLlPersonalInvoice = null;
    target.mLlCompany = null;
    target.mTvMoney = null;
    target.mEtCompanyContent = null;
    target.mLlCompanyContent = null;
    target.mEtEMail = null;
    target.mTvCompanyBank = null;
    target.mTvCompanyCode = null;
    target.mTvCompanyAddress = null;
    target.mTvCompanyMobile = null;

    // Each listener is removed before its view reference is dropped, so the views no longer hold
    // the activity.
    llCompanyInvoiceView.setOnClickListener(null);
    llCompanyInvoiceView = null;
    llPersonalInvoiceView.setOnClickListener(null);
    llPersonalInvoiceView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
