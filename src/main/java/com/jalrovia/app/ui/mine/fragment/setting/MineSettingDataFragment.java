/*
 * Shows the signed-in user's profile on a settings screen and lets the user change avatar,
 * nickname, sex, birthday and industry. init asks the presenter for the profile, and initUserInfo
 * fills the labels and keeps the bean; onClick ignores taps until that bean exists. Each edit
 * builds a UserInfoUploadBean holding only the changed field and sends it through updateUserInfo.
 * updateUserInfoSuccess then reloads the profile and marks the host activity's result OK. Sex and
 * industry lists are fetched on first tap, cached, and shown in one shared picker popup whose
 * choice returns through onItemSelected.
 */
package com.jalrovia.app.ui.mine.fragment.setting;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.bean.UserInfoBean;
import com.base.fragment.BaseLoadFragment;
import com.base.util.DateUtil;
import com.base.util.GlideUtils;
import com.base.util.SPUtils;
import com.base.util.UIUtil;
import com.base.view.TitleView;
import com.landavan.lib_photo.ImagePicker;
import com.landavan.lib_photo.PickerConfig;
import com.landavan.lib_photo.bean.MediaBean;
import com.landavan.lib_photo.callback.OnPickResultListener;
import com.jalrovia.app.R;
import com.jalrovia.app.base.bean.DictListBean;
import com.jalrovia.app.base.bean.MineUserInfoBean;
import com.jalrovia.app.base.upload.UserInfoUploadBean;
import com.jalrovia.app.ui.mine.contract.MineSettingDataContract;
import com.jalrovia.app.ui.mine.presenter.MineSettingDataPresenter;
import com.jalrovia.app.view.wheel.listener.PickerViewTypeListener;
import com.jalrovia.app.view.wheel.listener.TimePickerListener;
import com.jalrovia.app.view.wheel.pop.PickerViewPop;
import com.jalrovia.app.view.wheel.pop.TimePickerPop;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class MineSettingDataFragment extends BaseLoadFragment<MineSettingDataPresenter> implements MineSettingDataContract.View, PickerViewTypeListener {
    /**
     * Last profile delivered to initUserInfo; null until the first load returns.
     */
    private MineUserInfoBean mMineUserInfoBean;
    @BindView(R.id.iv_header)
    ImageView mIvHeader;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_nick_name)
    TextView mTvNickName;
    @BindView(R.id.tv_sex)
    TextView mTvSex;
    @BindView(R.id.tv_date)
    TextView mTvDate;
    @BindView(R.id.tv_industry)
    TextView mTvIndustry;
    @BindView(R.id.tv_mobile)
    TextView mTvMobile;
    @BindView(R.id.tv_identity)
    TextView mTvIdentity;
    @BindView(R.id.tv_work)
    TextView mTvWork;
    @BindView(R.id.titleView)
    TitleView mTitleView;
    @BindView(R.id.tv_merchant)
    TextView mTvMerchant;

    /**
     * Request codes passed to startFragmentForResult and matched again in onActivityResult.
     */
    private static final int REQUEST_CODE_NICK_NAME = 1;
    /**
     * Used by both the card screen and the merchant screen, so an OK result from either one
     * reloads the profile.
     */
    private static final int REQUEST_CODE_CARD = 2;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_mine_setting_data;
    }

    @Override
    protected MineSettingDataPresenter createPresenter() {
        return new MineSettingDataPresenter();
    }

    @Override
    protected void init() {
        mTitleView.setBackgroundColor(UIUtil.getColor(R.color.white));
        // Starts the first load; the result arrives in initUserInfo.
        mPresenter.getUserInfo();
    }

    @Override
    public void initUserInfo(MineUserInfoBean bean) {
        mMineUserInfoBean = bean;
        GlideUtils.loadCircleImage(bean.userInfo.avatarUrl, mIvHeader);
        mTvName.setText(bean.userInfo.userNumber);
        mTvNickName.setText(bean.userInfo.nickName);
        mTvSex.setText(bean.userInfo.sexCn);
        mTvDate.setText(bean.userInfo.birthday);
        mTvIndustry.setText(bean.userInfo.industryTypeCn);
        mTvMobile.setText(UIUtil.formatMobile(bean.userInfo.phoneNumber));
        // An empty identity status falls back to a fixed label. workCert is a boolean mapped to
        // one of two fixed labels.
        mTvIdentity.setText(TextUtils.isEmpty(bean.certInfo.identityCertStatusCn) ? "未认证" : bean.certInfo.identityCertStatusCn);
        mTvWork.setText((bean.certInfo.workCert) ? "已认证" : "未认证");
        // The user info cached in SPUtils is brought in line with merchant status. userType
        // becomes "MERCHANT" only when mchCertStatus equals "SUCCESS"; any other value, including
        // null, clears it to an empty string. The bean is then written back.
        UserInfoBean userInfo = SPUtils.getInstance().getUserInfo();

        mTvMerchant.setText(!TextUtils.isEmpty(bean.certInfo.mchCertStatusCn) ? bean.certInfo.mchCertStatusCn : "未认证");
        if (TextUtils.equals(bean.certInfo.mchCertStatus, "SUCCESS")) {
            userInfo.userType = "MERCHANT";
        } else {
            userInfo.userType = "";
        }
        SPUtils.getInstance().setUserInfo(userInfo);
    }

    /**
     * Dictionary lists filled by initDictList after the first getDict call; they stay null or
     * empty until a response arrives.
     */
    private List<DictListBean> mSexListBeans;
    private List<DictListBean> mIndustryListBeans;

    @OnClick({R.id.fl_avatar, R.id.fl_nick_name, R.id.fl_sex, R.id.fl_birthday, R.id.fl_industry})
    void onClick(View view) {
        // Taps that come before the profile has loaded are dropped.
        if (mMineUserInfoBean == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.fl_avatar:
                setSelectPhoto();

                break;
            case R.id.fl_nick_name:
                // Passes the current nickname so the editor can compare edits against it; the
                // reply comes back under REQUEST_CODE_NICK_NAME.
                MineSettingDataNameFragment fragment = MineSettingDataNameFragment.newInstance(mMineUserInfoBean.userInfo.nickName);
                mActivity.startFragmentForResult(fragment, REQUEST_CODE_NICK_NAME, this);
                break;
            case R.id.fl_sex:
                // On the first tap the list is empty, so the dictionary is requested and the
                // method returns. initDictList then shows the popup. Later taps reuse the cached
                // list and the popup that initDictList created.
                if (!UIUtil.isListNotEmpty(mSexListBeans)) {
                    mPresenter.getDict("SexType");
                    return;
                }
                mPickerViewPop.setNewData(mSexListBeans, "SexType");
                mPickerViewPop.showPopupWindow();
                break;
            case R.id.fl_industry:
                if (!UIUtil.isListNotEmpty(mIndustryListBeans)) {
                    mPresenter.getDict("IndustryType");
                    return;
                }
                mPickerViewPop.setNewData(mIndustryListBeans, "IndustryType");
                mPickerViewPop.showPopupWindow();
                break;
            case R.id.fl_birthday:
                initTimePicker();
                break;
        }
    }

    /**
     * Configures a single-image picker that also offers the camera. The picked Uri is uploaded,
     * and uploadPicSuccess continues the avatar change with the returned URL.
     */
    private void setSelectPhoto() {
        PickerConfig config = new PickerConfig()
                .setMaxPickCount(1)
                .setShowCamera(true);
        ImagePicker.getInstance()
                .setPickerConfig(config)
                .setOnPickResultListener(new OnPickResultListener() {
                    @Override
                    public void onPickResult(ArrayList<MediaBean> list) {
                        // The picker is capped at one item, so only the first entry is read.
                        Uri data = list.get(0).uri;
                        mPresenter.uploadPic(mActivity, data);
                    }
                }).start(mActivity);
    }

    @Override
    public void initDictList(List<DictListBean> list, String type) {
        switch (type) {
            case "SexType":
                mSexListBeans = list;
                break;
            case "IndustryType":
                mIndustryListBeans = list;
                break;
        }

        if (mPickerViewPop == null) {
            mPickerViewPop = new PickerViewPop(mActivity).setPickerViewTypeListener(this);
        }
        mPickerViewPop.setNewData(list, type);
        mPickerViewPop.showPopupWindow();
    }


    /**
     * One popup serves both sex and industry. The type string given to setNewData comes back in
     * onItemSelected to tell the two apart.
     */
    private PickerViewPop mPickerViewPop;

    @Override
    public void onItemSelected(int index, String type) {
        UserInfoUploadBean b = new UserInfoUploadBean();
        switch (type) {
            case "SexType":
                b.sex = mSexListBeans.get(index).dictKey;
                break;
            case "IndustryType":
                b.industryType = mIndustryListBeans.get(index).dictKey;
                break;
        }

        mPresenter.updateUserInfo(b);


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results leave the screen unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CODE_NICK_NAME:
                // The nickname screen has already saved the name, so it is shown directly without
                // a reload. The OK result is passed on to the host activity.
                String name = data.getStringExtra("name");
                mTvNickName.setText(name);
                mActivity.setResult(Activity.RESULT_OK);
                break;
            case REQUEST_CODE_CARD:
                // After a certification screen returns OK, the whole profile is reloaded so the
                // status labels refresh.
                mPresenter.getUserInfo();
                break;
        }
    }

    @Override
    public void uploadPicSuccess(String url) {
        UserInfoUploadBean b = new UserInfoUploadBean();
        b.avatarUrl = url;
        mPresenter.updateUserInfo(b);
    }

    @Override
    public void updateUserInfoSuccess() {
        mPresenter.getUserInfo();
        mActivity.setResult(Activity.RESULT_OK);
    }

    private TimePickerPop mTimePickerPop;

    /**
     * The picker is built once and reused. Calendar months are zero-based, so set(1900, 0, 1)
     * makes the earliest date 1 January 1900; the range ends at the date DateUtil reports.
     */
    private void initTimePicker() {
        if (mTimePickerPop == null) {
            Calendar startDate = Calendar.getInstance();
            startDate.set(1900, 0, 1);
            Calendar endDate = Calendar.getInstance();
            endDate.set(DateUtil.getYear(), DateUtil.getMonth(), DateUtil.getDay());

            mTimePickerPop = new TimePickerPop(mActivity)
                    .setDateRange(startDate, endDate)
                    .setTimePickerListener(new TimePickerListener() {
                        @Override
                        public void onTimeChanged(Date date) {
                        }

                        @Override
                        public void onTimeConfirm(Date date, View v) {
                            UserInfoUploadBean b = new UserInfoUploadBean();
                            // The confirmed date is sent alone, formatted as, for example,
                            // 1990-05-03.
                            b.birthday = DateUtil.getTime(date, "yyyy-MM-dd");
                            mPresenter.updateUserInfo(b);
                        }
                    });
        }
        // Preselects the birthday on display only when the label is not empty.
        if (!TextUtils.isEmpty(UIUtil.getText(mTvDate))) {
            mTimePickerPop.setDefaultDate(UIUtil.getText(mTvDate));
        }

        mTimePickerPop.showPopupWindow();
    }

    @OnClick({R.id.fl_card, R.id.fl_work, R.id.fl_merchant})
    void cardClick(View view) {
        switch (view.getId()) {
            case R.id.fl_card:
                mActivity.startFragmentForResult(new MineSettingCardFragment(), REQUEST_CODE_CARD, this);
                break;
            case R.id.fl_merchant:
                mActivity.startFragmentForResult(new MineSettingMerchantFragment(), REQUEST_CODE_CARD, this);

                break;
        }
    }
}
