/*
 * Assigns the two view stubs of MineMerchantOrderDetailActivity from its layout and clears them on
 * unbind. No click handlers are bound, so unbind only sets the fields to null.
 */
package com.jalrovia.app.ui.mine.activity;

import android.view.View;
import android.view.ViewStub;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrovia.app.R;

public class MineMerchantOrderDetailActivity_ViewBinding implements Unbinder {
    private MineMerchantOrderDetailActivity target;

    public MineMerchantOrderDetailActivity_ViewBinding(MineMerchantOrderDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MineMerchantOrderDetailActivity_ViewBinding(MineMerchantOrderDetailActivity target, View source) {
        this.target = target;

        target.mViewStubPersonal = Utils.findRequiredViewAsType(source, R.id.view_stub_person, "field 'mViewStubPersonal'", ViewStub.class);
        target.mViewStubService = Utils.findRequiredViewAsType(source, R.id.view_stub_service, "field 'mViewStubService'", ViewStub.class);
    }

    @Override
    public void unbind() {
        MineMerchantOrderDetailActivity target = this.target;
        // Calling unbind twice throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewStubPersonal = null;
        target.mViewStubService = null;
    }
}
