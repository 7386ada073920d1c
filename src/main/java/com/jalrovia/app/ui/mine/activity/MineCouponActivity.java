/*
 * Lists coupons page by page for a business type and ID taken from the launch intent, and hands
 * the chosen coupon back to the caller. Both static starters write the "type" and "id" extras.
 * initData reads them before the first load, and onLoad sends them with every page. Tapping use on
 * an available coupon returns RESULT_OK with the coupon's id and reduce amount, then finishes.
 * Tapping rules shows a single reused popup filled with that coupon's rules.
 */
package com.jalrovia.app.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.base.activity.BaseListActivity;
import com.base.adapter.BaseLoadAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalrovia.app.R;
import com.jalrovia.app.ui.mine.adapter.MineCouponAdapter;
import com.jalrovia.app.ui.mine.bean.MineCouponBean;
import com.jalrovia.app.ui.mine.contract.MineCouponContract;
import com.jalrovia.app.ui.mine.pop.MineCouponRulesPop;
import com.jalrovia.app.ui.mine.presenter.MineCouponPresenter;

/**
 * 优惠券
 */

public class MineCouponActivity extends BaseListActivity<MineCouponPresenter> implements MineCouponContract.View, BaseQuickAdapter.OnItemChildClickListener {

    private MineCouponAdapter mAdapter;
    /**
     * mId and mBusiness hold the launch extras. They must be set before initLoadData, because
     * every onLoad call passes them to the presenter.
     */
    private String mId;
    private String mBusiness;
    /**
     * Created on the first rules tap and reused afterwards. Its text is replaced before every
     * show.
     */
    private MineCouponRulesPop mMineCouponRulesPop;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_mine_coupon;
    }

    @Override
    protected MineCouponPresenter createPresenter() {
        return new MineCouponPresenter();
    }


    @Override
    protected void initData() {
        mBusiness = getIntent().getStringExtra("type");
        mId = getIntent().getStringExtra("id");
        initLoadData();
    }

    @Override
    public BaseLoadAdapter getAdapter() {
        mAdapter = new MineCouponAdapter();
        mAdapter.setOnItemChildClickListener(this);
        return mAdapter;
    }

    @Override
    protected void onLoad(int page) {
        mPresenter.getCouponList(page, mBusiness, mId);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        MineCouponBean bean = (MineCouponBean) adapter.getItem(position);
        switch (view.getId()) {
            case R.id.tv_use:
                // When available is 0 the tap does nothing: no result is set and the screen stays
                // open.
                if (bean.coupon.available == 0){
                    return;
                }
                Intent intent = new Intent();
                // The caller reads the picked coupon from the result extras "id" and "money".
                intent.putExtra("id", bean.id);
                intent.putExtra("money", bean.coupon.reduce);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.tv_rules:
                if (mMineCouponRulesPop == null) {
                    mMineCouponRulesPop = new MineCouponRulesPop(this);
                }
                // setRules runs before every show so the popup never shows the rules of a coupon
                // tapped earlier.
                mMineCouponRulesPop.setRules(bean.coupon.useRules);
                mMineCouponRulesPop.showPopupWindow();
                break;
        }

    }


    /**
     * The extra keys here must match what initData reads. The result comes back to the activity's
     * onActivityResult.
     */
    public static void startActivityForResult(Activity activity, String type,String id,int requestCode) {
        Intent intent = new Intent(activity, MineCouponActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("id", id);
        activity.startActivityForResult(intent,requestCode);
    }



    /**
     * Fragment variant that uses the fragment's context and sends the result to the fragment's own
     * onActivityResult.
     */
    public static void startFragmentForResult(Fragment fragment, String type,String id,int requestCode) {
        Intent intent = new Intent(fragment.getContext(), MineCouponActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("id", id);
        fragment.startActivityForResult(intent,requestCode);
    }
}
