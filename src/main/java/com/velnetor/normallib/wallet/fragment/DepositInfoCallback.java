/*
 * Fills GetDepositFragment from the deposit info reply. It copies cards, provinces, maximum amount
 * and fee into the fragment's fields and shows the limit and available amount. It then shows
 * either the add card layout or the card at cardIndex. When depositType is 1 and that card has
 * isTransferSuc equal to 1, its province and city are shown, locked and stored as branch info.
 */
package com.velnetor.normallib.wallet.fragment;

import android.view.View;

import com.velnetor.normallib.R;
import com.velnetor.normallib.base.fragment.DialogDisplay;
import com.velnetor.normallib.base.http.OkHttpModelCallBack;
import com.velnetor.normallib.base.utils.ImageLoadUtil;
import com.velnetor.normallib.base.utils.StringUtil;
import com.velnetor.normallib.base.utils.ToastUtil;
import com.velnetor.normallib.wallet.bean.BranchInfo;
import com.velnetor.normallib.wallet.http.model.BankCard;
import com.velnetor.normallib.wallet.http.model.DepositInfoModel;

/**
 * 提现页信息：卡列表、省列表、可提金额、手续费，默认显示第一张卡
 */
class DepositInfoCallback extends OkHttpModelCallBack<DepositInfoModel> {
    final GetDepositFragment fragment;

    DepositInfoCallback(GetDepositFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(DepositInfoModel model) {
        // The dialog is closed before the isAdded check, so it is closed even after the fragment
        // is detached. The check then keeps the view updates below from running.
        DialogDisplay.getInstance().dialogCloseLoading(fragment.getActivity());
        if (!fragment.isAdded()) {
            return;
        }
        // A failed reply leaves the fragment's earlier values untouched and only shows respmsg.
        if (!model.isSuccess()) {
            ToastUtil.showToast(fragment.getActivity(), model.respmsg);
            return;
        }
        fragment.bankCards = model.bankCards;
        fragment.provinces = model.provinces;
        fragment.maxMoney = model.maxMoney;
        fragment.fee = model.fee;
        fragment.limitView.setText(model.limitTip);
        fragment.overTipView.setText("可提现金额 ¥" + model.maxMoney);
        // The fee tip is filled only for depositType 0, with the fee as the format argument.
        if (fragment.depositType == 0) {
            fragment.tipView.setText(String.format(fragment.getString(R.string.jrmf_w_charge_tip_dialog), model.fee));
        }
        // A null or empty card list shows only the add card layout and returns before any card is
        // read.
        if (model.bankCards == null || model.bankCards.isEmpty()) {
            fragment.addCardLayout.setVisibility(View.VISIBLE);
            fragment.bankCardLayout.setVisibility(View.GONE);
            return;
        }
        fragment.addCardLayout.setVisibility(View.GONE);
        fragment.bankCardLayout.setVisibility(View.VISIBLE);
        // cardIndex must be within the card list's bounds.
        BankCard bankCard = model.bankCards.get(fragment.cardIndex);
        fragment.cardNameView.setText(bankCard.bankName);
        fragment.cardTypeView.setText(String.format(fragment.getString(R.string.jrmf_w_card_des), bankCard.bankCardNoDesc));
        // An empty logo url leaves bankIconView's current image as it is.
        if (StringUtil.isNotEmpty(bankCard.logo_url)) {
            ImageLoadUtil.getInstance().loadImage(fragment.bankIconView, bankCard.logo_url);
        }
        if (fragment.depositType == 1 && bankCard.isTransferSuc == 1) {
            fragment.provinceView.setText(bankCard.provinceName);
            fragment.cityView.setText(bankCard.cityName);
            // The rows are made unclickable so this card's stored branch cannot be changed. cnaps
            // is not set here.
            fragment.provinceLayout.setClickable(false);
            fragment.cityLayout.setClickable(false);
            BranchInfo branchInfo = new BranchInfo();
            branchInfo.provinceCode = bankCard.provinceCode;
            branchInfo.provinceName = bankCard.provinceName;
            branchInfo.cityCode = bankCard.cityCode;
            branchInfo.cityName = bankCard.cityName;
            fragment.setBranchInfo(branchInfo);
        }
    }

    @Override
    public void onFail(String errMsg) {
        DialogDisplay.getInstance().dialogCloseLoading(fragment.getActivity());
        ToastUtil.showToast(fragment.getActivity(), fragment.getString(R.string.jrmf_w_net_error_l));
    }
}
