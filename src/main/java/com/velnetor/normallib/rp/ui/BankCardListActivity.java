/*
 * Shows the supported banks as plain text rows read from a string array resource, with a back
 * button that closes the screen. BaseActivity calls getLayoutId, initView and initListener in that
 * order.
 */
package com.velnetor.normallib.rp.ui;

import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.velnetor.normallib.R;

/**
 * 支持的银行
 */
public class BankCardListActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.jrmf_rp_activity_bank_card_list;
    }

    @Override
    public void initView() {
        actionBarView.setTitle("支持银行");
        ListView listView = (ListView) findViewById(R.id.listView);
        // Each string in jrmf_rp_support_banks becomes one simple_list_item_1 row, and rows have
        // no click handling.
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                getResources().getStringArray(R.array.jrmf_rp_support_banks)));
    }

    @Override
    public void initListener() {
        actionBarView.getIvBack().setOnClickListener(this);
    }

    @Override
    public void onClick(int viewId) {
        if (viewId == R.id.iv_back) {
            finish();
        }
    }
}
