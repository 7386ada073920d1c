/*
 * Binds CityActivity's six view fields by id and clears them again. The one-argument constructor
 * searches the activity window's decor view. Each lookup uses findRequiredViewAsType, which fails
 * with the quoted field name if the id is absent or holds another view type.
 */
package com.jalrovia.app.ui.main.city;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.view.SearchView;
import com.jalrovia.app.R;
import com.jalrovia.app.ui.main.city.view.SideIndexBar;

public class CityActivity_ViewBinding implements Unbinder {
    private CityActivity target;

    public CityActivity_ViewBinding(CityActivity target) {
        // Delegates to the two-argument form with the whole window as the view source.
        this(target, target.getWindow().getDecorView());
    }

    public CityActivity_ViewBinding(CityActivity target, View source) {
        this.target = target;

        target.mQuery = Utils.findRequiredViewAsType(source, R.id.query, "field 'mQuery'", SearchView.class);
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
        target.mSideIndexBar = Utils.findRequiredViewAsType(source, R.id.side_index_bar, "field 'mSideIndexBar'", SideIndexBar.class);
        target.mTvOverlay = Utils.findRequiredViewAsType(source, R.id.tv_overlay, "field 'mTvOverlay'", TextView.class);
        target.mRecyclerSearch = Utils.findRequiredViewAsType(source, R.id.recycler_search, "field 'mRecyclerSearch'", RecyclerView.class);
        target.mFlContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'mFlContent'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        CityActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields is what makes a second unbind throw
        // IllegalStateException instead of passing silently.
        this.target = null;

        // Nulls each bound field so the activity no longer holds the views after unbinding.
        target.mQuery = null;
        target.mRecycler = null;
        target.mSideIndexBar = null;
        target.mTvOverlay = null;
        target.mRecyclerSearch = null;
        target.mFlContent = null;
    }
}
