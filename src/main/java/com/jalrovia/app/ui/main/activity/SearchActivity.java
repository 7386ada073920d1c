/*
 * Opens on the search history fragment. It sends Back to popBackStack, so Back pops fragments
 * rather than taking the default activity path.
 */
package com.jalrovia.app.ui.main.activity;

import com.base.activity.BaseActivity;
import com.jalrovia.app.ui.main.fragment.search.SearchHistoryFragment;

/**
 * 搜索：先显示搜索历史，搜索结果在其上打开
 */
public class SearchActivity extends BaseActivity {

    @Override
    protected int getContentViewLayoutID() {
        return 0;
    }

    @Override
    protected void init() {
        startFragment(new SearchHistoryFragment());
    }

    @Override
    public void onBackPressed() {
        popBackStack();
    }
}
