/*
 * Lets the user fill in and submit identity-card verification: name, card number, expiry date and
 * photos of both card sides. init sizes the two image slots, attaches the text watchers, builds
 * the hidden submit button in the title bar and asks the presenter for any existing certificate.
 * initUserCert then decides from that record and its verifyStatus whether the form is editable.
 * Photos come back through onActivityResult and the date comes from a popup picker. Every change
 * runs initTitleView, which enables submit only when all five values are present. Submitting
 * passes a bean and both image paths to uploadPic; on success the cached user status becomes
 * PROCESSING and the fragment returns RESULT_OK and closes.
 */
package com.jalrovia.app.ui.mine.fragment.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.bean.UserInfoBean;
import com.base.fragment.BaseLoadFragment;
import com.base.util.DateUtil;
import com.base.util.GlideUtils;
import com.base.util.InputMethodUtil;
import com.base.util.MathUtil;
import com.base.util.SPUtils;
import com.base.util.UIUtil;
import com.base.util.ViewUtil;
import com.base.view.TitleView;
import com.luck.lib.camerax.card.IDCardCameraSelect;
import com.jalrovia.app.R;
import com.jalrovia.app.ui.mine.contract.MineSettingCardContract;
import com.jalrovia.app.ui.mine.presenter.MineSettingCardPresenter;
import com.jalrovia.app.ui.mine.upload.MineUserCardUploadBean;
import com.jalrovia.app.view.wheel.listener.TimePickerListener;
import com.jalrovia.app.view.wheel.pop.TimePickerPop;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class MineSettingCardFragment extends BaseLoadFragment<MineSettingCardPresenter> implements MineSettingCardContract.View,
        View.OnClickListener, TextWatcher {
    @BindView(R.id.titleView)
    TitleView mTitleView;
    @BindView(R.id.iv_front)
    ImageView mIvFront;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.et_number)
    EditText mEtNumber;
    @BindView(R.id.tv_status)
    TextView mTvStatus;
    /**
     * Submit button inflated into the title's right slot in initTitle; initTitleView and
     * initUserCert use it, so it must exist before either of them runs.
     */
    private TextView mTvPublish;
    /**
     * Stays false until initUserCert allows editing; cardClick ignores photo and date taps while
     * it is false.
     */
    private boolean isCanClick;
    /**
     * Either a local path from the camera or the first URL of an existing record; submit needs
     * both this and mPathBack to be non-empty.
     */
    private String mPathFront;
    private String mPathBack;
    /**
     * Created on first use in initTimePicker and reused afterwards.
     */
    private TimePickerPop mTimePickerPop;

    @Override
    protected MineSettingCardPresenter createPresenter() {
        return new MineSettingCardPresenter();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_mine_setting_card;
    }

    @Override
    protected void init() {
        mTitleView.setBackgroundColor(UIUtil.getColor(R.color.white));
        // 设置宽高比为465x278的图片宽和高
        int width = (ViewUtil.getScreenWidth() - ViewUtil.dp2px(50.0F)) / 2;
        // Example: with a 1080 px screen and 50 dp equal to 150 px, width = (1080 - 150) / 2 = 465
        // and height = 465 * 278 / 465 = 278.
        int height = (int) (width * MathUtil.div(278.0, 465.0));
        // Each image gets its own LayoutParams, because the two need different gravity, left and
        // right, inside the FrameLayout.
        ViewGroup.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height);
        ((FrameLayout.LayoutParams) layoutParams).gravity = Gravity.LEFT;
        mIvFront.setLayoutParams(layoutParams);
        layoutParams = new FrameLayout.LayoutParams(width, height);
        ((FrameLayout.LayoutParams) layoutParams).gravity = Gravity.RIGHT;
        mIvBack.setLayoutParams(layoutParams);
        mEtName.addTextChangedListener(this);
        mEtNumber.addTextChangedListener(this);
        initTitle();
        // The result arrives later through initUserCert, which is what unlocks or locks the form.
        mPresenter.getUserCert();
    }

    private void initTitle() {
        View customView = LayoutInflater.from(mActivity).inflate(R.layout.include_mine_evaluate_title, null, false);
        mTvPublish = customView.findViewById(R.id.tv_publish);
        mTvPublish.setText("提交");
        mTvPublish.setOnClickListener(this);
        // Kept hidden until initUserCert finds no record or a record that may be resubmitted.
        mTvPublish.setVisibility(View.GONE);
        mTitleView.setRightCustomView(customView);
        initTitleView();
    }

    @OnClick({R.id.iv_front, R.id.iv_back, R.id.fl_time})
    void cardClick(View view) {
        if (!isCanClick) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_front:
                // Request codes 1 and 2 tell onActivityResult which side was captured.
                IDCardCameraSelect.create(this)
                        .openCamera(1);
                break;
            case R.id.iv_back:
                IDCardCameraSelect.create(this)
                        .openCamera(2);
                break;
            case R.id.fl_time:
                initTimePicker();
                break;
        }
    }

    private void initTimePicker() {
        if (mTimePickerPop == null) {
            //时间选择器
            Calendar startDate = Calendar.getInstance();
            Calendar endDate = Calendar.getInstance();
            // The range runs from today to the same day 50 years later, so the expiry date cannot
            // be in the past.
            startDate.set(DateUtil.getYear(), DateUtil.getMonth(), DateUtil.getDay());
            endDate.set(DateUtil.getYear() + 50, DateUtil.getMonth(), DateUtil.getDay());
            mTimePickerPop = new TimePickerPop(mActivity)
                    .setDateRange(startDate, endDate)
                    .setTimePickerListener(new TimePickerListener() {
                        @Override
                        public void onTimeConfirm(Date date, View v) {
                            // The chosen date is stored as yyyy-MM-dd text, and submit is checked
                            // again because the date is one of the required values.
                            mTvTime.setText(DateUtil.getTime(date, "yyyy-MM-dd"));
                            initTitleView();
                        }

                        @Override
                        public void onTimeChanged(Date date) {

                        }
                    });
        }
        // The picker opens on the date already shown, or on today if none has been chosen.
        if (!TextUtils.isEmpty(UIUtil.getText(mTvTime))) {
            mTimePickerPop.setDefaultDate(UIUtil.getText(mTvTime));
        } else {
            mTimePickerPop.setDefaultDate(DateUtil.getCurrentTime("yyyy-MM-dd"));
        }
        // Closes the keyboard left open by the name or number field before the popup is shown.
        InputMethodUtil.hideSoftInputMethod(mActivity);
        mTimePickerPop.showPopupWindow();
    }

    private void initTitleView() {
        // All five values must be non-empty. Example: if both photos, the name and the number are
        // set but the date is empty, the button stays gray and disabled.
        if (!TextUtils.isEmpty(mPathFront) && !TextUtils.isEmpty(mPathBack)
                && !TextUtils.isEmpty(UIUtil.getText(mEtName))
                && !TextUtils.isEmpty(UIUtil.getText(mEtNumber))
                && !TextUtils.isEmpty(UIUtil.getText(mTvTime))) {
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
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 17 counts as a returned capture; any other code leaves both paths
        // unchanged. The first returned path is used.
        if (resultCode == 17) {
            List<String> paths = IDCardCameraSelect.getImagePath(data);
            switch (requestCode) {
                case 1:
                    mPathFront = paths.get(0);
                    GlideUtils.loadRoundImage(mPathFront, mIvFront);
                    break;
                case 2:
                    mPathBack = paths.get(0);
                    GlideUtils.loadRoundImage(mPathBack, mIvBack);
                    break;
                default:
                    break;
            }
            // Runs after any result with code 17, so the button state follows the new photo.
            initTitleView();
        }
    }

    @Override        //实名认证提交
    public void onClick(View v) {
        // Each missing value ends the method silently, without a message, so a click on an enabled
        // button can still do nothing.
        if (TextUtils.isEmpty(UIUtil.getText(mEtName))) {
            return;
        }
        if (TextUtils.isEmpty(UIUtil.getText(mEtNumber))) {
            return;
        }
        if (TextUtils.isEmpty(UIUtil.getText(mTvTime))) {
            return;
        }
        if (TextUtils.isEmpty(mPathFront) || TextUtils.isEmpty(mPathBack)) {
            return;
        }
        MineUserCardUploadBean bean = new MineUserCardUploadBean();
        // The type is fixed to IDENTITY, and the expiry date is sent as the displayed yyyy-MM-dd
        // text.
        bean.certType = "IDENTITY";
        bean.certName = UIUtil.getText(mEtName);
        bean.certCode = UIUtil.getText(mEtNumber);
        bean.certExpireTime = UIUtil.getText(mTvTime);
        mPresenter.uploadPic(bean, mPathFront, mPathBack);
    }

    /**
     *  显示实名认证详情
     */
    @Override
    public void initUserCert(MineUserCardUploadBean bean) {
        // No record, or a record without images, gives an empty editable form. The closing
        // initTitleView call disables the button again until every value is filled, even though it
        // was just enabled.
        if (bean == null || !UIUtil.isListNotEmpty(bean.certImgUrlList)) {
            mTvPublish.setEnabled(true);
            mTvPublish.setVisibility(View.VISIBLE);
            ViewUtil.setDrawRight(mTvTime, R.mipmap.ui_ic_right_gray);
            isCanClick = true;
            initTitleView();
            return;
        }
        String statusContent = getStatusContent(bean);
        mTvStatus.setVisibility(TextUtils.isEmpty(statusContent) ? View.GONE : View.VISIBLE);
        mTvStatus.setText(statusContent);
        //审核未通过或已失效则可重新提交
        if (TextUtils.equals(bean.verifyStatus, "OUT") || TextUtils.equals(bean.verifyStatus, "FAIL")) {
            mTvPublish.setEnabled(true);
            mTvPublish.setVisibility(View.VISIBLE);
            ViewUtil.setDrawRight(mTvTime, R.mipmap.ui_ic_right_gray);
            isCanClick = true;
        }
        else {
            ViewUtil.setDrawRight(mTvTime, -1);
            mEtName.setFocusable(false);
            mEtNumber.setFocusable(false);
            isCanClick = false;
            mTvPublish.setEnabled(false);
            mTvPublish.setVisibility(View.GONE);
        }
        mEtName.setText(bean.certName);
        mEtNumber.setText(bean.certCode);
        mTvTime.setText(bean.certExpireTime);
        // Existing image URLs are read in a fixed order: the first is the front side, the second
        // the back.
        mPathFront = bean.certImgUrlList.get(0);
        mPathBack = bean.certImgUrlList.get(1);
        GlideUtils.loadRoundImage(mPathFront, mIvFront);
        GlideUtils.loadRoundImage(mPathBack, mIvBack);
        initTitleView();
    }

    @Override
    public void saveUserCardSuccess() {
        showErrorInfo("提交成功");
        UserInfoBean bean = SPUtils.getInstance().getUserInfo();
        // Marks the cached user info as under review, so the stored status matches the new
        // submission without another fetch.
        bean.identityCertStatus = "PROCESSING";
        SPUtils.getInstance().setUserInfo(bean);
        sendResult(Activity.RESULT_OK, new Intent());
        // RESULT_OK goes to the caller before the fragment is popped.
        mActivity.popBackStack();
    }

    public static MineSettingCardFragment newInstance(boolean type) {
        Bundle args = new Bundle();
        args.putBoolean("type", type);
        MineSettingCardFragment fragment = new MineSettingCardFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Shared by both EditTexts. It also fires when initUserCert fills them with setText, so
        // the button state is refreshed then too.
        initTitleView();
    }

    /**
     * @param bean 实名认证信息，状态为审核中(PROCESSING)、审核未通过(OUT)、已失效(FAIL)时返回对应提示，否则返回空串
     */
    private String getStatusContent(MineUserCardUploadBean bean) {
        String status = "";
        // SUCCESS and any unknown status give an empty string, which makes initUserCert hide
        // mTvStatus.
        switch (bean.verifyStatus) {
            case "PROCESSING":
                status = "实名认证正在审核中...";
                break;
            case "SUCCESS":
                status = "";
                break;
            case "FAIL":
                status = "实名认证失效，请重新提交";
                break;
            case "OUT":
                // For OUT, the text ends with the reviewer's reason taken from verifyIdea.
                status = "实名认证审核未通过，请重新提交。拒绝原因：" + bean.verifyIdea;
                break;
        }
        return status;
    }

    /**
     * Only afterTextChanged is used; the other two TextWatcher callbacks are required by the
     * interface and do nothing.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }
}
