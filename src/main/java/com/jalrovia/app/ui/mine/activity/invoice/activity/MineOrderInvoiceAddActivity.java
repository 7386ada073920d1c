/*
 * Form for requesting an invoice on one order passed in as the "bean" extra. Radio buttons pick
 * company or personal, and the visibility of the matching sections follows that choice. A header
 * is chosen in MineInvoiceActivity, and its result fills the header text and stores the invoice id
 * as the view's tag. Submitting checks the header and email, shows a confirm pop, then builds an
 * upload bean from the tag, the order and the inputs and passes it to the presenter. addSuccess
 * shows a success pop, whose back click returns RESULT_OK to the order list.
 */
package com.jalrovia.app.ui.mine.activity.invoice.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.activity.BaseLoadActivity;
import com.base.bean.TikTokBean;
import com.base.util.UIUtil;
import com.jalrovia.app.R;
import com.jalrovia.app.ui.mine.activity.invoice.bean.MineInvoiceListBean;
import com.jalrovia.app.ui.mine.activity.invoice.contract.MineOrderInvoiceAddContract;
import com.jalrovia.app.ui.mine.activity.invoice.pop.MineOrderInvoiceAddPop;
import com.jalrovia.app.ui.mine.activity.invoice.pop.MineOrderInvoiceSuccessPop;
import com.jalrovia.app.ui.mine.activity.invoice.presenter.MineOrderInvoiceAddPresenter;
import com.jalrovia.app.ui.mine.activity.invoice.upload.MineInvoiceRecordUploadBean;

public class MineOrderInvoiceAddActivity extends BaseLoadActivity<MineOrderInvoiceAddPresenter> implements MineOrderInvoiceAddContract.View, CompoundButton.OnCheckedChangeListener, View.OnClickListener {

    /**
     * Used both to start MineInvoiceActivity and to match its result.
     */
    private static final int REQUEST_CODE = 1;
    @BindView(R.id.rb_company)
    RadioButton mRbCompany;
    @BindView(R.id.rb_personal)
    RadioButton mRbPersonal;
    @BindView(R.id.tv_company_invoice)
    TextView mTvCompanyInvoice;
    @BindView(R.id.tv_personal_invoice)
    TextView mTvPersonalInvoice;
    @BindView(R.id.tv_company_num)
    TextView mTvCompanyNum;
    @BindView(R.id.ll_company_invoice)
    LinearLayout mLlCompanyInvoice;
    @BindView(R.id.ll_personal_invoice)
    LinearLayout mLlPersonalInvoice;
    @BindView(R.id.ll_company)
    LinearLayout mLlCompany;
    @BindView(R.id.tv_money)
    TextView mTvMoney;
    /**
     * Order chosen on the previous screen, with business already set to "1" or "0" as text.
     */
    private TikTokBean mBean;

    @BindView(R.id.et_company_content)
    EditText mEtCompanyContent;
    @BindView(R.id.ll_company_content)
    LinearLayout mLlCompanyContent;
    @BindView(R.id.et_e_mail)
    EditText mEtEMail;
    @BindView(R.id.tv_company_bank)
    TextView mTvCompanyBank;
    @BindView(R.id.tv_company_code)
    TextView mTvCompanyCode;
    @BindView(R.id.tv_company_address)
    TextView mTvCompanyAddress;
    @BindView(R.id.tv_company_mobile)
    TextView mTvCompanyMobile;
    private MineOrderInvoiceAddPop mInvoiceAddPop;
    private MineOrderInvoiceSuccessPop mInvoiceSuccess;

    @Override
    protected MineOrderInvoiceAddPresenter createPresenter() {
        return new MineOrderInvoiceAddPresenter();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_mine_order_invoice_add;
    }

    @Override
    protected void init() {
        mBean = getIntent().getParcelableExtra("bean");
        // Shows the order amount followed by the currency suffix.
        mTvMoney.setText(mBean.actualAmount + "元");

        mRbCompany.setOnCheckedChangeListener(this);
        mRbPersonal.setOnCheckedChangeListener(this);
        // Called once by hand to set the first layout, since the listeners fire only on later
        // changes; the null button is harmless because the method reads mRbCompany directly.
        onCheckedChanged(null, false);
    }

    @OnClick({R.id.ll_personal_invoice, R.id.ll_company_invoice, R.id.tv_submit})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ll_company_invoice:
            case R.id.ll_personal_invoice:
                Intent intent = new Intent(this, MineInvoiceActivity.class);
                // Passes 0 for company and 1 for personal, which selects the kind of invoice list
                // the picker loads.
                intent.putExtra("type", mRbCompany.isChecked() ? 0 : 1);
                startActivityForResult(intent, REQUEST_CODE);
                break;
            case R.id.tv_submit:
                // An empty header or email stops the submit with no message from this code.
                if (!isCanSave()) {
                    return;
                }

                if (mInvoiceAddPop == null) {
                    // The activity is passed as listener, so the pop's clicks reach onClick below
                    // and not onViewClick.
                    mInvoiceAddPop = new MineOrderInvoiceAddPop(this, this);
                }

