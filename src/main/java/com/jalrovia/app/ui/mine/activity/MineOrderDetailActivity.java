/*
 * Shows the detail of one order as a timeline of status steps laid out in a five-column grid.
 * initData reads the order id and a type from the launching intent: type 1, also the default,
 * titles the page 发单详情 and inflates the publish stub, while any other value titles it 接单详情 and
 * inflates the service stub. The presenter loads the order, and its initOrderDetail callback turns
 * the type and the order's state into the timeline items. A bus event with msg 21 repeats the
 * load.
 */
package com.jalrovia.app.ui.mine.activity;

import android.content.Intent;
import android.view.ViewStub;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.base.activity.BaseLoadErrorActivity;
import com.base.bean.EventBean;
import com.base.bean.TikTokBean;
import com.base.view.TitleView;
import com.jalrovia.app.R;
import com.jalrovia.app.ui.mine.adapter.MineOrderDetailTimeLineAdapter;
import com.jalrovia.app.ui.mine.contract.MineOrderDetailContract;
import com.jalrovia.app.ui.mine.orderenum.OrderStatusEnum;
import com.jalrovia.app.ui.mine.presenter.MineOrderDetailPresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 发单/接单详情
 */

public class MineOrderDetailActivity extends BaseLoadErrorActivity<MineOrderDetailPresenter>
        implements MineOrderDetailContract.View {

    @BindView(R.id.titleView)
    TitleView mTitleView;

    @BindView(R.id.recycler)
    RecyclerView mRecycler;

    @BindView(R.id.view_stub_publish)
    ViewStub mViewStubPublish;

    @BindView(R.id.view_stub_service)
    ViewStub mViewStubService;

    private String mOrderId;
    /**
     * 1 selects the publish layout and any other value the service layout; it is set once in
     * initData and also passed to the presenter and to OrderStatusEnum.
     */
    private int mType;
    private TikTokBean mTikTokBean;
    private MineOrderDetailTimeLineAdapter mAdapter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_mine_order_detail;
    }

    @Override
    protected MineOrderDetailPresenter createPresenter() {
        return new MineOrderDetailPresenter();
    }

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        mOrderId = intent.getStringExtra("id");
        mType = intent.getIntExtra("type", 1);
        mTitleView.setMiddleText(mType == 1 ? "发单详情" : "接单详情");

        if (mType == 1) {
            // Only one of the two stubs is inflated, so the other's views never exist in this
            // activity.
            mViewStubPublish.inflate();
        } else {
            mViewStubService.inflate();
        }

        mAdapter = new MineOrderDetailTimeLineAdapter();
        // Five cells per row, so a timeline of more than five statuses wraps onto a second row.
        mRecycler.setLayoutManager(new GridLayoutManager(this, 5));
        mRecycler.setAdapter(mAdapter);
        // Done before initLoadData, so the presenter already has the activity and type when the
        // first request is made.
        mPresenter.initActivity(this, mType);
        initLoadData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(EventBean event) {
        if (event == null) {
            return;
        }
        switch (event.msg) {
            case EventBean.ORDER_REFRESH:
                initLoadData();
                break;
        }
    }

    @Override
    public void initLoadData() {
        super.initLoadData();
        // Every reload, whether from initData or from a msg 21 event, goes through here with the
        // same mOrderId.
        mPresenter.getOrderDetail(mOrderId);
    }

    @Override
    public void initOrderDetail(TikTokBean data) {
        mTikTokBean = data;
        // setNewData replaces the whole timeline with the list built from the type and the order's
        // state, so each reload redraws it instead of appending.
        mAdapter.setNewData(OrderStatusEnum.getOrderStatusList(mType, mTikTokBean.state));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded to the presenter, which received this activity in initActivity.
        mPresenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
