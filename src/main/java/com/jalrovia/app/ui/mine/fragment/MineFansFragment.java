/*
 * Shows a searchable, paged list of users whose kind comes from the "type" argument, with a
 * per-row button that asks the presenter to add or cancel a follow. Each page request sends the
 * keyword, type, order type and page index to the presenter. After a successful change the
 * fragment updates its own row and posts a FANS_REFRESH event tagged with its type, so that
 * instances showing a different type reload one second later. The fragment registers with EventBus
 * in initData and unregisters in onDestroy.
 */
package com.jalrovia.app.ui.mine.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.base.adapter.BaseLoadAdapter;
import com.base.bean.EventBean;
import com.base.fragment.BaseListFragment;
import com.base.util.HandlerUtil;
import com.base.view.SearchView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalrovia.app.R;
import com.jalrovia.app.ui.mine.adapter.MineFansAdapter;
import com.jalrovia.app.ui.mine.bean.MineFansBean;
import com.jalrovia.app.ui.mine.contract.MineFansContract;
import com.jalrovia.app.ui.mine.presenter.MineFansPresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能：我的关注列表
 */
public class MineFansFragment extends BaseListFragment<MineFansPresenter> implements
        MineFansContract.View, SearchView.OnSearchValueListener, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.query)
    SearchView mQuery;

    private MineFansAdapter mAdapter;
    private int mOrderType;
    private String mKeyWord;
    private String mType;

    @Override
    protected MineFansPresenter createPresenter() {
        return new MineFansPresenter();
    }

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
        mQuery.setHint("输入用户名搜索");
        mQuery.setOnSearchValueListener(this);
        initLoadData();
    }

    @Override
    public void onSearchClick(String keyWord) {
        mKeyWord = keyWord;
        initLoadData();
    }

    @Override
    public BaseLoadAdapter getAdapter() {
        mType = getArguments().getString("type");
        mAdapter = new MineFansAdapter(mType);
        mAdapter.setOnItemChildClickListener(this);
        return mAdapter;
    }

    @Override
    protected void onLoad(int index) {
        mPresenter.getListInfo(mKeyWord, mType, mOrderType, index);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        MineFansBean item = (MineFansBean) adapter.getItem(position);
        // In the FOLLOW list the status sent is always 1, whatever the row holds; in other lists
        // the row's current status is sent.
        if (TextUtils.equals(mType, "FOLLOW")) {
            mPresenter.addOrCancelFans(position, item.userNumber, 1);
        } else {
            mPresenter.addOrCancelFans(position, item.userNumber, item.status);
        }
    }

    @Override
    public void addOrCancelFansSuccess(int position, int status) {
        // The event carries this fragment's type so that receivers can tell whether the change
        // came from a list of their own kind.
        EventBus.getDefault().post(new EventBean(EventBean.FANS_REFRESH, mType));
        if (TextUtils.equals(mType, "FOLLOW")) {
            // In the FOLLOW list the row is removed outright; elsewhere it stays, and only its
            // status is replaced and the row redrawn.
            mAdapter.remove(position);
        } else {
            MineFansBean bean = (MineFansBean) mAdapter.getItem(position);
            bean.status = status;
            mAdapter.notifyItemChanged(position);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(EventBean message) {
        if (message == null) {
            return;
        }
        if (message.msg == EventBean.FANS_REFRESH) {
            // A list of the same type already updated its row in addOrCancelFansSuccess, so it
            // does not reload.
            if (TextUtils.equals(message.content, mType)) {
                return;
            }
            HandlerUtil.postDelayed(new Runnable() {
                @Override
                public void run() {
                    initLoadData();
                }
            }, 1000);
        }
    }

    @Override
    public void onDestroy() {
        // Registration happens only in initData, so this check covers a fragment destroyed before
        // initData ran.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * getAdapter reads "type" from the arguments without a null check, so the fragment needs to be
     * created here for that read to find a Bundle.
     */
    public static MineFansFragment newInstance(String type) {
        Bundle bundle = new Bundle();
        MineFansFragment fragment = new MineFansFragment();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_mine_fans;
    }
}
