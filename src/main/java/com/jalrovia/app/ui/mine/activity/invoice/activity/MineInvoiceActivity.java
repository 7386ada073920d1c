/*
 * Reads an invoice type from the launching intent and asks the presenter for invoices of that
 * type. The presenter answers through initInvoiceStart, which shows a list fragment on true and an
 * add fragment on false. Back presses call popBackStack instead of the default finish.
 */
package com.jalrovia.app.ui.mine.activity.invoice.activity;

import com.base.activity.BaseLoadActivity;
import com.jalrovia.app.ui.mine.activity.invoice.contract.MineInvoiceContract;
import com.jalrovia.app.ui.mine.activity.invoice.fragment.MineInvoiceAddFragment;
import com.jalrovia.app.ui.mine.activity.invoice.fragment.MineInvoiceListFragment;
import com.jalrovia.app.ui.mine.activity.invoice.presenter.MineInvoicePresenter;

public class MineInvoiceActivity extends BaseLoadActivity<MineInvoicePresenter> implements MineInvoiceContract.View {

    private int mType;

    @Override
    protected MineInvoicePresenter createPresenter() {
        return new MineInvoicePresenter();
    }

    @Override
    protected int getContentViewLayoutID() {
        return 0;
    }

    @Override
    protected void init() {
        // Defaults to 1 when no "type" extra is set. MineOrderInvoiceAddActivity sends 0 when its
        // company button is checked and 1 otherwise.
        mType = getIntent().getIntExtra("type", 1);

        mPresenter.getInvoiceByType(mType);
    }

    @Override
    public void initInvoiceStart(boolean data) {

        if (data) {
            startFragment(new MineInvoiceListFragment());
        } else {
            startFragment(new MineInvoiceAddFragment());
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the platform's default finish does not run here.
        popBackStack();
    }

}
