/*
 * Lists orders for one state, with a type taken from the host activity's intent and an optional
 * keyword, and loads pages through the presenter. The state arrives through the newInstance
 * arguments and is read when the fragment first becomes visible. setKeyWords changes the search
 * term and restarts loading, and activity results go straight to the presenter.
 */
package com.jalrovia.app.ui.mine.fragment.order;

import android.content.Intent;
import android.os.Bundle;

import com.base.adapter.BaseLoadAdapter;
import com.base.fragment.BaseListFragment;
import com.base.util.HandlerUtil;
import com.jalrovia.app.ui.mine.adapter.MineOrderListAdapter;
import com.jalrovia.app.ui.mine.contract.MineOrderListContract;
import com.jalrovia.app.ui.mine.presenter.MineOrderListPresenter;

public class MineOrderListFragment extends BaseListFragment<MineOrderListPresenter> implements MineOrderListContract.View {

    private int mType;
    private String mState;
    private String mKeyWords;
    private MineOrderListAdapter mAdapter;

    @Override
    protected void userFirstVisible() {
        HandlerUtil.postDelayed(new Runnable() {
            @Override
            public void run() {
                Bundle bundle = getArguments();
                if (bundle == null) {
                    return;
                }
                // Read inside the posted task, so onLoad would send a null state if it ran before
                // this.
                mState = bundle.getString("id");
                initLoadData();
            }
        });
    }

    @Override
    protected MineOrderListPresenter createPresenter() {
        return new MineOrderListPresenter();
    }

    @Override
    protected void initData() {
        // Relies on mAdapter having been set by getAdapter.
        mPresenter.initOrderAdapter(mAdapter, this);
    }

    @Override
    public BaseLoadAdapter getAdapter() {
        // Falls back to 1 when the activity intent has no "type" extra.
        mType = mActivity.getIntent().getIntExtra("type", 1);
        mAdapter = new MineOrderListAdapter(mType);
        return mAdapter;
    }

    @Override
    protected void onLoad(int page) {
        // The keyword stays null, and is passed as null, until setKeyWords is called.
        mPresenter.getOrderVideoList(page, mType, mState, mKeyWords);
    }

    public void setKeyWords(String text) {
        mKeyWords = text;
        initLoadData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mPresenter.onActivityResult(requestCode, resultCode, data);
    }

    public static MineOrderListFragment newInstance(final String state) {
        Bundle bundle = new Bundle();
        // Stored under "id", the key userFirstVisible reads back into mState.
        bundle.putString("id", state);
        MineOrderListFragment fragment = new MineOrderListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
