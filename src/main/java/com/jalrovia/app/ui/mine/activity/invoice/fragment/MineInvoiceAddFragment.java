/*
 * Form for a new invoice header, either company (type 0) or personal (type 1). Radio changes and
 * edits to the name and tax number fields all rerun initShowEdit, which swaps the visible section
 * and greys the save-and-use button while isCanSave fails. A click on either save button builds a
 * MineInvoiceUploadBean from the visible section and the default switch, then hands it to the
 * presenter with an isUse flag. invoiceAddSuccess then picks how to leave: return the header to
 * the activity, show the list, or report back to the fragment that opened the form.
 */
package com.jalrovia.app.ui.mine.activity.invoice.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.fragment.BaseLoadFragment;
import com.base.util.UIUtil;
import com.base.view.SwitchButton;
import com.jalrovia.app.R;
import com.jalrovia.app.ui.mine.activity.invoice.bean.MineInvoiceListBean;
import com.jalrovia.app.ui.mine.activity.invoice.contract.MineInvoiceAddContract;
import com.jalrovia.app.ui.mine.activity.invoice.presenter.MineInvoiceAddPresenter;
import com.jalrovia.app.ui.mine.activity.invoice.upload.MineInvoiceUploadBean;

public class MineInvoiceAddFragment extends BaseLoadFragment<MineInvoiceAddPresenter>
        implements MineInvoiceAddContract.View, RadioButton.OnCheckedChangeListener, TextWatcher {

    @BindView(R.id.rb_company)
    RadioButton mRbCompany;
    @BindView(R.id.rb_personal)
    RadioButton mRbPersonal;
    @BindView(R.id.et_personal_name)
    EditText mEtPersonalName;
    @BindView(R.id.ll_personal_name)
    LinearLayout mLlPersonalName;
    @BindView(R.id.et_company_name)
    EditText mEtCompanyName;
    @BindView(R.id.ll_company)
    LinearLayout mLlCompany;
    @BindView(R.id.et_company_num)
    EditText mEtCompanyNum;
    @BindView(R.id.sb_def)
    SwitchButton mSbDef;
    @BindView(R.id.tv_save)
    TextView mTvSave;
    @BindView(R.id.tv_save_use)
    TextView mTvSaveUse;
    @BindView(R.id.et_company_bank)
    EditText mEtCompanyBank;
    @BindView(R.id.et_company_code)
    EditText mEtCompanyCode;
    @BindView(R.id.et_company_address)
    EditText mEtCompanyAddress;
    @BindView(R.id.et_company_mobile)
    EditText mEtCompanyMobile;
    /**
     * Arguments read in init. newInstance always sets a Bundle, even an empty one, so null means
     * the fragment was built some other way. In that case the default switch starts on and the
     * list is shown after saving.
     */
    private Bundle bundle;


    public static MineInvoiceAddFragment newInstance() {
        Bundle args = new Bundle();
        MineInvoiceAddFragment fragment = new MineInvoiceAddFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_mine_invoice_add;
    }

    @Override
    protected MineInvoiceAddPresenter createPresenter() {
        return new MineInvoiceAddPresenter();
    }

    @Override
    protected void init() {
        bundle = getArguments();
        mSbDef.setChecked(bundle == null);
        mRbCompany.setOnCheckedChangeListener(this);
        mRbPersonal.setOnCheckedChangeListener(this);
        // The type comes from the activity intent and defaults to 1 (personal). The listeners are
        // attached first, so these setChecked calls can already run initShowEdit.
        int type = mActivity.getIntent().getIntExtra("type", 1);
        mRbCompany.setChecked(type == 0);
        mRbPersonal.setChecked(type == 1);
        initShowEdit();

        // The watchers cover only the fields that isCanSave checks; the other company fields are
        // optional.
        mEtPersonalName.addTextChangedListener(this);
        mEtCompanyName.addTextChangedListener(this);
        mEtCompanyNum.addTextChangedListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        initShowEdit();
    }

    @OnClick({ R.id.tv_save, R.id.tv_save_use})
    public void onClick(View v) {
        // Does nothing while required fields are empty, using the same check that greys the
        // button.
        if (!isCanSave()) return;

        MineInvoiceUploadBean uploadBean = new MineInvoiceUploadBean();
        uploadBean.invoiceType = mRbCompany.isChecked() ? 0 : 1;

        // A personal header sends only header, and the company fields stay unset in the body.
        if (mRbCompany.isChecked()) {
            uploadBean.header = UIUtil.getText(mEtCompanyName);
            uploadBean.taxNumber = UIUtil.getText(mEtCompanyNum);
            uploadBean.depositBank = UIUtil.getText(mEtCompanyBank);
            uploadBean.bankAccount = UIUtil.getText(mEtCompanyCode);
            uploadBean.enterpriseAddress = UIUtil.getText(mEtCompanyAddress);
            uploadBean.enterprisePhone = UIUtil.getText(mEtCompanyMobile);
        } else {
            uploadBean.header = UIUtil.getText(mEtPersonalName);
        }
        uploadBean.invoiceDefault = mSbDef.isChecked() ? 1 : 0;

        // The two buttons share this body and differ only in the isUse flag.
        switch (v.getId()) {
            case R.id.tv_save:
                mPresenter.addInvoice(uploadBean, false);
                break;
            case R.id.tv_save_use:
                mPresenter.addInvoice(uploadBean, true);
                break;
        }
    }

    @Override
    public void invoiceAddSuccess(MineInvoiceListBean data, boolean isUse) {

        // With isUse, the saved header goes back as the "bean" extra with RESULT_OK, the same
        // shape MineInvoiceListFragment returns when a row is used.
        if (isUse) {
            Intent intent = new Intent();
            intent.putExtra("bean", data);
            mActivity.setResult(Activity.RESULT_OK, intent);
            mActivity.finish();
        } else if (bundle == null) {
            mActivity.replaceFragment(new MineInvoiceListFragment());
        } else {
            sendResult(Activity.RESULT_OK, new Intent());
            mActivity.popBackStack();
        }
    }

    private void initShowEdit() {
        if (mRbCompany.isChecked()) {
            mLlPersonalName.setVisibility(View.GONE);
            mLlCompany.setVisibility(View.VISIBLE);
        } else {
            mLlPersonalName.setVisibility(View.VISIBLE);
            mLlCompany.setVisibility(View.GONE);
        }
        // Only the save-and-use button's background tracks validity; onClick still filters clicks
        // on either button.
        mTvSaveUse.setBackground(UIUtil.getDrawable(isCanSave() ? R.drawable.sp_btn_blue_5 : R.drawable.sp_btn_gray_deep_5));
    }

    /**
     * A company header needs both a name and a tax number, and a personal header needs only a
     * name. For example, a company name with an empty tax number fails.
     */
    private boolean isCanSave() {
        if (mRbCompany.isChecked()) {
            String companyName = UIUtil.getText(mEtCompanyName);
            String companyNum = UIUtil.getText(mEtCompanyNum);
            return !TextUtils.isEmpty(companyName) && !TextUtils.isEmpty(companyNum);
        } else {
            String personalName = UIUtil.getText(mEtPersonalName);
            return !TextUtils.isEmpty(personalName);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Reruns on every edit so the button colour follows the fields.
        initShowEdit();
    }
}
