/*
 * Lists wallet records page by page through BaseListActivity, asking the presenter for each page
 * with the current trade-type filter. The first tap on the filter view requests the trade types;
 * when they arrive in initDictList, a picker popup is built from them with an extra leading entry,
 * and later taps reuse that popup. Choosing an entry shows its label, stores its key as the filter
 * and restarts loading.
 */
package com.jalrovia.app.ui.mine.activity.wallet;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.activity.BaseListActivity;
import com.base.adapter.BaseLoadAdapter;
import com.jalrovia.app.R;
import com.jalrovia.app.base.bean.DictListBean;
import com.jalrovia.app.ui.mine.adapter.MineWalletRecordAdapter;
import com.jalrovia.app.ui.mine.contract.MineWalletRecordContract;
import com.jalrovia.app.ui.mine.presenter.MineWalletRecordPresenter;
import com.jalrovia.app.view.wheel.listener.PickerViewListener;
import com.jalrovia.app.view.wheel.pop.PickerViewPop;

import java.util.List;

public class MineWalletRecordActivity extends BaseListActivity<MineWalletRecordPresenter> implements MineWalletRecordContract.View, PickerViewListener {

    @BindView(R.id.tv_date)
    TextView mTvDate;

    private MineWalletRecordAdapter mAdapter;
    private PickerViewPop mPickerViewPop;
    private List<DictListBean> mDictListBeans;
    /**
     * Trade-type key passed to every page request; it is null until a picker entry is chosen.
     */
    private String mType;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_mine_wallet_record;
    }

    @Override
    protected MineWalletRecordPresenter createPresenter() {
        return new MineWalletRecordPresenter();
    }

    @Override
    protected void initData() {
        // The header is inflated against the list with attachToRoot false, so it gets the list's
        // layout params without being attached by the inflater.
        View headView = LayoutInflater.from(this).inflate(R.layout.view_mine_wallet_record_header, getRecyclerView(), false);
        mAdapter.setHeaderView(headView);
        // Keeps the header visible even when the list has no records.
        mAdapter.setHeaderAndEmpty(true);
        initLoadData();
    }

    @Override
    public BaseLoadAdapter getAdapter() {
        // Also assigns mAdapter, which initData and onLoad use.
        mAdapter = new MineWalletRecordAdapter();
        return mAdapter;
    }

    @Override
    protected void onLoad(int page) {
        mPresenter.getWalletRecord(mType, mAdapter, page);
    }


    @OnClick(R.id.tv_date)
    void onClick() {
        // On the first tap the popup does not exist yet; it is built and shown only when
        // initDictList receives the trade types.
        if (mPickerViewPop == null) {
            mPresenter.getTradeType();
        } else {
            mPickerViewPop.showPopupWindow();
        }
    }

    @Override
    public void initDictList(List<DictListBean> dictListBeans) {
        mDictListBeans = dictListBeans;
        // Prepends an entry with an empty key and an all label to the same list given to the
        // picker. Picker position 0 therefore sets the filter key to an empty string, and the
        // server entries shift down by one.
        mDictListBeans.add(0, new DictListBean("", "全部", ""));
        if (mPickerViewPop == null) {
            mPickerViewPop = new PickerViewPop(this)
                    .setPickerData(dictListBeans)
                    .setPickerViewListener(this);
        }
        mPickerViewPop.showPopupWindow();
    }

    @Override
    public void onItemSelected(int position) {
        // position indexes mDictListBeans, the same list the picker shows, so the label and the
        // key both come from the chosen entry.
        mTvDate.setText(mDictListBeans.get(position).dictValue);
        mType = mDictListBeans.get(position).dictKey;
        initLoadData();
    }
}
