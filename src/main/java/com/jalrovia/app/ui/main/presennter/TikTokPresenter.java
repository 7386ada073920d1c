/*
 * Drives a full-screen video feed of orders: it picks one of several list requests from the
 * integer "type" in the launch bundle, sends it and hands each page of results to the view. The
 * first feed load goes through a location step. Location permission, a timed prompt popup and
 * cached or freshly located coordinates decide which latitude and longitude reach the request.
 * Every list request sets a shared busy flag that blocks overlapping loads from getOrderVideoList,
 * and the time-window lists carry a createTime/endTime cursor from one page to the next. A
 * horizontal category strip, mirrored by a seek bar, filters the feed by industry and can slide in
 * and out above it.
 */
package com.jalrovia.app.ui.main.presennter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.amap.api.location.AMapLocation;
import com.base.api.netutils.BaseObserveResponse;
import com.base.api.netutils.BaseObserver;
import com.base.api.netutils.BaseObserverList;
import com.base.bean.BaseListResponse;
import com.base.bean.BaseResponse;
import com.base.bean.TikTokBean;
import com.base.bean.upload.BaseUploadListBean;
import com.base.util.DateUtil;
import com.base.util.HttpParamUtil;
import com.base.util.LogUtil;
import com.base.util.SPUtils;
import com.base.util.UIUtil;
import com.base.util.ViewUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.permissions.XXPermissions;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.jalrovia.app.MainViewModel;
import com.jalrovia.app.R;
import com.jalrovia.app.api.AppApiService;
import com.jalrovia.app.api.UserApiService;
import com.jalrovia.app.base.bean.DictListBean;
import com.jalrovia.app.base.presenter.BaseDictOrderPresenter;
import com.jalrovia.app.ui.main.adapter.TikTokTitleAdapter;
import com.jalrovia.app.ui.main.contract.TikTokContract;
import com.jalrovia.app.ui.main.pop.LocationTipPop;
import com.jalrovia.app.ui.main.upload.OrderVideoCollectUploadBean;
import com.jalrovia.app.ui.main.upload.OrderVideoListUploadBean;
import com.jalrovia.app.ui.main.upload.SearchResultUploadBean;
import com.jalrovia.app.ui.mine.upload.MineFollowUploadBean;
import com.jalrovia.app.ui.mine.upload.MineInfoVideoUploadBean;
import com.jalrovia.app.util.LocationUtils;
import com.jalrovia.app.util.helper.VideoClickHelper;

import java.util.List;

/**
 * Serves as presenter, location callback and click listener for the category strip, so one
 * instance owns the request state, the views and the slide state together.
 */
public class TikTokPresenter extends BaseDictOrderPresenter<TikTokContract.View> implements TikTokContract.Presenter, LocationUtils.LocationListener, BaseQuickAdapter.OnItemClickListener {
    private RecyclerView mRecycler;
    private TikTokTitleAdapter mTikTokTitleAdapter;
    /**
     * True while the category strip is slid into view; only showTopView and hiddenTopView change
     * it.
     */
    private boolean mIsShowTop;
    /**
     * Feed kind from the bundle: 1 is the main feed and -1 a merchant feed (both filterable by
     * industry), -2, 3, 4, 5 and 6 are the other lists, and any other value loads the main feed.
     */
    private int mType;
    /**
     * Height in dp that the category panel slides by; it is converted to pixels each time an
     * animation is built.
     */
    private int mHeight = 140;//dp
    private LocationUtils mLocationUtils;
    /**
     * Kept so later requests can read "id" and "name" from it.
     */
    private Bundle mBundle;
    /**
     * Passed to the next request as its loading-indicator flag and then cleared, so by default
     * only the first request shows the indicator.
     */
    private boolean mIsNeedLoading = true;
    /**
     * Set when a list request starts and cleared in both its callbacks; while set,
     * getOrderVideoList returns without doing anything.
     */
    private boolean mIsLoading = false;
    private SmartRefreshLayout mRefreshLayout;
    private TextView mTvNoting;
    private ViewPager2 mViewPager2;
    private SeekBar mSeekBar;
    private LinearLayout mLlContent;
    private String mIndustryCode;
    /**
     * Created on the first prompt and reused after that, so its click listener keeps the activity
     * from that first call.
     */
    private LocationTipPop mLocationTipPop;

