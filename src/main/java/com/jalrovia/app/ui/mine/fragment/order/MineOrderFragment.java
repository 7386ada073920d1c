/*
 * Shows a page-loaded list of order videos filtered by a state string that newInstance stores in
 * the arguments. The list type comes from the host activity's intent when the adapter is built.
 * The state is read when the fragment first becomes visible, and the presenter sends both type and
 * state with each page request. Tapping an item opens the video screen for a result, and every
 * result is handed to the presenter.
 */
package com.jalrovia.app.ui.mine.fragment.order;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import com.base.adapter.BaseLoadAdapter;
import com.base.fragment.BaseListFragment;
import com.base.util.HandlerUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalrovia.app.ui.mine.activity.MineVideoActivity;
import com.jalrovia.app.ui.mine.adapter.MineOrderAdapter;
import com.jalrovia.app.ui.mine.contract.MineOrderContract;
import com.jalrovia.app.ui.mine.presenter.MineOrderPresenter;

import java.util.ArrayList;

@Deprecated
public class MineOrderFragment extends BaseListFragment<MineOrderPresenter> implements MineOrderContract.View, BaseQuickAdapter.OnItemClickListener {

    /**
     * Request code for the video screen; onActivityResult hands every result to the presenter
     * without checking this value.
     */
    private static final int REQUEST_CODE = 1;

    private int mType;
    private String mState;
    private String mKeyWords;
    private MineOrderAdapter mAdapter;

    @Override
    protected MineOrderPresenter createPresenter() {
        return new MineOrderPresenter();
    }

    @Override
    protected void userFirstVisible() {
        // The arguments are read inside the posted task, so mState stays null until it runs, and
        // the first load starts only after it is set.
        HandlerUtil.postDelayed(new Runnable() {
            @Override
            public void run() {
                Bundle bundle = getArguments();
                if (bundle == null) {
                    return;
                }
                mState = bundle.getString("id");
                initLoadData();
            }
        });
    }

    @Override
    protected void initData() {
        // Uses mAdapter, so getAdapter must already have run.
        mPresenter.initOrderAdapter(mAdapter, this);
    }

    public void setKeyWords(String text) {
        mKeyWords = text;
        // Stores the keyword, which onItemClick forwards as "name", and restarts loading.
        initLoadData();
    }

    @Override
    public BaseLoadAdapter getAdapter() {
        // A missing "type" extra falls back to 1, and the same value goes to the adapter and to
        // every page request.
        mType = mActivity.getIntent().getIntExtra("type", 1);
        mAdapter = new MineOrderAdapter(mType);
        mAdapter.setOnItemClickListener(this);
        return mAdapter;
    }

    @Override
    protected void onLoad(int page) {
        mPresenter.getOrderVideoList(page, mType, mState);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // Hands over the whole loaded list plus the current page, type, keyword and state so the
        // video screen can open on the tapped item and continue from there; the cast needs the
        // adapter data to be an ArrayList of Parcelable items.
        bundle.putParcelableArrayList("bean", (ArrayList<? extends Parcelable>) mAdapter.getData());
        bundle.putInt("position", position);
        bundle.putInt("page", getPage());
        bundle.putInt("type", mType);
        bundle.putString("name", mKeyWords);
        bundle.putString("state", mState);
        MineVideoActivity.startActivityForResult(mActivity, bundle, true, REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mPresenter.onActivityResult(requestCode, resultCode, data);
    }

    public static MineOrderFragment newInstance(final String state) {
        Bundle bundle = new Bundle();
        bundle.putString("id", state);
        MineOrderFragment fragment = new MineOrderFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
