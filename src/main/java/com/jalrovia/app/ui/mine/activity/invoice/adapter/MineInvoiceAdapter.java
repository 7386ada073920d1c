/*
 * Binds one saved invoice header per row. Rows whose invoiceType differs from the type given to
 * the constructor are dimmed and lose the use button, and clicks on that button reach the
 * adapter's item-child click listener.
 */
package com.jalrovia.app.ui.mine.activity.invoice.adapter;

import com.base.adapter.BaseLoadAdapter;
import com.base.util.UIUtil;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrovia.app.R;
import com.jalrovia.app.ui.mine.activity.invoice.bean.MineInvoiceListBean;

public class MineInvoiceAdapter extends BaseLoadAdapter<MineInvoiceListBean> {

    /**
     * Type the caller can pick. For example, with 1, a row whose invoiceType is 0 is drawn in
     * light grey with no use button.
     */
    private int mType;

    public MineInvoiceAdapter(int type) {
        super(R.layout.item_mine_invoice);
        mType = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, MineInvoiceListBean bean) {
        helper.setText(R.id.tv_name, bean.header);
        helper.setTextColor(R.id.tv_name, UIUtil.getColor(mType == bean.invoiceType ? R.color.color333333 : R.color.colorCCCCCC));
        helper.setGone(R.id.tv_def, bean.invoiceDefault == 1);
        helper.setGone(R.id.tv_use,  mType == bean.invoiceType);
        helper.addOnClickListener(R.id.tv_use);
    }
}
