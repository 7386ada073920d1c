/*
 * Lists saved invoice headers page by page. Each row has a right swipe menu to set it as default
 * or delete it, and an add button opens MineInvoiceAddFragment for a result and reloads on
 * RESULT_OK. The type read from the activity intent decides which rows offer the use button.
 * Tapping that button hands the row back to the activity as the "bean" extra and closes the
 * activity.
 */
package com.jalrovia.app.ui.mine.activity.invoice.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.adapter.BaseLoadAdapter;
import com.base.fragment.BaseListEditFragment;
import com.base.util.UIUtil;
import com.base.util.ViewUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalrovia.app.R;
import com.jalrovia.app.ui.mine.activity.invoice.adapter.MineInvoiceAdapter;
import com.jalrovia.app.ui.mine.activity.invoice.bean.MineInvoiceListBean;
import com.jalrovia.app.ui.mine.activity.invoice.contract.MineInvoiceListContract;
import com.jalrovia.app.ui.mine.activity.invoice.presenter.MineInvoiceListPresenter;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class MineInvoiceListFragment extends BaseListEditFragment<MineInvoiceListPresenter> implements
		MineInvoiceListContract.View, OnItemMenuClickListener, BaseQuickAdapter.OnItemChildClickListener {

	/**
	 * Request code for the add form; only an OK result with this code triggers a reload.
	 */
	private static final int REQUEST_CODE = 1;

	protected MineInvoiceAdapter mAdapter;
	@BindView(R.id.recycler)
	SwipeRecyclerView mRecycler;
	private int mType;

	@Override
	protected int getContentViewLayoutID() {
		return R.layout.activity_mine_invoice;
	}

	@Override
	protected MineInvoiceListPresenter createPresenter() {
		return new MineInvoiceListPresenter();
	}

	@Override
	protected void initData() {
		initLoadData();
	}

	/**
	 * Adapter factory for the base list. It also reads the type (default 1) and sets up the swipe
	 * menu, so that setup happens whenever the base asks for the adapter.
	 */
	@Override
	public BaseLoadAdapter getAdapter() {
		mType = mActivity.getIntent().getIntExtra("type", 1);
		initRecycler();
		mAdapter = new MineInvoiceAdapter(mType);
		mAdapter.setOnItemChildClickListener(this);
		return mAdapter;
	}

	private void initRecycler() {
		mRecycler.setSwipeMenuCreator(new SwipeMenuCreator() {
			@Override
			public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
				SwipeMenuItem defItem = new SwipeMenuItem(mActivity)
						.setBackgroundColorResource(R.color.def_yellow)
						.setText("设为默认")
						.setTextColor(UIUtil.getColor(R.color.white))
						.setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
						.setWidth(ViewUtil.dp2px(80));
				SwipeMenuItem deleteItem = new SwipeMenuItem(mActivity)
						.setBackgroundColorResource(R.color.delete_red)
						.setText("删除")
						.setTextColor(UIUtil.getColor(R.color.white))
						.setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
						.setWidth(ViewUtil.dp2px(80));
				// The order of adding fixes the menu positions: default is 0 and delete is 1,
				// which onItemClick relies on.
				rightMenu.addMenuItem(defItem);
				rightMenu.addMenuItem(deleteItem);
			}
		});
		mRecycler.setOnItemMenuClickListener(this);
	}

	@Override
	public void onItemClick(SwipeMenuBridge menuBridge, int pos) {
		// pos is the row, while menuBridge.getPosition() is the item within the swipe menu.
		menuBridge.closeMenu();
		MineInvoiceListBean bean = mAdapter.getItem(pos);
		// Any menu position other than 0 deletes.
		if(menuBridge.getPosition() == 0) {
			mPresenter.defInvoice(bean);
		} else {
			mPresenter.delInvoice(bean.id);
		}
	}

	@Override
	protected void onLoad(int page) {
		mPresenter.getInvoiceList(page);
	}

	@OnClick(R.id.tv_btn_add)
	void addClick() {
		mActivity.startFragmentForResult(MineInvoiceAddFragment.newInstance(), REQUEST_CODE, this);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled or failed results are ignored.
		if (resultCode != Activity.RESULT_OK) return;
		switch (requestCode) {
			case REQUEST_CODE:
				initLoadData();
				break;
		}
	}

	@Override
	public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
		// Only tv_use is registered for child clicks, and it is shown only on rows of the matching
		// type.
		MineInvoiceListBean bean = (MineInvoiceListBean) adapter.getItem(position);

		Intent intent = new Intent();
		intent.putExtra("bean", bean);
		mActivity.setResult(Activity.RESULT_OK, intent);
		mActivity.finish();
	}
}
