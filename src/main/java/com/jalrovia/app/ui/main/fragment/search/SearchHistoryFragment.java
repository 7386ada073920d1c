/*
 * Shows the locally stored search history and starts searches from it. Keywords live in a greenDAO
 * table reached through MyApplication. onLoad reads the newest rows into the adapter built by
 * getAdapter. Every change (a new search, a deleted row, a cleared table) writes to the table
 * first and then calls initLoadData so the list is read again. The all-history label works in two
 * steps: the first tap expands the list, the next tap offers to clear it.
 */
package com.jalrovia.app.ui.main.fragment.search;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.adapter.BaseLoadAdapter;
import com.base.dialog.DialogBuilder;
import com.base.fragment.BaseLoadMoreFragment;
import com.base.util.InputMethodUtil;
import com.base.util.UIUtil;
import com.base.view.SearchView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalrovia.app.MyApplication;
import com.jalrovia.app.R;
import com.jalrovia.app.greendao.GreenDaoHistory;
import com.jalrovia.app.greendao.GreenDaoHistoryDao;
import com.jalrovia.app.ui.main.adapter.SearchHistoryAdapter;
import com.jalrovia.app.ui.main.contract.SearchHistoryContract;
import com.jalrovia.app.ui.main.presennter.SearchHistoryPresenter;

import java.util.List;

/**
 * Description 搜索历史
 */
public class SearchHistoryFragment extends BaseLoadMoreFragment<SearchHistoryPresenter> implements SearchHistoryContract.View, SearchView.OnSearchValueListener, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.query)
    SearchView mQuery;
    @BindView(R.id.tv_history_all)
    TextView mTvHistoryAll;

    /**
     * False shows at most 2 rows and true shows up to 10. Nothing in this class sets it back to
     * false, so once the list is expanded every later tap on the label opens the clear dialog.
     */
    private boolean mIsShowAllHistory;
    private SearchHistoryAdapter mAdapter;

    @Override
    protected SearchHistoryPresenter createPresenter() {
        return new SearchHistoryPresenter();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_searhc_history;
    }

    @Override
    protected void initData() {
        initLoadData();
        mQuery.setOnSearchValueListener(this);
    }

    @OnClick(R.id.tv_search)
    void searchClick() {
        InputMethodUtil.hideSoftInputMethod(mQuery);
        //搜索
        search(UIUtil.getText(mQuery));
    }

    @Override
    public BaseLoadAdapter getAdapter() {
        // Kept in a field because onLoad fills this same adapter, so getAdapter must run before
        // the first load.
        mAdapter = new SearchHistoryAdapter();
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemChildClickListener(this);
        return mAdapter;
    }

    @Override
    protected void onLoad(int page) {
        // Rows come highest Id first, limited to 2, or to 10 once expanded; with 5 stored keywords
        // the collapsed list shows the two with the largest ids.
        List<GreenDaoHistory> history = MyApplication.getHistoryDaoSession().getGreenDaoHistoryDao().queryBuilder().limit(mIsShowAllHistory ? 10 : 2)
                .orderDesc(GreenDaoHistoryDao.Properties.Id)
                .list();
        mAdapter.setNewData(history);
        // The label shows only when rows exist and the whole table holds more than 2. Because the
        // count covers the whole table, with 12 rows the label stays visible even when the list is
        // expanded to 10.
        if (UIUtil.isListNotEmpty(history) && MyApplication.getHistoryDaoSession().getGreenDaoHistoryDao().queryBuilder().count() > 2) {
            mTvHistoryAll.setVisibility(View.VISIBLE);
        } else {
            mTvHistoryAll.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSearchClick(String keywords) {
        //搜索
        search(keywords);
    }

    /**
     * 搜索
     *
     * @param keywords 关键字
     */
    private void search(String keywords) {
        // Empty or null text records nothing and opens no result page.
        if (TextUtils.isEmpty(keywords)) {
            return;
        }
        //判断重复内容并删除
        long repeatId = -1;
        // Only the first exact match is removed, and the keyword is then inserted as a new row, so
        // a repeated search moves to the top of the Id-ordered list instead of appearing twice.
        for (GreenDaoHistory data : MyApplication.getHistoryDaoSession().getGreenDaoHistoryDao().queryBuilder()
                .where(GreenDaoHistoryDao.Properties.Keywords.eq(keywords)).list()) {
            if (TextUtils.equals(keywords, data.getKeywords())) {
                repeatId = data.getId();
                break;
            }
        }
        if (repeatId != -1) {
            MyApplication.getHistoryDaoSession().getGreenDaoHistoryDao().deleteByKey(repeatId);
        }
        //添加历史记录
        GreenDaoHistory history = new GreenDaoHistory();
        history.setKeywords(keywords);
        MyApplication.getHistoryDaoSession().getGreenDaoHistoryDao().insert(history);

        //搜素内容
        mActivity.startFragment(SearchResultFragment.newInstance(keywords));
        //更新本地数据
        initLoadData();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        GreenDaoHistory history = (GreenDaoHistory) adapter.getItem(position);
        //搜素内容
        mActivity.startFragment(SearchResultFragment.newInstance(history.getKeywords()));
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // A child view tap removes just that row, found by its Id, then refreshes.
        GreenDaoHistory data = (GreenDaoHistory) adapter.getItem(position);
        //删除历史
        MyApplication.getHistoryDaoSession().getGreenDaoHistoryDao().deleteByKey(data.getId());
        //更新本地数据
        initLoadData();
    }

    @OnClick(R.id.iv_back)
    void backClick() {
        mActivity.finish();
    }

    @OnClick(R.id.tv_history_all)
    void onClick() {
        //先显示全部历史记录，再次点击时清除全部
        if (!mIsShowAllHistory) {
            mIsShowAllHistory = true;
            // Only the true branch of this check can run here, so the label switches to the
            // clear-all text.
            mTvHistoryAll.setText(mIsShowAllHistory ? "清除全部搜索记录" : "全部搜索记录");
            //更新本地数据
            initLoadData();
            return;
        }
        //提示清空历史记录
        DialogBuilder.create(mActivity).setDialogType(false)
                .setMessage("历史记录清除后无法恢复，是否清除全部记录")
                .setNegativeButton("取消", null)
                .setPositiveButton("清除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The dialog closes, then the whole table is emptied and reloaded, which
                        // also hides the label because the list is now empty.
                        dialog.dismiss();
                        //清除全部历史
                        MyApplication.getHistoryDaoSession().getGreenDaoHistoryDao().deleteAll();
                        //更新本地数据
                        initLoadData();
                    }
                })
                .build()
                .show();
    }


}
