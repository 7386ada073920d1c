/*
 * Edits the nickname passed in by MineSettingDataFragment under the "name" argument. init fills
 * the edit box, puts a confirm button in the title bar, and watches text changes. The button is
 * enabled only when the text is non-empty and differs from the old name. Confirming sends the new
 * name through the presenter; on success it returns the name under "name" with RESULT_OK and pops
 * back.
 */
package com.jalrovia.app.ui.mine.fragment.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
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
import com.base.view.TitleView;
import com.jalrovia.app.R;
import com.jalrovia.app.base.upload.UserInfoUploadBean;
import com.jalrovia.app.ui.mine.contract.MineSettingDataNameContract;
import com.jalrovia.app.ui.mine.presenter.MineSettingDataNamePresenter;

/**
 * 个人资料-昵称
 */
public class MineSettingDataNameFragment extends BaseLoadFragment<MineSettingDataNamePresenter> implements TextWatcher, MineSettingDataNameContract.View, View.OnClickListener {
    @BindView(R.id.titleView)
    TitleView mTitleView;
    @BindView(R.id.et_content)
    EditText mEtContent;
    /**
     * Confirm button inflated in init; it exists only when arguments were supplied.
     */
    private TextView mTvPublish;
    /**
     * Name received in the arguments, used to tell whether the text has changed.
     */
    private String mOldNickName;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_mine_setting_data_name;
    }

    @Override
    protected MineSettingDataNamePresenter createPresenter() {
        return new MineSettingDataNamePresenter();
    }

    @Override
    protected void init() {
        mTitleView.setBackgroundColor(UIUtil.getColor(R.color.white));
        Bundle arguments = getArguments();
        // Without arguments init stops here, so the confirm button and the text watcher are never
        // set up.
        if (arguments == null) {
            return;
        }
        mOldNickName = arguments.getString("name");
        mEtContent.setText(mOldNickName);

        View view = LayoutInflater.from(mActivity).inflate(R.layout.include_mine_evaluate_title, null, false);
        mTvPublish = view.findViewById(R.id.tv_publish);
        mTvPublish.setText("确定");
        // Runs once before the watcher is attached. Because the text equals the old name at that
        // point, the button starts disabled.
        initTitleView();
        mTvPublish.setOnClickListener(this);
        mTitleView.setRightCustomView(view);
        mEtContent.addTextChangedListener(this);
    }

    @Override
    public void onClick(View v) {
        // The button is enabled only for changed, non-empty text, so only such names reach
        // updateUserInfo.
        UserInfoUploadBean b = new UserInfoUploadBean();
        b.nickName = UIUtil.getText(mEtContent);
        mPresenter.updateUserInfo(b);
    }

    @Override
    public void updateUserInfoSuccess() {
        Intent intent = new Intent();
        // The name is read again at success time; MineSettingDataFragment reads it back under the
        // "name" key.
        intent.putExtra("name", UIUtil.getText(mEtContent));
        sendResult(Activity.RESULT_OK, intent);
        mActivity.popBackStack();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Re-evaluates the button state after every edit.
        initTitleView();
    }

    private void initTitleView() {
        String content = UIUtil.getText(mEtContent);
        // Example with old name "Tom": "" is disabled, "Tom" is disabled, and "Tommy" enables the
        // button. A null old name never equals non-empty text.
        if (TextUtils.isEmpty(content) || TextUtils.equals(mOldNickName, content)) {
            mTvPublish.setBackground(UIUtil.getDrawable(R.drawable.sp_btn_gray_5));
            mTvPublish.setTextColor(UIUtil.getColor(R.color.color999999));
            mTvPublish.setEnabled(false);
        } else {
            mTvPublish.setBackground(UIUtil.getDrawable(R.drawable.sp_btn_blue_5));
            mTvPublish.setTextColor(UIUtil.getColor(R.color.white));
            mTvPublish.setEnabled(true);
        }

    }

    /**
     * Packs the current nickname under "name", the key init reads back.
     */
    public static MineSettingDataNameFragment newInstance(String name) {
        Bundle bundle = new Bundle();
        bundle.putString("name", name);
        MineSettingDataNameFragment fragment = new MineSettingDataNameFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
