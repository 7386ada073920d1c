/*
 * Shows the user's collected videos in a two-column staggered grid, loaded page by page through
 * MineCollectPresenter. It gives BaseListActivity its adapter, layout manager and per-page loader,
 * and initData starts the first load. Tapping a child view in a row asks the presenter to change
 * that video's collect state. On success, initVideoCollect posts an un-collect event over EventBus
 * and drops the row. Tapping a row opens MineVideoActivity with the whole loaded list, and a
 * RESULT_OK return reloads the list through initLoadData.
 */
package com.jalrovia.app.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.base.activity.BaseListActivity;
import com.base.adapter.BaseLoadAdapter;
import com.base.bean.EventBean;
import com.base.bean.TikTokBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalrovia.app.R;
import com.jalrovia.app.ui.mine.adapter.MineCollectAdapter;
import com.jalrovia.app.ui.mine.contract.MineCollectContract;
import com.jalrovia.app.ui.mine.presenter.MineCollectPresenter;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

//我的收藏
public class MineCollectActivity extends BaseListActivity<MineCollectPresenter> implements MineCollectContract.View, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {

    /**
     * Ties the MineVideoActivity launch in onItemClick to the result check in onActivityResult.
     */
    private static final int REQUEST_CODE = 1;
    private MineCollectAdapter mAdapter;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_mine_collect;
    }

    @Override
    protected MineCollectPresenter createPresenter() {
        return new MineCollectPresenter();
    }

    @Override
    protected void initData() {
        initLoadData();
    }

    @Override
    public BaseLoadAdapter getAdapter() {
       // Each call builds a new adapter and stores it in mAdapter. initVideoCollect and
       // onItemClick read from this field, so it has to be the same adapter the list shows.
       mAdapter = new MineCollectAdapter();
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemChildClickListener(this);
        return mAdapter;

    }

    @Override
    protected void onLoad(int page) {
        // Passes this activity as the view so the presenter can report results back to it.
        mPresenter.getCollectList(page, this);
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // 设置之后列表就不会发生上下滚动位置错乱
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        return layoutManager;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        TikTokBean item =(TikTokBean) adapter.getItem(position);
        // The position goes along with the request so that initVideoCollect can find and remove
        // the same row once the call succeeds.
        mPresenter.videoCollect(item.business,item.orderId,position,1);
    }

    @Override
    public void initVideoCollect(int data, int position) {
        // The item is read before remove, because removing the row shifts the later positions and
        // the event needs this row's orderId.
        TikTokBean item =mAdapter.getItem(position);
        EventBus.getDefault().post(new EventBean(EventBean.VIDEO_COLLECT_UN,item.orderId));
        mAdapter.remove(position);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // The cast expects the adapter's data to be an ArrayList of Parcelable TikTokBeans. Any
        // other list type throws ClassCastException here. The current page is passed along with
        // the position.
        bundle.putParcelableArrayList("bean", (ArrayList<? extends Parcelable>) mAdapter.getData());
        bundle.putInt("position", position);
        bundle.putInt("type",3);
        bundle.putInt("page", getPage());
        MineVideoActivity.startActivityForResult(this,bundle,false,REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from this launch reloads the list. A cancelled return leaves the grid
        // unchanged.
        if ( requestCode == REQUEST_CODE && resultCode == RESULT_OK){
            initLoadData();
        }
    }
}
