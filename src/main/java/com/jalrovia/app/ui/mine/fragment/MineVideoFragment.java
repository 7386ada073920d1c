/*
 * Plays a vertical, swipeable feed of videos in a ViewPager2, starting from a list, page and
 * position supplied in the arguments and fetching further pages from the presenter. A single
 * looping VideoView is moved into the container of whichever page is selected, and mCurPos records
 * the page it is playing. Selecting the last loaded item raises mPage and requests more, while
 * pull-to-refresh resets mPage to 1 and reloads. Preloading pauses during a drag and resumes when
 * scrolling stops. Follow and collect results update the shared list, redraw the affected rows and
 * post ORDER_REFRESH.
 */
package com.jalrovia.app.ui.mine.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.base.bean.EventBean;
import com.base.bean.TikTokBean;
import com.base.fragment.BaseLoadFragment;
import com.base.util.UIUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.jalrovia.app.R;
import com.jalrovia.app.ui.main.controller.TikTokController;
import com.jalrovia.app.ui.main.controller.VodControlView;
import com.jalrovia.app.ui.main.inter.OnItemVideoChildClickListener;
import com.jalrovia.app.ui.main.player.cache.PreloadManager;
import com.jalrovia.app.ui.main.player.cache.ProxyVideoCacheManager;
import com.jalrovia.app.ui.main.player.render.TikTokRenderViewFactory;
import com.jalrovia.app.ui.mine.activity.MineInfoActivity;
import com.jalrovia.app.ui.mine.activity.MineMerchantBuyActivity;
import com.jalrovia.app.ui.mine.activity.MineOrderDetailActivity;
import com.jalrovia.app.ui.mine.adapter.TikTokOrderAdapter;
import com.jalrovia.app.ui.mine.contract.MineVideoContract;
import com.jalrovia.app.ui.mine.presenter.MineVideoPresenter;
import com.jalrovia.app.util.Utils;
import com.jalrovia.app.util.helper.SessionHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.util.L;

/**
 * 功能：竖屏视频播放
 */

