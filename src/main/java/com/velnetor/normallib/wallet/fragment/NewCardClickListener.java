/*
 * Handles a tap on the add card entry by calling the fragment's selectedCard with 4 and position
 * -1, since no bound card is chosen.
 */
package com.velnetor.normallib.wallet.fragment;

import android.view.View;

/**
 * 添加新卡
 */
class NewCardClickListener implements View.OnClickListener {
    final GetDepositFragment fragment;

    NewCardClickListener(GetDepositFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.selectedCard(4, -1);
    }
}
