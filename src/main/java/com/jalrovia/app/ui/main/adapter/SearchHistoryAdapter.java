/*
 * Binds saved search-history records to list rows, showing each record's keywords and exposing the
 * delete icon as a child click so the host handles removal.
 */
package com.jalrovia.app.ui.main.adapter;

import com.base.adapter.BaseLoadAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrovia.app.R;
import com.jalrovia.app.greendao.GreenDaoHistory;

public class SearchHistoryAdapter extends BaseLoadAdapter<GreenDaoHistory> {

    public SearchHistoryAdapter() {
        super(R.layout.item_search_history, true);
    }

    @Override
    protected void convert(BaseViewHolder helper, GreenDaoHistory history) {
        helper.setText(R.id.tv_history, history.keywords);
        helper.addOnClickListener(R.id.iv_history_delete);
    }
}
