/*
 * Responds when the observed view's bottom moves up, as when the keyboard shrinks the layout, by
 * smoothly scrolling the fragment's scrollView to nextButton's bottom edge.
 */
package com.velnetor.normallib.wallet.fragment;

import android.view.View;

/**
 * 键盘弹出时把提现按钮滚到可见处
 */
class KeyboardLayoutListener implements View.OnLayoutChangeListener {
    final GetDepositFragment fragment;

    KeyboardLayoutListener(GetDepositFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // An oldBottom of 0 marks the first layout, which is skipped, and a null scrollView is
        // skipped too.
        if (oldBottom != 0 && bottom < oldBottom && fragment.scrollView != null) {
            fragment.scrollView.smoothScrollTo(0, fragment.nextButton.getBottom());
        }
    }
}
