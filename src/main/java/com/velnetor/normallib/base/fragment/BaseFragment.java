/*
 * Template for the library's fragments. onAttach saves the host into activity before any view
 * work. onCreateView stores the inflated layout in rootView before calling the subclass hooks, so
 * those hooks can look up views in rootView and use activity. initData receives getArguments(),
 * which is null when no arguments were set. It and onClick do nothing unless overridden.
 */
package com.velnetor.normallib.base.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * 库内fragment基类：加载布局后依次 initView、initListener、initData(参数)
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener {

    protected View rootView;
    protected FragmentActivity activity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        initView();
        initListener();
        initData(getArguments());
        return rootView;
    }

    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void initListener();

    protected void initData(Bundle bundle) {
    }

    @Override
    public void onClick(View v) {
    }
}
