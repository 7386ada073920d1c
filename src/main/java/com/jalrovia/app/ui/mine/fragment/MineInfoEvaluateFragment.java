/*
 * Shows a paged list of evaluations for the user id passed as "id", filtered by three radio
 * buttons. Each button maps to a type code of 0, 1 or 2, and every change of selection stores the
 * code and reloads the list. The presenter receives the page index, user id and type for each
 * page.
 */
package com.jalrovia.app.ui.mine.fragment;

import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.base.adapter.BaseLoadAdapter;
import com.base.fragment.BaseLoadMoreFragment;
import com.jalrovia.app.R;
import com.jalrovia.app.ui.mine.adapter.MineInfoEvaluateAdapter;
import com.jalrovia.app.ui.mine.contract.MineInfoEvaluateContract;
import com.jalrovia.app.ui.mine.presenter.MineInfoEvaluatePresenter;

public class MineInfoEvaluateFragment extends BaseLoadMoreFragment<MineInfoEvaluatePresenter>
        implements MineInfoEvaluateContract.View, RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.radio_group)
    RadioGroup mRadioGroup;
    @BindView(R.id.rb_all)
    RadioButton mRbAll;
    @BindView(R.id.rb_good)
    RadioButton mRbGood;
    @BindView(R.id.rb_pic)
    RadioButton mRbPic;
    private MineInfoEvaluateAdapter mAdapter;
    private String mUserNumber;
    private int mType;

    @Override
    protected MineInfoEvaluatePresenter createPresenter() {
        return new MineInfoEvaluatePresenter();
    }

    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        if (bundle == null) {
            // Without arguments nothing is set up: no listener is attached and no load starts.
            return;
        }
        // Checking rb_all before attaching the listener means this call does not reach
        // onCheckedChanged, so initData triggers only the one load below.
        mRbAll.setChecked(true);
        mRadioGroup.setOnCheckedChangeListener(this);
        mUserNumber = bundle.getString("id");
        initLoadData();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // An id outside the three cases leaves mType unchanged but still reloads; for example,
        // choosing rb_pic gives type 2 and a fresh load.
        switch (checkedId) {
            case R.id.rb_all:
                mType = 0;
                break;
            case R.id.rb_good:
                mType = 1;
                break;
            case R.id.rb_pic:
                mType = 2;
                break;
        }
        initLoadData();
    }

    @Override
    public BaseLoadAdapter getAdapter() {
        mAdapter = new MineInfoEvaluateAdapter();
        return mAdapter;
    }

    @Override
    protected void onLoad(int index) {
        mPresenter.getEvaluateList(index, mUserNumber, mType);
    }

    /**
     * The id stored here is what initData reads back as the user number for every page request.
     */
    public static MineInfoEvaluateFragment newInstance(String id) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        MineInfoEvaluateFragment fragment = new MineInfoEvaluateFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_mine_info_evaluate;
    }
}
