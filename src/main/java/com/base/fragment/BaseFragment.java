/*
 * Base fragment that inflates its layout once, binds it with ButterKnife, and runs subclass hooks
 * in a fixed order. onCreateView inflates and binds, onViewCreated calls initFirst, and
 * onActivityCreated calls initLoad and then init, but only the first time for this instance. The
 * root is kept in mContentView, which findViewById and subclasses read and onDestroyView drops.
 * setUserVisibleHint calls are turned into userVisible, userFirstVisible and userInvisible
 * callbacks.
 */
package com.base.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ScrollView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.base.activity.BaseActivity;
import com.base.util.LogUtil;
import com.base.util.ToastUtil;

public abstract class BaseFragment extends Fragment {

    private static final String TAG = "BaseFragment";
    private Unbinder mBind;
    protected BaseActivity mActivity;

    protected boolean isFirstVisible = true;
    protected boolean isVisibleToUser;

    private boolean isFirstInvisible;

    protected View mContentView;

    /**
     * Guards onActivityCreated so initLoad and init run once per fragment instance; onDestroyView
     * does not reset it.
     */
    private boolean isFirstData = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.i(TAG, "onCreate");
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a BaseActivity; any other activity type makes this cast throw
        // ClassCastException.
        mActivity = (BaseActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mContentView == null) {
            LogUtil.i(TAG, "onCreateView");
            // A layout ID of 0 skips inflation and leaves mContentView null, so the method returns
            // null and the fragment has no view.
            if (getContentViewLayoutID() != 0) {
                // With a null root the view is not attached here, and its root layout_ attributes
                // are not resolved against the container.
                mContentView = inflater.inflate(getContentViewLayoutID(), null);
                initContentViewTouch();
                mBind = ButterKnife.bind(this, mContentView);
            }
        } else {
            // 复用已创建的视图时，先从旧的父布局中移除
            ViewParent parent = mContentView.getParent();
            // A View can have only one parent, and adding one that still has a parent throws
            // IllegalStateException.
            if (parent != null && parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(mContentView);
            }
        }
        return mContentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initFirst();
    }

    protected void initFirst() {

    }


    protected void initContentViewTouch() {
        mContentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The listener sits on the root, so v is mContentView. Returning true consumes
                // touches that no child handled, so they do not reach views beneath this fragment,
                // unless the root is a RecyclerView or ScrollView.
                return v instanceof RecyclerView || v instanceof ScrollView ? false : true;
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        if (isVisibleToUser) {
            userVisible();
            if (isFirstVisible) {
                isFirstVisible = false;
                userFirstVisible();
            }
        } else {
            userInvisible();
        }
    }

    protected void userInvisible() {
        LogUtil.i(TAG, "userInvisible");
    }

    protected void userVisible() {
        LogUtil.i(TAG, "userVisible");
    }

    protected void userFirstVisible() {
        LogUtil.i(TAG, "userFirstVisible");
    }

    /**
     * Reads from the cached root, so it works only between onCreateView and onDestroyView; at
     * other times mContentView is null and this throws.
     */
    protected View findViewById(int id) {
        return mContentView.findViewById(id);
    }

    protected abstract int getContentViewLayoutID();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LogUtil.i(TAG, "onActivityCreated");
        // initLoad runs before init, so collaborators that subclasses create there, such as a
        // presenter, exist when init uses them.
        if (isFirstData) {
            isFirstData = false;
            initLoad();
            init();
        }
    }

    protected void initLoad() {

    }

    protected abstract void init();

    protected FragmentManager getSupportFragmentManager() {
        return mActivity.getSupportFragmentManager();
    }

    protected View getContentView() {
        return mContentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mBind != null) {
            mBind.unbind();
            mBind = null;
        }
        this.mContentView = null;
    }

    protected void setStatusTranslucent(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
        }
    }

    public void showErrorInfo(String error) {
        ToastUtil.showToast(error);
    }

    public void showErrorInfo(int error) {
        ToastUtil.showToast(error);
    }

    public Object onLastFragmentFinish() {
        return null;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogUtil.i(TAG, "onHiddenChanged：" + hidden);
    }

    /**
     * Delivers the result straight to the target fragment's onActivityResult with its request
     * code. Nothing happens when the intent is null or no target is set.
     */
    public void sendResult(int resultCode, Intent intent) {
        if (intent == null) {
            return;
        }
        if (getTargetFragment() == null) {
            return;
        }
        getTargetFragment().onActivityResult(getTargetRequestCode(), resultCode, intent);
    }
}
