/*
 * Receives a city chosen through SelectSubBankUtils, shows its name and stores its code, name and
 * cnaps in the fragment's branch info.
 */
package com.velnetor.normallib.wallet.fragment;

import com.velnetor.normallib.wallet.bean.BranchInfo;
import com.velnetor.normallib.wallet.utils.SelectSubBankUtils;

/**
 * 选好开户市，带上支行联行号
 */
class CitySelectListener implements SelectSubBankUtils.OnSelectListener {
    final GetDepositFragment fragment;

    CitySelectListener(GetDepositFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSelected(String code, String name, String cnaps) {
        fragment.cityView.setText(name);
        // Reuses the existing branch info so an earlier province choice is kept, and makes a new
        // one only when none is set.
        BranchInfo branchInfo = fragment.branchInfo == null ? new BranchInfo() : fragment.branchInfo;
        branchInfo.cityCode = code;
        branchInfo.cityName = name;
        branchInfo.cnaps = cnaps;
        fragment.setBranchInfo(branchInfo);
    }
}
