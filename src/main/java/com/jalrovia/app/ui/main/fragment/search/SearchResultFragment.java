/*
 * Shows search results for one keyword in a two-column staggered grid and opens the video preview
 * when a result is tapped. newInstance puts the keyword under the "name" argument, and initData
 * reads it back and starts the first load. onLoad then passes each page number with that keyword
 * to SearchResultPresenter.
 */
package com.jalrovia.app.ui.main.fragment.search;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.base.adapter.BaseLoadAdapter;
import com.base.fragment.BaseListFragment;
import com.base.view.SearchView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalrovia.app.R;
import com.jalrovia.app.ui.main.adapter.SearchResultAdapter;
import com.jalrovia.app.ui.main.contract.SearchResultContract;
import com.jalrovia.app.ui.main.presennter.SearchResultPresenter;
import com.jalrovia.app.ui.mine.activity.MineVideoActivity;

import java.util.ArrayList;

public class SearchResultFragment extends BaseListFragment<SearchResultPresenter> implements SearchResultContract.View, BaseQuickAdapter.OnItemClickListener, View.OnClickListener {

    private static final int REQUEST_CODE = 1;

    @BindView(R.id.query)
    SearchView mQuery;

    private String mKeyWords;
    private SearchResultAdapter mAdapter;

    @Override
    protected SearchResultPresenter createPresenter() {
        return new SearchResultPresenter();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_search_result;
    }

    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        // Without arguments there is no keyword, so nothing is loaded and no click listeners are
        // set.
        if (bundle == null) {
            return;
        }
        mKeyWords = bundle.getString("name");
        // The search box is made non-focusable so a tap does not start typing but reaches onClick,
        // which returns to the previous screen to edit the query.
        mQuery.setFocusable(false);
        mQuery.setIsIconClear(false);
        mQuery.setText(mKeyWords);
        initLoadData();
        findViewById(R.id.iv_back).setOnClickListener(this);
        mQuery.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Shared by the back button and the search box; both simply pop this fragment.
        mActivity.popBackStack();
    }

    @Override
    public BaseLoadAdapter getAdapter() {
        mAdapter = new SearchResultAdapter();
        mAdapter.setOnItemClickListener(this);
        return mAdapter;
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        StaggeredGridLayoutManager layout = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // GAP_HANDLING_NONE keeps the layout from moving items between columns to fill gaps.
        layout.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        return layout;
    }

    @Override
    protected void onLoad(int page) {
        mPresenter.getSearchKeyWords(page, mKeyWords);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        //视频预览
        Bundle bundle = new Bundle();
        // The preview gets every loaded item, the tapped index, the current page and the keyword,
        // and is started for a result with REQUEST_CODE.
        bundle.putParcelableArrayList("bean", (ArrayList) mAdapter.getData());
        bundle.putInt("position", position);
        bundle.putInt("type", 6);
        bundle.putInt("page", getPage());
        bundle.putString("name", mKeyWords);
        MineVideoActivity.startFragmentForResult(this, bundle, false, REQUEST_CODE);
    }

    public static SearchResultFragment newInstance(String name) {
        Bundle args = new Bundle();
        args.putString("name", name);

        SearchResultFragment fragment = new SearchResultFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