                if (mRbCompany.isChecked()) {
                    // The pop shows the amount, the header of the selected type and the email for
                    // confirmation.
                    mInvoiceAddPop.setData(mBean.actualAmount, UIUtil.getText(mTvCompanyInvoice), UIUtil.getText(mEtEMail));
                } else {
                    mInvoiceAddPop.setData(mBean.actualAmount, UIUtil.getText(mTvPersonalInvoice), UIUtil.getText(mEtEMail));
                }

                mInvoiceAddPop.showPopupWindow();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Handles clicks forwarded by the two pops built with this activity: tv_submit sends the
        // request, tv_back leaves with a result.
        switch (v.getId()) {
            case R.id.tv_submit:
                if (mInvoiceAddPop != null) {
                    mInvoiceAddPop.dismiss();
                }

                MineInvoiceRecordUploadBean uploadBean = new MineInvoiceRecordUploadBean();
                if (mRbCompany.isChecked()) {
                    // The tag holds the invoice id stored in onActivityResult when a header was
                    // picked.
                    uploadBean.invoiceId = (String) mTvCompanyInvoice.getTag();
                } else {
                    uploadBean.invoiceId = (String) mTvPersonalInvoice.getTag();
                }
                uploadBean.orderId = mBean.id;
                uploadBean.business = mBean.business;
                // Remarks are sent only for company invoices and stay unset for personal ones.
                if (mRbCompany.isChecked()) {
                    uploadBean.remarks = UIUtil.getText(mEtCompanyContent);
                }
                uploadBean.email = UIUtil.getText(mEtEMail);
                mPresenter.addInvoiceRecord(uploadBean);
                break;
            case R.id.tv_back:
                // RESULT_OK makes MineOrderInvoiceActivity finish as well, so both screens close.
                setResult(RESULT_OK);
                finish();
                break;
        }
    }

    @Override
    public void addSuccess() {
        // Built on the first success and reused after that.
        if (mInvoiceSuccess == null) {
            mInvoiceSuccess = new MineOrderInvoiceSuccessPop(this, this);
        }
        mInvoiceSuccess.showPopupWindow();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Both radio buttons share this listener and it reads the current state instead of its
        // arguments, so the second call in a switch just recomputes the same layout. The company
        // details block appears only once a company header has been filled in.
        if (mRbCompany.isChecked()) {
            if (!TextUtils.isEmpty(UIUtil.getText(mTvCompanyInvoice))) {
                mLlCompany.setVisibility(View.VISIBLE);
            } else {
                mLlCompany.setVisibility(View.GONE);
            }
            mLlCompanyInvoice.setVisibility(View.VISIBLE);
            mLlPersonalInvoice.setVisibility(View.GONE);
            mLlCompanyContent.setVisibility(View.VISIBLE);
        } else {
            mLlCompanyInvoice.setVisibility(View.GONE);
            mLlPersonalInvoice.setVisibility(View.VISIBLE);
            mLlCompany.setVisibility(View.GONE);
            mLlCompanyContent.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // The picked invoice comes back as the "bean" extra; invoiceType 0 means company and 1
            // means personal.
            MineInvoiceListBean bean = data.getParcelableExtra("bean");
            // Each setChecked runs onCheckedChanged before the header text is set below, which can
            // hide the company details; the explicit visibility lines after this restore them from
            // invoiceType.
            mRbCompany.setChecked(bean.invoiceType == 0);
            mRbPersonal.setChecked(bean.invoiceType == 1);
            if(bean.invoiceType == 1) {
                mLlCompany.setVisibility(View.GONE);
                mLlCompanyContent.setVisibility(View.GONE);
            } else {
                mLlCompany.setVisibility(View.VISIBLE);
                mLlCompanyContent.setVisibility(View.VISIBLE);
            }

            if (bean.invoiceType == 1) {
                mTvPersonalInvoice.setText(bean.header);
                // The id is kept as the tag so onClick can send it without a second lookup.
                mTvPersonalInvoice.setTag(bean.id);
            } else {
                mTvCompanyInvoice.setText(bean.header);
                mTvCompanyInvoice.setTag(bean.id);
                // Tax and bank details are filled only for company invoices; personal ones have
                // only a header.
                mTvCompanyNum.setText(bean.taxNumber);
                mTvCompanyBank.setText(bean.depositBank);
                mTvCompanyCode.setText(bean.bankAccount);
                mTvCompanyAddress.setText(bean.enterpriseAddress);
                mTvCompanyMobile.setText(bean.enterprisePhone);
            }
        }
    }

    private boolean isCanSave() {
        boolean returnFlag = true;
        // Checks the header of the selected type and the email. Example: company checked with an
        // empty company header returns false even when the email is filled.
        String companyName = UIUtil.getText(mRbCompany.isChecked() ? mTvCompanyInvoice : mTvPersonalInvoice);
        String eMail = UIUtil.getText(mEtEMail);

        if (TextUtils.isEmpty(companyName)) {
            returnFlag = false;
        }
        if (TextUtils.isEmpty(eMail)) {
            returnFlag = false;
        }
        return returnFlag;
    }
}
