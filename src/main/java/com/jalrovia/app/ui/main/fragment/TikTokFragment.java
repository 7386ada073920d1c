/*
 * Shows a vertically paged feed of order videos, with one shared player that moves from page to
 * page. On first visibility the fragment registers with EventBus and builds the pager and the
 * player. Then, depending on the "type" argument, it either asks the presenter for pages of data
 * or takes a list, page and start position from its arguments. Selecting a page starts playback in
 * the matching item view and loads the next page when three items remain, while scroll state
 * pauses or resumes preloading. Presenter callbacks and EventBus messages change item flags and
 * refresh single items with payloads.
 */
package com.jalrovia.app.ui.main.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.amap.api.maps2d.model.LatLng;
import com.base.bean.EventBean;
import com.base.bean.TikTokBean;
import com.base.fragment.BaseLoadFragment;
import com.base.util.HandlerUtil;
import com.base.util.LogUtil;
import com.base.util.SPUtils;
import com.base.util.UIUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.jalrovia.app.MainViewModel;
import com.jalrovia.app.R;
import com.jalrovia.app.base.bean.DictListBean;
import com.jalrovia.app.ui.login.activity.LoginActivity;
import com.jalrovia.app.ui.main.adapter.TikTokAdapter;
import com.jalrovia.app.ui.main.contract.TikTokContract;
import com.jalrovia.app.ui.main.controller.TikTokController;
import com.jalrovia.app.ui.main.controller.VodControlView;
import com.jalrovia.app.ui.main.inter.OnItemVideoChildClickListener;
import com.jalrovia.app.ui.main.player.cache.PreloadManager;
import com.jalrovia.app.ui.main.player.cache.ProxyVideoCacheManager;
import com.jalrovia.app.ui.main.player.render.TikTokRenderViewFactory;
import com.jalrovia.app.ui.main.presennter.TikTokPresenter;
import com.jalrovia.app.ui.mine.activity.MineInfoActivity;
import com.jalrovia.app.ui.mine.activity.MineMerchantBuyActivity;
import com.jalrovia.app.ui.mine.activity.MineOrderDetailActivity;
import com.jalrovia.app.ui.publish.activity.MapLocationActivity;
import com.jalrovia.app.util.Utils;
import com.jalrovia.app.util.helper.SessionHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import xyz.doikki.videoplayer.player.VideoView;

