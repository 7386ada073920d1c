/*
 * Shows a paged list of blocked users and lets the user unblock one after confirming in a dialog.
 * The base list fragment drives paging: initData starts loading, and each page number goes to the
 * presenter's getBlackList through onLoad. Rows are shown by the adapter built in getAdapter. A
 * tap on a row's child view opens the confirmation, and only its positive button calls setBlack
 * with that row's userNumber.
 */
package com.jalrovia.app.ui.mine.fragment.setting;

import android.content.DialogInterface;
import android.view.View;

import com.base.adapter.BaseLoadAdapter;
import com.base.dialog.DialogBuilder;
import com.base.fragment.BaseListFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalrovia.app.R;
import com.jalrovia.app.ui.mine.bean.MineSettingBlackBean;
import com.jalrovia.app.ui.mine.contract.MineSettingBlackContract;
import com.jalrovia.app.ui.mine.fragment.order.MineSettingBlackAdapter;
import com.jalrovia.app.ui.mine.presenter.MineSettingBlackPresenter;

public class MineSettingBlackFragment extends BaseListFragment<MineSettingBlackPresenter> implements MineSettingBlackContract.View, BaseQuickAdapter.OnItemChildClickListener {

    private MineSettingBlackAdapter mAdapter;

    @Override
    protected MineSettingBlackPresenter createPresenter() {
        return new MineSettingBlackPresenter();
    }

    @Override
    protected void initData() {
        initLoadData();
    }

    /**
     * Builds a new adapter on every call and keeps it in mAdapter, registering this fragment so
     * that clicks on a row's child views reach onItemChildClick.
     */
    @Override
    public BaseLoadAdapter getAdapter() {
        mAdapter = new MineSettingBlackAdapter();
        mAdapter.setOnItemChildClickListener(this);
        return mAdapter;
    }

    @Override
    protected void onLoad(int page) {
        mPresenter.getBlackList(page);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_mine_setting_black;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The row is looked up by position when the click happens, so the dialog acts on the item
        // shown at that moment.
        MineSettingBlackBean blackBean = (MineSettingBlackBean) adapter.getItem(position);
        DialogBuilder.create(mActivity).setDialogType(false)
                .setMessage("确定要将对方解除黑名单吗？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The dialog is dismissed before the presenter call, so it closes whether
                        // or not the request succeeds.
                        dialog.dismiss();
                        mPresenter.setBlack(blackBean.userNumber);
                    }
                }).build()
                .show();
    }

}
