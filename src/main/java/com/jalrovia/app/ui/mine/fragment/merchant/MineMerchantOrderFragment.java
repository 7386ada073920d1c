/*
 * Shows one paged list of orders, filtered by type, state and an optional keyword, and turns row
 * buttons into presenter dialogs, chat sessions, payment or detail screens. Arguments are read
 * when the adapter is built. Each page load is sent to the presenter, and its result comes back
 * through initMerchantOrderList. Reloads are coordinated through the shared MerchantViewModel
 * singleton. A successful payment publishes a refresh state, and every live order page whose type
 * matches reloads itself.
 */
package com.jalrovia.app.ui.mine.fragment.merchant;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;

import com.base.adapter.BaseLoadAdapter;
import com.base.bean.TikTokBean;
import com.base.fragment.BaseListFragment;
import com.base.util.HandlerUtil;
import com.base.util.UIUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalrovia.app.R;
import com.jalrovia.app.pay.wechat.WechatPay;
import com.jalrovia.app.ui.mine.activity.MineEvaluateActivity;
import com.jalrovia.app.ui.mine.activity.MineMerchantOrderDetailActivity;
import com.jalrovia.app.ui.mine.activity.pay.MinePayActivity;
import com.jalrovia.app.ui.mine.adapter.MineMerchantOrderAdapter;
import com.jalrovia.app.ui.mine.contract.MineMerchantOrderContract;
import com.jalrovia.app.ui.mine.model.MerchantViewModel;
import com.jalrovia.app.ui.mine.presenter.MineMerchantOrderPresenter;
import com.jalrovia.app.util.helper.SessionHelper;

import java.util.List;

public class MineMerchantOrderFragment extends BaseListFragment<MineMerchantOrderPresenter> implements MineMerchantOrderContract.View, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {
    /**
     * Holds the type from the arguments, and the refresh observer compares it against 1 and 2.
     */
    private int mBlag;
    private MineMerchantOrderAdapter mAdapter;
    private String mKeyWord;
    private String mState;
    private String mPid;
    /**
     * Marks the payment screen's result so onActivityResult can recognise it.
     */
    private static final int REQUEST_CODE = 1;

    @Override
    protected MineMerchantOrderPresenter createPresenter() {
        return new MineMerchantOrderPresenter();
    }

    /**
     * 初始化
     */
    @Override
    protected void initData() {
        // The observer is tied to this fragment's lifecycle. mBlag is read when a state arrives,
        // so while it is still 0 neither branch reloads. For example, REFRESH_PERSONAL reloads
        // only pages with mBlag 2.
        MerchantViewModel.getInstance().getRefreshState()
                .observe(this, new Observer<MerchantViewModel.RefreshState>() {
                    @Override
                    public void onChanged(MerchantViewModel.RefreshState refreshState) {
                        if (refreshState == MerchantViewModel.RefreshState.REFRESH_PERSONAL) {
                            if (mBlag==2){
                                initLoadData();
                            }
                        }else if (refreshState==MerchantViewModel.RefreshState.REFRESH_SERVICE_ORDER){
                            if (mBlag==1){
                                initLoadData();
                            }
                        }
                    }
                });
    }

    /**
     * 懒加载
     */
    @Override
    protected void userFirstVisible() {
        // The first load is posted to the handler rather than run inside the visibility callback.
        HandlerUtil.postDelayed(new Runnable() {
            @Override
            public void run() {
                initLoadData();
            }
        });
    }

    /**
     * 适配器
     */
    @Override
    public BaseLoadAdapter getAdapter() {
        // Arguments must be present, as newInstance sets them. mBlag, mState and mPid are read
        // here, so the adapter is built for this page's type.
        Bundle arguments = getArguments();
        mBlag = arguments.getInt("type");
        mState = arguments.getString("state");
        mPid = arguments.getString("id");
        mAdapter = new MineMerchantOrderAdapter(mBlag);
        mAdapter.setOnItemChildClickListener(this);
        mAdapter.setOnItemClickListener(this);
        return mAdapter;
    }

    /**
     * 初始化加载数据
     */
    @Override
    protected void onLoad(int p) {
        // mKeyWord stays null until a search is made; the same keyword is kept for every later
        // page.
        mPresenter.getMerchantOrderList(p, mBlag, mState, mPid, mKeyWord, false);
    }

    //region 网络请求结果

