/*
 * Shows one paged list of a merchant's services filtered by state, with optional keyword search.
 * Row buttons open a price input popup or a confirmation dialog. Confirmed actions go to the
 * presenter as changePrice or changeState. The page reloads whenever the shared MerchantViewModel
 * publishes REFRESH_SERVICE, so any page can trigger a reload of all live service lists.
 */
package com.jalrovia.app.ui.mine.fragment.merchant;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;

import com.base.adapter.BaseLoadAdapter;
import com.base.bean.TikTokBean;
import com.base.dialog.DialogBuilder;
import com.base.fragment.BaseListFragment;
import com.base.util.HandlerUtil;
import com.base.util.UIUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalrovia.app.R;
import com.jalrovia.app.ui.main.pop.TikTokVideoPriceInputPop;
import com.jalrovia.app.ui.mine.activity.MineMerchantServiceOrderActivity;
import com.jalrovia.app.ui.mine.adapter.MineMerchantServiceAdapter;
import com.jalrovia.app.ui.mine.contract.MineMerchantServiceContract;
import com.jalrovia.app.ui.mine.model.MerchantViewModel;
import com.jalrovia.app.ui.mine.presenter.MineMerchantServicePresenter;

import java.util.List;

public class MineMerchantServiceFragment extends BaseListFragment<MineMerchantServicePresenter> implements MineMerchantServiceContract.View, BaseQuickAdapter.OnItemChildClickListener, TikTokVideoPriceInputPop.onKeyboardListener,BaseQuickAdapter.OnItemClickListener {
    private MineMerchantServiceAdapter mAdapter;
    private String mState;

    /**
     * Created on the first change-price tap and then reused for later rows.
     */
    private TikTokVideoPriceInputPop mPopPrice;
    private String mKeyWord;


    @Override
    protected MineMerchantServicePresenter createPresenter() {
        return new MineMerchantServicePresenter();
    }

    /**
     * 初始化
     */
    @Override
    protected void initData() {
        // The state is read before the first load so onLoad can filter by it.
        mState = getArguments().getString("state");
        MerchantViewModel.getInstance().getRefreshState()
                .observe(this, new Observer<MerchantViewModel.RefreshState>() {
                    @Override
                    public void onChanged(MerchantViewModel.RefreshState refreshState) {
                        // Only REFRESH_SERVICE reloads this page, and the order-related states are
                        // ignored.
                        if (refreshState==MerchantViewModel.RefreshState.REFRESH_SERVICE){
                            initLoadData();
                        }
                    }
                });
    }

    /**
     * 懒加载
     */
    @Override
    protected void userFirstVisible() {
        HandlerUtil.postDelayed(new Runnable() {
            @Override
            public void run() {
                // mState is already read in initData; reading it again here gives the same
                // state.
                Bundle arguments = getArguments();
                mState = arguments.getString("state");
                initLoadData();
            }
        });
    }

    /**
     * 适配器
     */
    @Override
    public BaseLoadAdapter getAdapter() {
        // Both click listeners point back to this fragment.
        mAdapter = new MineMerchantServiceAdapter();
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemChildClickListener(this);
        return mAdapter;
    }

    /**
     * 初始化加载数据
     */
    @Override
    protected void onLoad(int p) {
        // Service lists always query with type 1 and an empty id, so only state and keyword vary.
        mPresenter.getMerchantOrderList(p, 1, mState, "", mKeyWord, false);
    }

    //region 网络请求结果
    @Override
    public void initMerchantOrderList(List<TikTokBean> merchantOrderList, int p) {
        UIUtil.setListLoad(this, p, merchantOrderList);
    }

    //endregion

    //region 调用
    /**
     * 调用搜索
     */
    public void setKeyWordSearch(String keyWord) {
        // The keyword persists for later pages and reloads until replaced.
        mKeyWord = keyWord;
        initLoadData();
    }
    //endregion

    //region 点击监听
    //item点击
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        TikTokBean merchantOrderBean = (TikTokBean) adapter.getItem(position);
        Intent intent=new Intent(mActivity, MineMerchantServiceOrderActivity.class);
        // The detail screen receives only the service id.
        intent.putExtra("id",merchantOrderBean.id);
        startActivity(intent);
    }

    //item内部控件点击监听
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        TikTokBean tikTokBean = (TikTokBean) adapter.getItem(position);
        switch (view.getId()) {
            case R.id.tv_change_price:
                //改价
                if (mPopPrice == null) {
                    mPopPrice = new TikTokVideoPriceInputPop(mActivity);
                    mPopPrice.setOnKeyboardListener(this);
                }
                // The row position is stored in the popup and comes back in onKeyboardResult,
                // which identifies the service to reprice.
                mPopPrice.setPosition(position, tikTokBean.orderAmount,"请输入修改价格",tikTokBean.photoUrl);
                mPopPrice.showPopupWindow();
                break;
            case R.id.tv_delete:
                //删除
                showDialog(tikTokBean.id, "hidden");
                break;
            case R.id.tv_operation:
                //上下架
                showDialog(tikTokBean.id, TextUtils.equals(tikTokBean.state, "draft") ? "release" : "draft");
                break;
        }
    }


    //键盘定价回调
    @Override
    public void onKeyboardResult(double amount, int position) {

        // The row is looked up when the price is confirmed, using the position stored when the
        // popup was opened.
        TikTokBean tikTokBean = mAdapter.getItem(position);
        mPresenter.changePrice(tikTokBean.id, amount);
    }


    /**
     * 确认弹窗：删除、上架或下架服务
     *
     * @param id     要操作的服务id
     * @param action 操作行为
     */
    private void showDialog(String id, String action) {
        // The message stays empty for any action other than the three handled cases. The callers
        // here pass only those three.
        String message = "";
        switch (action) {
            case "draft":

                message = "确定下架服务吗？";
                break;
            case "hidden":
                message = "确定删除服务吗？";
                break;
            case "release":

                message = "确定上架服务吗？";
                break;
        }
        DialogBuilder.create(mActivity)
                .setDialogType(false)
                .setMessage(message)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The dialog closes before the presenter call, and the id and action are
                        // captured from this method's arguments.
                        dialog.dismiss();
                        mPresenter.changeState(id, action);
                    }
                })
                .build()
                .show();
    }
    //endregion


    //跳转实例，上架还是下架
    public static MineMerchantServiceFragment newInstance(String state) {
        // Stores the state under "state", which initData and userFirstVisible both read back.
        Bundle args = new Bundle();
        args.putString("state", state);
        MineMerchantServiceFragment fragment = new MineMerchantServiceFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
