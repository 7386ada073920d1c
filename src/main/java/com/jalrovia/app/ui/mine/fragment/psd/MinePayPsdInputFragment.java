/*
 * Collects a six-digit payment password from an on-screen keypad and walks the user through a
 * multi-step flow chosen by the "type" argument. init reads the type and an optional
 * MinePayPsdUploadBean from the arguments, labels the screen for that step, then builds a
 * twelve-key grid. Each tap on the grid appends a digit to mCurrPsw or trims one off, and the
 * result is mirrored in mPswView. nextClick acts only on six digits: steps 0, 3 and 5 store them
 * as payPassword and open a new instance for the next step with the same bean, while steps 1, 4
 * and 6 store them as confirmPayPassword and submit through the presenter. Step 2 asks the
 * presenter to verify the old password, then verifyOldPsdSuccess records it and opens step 3, and
 * updateSuccess finishes the activity with RESULT_OK.
 */
package com.jalrovia.app.ui.mine.fragment.psd;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.fragment.BaseLoadFragment;
import com.base.util.UIUtil;
import com.base.view.TitleView;
import com.jalrovia.app.R;
import com.jalrovia.app.pay.view.inputpsd.adapter.PswInputGirdViewAdapter;
import com.jalrovia.app.pay.view.inputpsd.model.KeyboardModel;
import com.jalrovia.app.pay.view.inputpsd.view.PswView;
import com.jalrovia.app.ui.mine.contract.MinePayPsdInputContract;
import com.jalrovia.app.ui.mine.presenter.MinePayPsdInputPresenter;
import com.jalrovia.app.ui.mine.upload.MinePayPsdUploadBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 输入密码
 */

