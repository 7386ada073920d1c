/*
 * Handles a province pick in the branch selector of a GetDepositFragment: it shows the chosen
 * province and puts the city field back to its prompt text.
 */
package com.velnetor.normallib.wallet.fragment;

import com.velnetor.normallib.R;
import com.velnetor.normallib.wallet.bean.BranchInfo;
import com.velnetor.normallib.wallet.utils.SelectSubBankUtils;

/**
 * 选好开户省，市需重选
 */
class ProvinceSelectListener implements SelectSubBankUtils.OnSelectListener {
    final GetDepositFragment fragment;

    ProvinceSelectListener(GetDepositFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSelected(String code, String name, String cnaps) {
        fragment.provinceView.setText(name);
        fragment.cityView.setText(fragment.getString(R.string.jrmf_w_sub_bank_city));
        // A fresh BranchInfo holds only the province code and name, so any city picked earlier is
        // dropped and must be chosen again.
        BranchInfo branchInfo = new BranchInfo();
        branchInfo.provinceCode = code;
        branchInfo.provinceName = name;
        fragment.setBranchInfo(branchInfo);
    }
}
