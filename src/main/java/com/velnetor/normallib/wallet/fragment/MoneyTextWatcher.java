/*
 * Passes each change of the amount field to GetDepositFragment.checkOverMoney, so the over-limit
 * warning appears while the user is typing.
 */
package com.velnetor.normallib.wallet.fragment;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * @describe 输入金额监听
 */
class MoneyTextWatcher implements TextWatcher {
    final GetDepositFragment fragment;

    MoneyTextWatcher(GetDepositFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // s holds the field's whole current text, so the check compares the complete amount rather
        // than only the typed characters.
        fragment.checkOverMoney(s);
    }


    @Override
    public void afterTextChanged(Editable s) {

    }

}