public class MinePayPsdInputFragment extends BaseLoadFragment<MinePayPsdInputPresenter> implements
        MinePayPsdInputContract.View {
    @BindView(R.id.titleView)
    TitleView mTitleView;
    @BindView(R.id.psw_view)
    PswView mPswView;
    @BindView(R.id.gridView)
    GridView mGridView;
    @BindView(R.id.tv_info)
    TextView mTvInfo;
    @BindView(R.id.tv_next)
    TextView mTvNext;

    /**
     * Step code from the "type" argument, 0 to 6; it picks the labels in initView and the action
     * in nextClick, and any other value leaves the layout's own texts and makes the next button do
     * nothing.
     */
    private int mType;
    /**
     * Digits typed so far, from empty up to six characters; the keypad listener never lets it grow
     * past six.
     */
    private String mCurrPsw = "";
    /**
     * Carries the passwords collected across steps; each step hands it on through newInstance, so
     * it builds up payPassword, oldPayPassword and confirmPayPassword. It is null when the
     * fragment is launched without one, until nextClick creates it.
     */
    private MinePayPsdUploadBean mUploadBean;

    @Override
    protected MinePayPsdInputPresenter createPresenter() {
        return new MinePayPsdInputPresenter();
    }

    @Override
    protected void init() {
        Bundle bundle = getArguments();
        // Without arguments the method returns before initView and before the keypad is built, so
        // the grid gets no adapter and no click listener.
        if (bundle == null) {
            return;
        }
        mUploadBean = (MinePayPsdUploadBean) bundle.getParcelable("bean");
        mType = bundle.getInt("type");
        initView();

        // Twelve keys for a grid read row by row: position 9 is a blank key and position 11 is
        // delete, matching the positions the click listener checks.
        String[] valueList = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0",
                "delete"};

        // Letters shown under each key, aligned by index with valueList; both arrays must keep the
        // same length because the loop indexes them together.
        String[] letterList = {"", "ABC", "DEF", "GHI", "JKL", "MNO", "PQRS",
                "TUV", "WXYZ", "", "", "delete"};


        List<KeyboardModel> models = new ArrayList<>();
        for (int i = 0; i < valueList.length; i++) {
            KeyboardModel keyboard = new KeyboardModel();
            keyboard.setKey(valueList[i]);
            keyboard.setKeyEng(letterList[i]);
            models.add(keyboard);
        }
        PswInputGirdViewAdapter adapter = new PswInputGirdViewAdapter(mActivity, models);
        mGridView.setAdapter(adapter);
        initEvent(mGridView, models, mPswView);
    }

    private void initView() {

        switch (mType) {
            // 首次输入
            case 0:
                mTitleView.setMiddleText("支付密码");
                mTvInfo.setText("请输入支付密码");
                mTvNext.setText("下一步");
                break;
            // 再次输入
            case 1:
                mTitleView.setMiddleText("支付密码");
                mTvInfo.setText("再次输入支付密码");
                mTvNext.setText("确定");
                break;
            // 修改密码
            case 2:
                mTitleView.setMiddleText("修改支付密码");
                mTvInfo.setText("请输入旧的支付密码");
                mTvNext.setText("下一步");
                break;
            // 输入新密码（3: 修改密码，5: 找回密码）
            case 3:
            case 5:
                mTitleView.setMiddleText(mType == 3 ? "修改支付密码" : "找回支付密码");
                mTvInfo.setText("请输入新的支付密码");
                mTvNext.setText("下一步");
                break;
            // 再次输入新密码（4: 修改密码，6: 找回密码）
            case 4:
            case 6:
                mTitleView.setMiddleText(mType == 4 ? "修改支付密码" : "找回支付密码");
                mTvInfo.setText("请再次输入新的支付密码");
                mTvNext.setText("确定");
                break;
        }
    }

    @OnClick(R.id.tv_next)
    void nextClick() {
        // Only a full six-digit entry advances; shorter input leaves the button inert, matching
        // the gray background the keypad listener sets.
        if (mCurrPsw.length() != 6) {
            return;
        }
        // Covers a first step launched through newInstance(type) with no bean, so every later step
        // receives a non-null bean to fill.
        if (mUploadBean == null) {
            mUploadBean = new MinePayPsdUploadBean();
        }
        switch (mType) {
            case 0:
                mUploadBean.payPassword = mCurrPsw;
                // Opens step 1 with the same bean, so the confirmation screen can submit
                // payPassword and confirmPayPassword together.
                mActivity.startFragment(newInstance(1, mUploadBean));
                break;
            case 1:
                mUploadBean.confirmPayPassword = mCurrPsw;
                mPresenter.submitPsd(mType, mUploadBean);
                break;
            case 2:
                // 检验旧密码
                mPresenter.verifyPayPassword(mCurrPsw);
                break;
            case 3:
                mUploadBean.payPassword = mCurrPsw;
                mActivity.startFragment(newInstance(4, mUploadBean));
                break;
            case 5:
                mUploadBean.payPassword = mCurrPsw;
                mActivity.startFragment(newInstance(6, mUploadBean));
                break;
            case 4:
            case 6:
                mUploadBean.confirmPayPassword = mCurrPsw;
                mPresenter.submitPsd(mType, mUploadBean);
                break;
        }
    }

    @Override
    public void updateSuccess() {
        // Shows the success text through showErrorInfo, then returns RESULT_OK to the activity's
        // caller and closes the activity, which ends the whole multi-step flow.
        showErrorInfo("设置成功");
        mActivity.setResult(Activity.RESULT_OK);
        mActivity.finish();
    }

    @Override
    public void verifyOldPsdSuccess(String oldPassword) {
        // Stores the old password passed back by the presenter so steps 3 and 4 carry it in the
        // bean to submitPsd; nextClick has already created the bean before calling
        // verifyPayPassword.
        mUploadBean.oldPayPassword = oldPassword;
        mActivity.startFragment(newInstance(3, mUploadBean));
    }

    /**
     *  事件绑定
     */
    private void initEvent(final GridView gv, final List<KeyboardModel> models, final
    PswView
            pswView) {

        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long
                    id) {
                // The blank key does nothing, not even a refresh of the button color.
                if (position == 9) {// 空白键
                    return;
                }
                // Delete trims one trailing digit; on an empty entry it only redraws mPswView.
                if (position == 11) {//删除
                    if (mCurrPsw.length() > 0) {
                        mCurrPsw = mCurrPsw.substring(0, mCurrPsw.length() - 1);
                    }
                    pswView.setDatas(mCurrPsw);
                } else {
                    // A seventh digit is ignored, which keeps mCurrPsw at six characters or fewer.
                    if (mCurrPsw.length() == 6) {
                        return;
                    }
                    // For example, with "12" entered, tapping position 4 appends its key "5" to
                    // give "125".
                    mCurrPsw = mCurrPsw + models.get(position).getKey();
                    pswView.setDatas(mCurrPsw);
                }
                // The button turns blue exactly when six digits are present and gray otherwise;
                // deleting from "123456" to "12345" turns it gray again.
                mTvNext.setBackground(UIUtil.getDrawable(mCurrPsw.length() == 6 ?
                        R.drawable.sp_btn_blue_50 : R.drawable.sp_btn_gray_dark_50));
            }
        });
    }

    /**
     * Starts a step without an existing bean; nextClick creates one when it is needed.
     */
    public static MinePayPsdInputFragment newInstance(int type) {
        return newInstance(type, null);
    }

    public static MinePayPsdInputFragment newInstance(int type, MinePayPsdUploadBean bean) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        // A null bean is stored as a null Parcelable, so init reads null and nextClick creates the
        // bean later.
        bundle.putParcelable("bean", bean);
        MinePayPsdInputFragment fragment = new MinePayPsdInputFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_mine_pay_psd_input;
    }
}
