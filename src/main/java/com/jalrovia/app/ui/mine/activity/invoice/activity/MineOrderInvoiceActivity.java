/*
 * Shows a paged list of orders that can be invoiced, filtered by a time range and an order type,
 * and lets the user check one order. Each filter change stores its value in a field and calls
 * initLoadData again, and onLoad reads those fields for every page request. The next button copies
 * the business value onto the checked order and sends it to MineOrderInvoiceAddActivity for a
 * result. When that screen returns RESULT_OK, this one finishes too, so both close together.
 */
package com.jalrovia.app.ui.mine.activity.invoice.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.activity.BaseListActivity;
import com.base.adapter.BaseLoadAdapter;
import com.base.bean.TikTokBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalrovia.app.R;
import com.jalrovia.app.ui.mine.activity.invoice.adapter.MineOrderInvoiceAdapter;
import com.jalrovia.app.ui.mine.activity.invoice.bean.MineOrderInvoiceTypeBean;
import com.jalrovia.app.ui.mine.activity.invoice.contract.MineOrderInvoiceContract;
import com.jalrovia.app.ui.mine.activity.invoice.pop.MineOrderInvoiceTimePop;
import com.jalrovia.app.ui.mine.activity.invoice.presenter.MineOrderInvoicePresenter;
import com.jalrovia.app.view.wheel.listener.PickerViewListener;
import com.jalrovia.app.view.wheel.pop.PickerViewPop;

import java.util.ArrayList;
import java.util.List;

public class MineOrderInvoiceActivity extends BaseListActivity<MineOrderInvoicePresenter> implements MineOrderInvoiceContract.View, BaseQuickAdapter.OnItemClickListener, PickerViewListener, View.OnClickListener {

    /**
     * Matched in onActivityResult so only the add screen's result closes this activity.
     */
    private static final int REQUEST_CODE = 1;

    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_type)
    TextView mTvType;
    private MineOrderInvoiceTimePop mTimePop;
    private PickerViewPop mPickerTypePop;
    /**
     * Both bounds stay null until the time pop's confirm click sets them, so the first load passes
     * them to the presenter unset.
     */
    private String mStartTime;
    private String mEndTime;
    private MineOrderInvoiceAdapter mAdapter;
    /**
     * Replaced by the type picker's choice; sent with every page request and copied as text onto
     * the chosen order.
     */
    private int mBusiness = 1;//1个人 0商家

    @Override
    protected MineOrderInvoicePresenter createPresenter() {
        return new MineOrderInvoicePresenter();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_mine_order_invoice;
    }

    @Override
    protected void initData() {
        initLoadData();
    }

    @Override
    public BaseLoadAdapter getAdapter() {
        // Kept in a field so onItemClick and onNextClick use the same instance that the list
        // shows.
        mAdapter = new MineOrderInvoiceAdapter();
        mAdapter.setOnItemClickListener(this);
        return mAdapter;
    }

    @Override
    protected void onLoad(int pageIndex) {
        // The current filter fields are read on each call, so a page fetched after a filter change
        // uses the new values.
        mPresenter.getOrderByInvoice(pageIndex, mStartTime, mEndTime, mBusiness);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        mAdapter.setCheck(position);
    }

    @OnClick({R.id.tv_time, R.id.tv_type})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_time:
                // Built once on first tap and reused, so earlier time choices stay in the pop. The
                // activity is passed as both arguments, and its onClick reads the two times back
                // from this pop.
                if (mTimePop == null) {
                    mTimePop = new MineOrderInvoiceTimePop(this, this);
                    mTimePop.setBackgroundColor(Color.TRANSPARENT);
                }
                mTimePop.showPopupWindow(mTvTime);
                break;
            case R.id.tv_type:
                if (mPickerTypePop == null) {
                    mPickerTypePop = new PickerViewPop(this).setPickerViewListener(this);
                }
                // The list is rebuilt for each showing with the same order, so the index in
                // onItemSelected points to the entry the user saw.
                mPickerTypePop.setNewData(getOrderTypeList());
                mPickerTypePop.showPopupWindow();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // A click that arrives before the time pop has ever been built does nothing.
        if (mTimePop == null) {
            return;
        }
        mTimePop.dismiss();
        // Index 0 gives the start time and index 1 the end time.
        mStartTime = mTimePop.getTime(0);
        mEndTime = mTimePop.getTime(1);
        initLoadData();
    }

    @Override
    public void onItemSelected(int index) {

        // Example: index 0 gives the personal entry, so mBusiness becomes 1; index 1 gives the
        // merchant entry, so mBusiness becomes 0.
        MineOrderInvoiceTypeBean bean = getOrderTypeList().get(index);
        mTvType.setText(bean.typeName);
        mBusiness = bean.type;
        initLoadData();
    }

    /**
     * The order of entries fixes which index maps to which type: the first is type 1, the second
     * type 0.
     */
    private List<MineOrderInvoiceTypeBean> getOrderTypeList() {
        List<MineOrderInvoiceTypeBean> list = new ArrayList<>();
        MineOrderInvoiceTypeBean bean = new MineOrderInvoiceTypeBean("个人订单", 1);
        list.add(bean);
        MineOrderInvoiceTypeBean bean2 = new MineOrderInvoiceTypeBean("商家订单", 0);
        list.add(bean2);
        return list;
    }

    @OnClick(R.id.tv_next)
    void onNextClick() {
        if (mAdapter == null) {
            return;
        }
        int position = mAdapter.getPosition();
        // A position of -1 means no row is checked; the tap then does nothing and shows no
        // message.
        if (position == -1) {
            return;
        }
        TikTokBean bean = mAdapter.getItem(position);
        Intent intent = new Intent(this, MineOrderInvoiceAddActivity.class);
        // The int becomes a string, for example 1 becomes "1", before the bean goes into the
        // intent.
        bean.business = mBusiness + "";
        intent.putExtra("bean", bean);
        startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The add screen sets RESULT_OK only from its tv_back click, after which it finishes
        // itself.
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            finish();
        }
    }
}