    @Override
    public void initMerchantOrderList(List<TikTokBean> merchantOrderList, int p) {
        // Passes the page index with the rows so the shared list helper can apply them to this
        // list.
        UIUtil.setListLoad(this, p, merchantOrderList);
    }

    //endregion

    //region 调用
    /**
     * 调用搜索
     */
    public void setKeyWordSearch(String keyWord) {
        // The keyword stays in force for every later page and refresh until replaced, and the list
        // reloads right away.
        mKeyWord = keyWord;
        initLoadData();
    }
    //endregion

    //region adapter监听

    //item子控件点击
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The tapped child's id picks the action. Merchant-side and person-side buttons often
        // share one presenter call and differ only in mBlag.
        TikTokBean merchantOrderBean = (TikTokBean) adapter.getItem(position);
        switch (view.getId()) {
            case R.id.tv_merchant_agree://同意
                mPresenter.setAgreeDialog(mActivity, merchantOrderBean.id, merchantOrderBean.state, mBlag);
                break;
            case R.id.tv_merchant_cancel://取消
            case R.id.tv_person_cancel:
                mPresenter.setCancelDialog(mActivity, merchantOrderBean.id, merchantOrderBean.state, mBlag,false);
                break;
            case R.id.tv_merchant_contact://联系商家
                // From the merchant button, the chat opens with the order's receiver.
                SessionHelper.startP2PSession(getActivity(), merchantOrderBean.receiver, merchantOrderBean.receiverName, merchantOrderBean.receiverIconUrl, merchantOrderBean.id,"0");
                break;
            case R.id.tv_merchant_delete://删除
            case R.id.tv_person_delete:
                mPresenter.setDeleteDialog(mActivity, merchantOrderBean.id, mBlag,false);
                break;
            case R.id.tv_merchant_disagree://拒绝
                mPresenter.setDisagreeDialog(mActivity, merchantOrderBean.id, merchantOrderBean.state, mBlag);
                break;
            // Both evaluate buttons fall through to the same screen with mode 1.
            case R.id.tv_merchant_evaluate://查看评价

            case R.id.tv_person_evaluate://查看评价
                MineEvaluateActivity.startActivity(mActivity, merchantOrderBean,mBlag, 1);
                break;
            case R.id.tv_merchant_success://完成
            case R.id.tv_person_success:
                mPresenter.setSuccessDialog(mActivity, merchantOrderBean.id, merchantOrderBean.state, mBlag);
                break;
            case R.id.tv_merchant_talk://联系客服
            case R.id.tv_person_talk:
                WechatPay.getInstance().contactService();
                break;
            case R.id.tv_person_contact:
                // From the person button, the chat opens with the order's creator, the opposite
                // party to tv_merchant_contact.
                SessionHelper.startP2PSession(getActivity(), merchantOrderBean.creator, merchantOrderBean.creatorName, merchantOrderBean.iconUrl, merchantOrderBean.id,"0");
                break;
            case R.id.tv_person_sale://申请售后
                mPresenter.setSaleDialog(mActivity, merchantOrderBean.id, mBlag);
                break;
            case R.id.tv_person_pay://付款
                // The pay screen is started for a result so the list can refresh once payment
                // returns OK.
                MinePayActivity.startActivityForResult(this, merchantOrderBean.id, merchantOrderBean.actualAmount, REQUEST_CODE);
                break;
            case R.id.tv_person_refund:
                //退款
                mPresenter.setRefundDialog(mActivity,merchantOrderBean);
                break;
            default:
                break;
        }


    }

    //item点击
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        TikTokBean merchantOrderBean = (TikTokBean) adapter.getItem(position);
        // Opens the detail screen with the order id and this page's type.
        MineMerchantOrderDetailActivity.startActivity(mActivity, merchantOrderBean.id, mBlag);
    }


    //endregion

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from this request triggers a refresh. The refresh is published to the
        // shared view model, so sibling pages of the same type reload along with this one.
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            if (mBlag == 2) {
                MerchantViewModel.getInstance().setStartRefresh(MerchantViewModel.RefreshState.REFRESH_PERSONAL);
            }else {
                MerchantViewModel.getInstance().setStartRefresh(MerchantViewModel.RefreshState.REFRESH_SERVICE_ORDER);
            }

        }
    }

    //跳转实例
    public static MineMerchantOrderFragment newInstance(int type, String state, String pid) {

        // These keys must match the ones read in getAdapter.
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putString("state", state);
        args.putString("id", pid);

        MineMerchantOrderFragment fragment = new MineMerchantOrderFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
