/*
 * Shows one merchant order and lets the presenter load and fill it. The "type" extra picks either
 * a personal or a service layout. The order is fetched through initLoadData. It is fetched again
 * whenever the shared MerchantViewModel reports a personal or service-order refresh, while a
 * delete refresh closes the screen. Activity results are passed on to the presenter.
 */
package com.jalrovia.app.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.view.ViewStub;

import androidx.lifecycle.Observer;

import butterknife.BindView;

import com.base.activity.BaseLoadErrorActivity;
import com.jalrovia.app.R;
import com.jalrovia.app.ui.mine.contract.MineMerchantOrderDetailContract;
import com.jalrovia.app.ui.mine.model.MerchantViewModel;
import com.jalrovia.app.ui.mine.presenter.MineMerchantOrderDetailPresenter;

public class MineMerchantOrderDetailActivity extends BaseLoadErrorActivity<MineMerchantOrderDetailPresenter> implements MineMerchantOrderDetailContract.View {
    @BindView(R.id.view_stub_person)
    ViewStub mViewStubPersonal;
    @BindView(R.id.view_stub_service)
    ViewStub mViewStubService;

    /**
     * 2 selects the personal layout. Any other value, including the default 1, selects the service
     * layout.
     */
    private int mBlag;
    private String mOrderId;

    @Override
    protected MineMerchantOrderDetailPresenter createPresenter() {
        return new MineMerchantOrderDetailPresenter();
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        mOrderId = intent.getStringExtra("id");
        mBlag = intent.getIntExtra("type", 1);
        mPresenter.initView(this, mOrderId, mBlag);
        // Only one stub is inflated, so the other layout is never created on this screen.
        if (mBlag == 2) {//个人
            mViewStubPersonal.inflate();
        } else {
            mViewStubService.inflate();
        }
        // The observer is tied to this activity's lifecycle, so it stops getting states once the
        // activity is destroyed.
        MerchantViewModel.getInstance().getRefreshState().observe(this, new Observer<MerchantViewModel.RefreshState>() {
            @Override
            public void onChanged(MerchantViewModel.RefreshState refreshState) {
                if (refreshState == MerchantViewModel.RefreshState.REFRESH_DELETE) {
                    finish();
                } else if (refreshState == MerchantViewModel.RefreshState.REFRESH_PERSONAL
                        || refreshState == MerchantViewModel.RefreshState.REFRESH_SERVICE_ORDER) {//刷新数据
                    mPresenter.getOrderDetail(mOrderId);
                }
            }
        });
    }

    @Override
    public void initLoadData() {
        super.initLoadData();
        mPresenter.getOrderDetail(mOrderId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The presenter gets every result unfiltered and decides what to do with it.
        mPresenter.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The extra keys here match the ones read in initData.
     */
    public static void startActivity(Context context, String id, int type) {
        Intent intent = new Intent(context, MineMerchantOrderDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_mine_merchant_order_detail;
    }
}
