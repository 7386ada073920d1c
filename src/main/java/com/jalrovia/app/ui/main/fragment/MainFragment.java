/*
 * Hosts four video pages under a four-title sliding tab strip and animates a pull-to-refresh
 * header above them. init builds the page list, wires the pager, tab layout and refresh listener,
 * and subscribes to the shared MainViewModel refresh state, which switches the header between
 * loading and idle and updates the industry tab title and arrow. mPosition is the shared state:
 * page selection and tab selection write it, and every video, refresh and title action reads it to
 * reach the current TikTokFragment. A pull flows from refreshPrepare to pullLoadingStart while
 * dragging and from refresh to pullLoadingEnd on release, where 150 is the threshold for starting
 * a load. Dictionary data arrives from the presenter through initDictList and is cached, so later
 * title taps skip the fetch.
 */
package com.jalrovia.app.ui.main.fragment;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.base.fragment.BaseLoadFragment;
import com.base.util.LogUtil;
import com.base.util.UIUtil;
import com.jalrovia.app.MainViewModel;
import com.jalrovia.app.R;
import com.jalrovia.app.base.bean.DictListBean;
import com.jalrovia.app.ui.main.activity.ScanCodeActivity;
import com.jalrovia.app.ui.main.activity.SearchActivity;
import com.jalrovia.app.ui.main.adapter.WallpaperPaperAdapter;
import com.jalrovia.app.ui.main.bean.TikTokFragmentBean;
import com.jalrovia.app.ui.main.city.CityActivity;
import com.jalrovia.app.ui.main.contract.MainContract;
import com.jalrovia.app.ui.main.presennter.MainPresenter;
import com.jalrovia.app.view.VideoViewPager;
import com.jalrovia.app.view.tablayout.OnTabSelectListener;
import com.jalrovia.app.view.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class MainFragment extends BaseLoadFragment<MainPresenter> implements MainContract.View, ViewPager.OnPageChangeListener, VideoViewPager.RefreshListener, OnTabSelectListener {

    /**
     * Only results with this code and RESULT_OK are handled in onActivityResult.
     */
    private static final int REQUEST_CODE_CITY = 1;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_main;
    }

    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter();
    }

    @BindView(R.id.video_view_pager)
    VideoViewPager mViewPager;
    @BindView(R.id.animation_view)
    LottieAnimationView mAnimationView;
    @BindView(R.id.pull_text_view)
    TextView mPullTextView;
    @BindView(R.id.header_tab_layout)
    FrameLayout mHeaderTabLayout;
    @BindView(R.id.iv_search)
    ImageView mIvSearch;
    @BindView(R.id.iv_scan)
    ImageView mIvScan;
    @BindView(R.id.tab_layout)
    SlidingTabLayout mTabLayout;
    private WallpaperPaperAdapter mWallpaperPaperAdapter;
    /**
     * Index-aligned with mTitles and the pager; each bean's isNeedRefresh and isNeedShow flags are
     * consumed once by onPageSelected.
     */
    private List<TikTokFragmentBean> mFragmentList;
    //默认选中索引3（推荐）
    private int mPosition = 3;

    /**
     * Tab 0 text is replaced by the chosen city and tab 1 text by the chosen industry, both
     * shortened to fit.
     */
    private final String[] mTitles = {"地区", "行业", "商家", "推荐"};


    @Override
    protected void init() {
        mFragmentList = new ArrayList<>();
        // newInstance receives 0, 1, -1 and 2 in tab order, so its argument is not the page
        // position; the page at index 2 gets -1.
        mFragmentList.add(new TikTokFragmentBean(TikTokFragment.newInstance(0), false, false));
        mFragmentList.add(new TikTokFragmentBean(TikTokFragment.newInstance(1), false, true));
        mFragmentList.add(new TikTokFragmentBean(TikTokFragment.newInstance(-1), false, true));
        mFragmentList.add(new TikTokFragmentBean(TikTokFragment.newInstance(2), false, false));

        mWallpaperPaperAdapter = new WallpaperPaperAdapter(getChildFragmentManager(), mFragmentList);
        mViewPager.setAdapter(mWallpaperPaperAdapter);
        mTabLayout.setViewPager(mViewPager, mTitles);
        mTabLayout.setOnTabSelectListener(this);
        // Indices 1 and 2 share the arrow image; onPageSelected shows it only on the selected one
        // and the CLASSIFY states rotate it.
        mTabLayout.getTitleImg(1).setImageResource(R.mipmap.ic_tiktok_industry_title);
        mTabLayout.getTitleImg(2).setImageResource(R.mipmap.ic_tiktok_industry_title);

        // The page-change listener is added after this call, so it is not told of the initial
        // selection; that is why the current fragment is handed to the pager at the end of init.
        mViewPager.setCurrentItem(mPosition);
        mViewPager.addOnPageChangeListener(this);
        // A limit equal to the page count (4) keeps every page alive off screen, so pages keep
        // their state instead of being rebuilt when swiped away.
        mViewPager.setOffscreenPageLimit(mFragmentList.size());
        mViewPager.setRefreshListener(this);

        // Observing with the fragment as owner ties this observer to the fragment's lifecycle, and
        // any observer from an earlier init is removed first.
        MainViewModel.getInstance().getRefreshState().removeObservers(this);
        MainViewModel.getInstance().getRefreshState().observe(this, new Observer<MainViewModel.RefreshStateBean>() {
            @Override
            public void onChanged(MainViewModel.RefreshStateBean stateBean) {
                // START and COMPLETE reuse the same header states that the pull gesture drives.
                if (stateBean.state == MainViewModel.RefreshState.START) {
                    tabLoadingStart();
                } else if (stateBean.state == MainViewModel.RefreshState.COMPLETE) {
                    tabLoadingEnd();
                } else if (stateBean.state == MainViewModel.RefreshState.OTHER) {
                    //更改tab上面行业的文字
                    if (mPosition == 1) {
                        // Checked only while tab 1 is current; an empty dictKey restores the
                        // default title, otherwise dictValue is shortened with subStr(…, 2).
                        if (TextUtils.isEmpty(stateBean.dictKey)) {
                            mTabLayout.getTitleView(mPosition).setText("行业");
                        } else {
                            mTabLayout.getTitleView(mPosition).setText(UIUtil.subStr(stateBean.dictValue, 2));
                        }
                    }
                } else if (stateBean.state == MainViewModel.RefreshState.CLASSIFY_HIDE) {
                    // Rotates the current tab's arrow from 180 to 0 over 300 ms; CLASSIFY_SHOW
                    // plays the reverse, so the arrow's angle follows the classify state.
                    if (mPosition == 1 || mPosition == 2) {
                        ObjectAnimator animator = ObjectAnimator.ofFloat(mTabLayout.getTitleImg(mPosition), "rotation", 180, 0).setDuration(300);
                        animator.start();
                    }
                } else if (stateBean.state == MainViewModel.RefreshState.CLASSIFY_SHOW) {
                    if (mPosition == 1 || mPosition == 2) {
                        ObjectAnimator animator = ObjectAnimator.ofFloat(mTabLayout.getTitleImg(mPosition), "rotation", 0, 180).setDuration(300);
                        animator.start();
                    }
                }
            }
        });

        // Stands in for the missed initial onPageSelected, giving the pager the page at index 3.
        mViewPager.setFragment(mFragmentList.get(mPosition).fragment);
    }

    @Override
    public void refreshPrepare(float overTopLength) {
        // The drag distance drives the header; refresh passes the release distance, which decides
        // whether loading starts.
        pullLoadingStart(overTopLength);
    }

    @Override
    public void refresh(float overTopLength) {
        pullLoadingEnd(overTopLength);
    }

    /**
     * 继续播放视频
     */
    public void resumeVideo() {
        // An empty list is skipped; otherwise mPosition is expected to be a valid index.
        if (UIUtil.isListNotEmpty(mFragmentList)) {
            mFragmentList.get(mPosition).fragment.resumeVideo();
        }
    }

    /**
     * 暂停播放视频
     */
    public void pauseVideo() {
        if (UIUtil.isListNotEmpty(mFragmentList)) {
            mFragmentList.get(mPosition).fragment.pauseVideo();
        }
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
    }

    @Override
    public void onPageSelected(int position) {
        // At most one arrow is visible, and only on tab 1 or 2 when it is selected.
        if (position == 1) {
            mTabLayout.getTitleImg(1).setVisibility(View.VISIBLE);
        } else {
            mTabLayout.getTitleImg(1).setVisibility(View.GONE);
        }

        if (position == 2) {
            mTabLayout.getTitleImg(2).setVisibility(View.VISIBLE);
        } else {
            mTabLayout.getTitleImg(2).setVisibility(View.GONE);
        }

        // Set before the bean is read and before showTitle, since showTitle acts on
        // mFragmentList.get(mPosition).
        this.mPosition = position;
        TikTokFragmentBean bean = mFragmentList.get(position);
        // loginRefreshData marks all pages stale but refreshes only the current one; other pages
        // refresh here on their first selection, and clearing the flag makes it happen once.
        if (bean.isNeedRefresh) {
            //该页面是否需要刷新
            bean.fragment.loginRefreshData(true);
            bean.isNeedRefresh = false;
        }

        mViewPager.setFragment(bean.fragment);

        // Also one-shot: the first selection of such a page opens its title, later selections do
        // not.
        if (bean.isNeedShow) {
            bean.isNeedShow = false;
            showTitle();
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    @Override
    protected void userInvisible() {
        super.userInvisible();
        // While isFirstVisible is true, visibility changes leave playback alone.
        if (!isFirstVisible) {
            pauseVideo();
        }
    }

    @Override
    protected void userVisible() {
        super.userVisible();
        if (!isFirstVisible) {
            resumeVideo();
        }
    }

    private List<DictListBean> mDictListBeans;

    @Override
    public void initDictList(List<DictListBean> dictListBeans) {
        // A null or empty list is ignored, keeping any earlier cache, so showTitle will fetch
        // again.
        if (!UIUtil.isListNotEmpty(dictListBeans)) return;
        mDictListBeans = dictListBeans;
        mFragmentList.get(1).fragment.initTitleDictData(mDictListBeans);
        mFragmentList.get(2).fragment.initTitleDictData(mDictListBeans);
        // Opens the current page's title, completing a showTitle that had to fetch the dictionary
        // first.
        mFragmentList.get(mPosition).fragment.mainTitleClick(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CITY && resultCode == Activity.RESULT_OK) {
            // The chosen name is shortened for tab 0; missing coordinates default to 0 before
            // reaching page 0.
            String cityName = data.getStringExtra("name");
            mTabLayout.getTitleView(0).setText(UIUtil.subStr(cityName, 2));
            double lat = data.getDoubleExtra("lat", 0);
            double lng = data.getDoubleExtra("lng", 0);
            mFragmentList.get(0).fragment.setLocation(lat, lng);
        }
    }

    public void loginRefreshData() {
        if (UIUtil.isListNotEmpty(mFragmentList)) {
            for (TikTokFragmentBean bean : mFragmentList) {
                bean.isNeedRefresh = true;
            }
        }

        // The current page refreshes at once and its flag is cleared, so reselecting it will not
        // refresh it twice.
        mFragmentList.get(mPosition).fragment.loginRefreshData(true);
        mFragmentList.get(mPosition).isNeedRefresh = false;
    }

    @OnClick(R.id.iv_search)
    void searchClick() {
        Intent intent = new Intent(mActivity, SearchActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.iv_scan)
    void scanClick() {
        Intent intent = new Intent(mActivity, ScanCodeActivity.class);
        startActivity(intent);
    }

    /**
     * 正在触发刷新，根据滑动拉高的高度，做动画
     */
    private void pullLoadingStart(float overTopLength) {
        // Past 150 the header stays where the last call left it. At 50 the header moves down 50
        // with alpha 1 - 0.5 = 0.5 and the indicator alpha is -0.5 + 0.5 = 0; at 150 the indicator
        // reaches 1.0 and the header -0.5. A zero duration applies the values immediately on each
        // call.
        if (overTopLength > 150) return;
        ObjectAnimator animator = ObjectAnimator.ofFloat(mHeaderTabLayout, "translationY", overTopLength);
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(mHeaderTabLayout, "alpha", (float) (1 - overTopLength * 0.01));

        ObjectAnimator animator3 = ObjectAnimator.ofFloat(mAnimationView, "translationY", overTopLength);
        ObjectAnimator animator4 = ObjectAnimator.ofFloat(mPullTextView, "translationY", overTopLength);

        ObjectAnimator animator5 = ObjectAnimator.ofFloat(mAnimationView, "alpha", (float) (-0.5 + overTopLength * 0.01));
        ObjectAnimator animator6 = ObjectAnimator.ofFloat(mPullTextView, "alpha", (float) (-0.5 + overTopLength * 0.01));

        AnimatorSet set = new AnimatorSet();
        set.playTogether(animator, animator2, animator3, animator5, animator4, animator6);
        set.setDuration(0);
        set.start();

    }

    /**
     * 下拉刷新 结束后的动画
     */
    private void pullLoadingEnd(float overTopLength) {
        // The header slides back over 200 ms; the indicator alphas are not animated here but set
        // by tabLoadingStart or tabLoadingEnd below.
        ObjectAnimator animator = ObjectAnimator.ofFloat(mHeaderTabLayout, "translationY", 0);
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(mHeaderTabLayout, "alpha", 1);

        ObjectAnimator animator3 = ObjectAnimator.ofFloat(mAnimationView, "translationY", 0);
        ObjectAnimator animator4 = ObjectAnimator.ofFloat(mPullTextView, "translationY", 0);

        AnimatorSet set = new AnimatorSet();
        set.playTogether(animator, animator2, animator3, animator4);
        set.setDuration(200);
        set.start();

        // Matches the cap in pullLoadingStart: only a release beyond 150 starts loading.
        if (overTopLength > 150) {
            LogUtil.d("MainFragment", "可以开启刷新");
            tabLoadingStart();
        } else {
            tabLoadingEnd();
        }
    }

    /**
     * 上面的tab开始准备刷新的时候动画
     */
    private void tabLoadingStart() {
        // Passes false, whereas page selection and loginRefreshData pass true.
        mFragmentList.get(mPosition).fragment.loginRefreshData(false);

        // During loading the search and scan icons and the pull text are hidden and only the
        // animation shows; tabLoadingEnd brings back the icons and hides both indicators.
        mIvSearch.setAlpha(0);
        mIvScan.setAlpha(0);


        mPullTextView.setAlpha(0);
        mAnimationView.setAlpha(1);

        // Opens the current page's title when it reports that its top is not showing.
        if (!mFragmentList.get(mPosition).fragment.getIsShowTop()) {
            showTitle();
        }
    }

    /**
     * 上面的tab刷新 结束动画
     */
    private void tabLoadingEnd() {
        mIvSearch.setAlpha(1);
        mIvScan.setAlpha(1);


        mPullTextView.setAlpha(0);
        mAnimationView.setAlpha(0);
    }

    @Override
    public void onTabSelect(int position) {
        // Only records the index; flags, icons and the pager's fragment are updated in
        // onPageSelected.
        this.mPosition = position;
    }

    @Override
    public void onTabReselect(int position) {
        // On the already-selected tab, tab 0 opens the city picker for a result and tabs 1 and 2
        // open their title.
        if (position == 0) {
            Intent intent = new Intent(mActivity, CityActivity.class);
            startActivityForResult(intent, REQUEST_CODE_CITY);
        } else if (position == 1 || position == 2) {
            showTitle();
        }
    }

    private void showTitle() {
        // Without a cached dictionary the presenter fetches it and initDictList finishes the job;
        // otherwise the current page's title opens directly.
        if (!UIUtil.isListNotEmpty(mDictListBeans)) {
            mPresenter.getIndustryList();
        } else {
            mFragmentList.get(mPosition).fragment.mainTitleClick(true);
        }
    }

    public void setVideoStatus(boolean needCloseVideo) {
        if (!UIUtil.isListNotEmpty(mFragmentList)) return;
        if (mFragmentList.get(mPosition) == null) return;
        // Playback is changed only when the current page's mainTitleClick(false) returns true; a
        // null bean or empty list also returns early.
        if (!mFragmentList.get(mPosition).fragment.mainTitleClick(false)) return;
        if (needCloseVideo) {
            pauseVideo();
        } else {
            resumeVideo();
        }
    }
}
