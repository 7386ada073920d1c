/*
 * Shows the app name and version and offers two rows: one opens MineSettingLogoutFragment, and the
 * other asks the Beta upgrade API to check for a new version.
 */
package com.jalrovia.app.ui.mine.fragment.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.fragment.BaseFragment;
import com.base.util.PackageUtils;
import com.jalrovia.app.R;
import com.tencent.bugly.beta.Beta;

public class MineSettingAboutFragment extends BaseFragment {
    @BindView(R.id.tv_app_name)
    TextView mTvAppName;
    @BindView(R.id.tv_version)
    TextView mTvVersion;

    @Override
    protected void init() {
        mTvAppName.setText(PackageUtils.getAppName(mActivity));
        // The version label is the fixed prefix followed by the package's version name.
        mTvVersion.setText("Version   "+PackageUtils.getVersionName(mActivity));

    }

    @OnClick({R.id.fl_update, R.id.fl_logout})
    void onClick(View view){
        switch (view.getId()){
            case R.id.fl_logout:
                mActivity.startFragment(new MineSettingLogoutFragment());
                break;
            case R.id.fl_update:
                Beta.checkUpgrade(true, true);
                break;
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_mine_setting_about;
    }
}
