/*
 * Looks up the four views MineOrderDetailActivity binds by id, stores them in its fields, and
 * clears them again in unbind. Unlike the other bindings here, there is no click listener to
 * attach or remove.
 */
package com.jalrovia.app.ui.mine.activity;

import android.view.View;
import android.view.ViewStub;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.view.TitleView;
import com.jalrovia.app.R;

public class MineOrderDetailActivity_ViewBinding implements Unbinder {
  private MineOrderDetailActivity target;

  @UiThread
  public MineOrderDetailActivity_ViewBinding(MineOrderDetailActivity target) {
    // Uses the whole window as the search root, so the ids may sit anywhere in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineOrderDetailActivity_ViewBinding(MineOrderDetailActivity target, View source) {
    this.target = target;

    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'mTitleView'", TitleView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    // Both stubs are bound although the activity inflates only one; each must still be present in
    // the layout, or the lookup fails.
    target.mViewStubPublish = Utils.findRequiredViewAsType(source, R.id.view_stub_publish, "field 'mViewStubPublish'", ViewStub.class);
    target.mViewStubService = Utils.findRequiredViewAsType(source, R.id.view_stub_service, "field 'mViewStubService'", ViewStub.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineOrderDetailActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleView = null;
    target.mRecycler = null;
    target.mViewStubPublish = null;
    target.mViewStubService = null;
  }
}
