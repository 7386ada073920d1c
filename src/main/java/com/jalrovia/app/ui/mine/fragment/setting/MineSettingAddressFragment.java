/*
 * Shows addresses in a paged list whose adapter is created by getAdapter and filled in onLoad from
 * UIUtil.getListData; the page number is not used. The add button opens
 * MineSettingAddressAddFragment for a result. A RESULT_OK reply under REQUEST_CODE calls
 * initLoadData to reload the list.
 */
package com.jalrovia.app.ui.mine.fragment.setting;

import android.app.Activity;
import android.content.Intent;

import butterknife.OnClick;

import com.base.adapter.BaseLoadAdapter;
import com.base.fragment.BaseListFragment;
import com.base.util.UIUtil;
import com.jalrovia.app.R;
import com.jalrovia.app.ui.mine.adapter.MineSettingAddressAdapter;
import com.jalrovia.app.ui.mine.contract.MineSettingAddressContract;
import com.jalrovia.app.ui.mine.presenter.MineSettingAddressPresenter;

public class MineSettingAddressFragment extends BaseListFragment<MineSettingAddressPresenter>
        implements MineSettingAddressContract.View {
    /**
     * Assigned as a side effect of getAdapter; onLoad dereferences it, so getAdapter must have run
     * before any load.
     */
    private MineSettingAddressAdapter mAdapter;
    @Override
    protected void initData() {
        initLoadData();
    }

    @Override
    protected MineSettingAddressPresenter createPresenter() {
        return new MineSettingAddressPresenter();
    }

    @Override
    public BaseLoadAdapter getAdapter() {
        return mAdapter = new MineSettingAddressAdapter();
    }

    @Override
    protected void onLoad(int page) {
        mAdapter.setNewData(UIUtil.getListData());
    }

    @OnClick(R.id.tv_address_add)
    void addClick(){
        mActivity.startFragmentForResult(new MineSettingAddressAddFragment(), REQUEST_CODE, this);
    }


    private final static int REQUEST_CODE = 1;
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored, so backing out of the add screen does not
        // reload the list.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_CODE) {
            initLoadData();
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_mine_setting_address;
    }
}
