/*
 * Assigns the search view of MineMerchantSearchActivity from its layout, which must contain a
 * SearchView with id query, and clears it on unbind. A second unbind throws.
 */
package com.jalrovia.app.ui.mine.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.view.SearchView;
import com.jalrovia.app.R;

public class MineMerchantSearchActivity_ViewBinding implements Unbinder {
    private MineMerchantSearchActivity target;

    public MineMerchantSearchActivity_ViewBinding(MineMerchantSearchActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MineMerchantSearchActivity_ViewBinding(MineMerchantSearchActivity target, View source) {
        this.target = target;

        target.mQuery = Utils.findRequiredViewAsType(source, R.id.query, "field 'mQuery'", SearchView.class);
    }

    @Override
    public void unbind() {
        MineMerchantSearchActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mQuery = null;
    }
}
