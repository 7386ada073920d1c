/*
 * Shows a user's videos in a three-column paged grid and opens MineVideoActivity for the tapped
 * item. The user id and an int read from the arguments go to the presenter with each page index. A
 * tap either passes a minimal bundle or the whole loaded list with the tapped position and current
 * page. A RESULT_OK reply to that request reloads the grid.
 */
package com.jalrovia.app.ui.mine.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.adapter.BaseLoadAdapter;
import com.base.bean.TikTokBean;
import com.base.fragment.BaseLoadMoreFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalrovia.app.R;
import com.jalrovia.app.ui.mine.activity.MineVideoActivity;
import com.jalrovia.app.ui.mine.adapter.MineInfoVideoAdapter;
import com.jalrovia.app.ui.mine.contract.MineInfoVideoContract;
import com.jalrovia.app.ui.mine.presenter.MineInfoVideoPresenter;

import java.util.ArrayList;

public class MineInfoVideoFragment extends BaseLoadMoreFragment<MineInfoVideoPresenter>
        implements MineInfoVideoContract.View, BaseQuickAdapter.OnItemClickListener {

    private MineInfoVideoAdapter mAdapter;
    private String mUserNumber;
    /**
     * Tags the launch of MineVideoActivity so onActivityResult can tell its reply apart from
     * others.
     */
    private static final int REQUEST_CODE = 1;
    private int mMerchantNumber;

    @Override
    protected MineInfoVideoPresenter createPresenter() {
        return new MineInfoVideoPresenter();
    }

    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        mUserNumber = bundle.getString("id");
        mMerchantNumber = bundle.getInt("position", 0);
        initLoadData();
    }

    @Override
    public BaseLoadAdapter getAdapter() {
        mAdapter = new MineInfoVideoAdapter();
        mAdapter.setOnItemClickListener(this);
        return mAdapter;
    }

    @Override
    protected void onLoad(int index) {
        mPresenter.getOtherVideoList(index, mUserNumber, mMerchantNumber);
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new GridLayoutManager(mActivity, 3);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        TikTokBean bean = (TikTokBean) adapter.getItem(position);
        Bundle bundle = new Bundle();
        // A first item with neither a video nor a photo URL gets type -2 and carries no list, only
        // the user id added below.
        if (position == 0 && TextUtils.isEmpty(bean.videoUrl) && TextUtils.isEmpty(bean.photoUrl)) {
            bundle.putInt("type", -2);
        } else {
            // The raw cast assumes the adapter's data is an ArrayList whose items are Parcelable,
            // since putParcelableArrayList requires both.
            bundle.putParcelableArrayList("bean", (ArrayList) mAdapter.getData());
            bundle.putInt("position", position);
            bundle.putInt("type", 4);
            bundle.putInt("page", getPage());
        }
        bundle.putString("id", mUserNumber);
        MineVideoActivity.startFragmentForResult(this,bundle, false, REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, or a cancelled result, leave the grid as it is.
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            initLoadData();
        }
    }

    public static MineInfoVideoFragment newInstance(String id, int merchantNumber) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putInt("merchantNumber", merchantNumber);
        MineInfoVideoFragment fragment = new MineInfoVideoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_mine_info_video;
    }
}
