/*
 * Shows a merchant certification form, with a name, a credit code and two pictures, and either
 * lets the user submit it or shows it read-only. init asks the presenter for saved data, and the
 * presenter replies through initMerchantInfo, which chooses the mode from mchName, mchCode and
 * verifyStatus. In edit mode, text watchers and picture callbacks re-run initTitleView, which
 * enables the custom submit button only when the form is complete. Submitting hands the inputs to
 * the presenter's uploadPics, and uploadSuccess returns RESULT_OK and pops this screen.
 */
package com.jalrovia.app.ui.mine.fragment.setting;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.base.fragment.BaseLoadFragment;
import com.base.util.UIUtil;
import com.base.util.simplifyspan.SimplifySpanBuild;
import com.base.util.simplifyspan.unit.SpecialTextUnit;
import com.base.view.TitleView;
import com.landavan.lib_photo.bean.MediaBean;
import com.jalrovia.app.R;
import com.jalrovia.app.ui.mine.bean.MineMchCertInfoBean;
import com.jalrovia.app.ui.mine.contract.MineSettingMerchantContract;
import com.jalrovia.app.ui.mine.presenter.MineSettingMerchantPresenter;
import com.jalrovia.app.view.SelectPictureView;

public class MineSettingMerchantFragment extends BaseLoadFragment<MineSettingMerchantPresenter> implements MineSettingMerchantContract.View, View.OnClickListener,
        TextWatcher, SelectPictureView.SelectPictureClickListener {
    @BindView(R.id.tv_status)
    TextView mTvStatus;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.tv_code)
    TextView mTvCode;
    @BindView(R.id.et_code)
    EditText mEtCode;
    @BindView(R.id.tv_license)
    TextView mTvLicense;
    @BindView(R.id.spv_front)
    SelectPictureView mSpvFront;
    @BindView(R.id.spv_other)
    SelectPictureView mSpvOther;
    @BindView(R.id.titleView)
    TitleView mTitleView;
    /**
     * Set only by initTitle, so it stays null in read-only mode, where no listener that calls
     * initTitleView is attached.
     */
    private TextView mTvPublish;

    /**
     * Holds the bean from the last initMerchantInfo call (null if none came back); isEdit reads
     * its verifyStatus.
     */
    private MineMchCertInfoBean mMineMchCertInfoBean;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_mine_setting_merchant;
    }

    @Override
    protected MineSettingMerchantPresenter createPresenter() {
        return new MineSettingMerchantPresenter();
    }

    @Override
    protected void init() {
        setTextInfo(mTvName, "商家名称");
        setTextInfo(mTvCode, "信用代码");
        setTextInfo(mTvLicense, "营业执照");
        // The mode is only known when this reply arrives, so listeners and the submit button are
        // set up later, in initMerchantInfo.
        mPresenter.getMerchantInfo();
    }

    private void initTitle() {
        mEtName.addTextChangedListener(this);
        mEtCode.addTextChangedListener(this);
        mSpvFront.setOnSelectPictureClickListener(this);
        mSpvOther.setOnSelectPictureClickListener(this);
        // Request codes 1 and 2 are what onActivityResult uses to send a picker result back to the
        // right picture view.
        mSpvFront.setFragment(this, 1);
        mSpvOther.setFragment(this, 2);
        View mTitleListView = LayoutInflater.from(mActivity).inflate(R.layout.include_mine_evaluate_title, null, false);
        mTvPublish = (TextView) mTitleListView.findViewById(R.id.tv_publish);
        mTvPublish.setText("提交");
        mTvPublish.setOnClickListener(this);
        mTitleView.setRightCustomView(mTitleListView);
        // Called last so that the button starts out disabled and grey while the fields are still
        // empty.
        initTitleView();
    }

    private void initTitleView() {
        // The second picture (mSpvOther) is optional: name, code and front image path are the only
        // fields that must be non-empty.
        if (!TextUtils.isEmpty(UIUtil.getText(mEtName)) && !TextUtils.isEmpty(UIUtil.getText(mEtCode)) && !TextUtils.isEmpty(mSpvFront.getImgPath())) {
            mTvPublish.setBackground(UIUtil.getDrawable(R.drawable.sp_btn_blue_5));
            mTvPublish.setTextColor(UIUtil.getColor(R.color.white));
            mTvPublish.setEnabled(true);
        } else {
            mTvPublish.setBackground(UIUtil.getDrawable(R.drawable.sp_btn_gray_5));
            mTvPublish.setTextColor(UIUtil.getColor(R.color.color999999));
            mTvPublish.setEnabled(false);
        }
    }

    @Override
    public void initMerchantInfo(MineMchCertInfoBean bean) {
        mMineMchCertInfoBean = bean;
        // A null bean, or one missing either the name or the code, counts as a new form and is
        // always editable.
        if (bean != null && !TextUtils.isEmpty(bean.mchName) && !TextUtils.isEmpty(bean.mchCode)) {
            if (isEdit()) {
                initTitle();
            } else {
                mEtName.setFocusable(false);
                mEtCode.setFocusable(false);
                mSpvFront.setShowBigPicture(true);
                mSpvOther.setShowBigPicture(true);
            }
            // SUCCESS and an empty status hide the label; PROCESSING, OUT and FAIL show the text
            // from getMerchantStatus.
            if (TextUtils.equals(bean.verifyStatus, "PROCESSING") || TextUtils.equals(bean.verifyStatus, "OUT")
                    || TextUtils.equals(bean.verifyStatus, "FAIL")) {
                mTvStatus.setVisibility(View.VISIBLE);
                mTvStatus.setText(getMerchantStatus(bean.verifyStatus));
            } else {
                mTvStatus.setVisibility(View.GONE);
            }
            mEtName.setText(bean.mchName);
            mEtCode.setText(bean.mchCode);
            // Only the first URL of each list is shown; empty or null lists leave the picture view
            // unchanged.
            if (UIUtil.isListNotEmpty(bean.businessImgUrlList)) {
                mSpvFront.setPictureUrl(bean.businessImgUrlList.get(0));
            }
            if (UIUtil.isListNotEmpty(bean.aptitudeImgUrlList)) {
                mSpvOther.setPictureUrl(bean.aptitudeImgUrlList.get(0));
            }
        } else {
            initTitle();
        }
    }

    @Override
    public void onClick(View v) {
        // Only mTvPublish has this listener, and it is clickable only once initTitleView has
        // enabled it.
        mPresenter.uploadPics(UIUtil.getText(mEtName), UIUtil.getText(mEtCode), mSpvFront.getImgPath(), mSpvOther.getImgPath());
    }

    private void setTextInfo(TextView mTextView, String result) {
        // For example, "商家名称" becomes "商家名称 *：", with the " *" in def_red to mark the field as
        // required.
        SimplifySpanBuild title = new SimplifySpanBuild(result);
        title.append(new SpecialTextUnit(" *", UIUtil.getColor(R.color.def_red)));
        title.append("：");
        mTextView.setText(title.build());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        initTitleView();
    }

    @Override
    public void onSelectPictureClickListener(MediaBean bean) {
        initTitleView();
    }

    @Override
    public void uploadSuccess() {
        // The success text goes through showErrorInfo as well.
        showErrorInfo("提交成功");
        sendResult(Activity.RESULT_OK, new Intent());
        mActivity.popBackStack();
    }

    /**
     * For example, verifyStatus "OUT" or "FAIL" gives true (resubmit), while "PROCESSING" or
     * "SUCCESS" gives false (read-only); an empty status also gives true.
     */
    private boolean isEdit() {
        if (mMineMchCertInfoBean == null) {
            return false;
        }
        return TextUtils.isEmpty(mMineMchCertInfoBean.verifyStatus) || TextUtils.equals(mMineMchCertInfoBean.verifyStatus, "OUT")
                || TextUtils.equals(mMineMchCertInfoBean.verifyStatus, "FAIL");
    }

    private String getMerchantStatus(String status) {
        if (TextUtils.isEmpty(status)) {
            return "";
        }
        switch (status) {
            case "SUCCESS":
                return "商户信息审核通过";
            case "OUT":
                return "商户信息审核未通过，请重新认证";
            case "FAIL":
                return "商户信息认证失效，请重新认证";
            case "PROCESSING":
                return "商户信息正在审核中...";
        }
        return "";
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1 goes to the front picture; any other code, including 2, goes to mSpvOther.
        if (requestCode == 1) {
            mSpvFront.onActivityResult(requestCode, resultCode, data);
        } else {
            mSpvOther.onActivityResult(requestCode, resultCode, data);
        }
    }
}