public class MineVideoFragment extends BaseLoadFragment<MineVideoPresenter> implements
        MineVideoContract.View, OnItemVideoChildClickListener, OnRefreshListener {

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    private TikTokOrderAdapter mTikTokOrderAdapter;
    private ViewPager2 mViewPager;
    protected VideoView mVideoView;
    /**
     * The adapter is built over this same list, so every change to it is followed by a notify
     * call.
     */
    private List<TikTokBean> mVideoList = new ArrayList<>();
    /**
     * Set only by startPlay after the player is attached; it starts at 0, so a selection of page 0
     * is ignored by the page callback.
     */
    private int mCurPos;

    private TikTokController mController;

    private PreloadManager mPreloadManager;
    /**
     * The ViewPager2's inner RecyclerView, whose attached children startPlay searches for the
     * selected page.
     */
    private RecyclerView mViewPagerImpl;
    /**
     * Overwritten from the arguments in init, raised when the last item is selected and reset to 1
     * on refresh.
     */
    private int mPage = 1;
    private int mType;
    private String mState;
    private boolean mIsNeedAccept;       //是否需要我同意
    private String mKeyWords;      //搜索关键字

    @Override
    protected MineVideoPresenter createPresenter() {
        return new MineVideoPresenter();
    }

    @Override
    protected void init() {
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        boolean isSingle = bundle.getBoolean("isSingle");
        // A single-video feed cannot be pulled to refresh.
        if(isSingle){   //是否为单一视频
            mRefreshLayout.setEnabled(false);
        }
        // Read before initViewPager because the adapter constructor receives it.
        mIsNeedAccept = bundle.getBoolean("isNeedAccept");
        // The pager has to exist before initOrderVideoList below notifies its adapter.
        initViewPager();
        initVideoView();
        mPreloadManager = PreloadManager.getInstance(mActivity);
        // getInt returns 0 when "page" is absent, so the initial list then counts as a later page:
        // nothing is cleared and the auto-play branch is skipped.
        mPage = bundle.getInt("page");
        mType = bundle.getInt("type");
        mState = bundle.getString("state");
        mKeyWords = bundle.getString("name");
        int position = bundle.getInt("position");
        ArrayList<TikTokBean> list = bundle.getParcelableArrayList("bean");
        initOrderVideoList(mPage, list);
        // Posted so the pages are laid out before startPlay searches them. Position 0 is played
        // directly because mCurPos is also 0 and the page callback would skip it; any other
        // position is played via onPageSelected.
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

    /**
     * 视频播放准备
     */
    private void initVideoView() {
        // One player is reused for every page instead of one per item.
        mVideoView = new VideoView(mActivity);
        mVideoView.setLooping(true);
        mVideoView.setRenderViewFactory(TikTokRenderViewFactory.create());
        mController = new TikTokController(mActivity);
        VodControlView controlView = new VodControlView(mActivity);
        mController.addControlComponent(controlView);
        mVideoView.setVideoController(mController);
    }

    /**
     * 视频页初始化
     */
    private void initViewPager() {
        mRefreshLayout.setOnRefreshListener(this);
        mPresenter.initView(mRefreshLayout);
        mViewPager = (ViewPager2) findViewById(R.id.vp2);
        // Keeps up to four pages bound on each side, so neighbouring view holders stay among the
        // RecyclerView's children.
        mViewPager.setOffscreenPageLimit(4);
        mTikTokOrderAdapter = new TikTokOrderAdapter(mVideoList, this, mIsNeedAccept);
        mViewPager.setAdapter(mTikTokOrderAdapter);

        mViewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            // mCurItem is the page when a drag starts, used to judge scroll direction.
            private int mCurItem;
            private boolean mIsReverseScroll;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // position is the leftmost visible page, so dragging back from item 3 reports 2
                // and marks a reverse scroll, while dragging forward reports 3 and returns here.
                if (position == mCurItem) {
                    return;
                }
                mIsReverseScroll = position < mCurItem;
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                if (position == mCurPos) {
                    return;
                }
                // Posted so the newly selected page is attached before startPlay looks for it.
                mViewPager.post(new Runnable() {
                    @Override
                    public void run() {
                        startPlay(position);
                        if (UIUtil.isListNotEmpty(mVideoList)) {
                            // With 10 items loaded, selecting index 9 raises mPage and requests
                            // the next page.
                            if (position == mVideoList.size() - 1) {
                                mPage ++;
                                initLoadData();
                            }
                        }
                    }
                });
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                    mCurItem = mViewPager.getCurrentItem();
                }
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    mPreloadManager.resumePreload(mCurPos, mIsReverseScroll);
                } else {
                    mPreloadManager.pausePreload(mCurPos, mIsReverseScroll);
                }
            }
        });
        mViewPagerImpl = (RecyclerView) mViewPager.getChildAt(0);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mPage = 1;
        initLoadData();
    }

    private void initLoadData(){
        mPresenter.getOrderVideoList(mPage, mType, mState, mKeyWords);
    }

    @Override
    public void initOrderVideoList(int page, List<TikTokBean> list) {
        // A first page replaces the list, and the clear is notified before the insert so the
        // adapter never sees stale rows.
        if (page == 1 && UIUtil.isListNotEmpty(mVideoList)) {
            mVideoList.clear();
            mTikTokOrderAdapter.notifyDataSetChanged();
        }
        int size = mVideoList.size();
        mVideoList.addAll(list);
        // The second argument is a count, not an end index. For example, with 10 items plus 5 new
        // it is called with (10, 5).
        mTikTokOrderAdapter.notifyItemRangeInserted(size, mVideoList.size() - size);
        // isVisibleToUser comes from the base class; a hidden fragment only stores the data.
        if (!isVisibleToUser) {
            return;
        }
        // Only types below 3 jump back to the first item and play it after a first-page load.
        if(page == 1 && mType < 3){
            mViewPager.post(new Runnable() {
                @Override
                public void run() {
                    mViewPager.setCurrentItem(0, false);
                    startPlay(0);
                }
            });
        }
    }

    //收藏成功
    @Override
    public void initVideoCollect(int isFavorites, int position) {
        mVideoList.get(position).isFavorites = isFavorites;
        // The "attention" payload lets the adapter rebind only that part of the row.
        mTikTokOrderAdapter.notifyItemChanged(position, "attention");
        EventBus.getDefault().post(new EventBean(EventBean.ORDER_REFRESH));
    }

    //关注成功
    @Override
    public void initUserFollow(int position, String userNumber, int isFollow) {
        // -1 means no row was tapped; the loop below then updates every row by that creator.
        if (position != -1) {
            mVideoList.get(position).isFollow = isFollow;
            mTikTokOrderAdapter.notifyItemChanged(position, "follow");
        }
        if (!UIUtil.isListNotEmpty(mVideoList)) {
            return;
        }
        for (int i = 0; i < mVideoList.size(); i++) {
            TikTokBean item = mVideoList.get(i);
            // Rows by the same creator share one follow state; for example, after following from
            // row 2, rows 5 and 8 by that creator are also updated, while row 2 itself is skipped
            // because it was set above.
            if (TextUtils.equals(item.creator, userNumber) && position != i) {
                item.isFollow = isFollow;
                mTikTokOrderAdapter.notifyItemChanged(i, "follow");
            }
        }
        EventBus.getDefault().post(new EventBean(EventBean.ORDER_REFRESH));
    }

    private void startPlay(int position) {
        // If no bound page matches the position, nothing plays and mCurPos keeps its old value.
        int count = mViewPagerImpl.getChildCount();
        for (int i = 0; i < count; i++) {
            View itemView = mViewPagerImpl.getChildAt(i);
            // Relies on each item view's tag holding its TikTokOrderAdapter.ViewHolder; any other
            // tag makes the cast throw.
            TikTokOrderAdapter.ViewHolder viewHolder = (TikTokOrderAdapter.ViewHolder) itemView.getTag();
            if (viewHolder.mPosition != position) {
                continue;
            }
            // The player is released and detached from its previous page first, because a View can
            // have only one parent and addView would otherwise throw.
            mVideoView.release();
            Utils.removeViewFormParent(mVideoView);
            TikTokBean tikTokBean = mVideoList.get(position);
            //primary url为预加载的视频地址
            String playUrl = mPreloadManager.getPlayUrl(tikTokBean.videoUrl);
            L.i("startPlay: " + "position: " + position + "  url: " + playUrl);
            mVideoView.setUrl(playUrl);
            mController.addControlComponent(viewHolder.mTikTokView, true);
            // Index 0 puts the video beneath the page's other children.
            viewHolder.mPlayerContainer.addView(mVideoView, 0);
            mVideoView.start();
            mCurPos = position;
            break;
        }
    }

    public void resumeVideo() {
        if (mVideoView != null) {
            mVideoView.resume();
        }
    }

    public void pauseVideo() {
        if (mVideoView != null) {
            mVideoView.pause();
        }
    }

    @Override
    public void onItemVideoChildClick(View childView, int position) {
        TikTokBean bean = mVideoList.get(position);
        switch (childView.getId()) {
            case R.id.iv_header:
                MineInfoActivity.startActivity(mActivity, bean.creator);
                break;
            case R.id.btn_follow:
                mPresenter.addFollow(bean, position);
                break;
            case R.id.iv_talk:
                SessionHelper.startP2PSession(mActivity, bean.creator, bean.creatorName, bean.iconUrl);
                break;
            case R.id.iv_collect:
                mPresenter.videoCollect(bean.business, bean.id, position, bean.isFavorites);
                break;
            case R.id.iv_more:
                mPresenter.showMorePop(mActivity, bean, position);
                break;
            case R.id.tv_accept:
                // The order id is preferred, falling back to the video id.
                String id = TextUtils.isEmpty(bean.orderId)? bean.id: bean.orderId;
                Intent intent = new Intent();
                // An empty business value opens order details with type 2; any other value opens
                // the merchant purchase screen.
                if(TextUtils.isEmpty(bean.business)){
                    intent.setClass(mActivity, MineOrderDetailActivity.class);
                    intent.putExtra("type", 2);
                }else{
                    intent.setClass(mActivity, MineMerchantBuyActivity.class);
                }
                intent.putExtra("id", id);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mVideoView != null) {
            mVideoView.release();
        }
        // Pending preloads are dropped and the proxy cache is cleared whenever this fragment is
        // destroyed.
        mPreloadManager.removeAllPreloadTask();
        ProxyVideoCacheManager.clearAllCache(mActivity);
    }

    /**
     * init reads the keys isSingle, isNeedAccept, page, type, state, name, position and bean from
     * this bundle.
     */
    public static MineVideoFragment newInstance(Bundle bundle) {
        MineVideoFragment fragment = new MineVideoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_mine_video;
    }
}
