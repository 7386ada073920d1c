/*
 * Puts a search box above one merchant list fragment, chosen by the "type" extra, and passes each
 * submitted keyword to that fragment.
 */
package com.jalrovia.app.ui.mine.activity;

import butterknife.BindView;

import com.base.activity.BaseActivity;
import com.base.view.SearchView;
import com.jalrovia.app.R;
import com.jalrovia.app.ui.mine.fragment.merchant.MineMerchantOrderFragment;
import com.jalrovia.app.ui.mine.fragment.merchant.MineMerchantServiceFragment;

public class MineMerchantSearchActivity extends BaseActivity implements SearchView.OnSearchValueListener {
    @BindView(R.id.query)
    SearchView mQuery;
    private MineMerchantServiceFragment mFragment1;
    private MineMerchantOrderFragment mFragment2;
    private MineMerchantOrderFragment mFragment3;

    @Override
    protected void init() {
        mQuery.setOnSearchValueListener(this);
        // The default 2 shows the merchant order list. Type 3 also needs an "id" extra, as sent by
        // the service order screen. Any type other than 1 to 3 shows no fragment.
        int type = getIntent().getIntExtra("type", 2);
        switch (type) {
            case 1:
                mFragment1 = MineMerchantServiceFragment.newInstance("1");
                startFragment(mFragment1, R.id.fl_content);
                break;
            case 2:
                mFragment2 = MineMerchantOrderFragment.newInstance(2, "", "");
                startFragment(mFragment2, R.id.fl_content);
                break;
            case 3:
                String tikTokId = getIntent().getStringExtra("id");
                mFragment3 = MineMerchantOrderFragment.newInstance(1, "", tikTokId);
                startFragment(mFragment3, R.id.fl_content);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        popBackStack();
    }

    @Override
    public void onSearchClick(String keyword) {
        if (mFragment1 != null) {
            mFragment1.setKeyWordSearch(keyword);
        }
        if (mFragment2 != null) {
            mFragment2.setKeyWordSearch(keyword);
        }
        if (mFragment3 != null) {
            mFragment3.setKeyWordSearch(keyword);
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_mine_merchant_search;
    }
}