    @Override
    public void initView(Activity activity, View rootView, Bundle bundle) {
        // The bundle must hold an int "type", and the layout must contain all of these ids for the
        // feed methods that use them.
        mRefreshLayout = rootView.findViewById(R.id.refresh_layout);
        mTvNoting = rootView.findViewById(R.id.tv_noting);
        mLlContent = rootView.findViewById(R.id.ll_content);
        mViewPager2 = rootView.findViewById(R.id.vp2);
        mRecycler = rootView.findViewById(R.id.recycler);
        mSeekBar = rootView.findViewById(R.id.seek_bar);
        mBundle = bundle;
        mType = bundle.getInt("type");
        // Only the two filterable feeds show the category panel, and it starts hidden:
        // hiddenTopView animates it up out of sight and sets mIsShowTop to false.
        if (mType == 1 || mType == -1) {
            mLlContent.setVisibility(View.VISIBLE);
            hiddenTopView();
        } else {
            mLlContent.setVisibility(View.GONE);
        }
    }

    @Override
    public void getOrderVideoList(Activity activity, int page) {
        // A page request that arrives while another list request is in flight is dropped, not
        // queued.
        if (mIsLoading) return;
        mPage = page;
        // Page 1 clears the time cursor, so the time-window feeds start a fresh window and do not
        // continue the last one.
        if (mPage == 1) {
            mCreateTime = "";
            mEndTime = "";
        }
        // Without location permission the feed is still loaded. The prompt is shown only when
        // DateUtil.getTimeStampMuch accepts the stored prompt time; otherwise the request goes out
        // with whatever coordinates are already held.
        if (!XXPermissions.isGranted(activity, "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION")) {// 判断是否授权
            if (DateUtil.getTimeStampMuch(SPUtils.getInstance().getPermissionTime())) {
                showLocationTip(activity);
            } else {
                onLocationSuccess(null);
            }
        } else {
            setLocation(activity);
        }
    }

