/*
 * Extends a quick RecyclerView adapter with paging and one shared state view. refresh replaces the
 * list and settles the load-more footer, and the two loadMore methods append a page and decide
 * whether paging has ended. setStateView inflates a single empty view whose loading, empty, error
 * and service-error layouts are picked by the show methods. mState records the state last shown,
 * and the click listeners on that view read it at click time, so one view serves every state. When
 * load more is forbidden through a constructor, refresh, loadMore(List, int) and
 * setOnLoadMoreListener skip all footer work.
 */
package com.base.adapter;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.base.BaseApp;
import com.base.R;
import com.base.util.ConstantValue;
import com.base.util.ViewUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseLoadAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {
    /**
     * State codes passed to setStateView and handed to OnClickStateViewListener; only EMPTY and
     * ERROR let text and refresh clicks reach the listener.
     */
    public static final int VIEW_STATE_CONTENT = 0;
    public static final int VIEW_STATE_ERROR = 1;
    public static final int VIEW_STATE_EMPTY = 2;
    public static final int VIEW_STATE_LOADING = 3;
    public static final int VIEW_STATE_SERVICE_ERROR = 4;
    /**
     * Set only by the two constructors that take it; when true, refresh stops after setNewData,
     * loadMore(List, int) returns at once and the load-more listener is never registered.
     */
    private boolean mIsLoadMoreForbid = false;
    /**
     * 全局的空数据提示控件
     */
    private View mEmptyView;
    /**
     * EmptyView中的加载控件
     */
    private View mLoadView;
    /**
     * EmptyView中展示提示的控件
     */
    private TextView mErrorText;
    /**
     * Children of mEmptyView, looked up once on first inflation; setStateView switches their
     * visibility per state.
     */
    private RelativeLayout mRlError;
    private TextView mTvRefresh;
    private TextView mTvCheck;

    /**
     * 点击无数据时的监听
     */
    private OnClickStateViewListener mOnStateViewListener;
    /**
     * 是否需要空数据提示控件
     */
    private boolean mIsNeedEmptyView = true;
    /**
     * Text for showEmptyView; null or empty falls back to the ui_no_data_found string.
     */
    private String mEmptyText;
    /**
     * Once set, by setEmptyTextAndImage or by the first error, empty or service-error display,
     * this drawable is reused for all those states and later drawableRes arguments are ignored.
     */
    private Drawable mEmptyDrawable;
    /**
     * Applied when mEmptyView is first inflated; null keeps the layout's own background.
     */
    private Integer mEmptyBgColor;
    /**
     * When set, showEmptyView installs this view instead of the shared state view.
     */
    private View mCustomEmptyView;
    /**
     * 当前展示的状态
     */
    private int mState;

    public BaseLoadAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    public BaseLoadAdapter(List<T> data) {
        super(data);
    }

    public BaseLoadAdapter(List<T> data, boolean isLoadMoreForbid) {
        this(data);
        mIsLoadMoreForbid = isLoadMoreForbid;
    }

    public BaseLoadAdapter(int layoutResId) {
        super(layoutResId);
    }

    public BaseLoadAdapter(int layoutResId, boolean isLoadMoreForbid) {
        this(layoutResId);
        mIsLoadMoreForbid = isLoadMoreForbid;
    }

    /**
     * 接口：点击状态视图的监听器
     */
    public interface OnClickStateViewListener {
        /**
         * 接口处理
         *
         * @param state 状态
         */
        void onClick(int state);
    }


    /**
     * 刷新数据
     *
     * @param data           数据源
     * @param hasMorePageing
     */
    public void refresh(List data, boolean hasMorePageing) {
        setNewData(data);
        if (mIsLoadMoreForbid) {
            return;
        }
        // Closes the pending load-more, then ends paging when the caller reports no next page or
        // the new list is null or empty; for example, hasMorePageing true with 0 items still ends
        // it.
        loadMoreComplete();
        if (!hasMorePageing || data == null || data.size() < 1) {
            loadMoreEnd();
        }
    }

    @Override
    public void replaceData(Collection<? extends T> data) {
        // When the caller passes the adapter's own list, clearing first would empty the source
        // before addAll, so the copy is skipped and only the refresh runs; null or empty input
        // leaves the list empty.
        if (mData != data) {
            mData.clear();
            if (data != null && !data.isEmpty()) {
                mData.addAll(data);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * 再次加载更多数据
     * 总数配合本次加载的更多数据到来时，比较当前list的总数是否满了
     *
     * @param data
     * @param allNumbers -1代表后台未传这个参数
     */
    public void loadMore(List data, int allNumbers) {
        if (mIsLoadMoreForbid) {
            return;
        }
        // -1 means no total was given, so the page-size rule in loadMore(List) decides instead.
        if (allNumbers == -1) {
            loadMore(data);
            return;
        }
        boolean isListFull = false;
        // A null or empty page ends paging with nothing added; otherwise the page is appended and
        // paging ends once the list holds at least allNumbers items: 20 held plus 5 new with
        // allNumbers 25 gives 25 >= 25 and ends, while allNumbers 30 keeps paging open.
        if (getData() == null || data == null || data.size() == 0) {
            isListFull = true;
        } else {
            addData(data);
            if (getData().size() >= allNumbers) {
                isListFull = true;
            } else {
                isListFull = false;
            }
        }
        if (isListFull) {
            loadMoreEnd(false);
        } else {
            loadMoreComplete();
        }
    }

    /**
     * 再次加载更多数据
     *
     * @param data
     */
    public void loadMore(List data) {
        // This overload does not check mIsLoadMoreForbid; paging stays open only for a page of
        // exactly ConstantValue.PAGE_SIZE items, and a null, empty, shorter or longer page ends
        // it.
        if (data == null || data.size() == 0) {
            loadMoreEnd(false);
        } else {
            addData(data);
            if (data.size() != ConstantValue.PAGE_SIZE) {
                //不满一页时视为没有更多数据
                loadMoreEnd(false);
            } else {
                loadMoreComplete();
            }
        }
    }

    /**
     * 修复：在有头布局的时候，刷新数据出现索引错乱问题
     *
     * @param position
     */
    public void myNotifyItemChanged(int position) {
        // Turns a data index into an adapter position by adding the header count; with one header,
        // data item 0 is refreshed at adapter position 1.
        notifyItemChanged(getHeaderLayoutCount() + position);
    }

    /**
     * 在删除数据时，如果数据只有一条避免建少特效
     *
     * @param index
     */
    @Override
    public void remove(int index) {
        // With a single item the index is not used: the list is cleared and fully redrawn instead
        // of animating the removal; otherwise the superclass removes by index.
        if (getData().size() == 1) {
            getData().clear();
            notifyDataSetChanged();
        } else {
            super.remove(index);
        }
    }

    /**
     * 解决当前position出现索引错乱问题
     *
     * @param holder
     * @return
     */
    public int getCurrentPosition(BaseViewHolder holder) {
        // Inverse of myNotifyItemChanged: with two headers, a holder at layout position 5 is data
        // index 3.
        return holder.getLayoutPosition() - getHeaderLayoutCount();
    }


    /**
     * 返回当前BaseViewHolder
     *
     * @param view view
     * @return
     */
    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        return new BaseViewHolder(view);
    }

    /**
     * @return 是否有数据
     */
    @Deprecated
    public boolean isEmptyData() {
        return !getData().isEmpty();
    }

    /**
     * 是否获取到了数据
     *
     * @return
     */
    public boolean isNotEmptyData() {
        return !getData().isEmpty();
    }

    /**
     * 清空数据
     */
    public void clearData() {
        getData().clear();
        notifyDataSetChanged();

    }

    public void onDestroy() {
        ;
    }

    @Override
    public void setOnLoadMoreListener(RequestLoadMoreListener requestLoadMoreListener, RecyclerView recyclerView) {
        // The listener is never registered while load more is forbidden, so reaching the list end
        // triggers nothing.
        if (mIsLoadMoreForbid) {
            return;
        }
        super.setOnLoadMoreListener(requestLoadMoreListener, recyclerView);
    }

    public boolean isLoadMoreDisabled() {
        return mIsLoadMoreForbid;
    }

    /**
     * 设置状态（包括空数据和加载）点击监听器
     *
     * @param onStateViewListener
     */
    public void setOnClickStateViewListener(OnClickStateViewListener onStateViewListener) {
        mOnStateViewListener = onStateViewListener;
    }

    public void setIsNeedEmptyView(boolean isNeedEmptyView) {
        mIsNeedEmptyView = isNeedEmptyView;
    }

    /**
     * 设置view的提示文字和其他状态
     *
     * @param text        文字
     * @param drawableRes drawable
     * @param state       状态
     */
    private void setStateView(String text, int drawableRes, final int state) {
        // With the state view turned off nothing changes, mState included.
        if (!mIsNeedEmptyView) {
            return;
        }
        // mState is written before the listeners below are created, and they read it on each
        // click, so a click always acts on the state shown last.
        mState = state;
        if (mEmptyView == null) {
            // Inflates against the RecyclerView when attached so its layout params apply, without
            // attaching; before that the context comes from BaseApp.sContext and the parent is
            // null.
            RecyclerView recyclerView = getRecyclerView();
            Context context;
            if (recyclerView == null) {
                context = BaseApp.sContext;
            } else {
                context = recyclerView.getContext();
            }
            mEmptyView = LayoutInflater.from(context).inflate(R.layout.ui_empty_view, recyclerView, false);
            if (mEmptyBgColor != null) {
                mEmptyView.setBackgroundColor(mEmptyBgColor);
            }
            mLoadView = mEmptyView.findViewById(R.id.loadView);
            mErrorText = mEmptyView.findViewById(R.id.error_text);
            mRlError = mEmptyView.findViewById(R.id.rl_error);
            mTvRefresh = mEmptyView.findViewById(R.id.tv_refresh);
            mTvCheck = mEmptyView.findViewById(R.id.tv_check);
            mErrorText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mState == VIEW_STATE_EMPTY || mState == VIEW_STATE_ERROR) {
                        if (mOnStateViewListener != null) {
                            mOnStateViewListener.onClick(mState);
                        }
                    }
                }
            });
            mTvRefresh.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mState == VIEW_STATE_EMPTY || mState == VIEW_STATE_ERROR) {
                        if (mOnStateViewListener != null) {
                            mOnStateViewListener.onClick(mState);
                        }
                    }
                }
            });
            mTvCheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the error state opens network operator settings; a non-Activity context
                    // needs FLAG_ACTIVITY_NEW_TASK to start an activity, and a device lacking that
                    // screen throws ActivityNotFoundException, which is swallowed.
                    if (mState == VIEW_STATE_ERROR) {
                        Intent networkOperatorSettingsIntent = new Intent(Settings.ACTION_NETWORK_OPERATOR_SETTINGS);
                        if (!(context instanceof Activity)) {
                            networkOperatorSettingsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        }
                        try {
                            context.startActivity(networkOperatorSettingsIntent);
                        } catch (ActivityNotFoundException ignored) {
                        }
                    }
                }
            });
            setEmptyView(mEmptyView);
        } else {
            // On later calls the view is set again and a non-empty ArrayList is cleared so the
            // empty view can show; other lists only get a full refresh, and on first inflation the
            // data is left as it is.
            setEmptyView(mEmptyView);
            List<T> data = getData();
            if (data instanceof ArrayList && !data.isEmpty()) {
                clearData();
            } else {
                notifyDataSetChanged();
            }
        }
        mErrorText.setText(text);

        Drawable drawable = null;
        // Loading leaves drawable null, which removes the icon above the text; error, empty and
        // service error resolve drawableRes (-1 meaning the state's default icon) only while
        // mEmptyDrawable is null, so if showErrorView runs first its error icon is cached and a
        // later showEmptyView shows it too.
        switch (state) {
            case VIEW_STATE_ERROR:
                mLoadView.setVisibility(View.GONE);
                mErrorText.setVisibility(View.VISIBLE);
                mRlError.setVisibility(View.VISIBLE);
                mTvRefresh.setVisibility(View.VISIBLE);
                mTvCheck.setVisibility(View.VISIBLE);
                if (mEmptyDrawable == null) {
                    if (drawableRes == -1) {
                        drawableRes = R.mipmap.ui_ic_error;
                    }
                    drawable = ViewUtil.getDrawable(drawableRes);
                    mEmptyDrawable = drawable;
                } else {
                    drawable = mEmptyDrawable;
                }
                break;
            case VIEW_STATE_EMPTY:
                mLoadView.setVisibility(View.GONE);
                mErrorText.setVisibility(View.VISIBLE);
                mRlError.setVisibility(View.GONE);
                mTvRefresh.setVisibility(View.VISIBLE);
                mTvCheck.setVisibility(View.GONE);
                if (mEmptyDrawable == null) {
                    if (drawableRes == -1) {
                        drawableRes = R.mipmap.ui_ic_no_data;
                    }
                    drawable = ViewUtil.getDrawable(drawableRes);
                    mEmptyDrawable = drawable;
                } else {
                    drawable = mEmptyDrawable;
                }

                break;
            case VIEW_STATE_LOADING:
                mLoadView.setVisibility(View.VISIBLE);
                mErrorText.setVisibility(View.VISIBLE);
                mRlError.setVisibility(View.GONE);
                mTvRefresh.setVisibility(View.GONE);
                mTvCheck.setVisibility(View.GONE);
                break;
            case VIEW_STATE_SERVICE_ERROR:
                mLoadView.setVisibility(View.GONE);
                mErrorText.setVisibility(View.VISIBLE);
                mRlError.setVisibility(View.GONE);
                mTvRefresh.setVisibility(View.VISIBLE);
                mTvCheck.setVisibility(View.GONE);
                if (mEmptyDrawable == null) {
                    if (drawableRes == -1) {
                        drawableRes = R.mipmap.ui_ic_no_data;
                    }
                    drawable = ViewUtil.getDrawable(drawableRes);
                    mEmptyDrawable = drawable;
                } else {
                    drawable = mEmptyDrawable;
                }
                break;

        }
        mErrorText.setCompoundDrawables(null, drawable, null, null);
    }

    /**
     * 显示错误信息的方法
     */
    public void showErrorView() {
        String text = ViewUtil.getResources().getString(R.string.ui_load_error);
        int drawableRes = R.mipmap.ui_ic_error;
        setStateView(text, drawableRes, VIEW_STATE_ERROR);
    }

    /**
     * 显示错误信息的方法
     */
    public void showServiceErrorView(String msg) {
        int drawableRes = R.mipmap.ui_ic_error;
        setStateView(msg, drawableRes, VIEW_STATE_SERVICE_ERROR);
    }

    /**
     * 显示加载中的方法
     */
    public void showLoading() {
        String text = ViewUtil.getResources().getString(R.string.loading);
        int drawableRes = -1;
        setStateView(text, drawableRes, VIEW_STATE_LOADING);
    }

    /**
     * 显示空数据提示的方法
     *
     */
    public void showEmptyView() {
        // The custom view bypasses setStateView, so mState and the shared view keep their last
        // contents.
        if (mCustomEmptyView != null) {
            setEmptyView(mCustomEmptyView);
            return;
        }
        String text = TextUtils.isEmpty(mEmptyText) ? ViewUtil.getResources().getString(R.string.ui_no_data_found) : mEmptyText;
        int drawableRes = -1;
        setStateView(text, drawableRes, VIEW_STATE_EMPTY);
    }

    /**
     * Like showEmptyView but with caller text and icon; the icon applies only if no drawable is
     * cached yet, and any custom empty view is not used.
     */
    public void setEmptyView(String text, int drawable) {
        if (TextUtils.isEmpty(text)) {
            text = ViewUtil.getResources().getString(R.string.ui_no_data_found);
        }
        setStateView(text, drawable, VIEW_STATE_EMPTY);
    }

    /**
     * 设置空数据提示文字
     *
     * @param text 文字
     */
    public void setEmptyText(String text) {
        mEmptyText = text;
    }

    public void setEmptyTextAndImage(String text, int imageRes) {
        mEmptyText = text;
        // Caching here makes every later error, empty or service-error display use this image.
        mEmptyDrawable = ViewUtil.getDrawable(imageRes);
    }

    /**
     * 设置自定义错误提示空view
     *
     * @param customView 需要设置的view
     */
    public void setCustomEmptyView(View customView) {
        mCustomEmptyView = customView;
    }

    /**
     * Kept for a view inflated later and applied at once to one that already exists.
     */
    protected void setEmptyViewBgColor(int color) {
        mEmptyBgColor = color;
        if (mEmptyView != null) {
            mEmptyView.setBackgroundColor(color);
        }
    }
}