public class TikTokFragment extends BaseLoadFragment<TikTokPresenter> implements TikTokContract.View,
        OnItemVideoChildClickListener, OnRefreshListener {
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    private ViewPager2 mViewPager;
    /**
     * The RecyclerView that ViewPager2 holds as its first child; startPlay scans its attached
     * children to find the holder for a position.
     */
    private RecyclerView mViewPagerImpl;

    /**
     * Passed to the adapter's constructor; each change made here is followed by a notify call on
     * the adapter.
     */
    private List<TikTokBean> mVideoList = new ArrayList<>();

    private TikTokAdapter mTikTokAdapter;
    /**
     * A single player instance is reused for every page; startPlay detaches it from its old
     * container and adds it to the new one.
     */
    private VideoView mVideoView;
    private TikTokController mController;
    /**
     * Position of the item last started by startPlay, and the anchor that preload pause and resume
     * work around.
     */
    private int mCurPos;

    /**
     * Page the next load asks for: reset to 1 by refresh and location changes, incremented near
     * the end of the list, and overwritten by initPage.
     */
    private int mPage = 1;
    /**
     * Read from the "type" argument on first visibility; it decides whether refresh is enabled,
     * where data comes from, which id names an order and which end-of-list message is shown.
     */
    private int mType = 2;
    private PreloadManager mPreloadManager;

    /**
     * Only wires refresh and lets the presenter set up its views; the pager and the player wait
     * for the first visible call.
     */
    @Override
    protected void init() {
        mRefreshLayout.setOnRefreshListener(this);
        mPresenter.initView(mActivity, mContentView, getArguments());
    }

    @Override
    protected void userFirstVisible() {
        super.userFirstVisible();
        // Posting defers the heavy setup past the current message; until it runs, the pager,
        // player and EventBus registration do not exist.
        HandlerUtil.postDelayed(new Runnable() {
            @Override
            public void run() {
                initDataAndView();
            }
        });
    }


    private void initDataAndView() {
        // Registering here means events posted before first visibility are not received;
        // onDestroyView unregisters only when registered.
        EventBus.getDefault().register(this);
        initViewPager();
        initVideoView();

        Bundle bundle = getArguments();

        mPreloadManager = PreloadManager.getInstance(getContext());

        mType = bundle.getInt("type");
        // Types -2 through 2 turn pull to refresh off; type 5 also loads from the presenter but
        // keeps refresh on.
        if (mType == -2
                || mType == -1
                || mType == 0
                || mType == 1
                || mType == 2) {
            mRefreshLayout.setEnableRefresh(false);
        }
        // Types below 3 and type 5 fetch from the presenter; types 3, 4, 6 and above show the list
        // passed in.
        if (mType < 3 || mType == 5) {
            initLoadData();
        } else {
            // list and position are handed over by the caller
            mPage = bundle.getInt("page");
            final int position = bundle.getInt("position");
            ArrayList<TikTokBean> data = bundle.getParcelableArrayList("bean");
            initOrderVideoList(mPage, data, null);
            // Posted so the pager has laid out its children first. Position 0 is already current
            // and mCurPos starts at 0, so no page selection would start it and play begins here;
            // other positions rely on onPageSelected.
            mViewPager.post(new Runnable() {
                @Override
                public void run() {
                    if (position == 0) {
                        startPlay(position);
                    } else {
                        mViewPager.setCurrentItem(position, false);
                    }
                }
            });
        }
    }

    /**
     * 初始化播放器
     */
    private void initVideoView() {
        mVideoView = new VideoView(mActivity);
        // Looping keeps each video repeating until the page changes.
        mVideoView.setLooping(true);
        //设置竖屏主题
        mVideoView.setRenderViewFactory(TikTokRenderViewFactory.create());
        mController = new TikTokController(mActivity);
        // This control view is added once; the per-item view is added in startPlay.
        VodControlView vodControlView = new VodControlView(mActivity);
        mController.addControlComponent(vodControlView);
        mVideoView.setVideoController(mController);
    }

    private void initViewPager() {
        mViewPager = (ViewPager2) findViewById(R.id.vp2);
        //初始化ViewPager2
        mViewPager.setOffscreenPageLimit(4);
        mTikTokAdapter = new TikTokAdapter(mVideoList, this);
        mViewPager.setAdapter(mTikTokAdapter);
        mViewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            // Page that was current when the drag began, compared with later scroll positions to
            // tell the direction.
            private int mCurItem;//当前正在显示的item position
            //标记是否反向滚动
            private boolean mIsReverseScroll;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                if (position == mCurItem) {
                    return;
                }
                // onPageScrolled reports the leading page index, so dragging back gives a position
                // below mCurItem.
                mIsReverseScroll = position < mCurItem;
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Reselecting the page already playing does nothing; page 0 on first load is
                // started by its callers instead.
                if (position == mCurPos) return;
                // Posted so the newly selected item view is attached before startPlay looks for
                // it.
                mViewPager.post(new Runnable() {
                    @Override
                    public void run() {
                        startPlay(position);
                        if (!UIUtil.isListNotEmpty(mVideoList)) return;
                        // With 10 items, selecting position 7 requests the next page, while
                        // selecting 9, the last, shows a message chosen by type instead.
                        if (position == mVideoList.size() - 3) {
                            mPage++;
                            initLoadData();
                        } else if (position == mVideoList.size() - 1) {
                            switch (mType) {
                                case 0:
                                    showErrorInfo("当前城市暂无订单");
                                    break;
                                case 1:
                                    showErrorInfo("当前行业暂无订单");
                                    break;
                                case 2:
                                    showErrorInfo("暂无推荐订单");
                                    break;
                                case -2:
                                case -1:
                                    showErrorInfo("暂无商家订单");
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                });
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                // Records the page at the start of a drag so the direction can be worked out.
                if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                    mCurItem = mViewPager.getCurrentItem();
                }
                // Preloading around mCurPos is paused during any scroll and resumed when it stops,
                // using the last direction seen.
                if (state == ViewPager2.SCROLL_STATE_IDLE) {//滚动停止时
                    mPreloadManager.resumePreload(mCurPos, mIsReverseScroll);
                } else {//正在滚动时
                    mPreloadManager.pausePreload(mCurPos, mIsReverseScroll);
                }
            }
        });
        // Relies on ViewPager2 keeping its RecyclerView as child 0.
        mViewPagerImpl = ((RecyclerView) mViewPager.getChildAt(0));

        mViewPagerImpl.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Scrolling down while the top panel is shown makes the same presenter call as a
                // title tap.
                if (dy > 0 && mPresenter.getIsShowTop()) {
                    mPresenter.mainTitleClick();
                }
            }
        });
    }


    public void setLocation(double lat, double lng) {
        // Resets paging so the next load asks for page 1.
        mPage = 1;
        mPresenter.setLocation(lat, lng);
    }

    public void loginRefreshData(boolean isLoading) {
        // Does nothing until the player exists, that is before first visibility; otherwise it
        // reloads page 1 with the presenter's loading flag set.
        if (mVideoView == null) return;
        mPresenter.setNeedLoading(isLoading);
        onRefresh(null);
    }

    public void initTitleDictData(List<DictListBean> list) {
        mPresenter.initTitleDictData(mActivity, list);
    }

    /**
     * Returns false when there is no presenter, or when a non-click call closes the shown top
     * panel; returns true after a click toggle, or when nothing was shown.
     */
    public boolean mainTitleClick(boolean isClick) {
        if (mPresenter == null) {
            return false;
        } else if (isClick) {
            mPresenter.mainTitleClick();
            return true;
        } else if (mPresenter.getIsShowTop()) {
            mPresenter.mainTitleClick();
            return false;
        } else {
            return true;
        }
    }

    public boolean getIsShowTop() {
        return mPresenter.getIsShowTop();
    }


    /**
     * Finds the attached item whose holder reports the given position; if none is attached,
     * nothing plays and mCurPos keeps its old value.
     */
    private void startPlay(int position) {
        int count = mViewPagerImpl.getChildCount();
        for (int i = 0; i < count; i++) {
            View itemView = mViewPagerImpl.getChildAt(i);
            TikTokAdapter.ViewHolder viewHolder = (TikTokAdapter.ViewHolder) itemView.getTag();
            if (viewHolder.mPosition != position) continue;
            // Release and detach come first so the single player can be added to the new container
            // and restarted with a new url.
            mVideoView.release();
            Utils.removeViewFormParent(mVideoView);
            TikTokBean videoBean = mVideoList.get(position);
            //边播放边缓存
            String proxyUrl = mPreloadManager.getPlayUrl(videoBean.videoUrl);
            LogUtil.i("startPlay: " + "position: " + position + "  url: " + proxyUrl);
            mVideoView.setUrl(proxyUrl); //设置视频地址

            // Attaches this item's overlay view to the controller.
            mController.addControlComponent(viewHolder.mTikTokView, true);
            // Index 0 puts the player beneath the item's other views in the container.
            viewHolder.mPlayerContainer.addView(mVideoView, 0);

            mVideoView.start();

            mCurPos = position;
            break;
        }
    }

    @Override
    public void initOrderVideoList(int page, List<TikTokBean> data, LatLng latLng) {
        mTikTokAdapter.setStartLatLng(latLng);
        if (mType == -2
                || mType == -1
                || mType == 0
                || mType == 1
                || mType == 2) {
            // Signalled before the empty check, so an empty page still ends the refresh.
            MainViewModel.getInstance().setEndRefresh();
        }
        // A null or empty page leaves the list unchanged, even on page 1.
        if (!UIUtil.isListNotEmpty(data)) return;
        // Page 1 replaces the list; other pages append to it.
        if (page == 1 && UIUtil.isListNotEmpty(mVideoList)) {
            mVideoList.clear();
            mTikTokAdapter.notifyDataSetChanged();
        }
        int start = mVideoList.size();
        mVideoList.addAll(data);
        // For example, 10 existing items plus 5 new ones inserts positions 10 to 14.
        mTikTokAdapter.notifyItemRangeInserted(start, data.size());
        // Presenter-fed types start page 1 at the top; types 3, 4 and 6 are skipped because their
        // caller sets the position.
        if (page == 1
                && mType != 3
                && mType != 4
                && mType != 6) {
            mViewPager.post(new Runnable() {
                @Override
                public void run() {
                    mViewPager.setCurrentItem(0, false);
                    startPlay(0);
                }
            });
        }
    }


    public void resumeVideo() {
        if (mVideoView != null) {
            // 0: player is idle
            if (mVideoView.getCurrentPlayState() == 0
                    && UIUtil.isListNotEmpty(mVideoList)) {
                mViewPager.post(new Runnable() {
                    @Override
                    public void run() {
                        mViewPager.setCurrentItem(0, false);
                        startPlay(0);
                    }
                });
            } else {
                mVideoView.resume();
            }
        }
    }

    @Override
    public void pauseVideo() {
        if (mVideoView != null) {
            mVideoView.pause();
        }
    }


    @Override
    protected void userVisible() {
        super.userVisible();
        resumeVideo();
    }

    @Override
    protected void userInvisible() {
        super.userInvisible();
        pauseVideo();
    }

    @Override
    public void onPause() {
        pauseVideo();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // Releases the player, stops events and preload tasks and clears the video cache before
        // the view goes away.
        if (mVideoView != null) {
            mVideoView.release();
        }
        // Guarded because registration only happens once the fragment has been visible.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (mPreloadManager != null) {
            mPreloadManager.removeAllPreloadTask();
        }
        ProxyVideoCacheManager.clearAllCache(mActivity);
        super.onDestroyView();
    }


    @Override
    public void onItemVideoChildClick(View view, int position) {
        if (!SPUtils.getInstance().isLogin()) {
            mActivity.startActivity(new Intent(mActivity, LoginActivity.class));
            return;
        }
        TikTokBean tikTokBean = mVideoList.get(position);
        String orderId;
        // Type 3 lists key orders by orderId; other types use the item id.
        if (mType == 3) {
            orderId = tikTokBean.orderId;
        } else {
            orderId = tikTokBean.id;
        }
        switch (view.getId()) {
            case R.id.iv_header:
                MineInfoActivity.startActivity(mActivity, tikTokBean.creator);
                break;
            case R.id.iv_collect:
                mPresenter.videoCollect(tikTokBean.business, orderId, position, tikTokBean.isFavorites);
                break;
            case R.id.btn_follow:
                mPresenter.addFollow(tikTokBean, position);
                break;
            case R.id.iv_talk://私信
                SessionHelper.startP2PSession(mActivity, tikTokBean.creator, tikTokBean.creatorName, tikTokBean.iconUrl, tikTokBean.id, tikTokBean.business);
                break;
            case R.id.tv_accept:
                Intent intent = new Intent();
                // Items without a business open order detail with type 2, the rest open merchant
                // buy; both receive the same order id.
                if (TextUtils.isEmpty(tikTokBean.business)) {
                    intent.setClass(mActivity, MineOrderDetailActivity.class);
                    intent.putExtra("type", 2);
                } else {
                    intent.setClass(mActivity, MineMerchantBuyActivity.class);
                }
                intent.putExtra("id", orderId);
                startActivity(intent);
                break;
            case R.id.iv_more:
                mPresenter.showMorePop(mActivity, tikTokBean, position);
                break;
            case R.id.ll_location:
                MapLocationActivity.startActivity(mActivity, tikTokBean.latitude, tikTokBean.longitude, tikTokBean.orderAddress);
                break;
            default:
                break;
        }
    }

    @Override
    public void initVideoCollect(int isCollect, int position) {
        TikTokBean tikTokBean = mVideoList.get(position);
        tikTokBean.isFavorites = isCollect;
        mTikTokAdapter.notifyItemChanged(position, "attention");
        mActivity.setResult(Activity.RESULT_OK);
        if (mType >= 3) {
            // A value of 0 means not collected.
            int msg = isCollect == 0 ? EventBean.VIDEO_COLLECT_UN : EventBean.VIDEO_COLLECT_ON;
            if (mType == 3) {
                EventBus.getDefault().post(new EventBean(msg, tikTokBean.orderId));
            } else {
                EventBus.getDefault().post(new EventBean(msg, tikTokBean.id));
            }
        }
    }

    /**
     * 手动点击关注
     *
     * @param isFollow 0：未关注，1：已关注
     */
    @Override
    public void initUserFollow(int position, String creator, int isFollow) {
        // Position -1 means the change came from an event, so only the creator loop runs;
        // otherwise the clicked item is updated first and then skipped in the loop.
        if (position != -1) {
            TikTokBean tikTokBean = mVideoList.get(position);
            tikTokBean.isFollow = isFollow;
            mTikTokAdapter.notifyItemChanged(position, "follow");
        }
        if (!UIUtil.isListNotEmpty(mVideoList)) return;
        for (int i = 0; i < mVideoList.size(); i++) {
            TikTokBean tikTokBean = mVideoList.get(i);
            if (TextUtils.equals(tikTokBean.creator, creator) && position != i) {
                tikTokBean.isFollow = isFollow;
                mTikTokAdapter.notifyItemChanged(i, "follow");
            }
        }
    }

    @Override
    public void initPage(int page) {
        mPage = page;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(EventBean eventBean) {
        if (eventBean == null) return;
        // Type 3 lists ignore every event.
        if (mType == 3) return;
        switch (eventBean.msg) {
            case EventBean.VIDEO_COLLECT_UN:
            case EventBean.VIDEO_COLLECT_ON:
                if (!UIUtil.isListNotEmpty(mVideoList)) return;
                for (int i = 0; i < mVideoList.size(); i++) {
                    TikTokBean tikTokBean = mVideoList.get(i);
                    // Only the first item with a matching id is updated.
                    if (TextUtils.equals(tikTokBean.id, eventBean.content)) {
                        tikTokBean.isFavorites = (eventBean.msg != 11) ? 1 : 0;
                        mTikTokAdapter.notifyItemChanged(i, "attention");
                        break;
                    }
                }
                break;
            case EventBean.USER_FOLLOW_UN:
                //当前登录用户关注、取关某人
                initUserFollow(-1, eventBean.content, 0);
                break;
            case EventBean.USER_FOLLOW_ON:
                //当前登录用户关注、取关某人
                initUserFollow(-1, eventBean.content, 1);
                break;
            case EventBean.ORDER_REFRESH:
                //刷新已接订单列表
                if (TextUtils.isEmpty(eventBean.content)) return;
                // Marks every item with a matching id as accepted.
                for (int i = 0; i < mVideoList.size(); i++) {
                    TikTokBean item = mVideoList.get(i);
                    if (TextUtils.equals(item.id, eventBean.content)) {
                        item.isAccept = true;
                        mTikTokAdapter.notifyItemChanged(i, "accept");
                    }
                }
                break;
            default:
                break;
        }
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Restarts from page 1, so initOrderVideoList replaces the list rather than appending.
        mPage = 1;
        initLoadData();
    }

    private void initLoadData() {
        mPresenter.getOrderVideoList(mActivity, mPage);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_tiktok;
    }

    /**
     * Stores only the type, so types that read page, position and bean need the Bundle overload.
     */
    public static TikTokFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        return newInstance(bundle);
    }


    public int getPosition() {
        return mCurPos;
    }

    public static TikTokFragment newInstance(Bundle bundle) {
        TikTokFragment tikTokFragment = new TikTokFragment();
        tikTokFragment.setArguments(bundle);
        return tikTokFragment;
    }

    @Override
    protected TikTokPresenter createPresenter() {
        return new TikTokPresenter();
    }
}