    private void showLocationTip(Activity activity) {
        // The prompt time is saved before the popup opens, so the next time check is measured from
        // this showing whatever the user picks.
        SPUtils.getInstance().setPermissionTime(DateUtil.getCurTimeLong());
        if (mLocationTipPop == null) {
            mLocationTipPop = new LocationTipPop(activity, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.tv_agree:
                            // Agreeing starts the location step, and refusing loads the feed with
                            // the current coordinates; in both cases the popup is then closed.
                            setLocation(activity);
                            mLocationTipPop.dismiss();
                            break;
                        case R.id.tv_refuse:
                            onLocationSuccess(null);
                            mLocationTipPop.dismiss();
                            break;
                        default:
                            break;
                    }
                }
            });
        }
        mLocationTipPop.showPopupWindow();
    }

    private void setLocation(Activity activity) {
        // Coordinates are reused only when both are non-zero. If either is 0 a new fix is
        // requested, and the feed loads from the location callback.
        if (mLat != 0 && mLng != 0) {
            onLocationSuccess(null);
        } else {
            // The first call only constructs LocationUtils with this presenter as listener; later
            // calls restart locating on that same instance.
            if (mLocationUtils == null) {
                mLocationUtils = new LocationUtils(activity, this);
            } else {
                mLocationUtils.startLocation();
            }
        }
    }

    @Override
    public void onLocationSuccess(AMapLocation aMapLocation) {
        // A null location, as passed by the refusal and permission paths, keeps the stored
        // coordinates unchanged before the feed is loaded.
        if (aMapLocation != null) {
            mLat = aMapLocation.getLatitude();
            mLng = aMapLocation.getLongitude();
        }
        getDataList();
    }

    @Override
    public void onLocationFailed() {
        // A failed fix still loads the feed, with the coordinates already held.
        getDataList();
    }

    private void getDataList() {
        // Chooses the request from mType; the default label shares the case 1 branch, so unknown
        // types fall back to the main feed.
        switch (mType) {
            case 1:
            default:
                //获取视频列表/
                getVideoList();
                break;
            case -2:
                //获取商户订单
                getMineMerchantVideoList();
                break;
            case -1:
                //获取商户视频列表/
                getMerchantVideoList();
                break;
            case 4:
                //其它人的
                getOtherVideoList();
                break;
            case 5:
                //关注
                getFollowOrder();
                break;
            case 6:
                //搜索结果
                getSearchKeywords();
                break;
            case 3:
                //收藏列表
                getCollectList();
                break;
        }
    }

    private void getVideoList() {
        OrderVideoListUploadBean uploadBean = new OrderVideoListUploadBean();
        // The flag is set before the request is built, and both callbacks clear it.
        mIsLoading = true;
        uploadBean.latitude_ = mLat;
        uploadBean.longitude_ = mLng;
        // The distance is always sent as the string "10", together with the current coordinates.
        uploadBean.dis = "10";
        // Empty cursor values are left unset on the request. After page 1 clears them, the first
        // page goes out without a window.
        if (!TextUtils.isEmpty(mCreateTime)) {
            uploadBean.stateTime = mCreateTime;
        }
        if (!TextUtils.isEmpty(mEndTime)) {
            uploadBean.endTime = mEndTime;
        }
        // getVideoList is also reached for unknown types and from setLocation(double, double);
        // only type 1 adds the industry filter.
        if (mType == 1) {
            uploadBean.orderInduty = mIndustryCode;
        }
        //订单列表
        addObservable(getService(AppApiService.class).orderVideoList(uploadBean), new BaseObserverList(new BaseObserveResponse<BaseListResponse<TikTokBean>>() {
            @Override
            public void onSuccess(BaseListResponse<TikTokBean> bean) {
                mIsLoading = false;
                if (mRefreshLayout != null) {
                    mRefreshLayout.finishRefresh();
                }
                // Each item gets its media URLs set in place before the list goes to the view.
                for (TikTokBean listbean : bean.data) {
                    setVideoUrl(listbean);
                    LogUtil.d("11111111", listbean.videoUrl);
                    LogUtil.d("111111112", listbean.photoUrl);
                }
                // The view receives the page number so it can tell a first page from a later one,
                // along with the current coordinates.
                getView().initOrderVideoList(mPage, bean.data, getLatLng());
                // The window returned by the server becomes the cursor for the next page. A failed
                // request leaves the old cursor, so a retry asks for the same window again.
                mCreateTime = bean.createTime;
                mEndTime = bean.endTime;
            }

            @Override
            public void onFault(BaseListResponse<TikTokBean> response) {
                mIsLoading = false;
                if (mRefreshLayout != null) {
                    mRefreshLayout.finishRefresh();
                }
            }
        }, getView()), mIsNeedLoading);
        // Cleared straight after the request is queued, whatever its outcome, so later loads are
        // silent until setNeedLoading(true).
        mIsNeedLoading = false;
    }

    private void getMerchantVideoList() {
        OrderVideoListUploadBean uploadBean = new OrderVideoListUploadBean();
        mIsLoading = true;
        uploadBean.latitude_ = mLat;
        uploadBean.longitude_ = mLng;
        uploadBean.dis = "10";
        if (!TextUtils.isEmpty(mCreateTime)) {
            uploadBean.stateTime = mCreateTime;
        }
        if (!TextUtils.isEmpty(mEndTime)) {
            uploadBean.endTime = mEndTime;
        }
        // Same request body as the main feed, sent to the merchant endpoint, with the industry
        // filter added only for type -1.
        if (mType == -1) {
            uploadBean.orderInduty = mIndustryCode;
        }
        //商户订单列表
        addObservable(getService(AppApiService.class).orderMerchantVideoList(uploadBean), new BaseObserverList(new BaseObserveResponse<BaseListResponse<TikTokBean>>() {
            @Override
            public void onSuccess(BaseListResponse<TikTokBean> bean) {
                mIsLoading = false;
                if (mRefreshLayout != null) {
                    mRefreshLayout.finishRefresh();
                }
                // An empty or missing result shows an error message saying the current category
                // has no orders, and the result is still passed on so the view can replace what it
                // shows.
                if (UIUtil.isListNotEmpty(bean.data)) {
                    for (TikTokBean listbean : bean.data) {
                        setVideoUrl(listbean);
                        LogUtil.d("11111111", listbean.videoUrl);
                        LogUtil.d("111111112", listbean.photoUrl);
                    }
                } else {
                    getView().showErrorInfo("当前分类，暂无订单");
                }

                getView().initOrderVideoList(mPage, bean.data, getLatLng());
                mCreateTime = bean.createTime;
                mEndTime = bean.endTime;
            }

            @Override
            public void onFault(BaseListResponse<TikTokBean> response) {
                mIsLoading = false;
                if (mRefreshLayout != null) {
                    mRefreshLayout.finishRefresh();
                }
            }
        }, getView()), mIsNeedLoading);
        mIsNeedLoading = false;
    }

    private void getMineMerchantVideoList() {
        mIsLoading = true;
        // Paged by page number rather than by time window, for the user whose number was passed as
        // "id" in the bundle.
        MineInfoVideoUploadBean uploadListBean = HttpParamUtil.getParamDeftListBean(mPage, MineInfoVideoUploadBean.class);
        uploadListBean.userNumber = mBundle.getString("id");
        addObservable(getService(AppApiService.class).getMerchantByNumber(uploadListBean), new BaseObserverList(new BaseObserveResponse<BaseListResponse<TikTokBean>>() {
            @Override
            public void onSuccess(BaseListResponse<TikTokBean> bean) {
                mIsLoading = false;
                if (mRefreshLayout != null) {
                    mRefreshLayout.finishRefresh();
                }
                for (TikTokBean listbean : bean.data) {
                    setVideoUrl(listbean);
                }
                getView().initOrderVideoList(mPage, bean.data, getLatLng());
            }

            @Override
            public void onFault(BaseListResponse<TikTokBean> response) {
                mIsLoading = false;
                if (mRefreshLayout != null) {
                    mRefreshLayout.finishRefresh();
                }
            }
        }, getView()), mIsNeedLoading);
        mIsNeedLoading = false;
    }

    public void getCollectList() {
        mIsLoading = true;
        // Paged by page number. It reads no bundle values and does not use the location.
        BaseUploadListBean uploadListBean = HttpParamUtil.getParamDeftListBean(mPage, BaseUploadListBean.class);
        addObservable(getService(AppApiService.class).collectList(uploadListBean), new BaseObserverList(new BaseObserveResponse<BaseListResponse<TikTokBean>>() {
            @Override
            public void onSuccess(BaseListResponse<TikTokBean> bean) {
                mIsLoading = false;
                if (mRefreshLayout != null) {
                    mRefreshLayout.finishRefresh();
                }
                for (TikTokBean listbean : bean.data) {
                    setVideoUrl(listbean);
                }
                getView().initOrderVideoList(mPage, bean.data, getLatLng());
            }

            @Override
            public void onFault(BaseListResponse<TikTokBean> response) {
                mIsLoading = false;
                if (mRefreshLayout != null) {
                    mRefreshLayout.finishRefresh();
                }
            }
        }, getView()), mIsNeedLoading);
        mIsNeedLoading = false;
    }

    private void getOtherVideoList() {
        mIsLoading = true;
        // Uses the same "id" bundle value and page paging as the merchant list, sent to the
        // other-user endpoint.
        MineInfoVideoUploadBean uploadListBean = HttpParamUtil.getParamDeftListBean(mPage, MineInfoVideoUploadBean.class);
        uploadListBean.userNumber = mBundle.getString("id");
        addObservable(getService(AppApiService.class).getOtherOrder(uploadListBean), new BaseObserverList(new BaseObserveResponse<BaseListResponse<TikTokBean>>() {
            @Override
            public void onSuccess(BaseListResponse<TikTokBean> bean) {
                mIsLoading = false;
                if (mRefreshLayout != null) {
                    mRefreshLayout.finishRefresh();
                }
                for (TikTokBean listbean : bean.data) {
                    setVideoUrl(listbean);
                }
                getView().initOrderVideoList(mPage, bean.data, getLatLng());
            }

            @Override
            public void onFault(BaseListResponse<TikTokBean> response) {
                mIsLoading = false;
                if (mRefreshLayout != null) {
                    mRefreshLayout.finishRefresh();
                }
            }
        }, getView()), mIsNeedLoading);
        mIsNeedLoading = false;
    }

    private void getFollowOrder() {
        mIsLoading = true;
        BaseUploadListBean uploadListBean = HttpParamUtil.getParamDeftListBean(mPage, BaseUploadListBean.class);
        addObservable(getService(AppApiService.class).getFollowOrder(uploadListBean), new BaseObserverList(new BaseObserveResponse<BaseListResponse<TikTokBean>>() {
            @Override
            public void onSuccess(BaseListResponse<TikTokBean> bean) {
                mIsLoading = false;
                if (mRefreshLayout != null) {
                    mRefreshLayout.finishRefresh();
                }
                // Media URLs are set only when the page has items, because this branch reads bad
                // data as an empty list.
                if (UIUtil.isListNotEmpty(bean.data)) {
                    for (TikTokBean listbean : bean.data) {
                        setVideoUrl(listbean);
                    }
                }
                // Only an empty first page switches to the text view: playback pauses, the pager
                // hides and the server's msg is shown. An empty later page keeps the pager on
                // screen.
                if (!UIUtil.isListNotEmpty(bean.data) && mPage == 1) {
                    getView().pauseVideo();
                    mViewPager2.setVisibility(View.GONE);
                    mTvNoting.setVisibility(View.VISIBLE);
                    mTvNoting.setText(bean.msg);
                } else {
                    mViewPager2.setVisibility(View.VISIBLE);
                    mTvNoting.setVisibility(View.GONE);
                }
                getView().initOrderVideoList(mPage, bean.data, getLatLng());
            }

            @Override
            public void onFault(BaseListResponse<TikTokBean> response) {
                mIsLoading = false;
                if (mRefreshLayout != null) {
                    mRefreshLayout.finishRefresh();
                }
            }
        }, getView()), mIsNeedLoading);
        mIsNeedLoading = false;
    }

    private void getSearchKeywords() {
        mIsLoading = true;
        SearchResultUploadBean uploadListBean = HttpParamUtil.getParamDeftListBean(mPage, SearchResultUploadBean.class);
        // The search text comes from the bundle's "name" value and is paged by page number.
        uploadListBean.search = mBundle.getString("name");
        addObservable(getService(AppApiService.class).searchKeyWords(uploadListBean), new BaseObserverList(new BaseObserveResponse<BaseListResponse<TikTokBean>>() {
            @Override
            public void onSuccess(BaseListResponse<TikTokBean> bean) {
                mIsLoading = false;
                if (mRefreshLayout != null) {
                    mRefreshLayout.finishRefresh();
                }
                for (TikTokBean listbean : bean.data) {
                    setVideoUrl(listbean);
                }
                getView().initOrderVideoList(mPage, bean.data, getLatLng());
            }

            @Override
            public void onFault(BaseListResponse<TikTokBean> response) {
                mIsLoading = false;
                if (mRefreshLayout != null) {
                    mRefreshLayout.finishRefresh();
                }
            }
        }, getView()), mIsNeedLoading);
        mIsNeedLoading = false;
    }

    @Override
    public void videoCollect(String business, String orderId, int position, int type) {
        OrderVideoCollectUploadBean uploadBean = new OrderVideoCollectUploadBean();
        uploadBean.business = business;
        uploadBean.orderId = orderId;
        // Type 0 adds a favourite and any other value removes one; this request always shows the
        // loading indicator.
        addObservable(type == 0 ? getService(AppApiService.class).collectAdd(uploadBean) : getService(AppApiService.class).collectDel(uploadBean),
                new BaseObserver(new BaseObserveResponse<BaseResponse<String>>() {
                    @Override
                    public void onSuccess(BaseResponse<String> bean) {
                        // Reports the new state to the view: 1 after an add and 0 after a removal,
                        // for the item at position.
                        int collectId = type == 0 ? 1 : 0;
                        getView().initVideoCollect(collectId, position);
                    }

                    @Override
                    public void onFault(BaseResponse<String> response) {

                    }
                }, getView()), true);
    }

    @Override
    public void showMorePop(Context context, TikTokBean bean, int position) {
        showVideoMorePop(context, bean, position);
    }

    @Override
    public void addFollow(TikTokBean tikTokBean, int position) {
        MineFollowUploadBean uploadBean = new MineFollowUploadBean();
        uploadBean.userNumber = tikTokBean.creator;
        // Follows the item's creator. This call uses the addObservable form without a loading
        // flag.
        addObservable(getService(UserApiService.class).saveFollow(uploadBean),
                new BaseObserver(new BaseObserveResponse<BaseResponse<String>>() {
                    @Override
                    public void onSuccess(BaseResponse<String> bean) {
                        // The view is told that the creator at position is now followed (1), so it
                        // can update every item by that creator.
                        getView().initUserFollow(position, tikTokBean.creator,1);
                    }

                    @Override
                    public void onFault(BaseResponse<String> response) {

                    }
                }, getView()));
    }

    public void setIndustryCode(String industryCode) {
        // Starts the paging again before the new filter is stored. The list is reloaded only for
        // the two filterable feeds, and it goes around both the busy check and the location step.
        resetPage();
        mIndustryCode = industryCode;
        if (mType == 1) {
            getVideoList();
        } else if (mType == -1) {
            getMerchantVideoList();
        }
    }

    public void setLocation(double lat, double lng) {
        // Overwrites the coordinates and always loads the main feed, whatever mType is, again
        // without the busy check.
        resetPage();
        mLat = lat;
        mLng = lng;
        getVideoList();
    }

    public void setNeedLoading(boolean needLoading) {
        mIsNeedLoading = needLoading;
    }

    @Override
    public void initTitleDictData(Context context, List<DictListBean> dictList) {
        // The strip is rebuilt each time dictionary data arrives, with a new adapter holding
        // dictList.
        initTitleRecycler(context);
        mTikTokTitleAdapter.setNewData(dictList);
    }

    private void initTitleRecycler(Context context) {
        mTikTokTitleAdapter = new TikTokTitleAdapter();
        mTikTokTitleAdapter.setOnItemClickListener(this);
        // The strip scrolls horizontally, and its native scrollbar is replaced by mSeekBar, which
        // onScrolled keeps in step.
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecycler.setLayoutManager(linearLayoutManager);
        mRecycler.setAdapter(mTikTokTitleAdapter);
        mRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int computeHorizontalScrollExtent = mRecycler.computeHorizontalScrollExtent();         //滑块宽度
                int computeHorizontalScrollRange = mRecycler.computeHorizontalScrollRange();           //数据总宽度
                int computeHorizontalScrollOffset = mRecycler.computeHorizontalScrollOffset();         //前面滑过的宽度
                Log.i("dx------", computeHorizontalScrollRange + "****" + computeHorizontalScrollExtent + "****" + computeHorizontalScrollOffset);
                // The seek bar thumb must be a GradientDrawable, or this cast throws on the first
                // scroll.
                GradientDrawable drawable = (GradientDrawable) mSeekBar.getThumb();
                // Thumb width is the visible width divided by the item count, taken as at least
                // one. For extent 400 and 8 items the thumb is 50 px wide and 5 px high.
                drawable.setSize(computeHorizontalScrollExtent / Math.max(1, mTikTokTitleAdapter.getData().size()), 5);
                // The seek bar range matches how far the strip can scroll. For a total width of
                // 1000 px and a visible width of 400 px the max is 600, so an offset of 300 puts
                // the thumb halfway.
                mSeekBar.setMax(computeHorizontalScrollRange - computeHorizontalScrollExtent);
                // A dx of 0, as in the layout pass before any scroll, puts the thumb back at the
                // start.
                if (dx == 0) {                                                                        //初始化状态之间
                    mSeekBar.setProgress(0);
                } else {
                    // Both scroll directions set the same absolute offset; only the log text
                    // differs.
                    if (dx > 0) {                                                                     //手指向左侧滑动
                        Log.i("dx------", "右滑");
                        mSeekBar.setProgress(computeHorizontalScrollOffset);
                    } else if (dx < 0) {                                                              //手指向右侧滑动
                        Log.i("dx------", "左滑");
                        mSeekBar.setProgress(computeHorizontalScrollOffset);
                    }
                }
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // A category tap sets page 1 in the presenter and the view, toggles the panel and applies
        // the category's key as the industry filter.
        DictListBean bean = (DictListBean) adapter.getItem(position);
        mPage = 1;
        getView().initPage(mPage);
        mainTitleClick();
        setIndustryCode(bean.dictKey);
        // The checked item is marked after the reload starts, and MainViewModel is given the key
        // and value so other screens can follow the choice.
        mTikTokTitleAdapter.setCheck(position);
        MainViewModel.getInstance().setHomeClassifyClick(bean.dictKey, bean.dictValue);
    }

    public boolean getIsShowTop() {
        return mIsShowTop;
    }

    public void mainTitleClick() {
        // Toggles the panel from the stored flag, not from where the view is drawn, so mIsShowTop
        // must stay in step with the animations.
        if (mIsShowTop) {
            hiddenTopView();
        } else {
            showTopView();
        }
    }

    public void showTopView() {
        // Before the slide starts, the video click helper is told the strip is visible (false) and
        // mIsShowTop is set.
        mRecycler.setFocusable(true);
        VideoClickHelper.getVideoClickListener().onTitleRecyclerScroll(false);
        mIsShowTop = true;
        // Slides from one panel height above into place over 500 ms. For 140 dp the start offset
        // is 140 dp in pixels. fillAfter keeps the drawn end position, but the layout bounds do
        // not move.
        TranslateAnimation mShowAction = new TranslateAnimation(0.0f, 0.0f, -ViewUtil.dp2px(mHeight), 0.0f);
        mShowAction.setDuration(500);
        mShowAction.setFillAfter(true);
        mLlContent.startAnimation(mShowAction);
        //出现时
        MainViewModel.getInstance().setHomeClassifyHideOrShow(MainViewModel.RefreshState.CLASSIFY_SHOW);
    }

    public void hiddenTopView() {
        // The reverse of showTopView: the helper is told the strip is hidden (true) and the panel
        // slides up by the same height and is held there.
        VideoClickHelper.getVideoClickListener().onTitleRecyclerScroll(true);
        mIsShowTop = false;
        TranslateAnimation mHiddenAction = new TranslateAnimation(0.0f, 0.0f, 0.0f, -ViewUtil.dp2px(mHeight));
        mHiddenAction.setDuration(500);
        mHiddenAction.setFillAfter(true);
        mLlContent.startAnimation(mHiddenAction);
        //隐藏时
        MainViewModel.getInstance().setHomeClassifyHideOrShow(MainViewModel.RefreshState.CLASSIFY_HIDE);
    }

}
