/*
 * Bound to one card row's list position. A tap calls selectedCard on the fragment with 5 and that
 * position.
 */
package com.velnetor.normallib.wallet.fragment;

import android.view.View;

/**
 * 选中一张已绑定的卡
 */
class CardItemClickListener implements View.OnClickListener {
    final GetDepositFragment fragment;
    final int position;

    CardItemClickListener(GetDepositFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        fragment.selectedCard(5, position);
    }
}
