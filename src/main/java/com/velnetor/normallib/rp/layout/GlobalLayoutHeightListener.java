/*
 * Captures the owning fragment's root view height after layout, then unregisters itself so the
 * stored height is taken only once.
 */
package com.velnetor.normallib.rp.layout;

import android.os.Build;
import android.view.ViewTreeObserver;

class GlobalLayoutHeightListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final RedPacketListFragment owner;

    GlobalLayoutHeightListener(RedPacketListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onGlobalLayout() {
        this.owner.height = this.owner.rootView.getHeight();
        // Above API 16 the newer removal method is used; otherwise the deprecated equivalent is
        // called.
        if (Build.VERSION.SDK_INT > 16) {
            this.owner.rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        } else {
            this.owner.rootView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        }
    }
}
