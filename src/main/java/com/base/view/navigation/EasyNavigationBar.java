package com.base.view.navigation;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.base.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部导航栏：标题/图标的 tab，可选中间的加号按钮，上面是 fragment 的 ViewPager。
 * tab 点击的序号包括加号（0..标题数-1），页面和消息数的序号不含加号（0..fragment数-1）。
 */
public class EasyNavigationBar extends RelativeLayout {

    /** 普通模式 */
    public static final int MODE_NORMAL = 0;
    /** 中间加号模式：标题数组中间的一项是加号 */
    public static final int MODE_ADD = 1;

    private NoScrollViewPager mViewPager;
    private LinearLayout mNavigationLayout;
    private RelativeLayout mAddLayout;
    private ImageView mAddImage;
    private List<View> mTabList = new ArrayList<>();

    private String[] mTitleItems = new String[0];
    private int[] mNormalIconItems;
    private int[] mSelectIconItems;
    private int mIconSize = 22;
    private int mAddIconSize = 36;
    private float mTabTextSize;
    private int mTabTextTop;
    private int mNormalTextColor = 0xFF666666;
    private int mSelectTextColor = 0xFF333333;
    private List<Fragment> mFragmentList = new ArrayList<>();
    private FragmentManager mFragmentManager;
    private int mAddLayoutRule;
    private int mMode = MODE_NORMAL;
    private int mAddLayoutBottom;
    private int mAddIndex = -1;
    private OnTabClickListener mOnTabClickListener;
    private OnViewPagerClickListener mOnViewPagerClickListener;

    public interface OnTabClickListener {
        /**
         * @param position tab 序号（含加号）
         * @return true 拦截，不切换页面
         */
        boolean onTabClickEvent(View view, int position);
    }

    public interface OnViewPagerClickListener {
        /**
         * @param position 页面序号（不含加号）
         */
        void onViewPagerSelected(int position);
    }

    public EasyNavigationBar(Context context) {
        this(context, null);
    }

    public EasyNavigationBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EasyNavigationBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.EasyNavigationBar);
        mTabTextSize = typedArray.getDimension(R.styleable.EasyNavigationBar_Easy_tabTextSize,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        mTabTextTop = typedArray.getDimensionPixelSize(R.styleable.EasyNavigationBar_Easy_tabTextTop, dp2px(2));
        typedArray.recycle();

        LayoutInflater.from(context).inflate(R.layout.container_layout, this, true);
        mViewPager = findViewById(R.id.mViewPager);
        mNavigationLayout = findViewById(R.id.navigation_ll);
        mAddLayout = findViewById(R.id.add_rl);
        mAddImage = mAddLayout.findViewById(R.id.tab_icon_iv);
    }

    public EasyNavigationBar titleItems(String[] titleItems) {
        mTitleItems = titleItems;
        return this;
    }

    public EasyNavigationBar normalIconItems(int[] normalIconItems) {
        mNormalIconItems = normalIconItems;
        return this;
    }

    public EasyNavigationBar selectIconItems(int[] selectIconItems) {
        mSelectIconItems = selectIconItems;
        return this;
    }

    /**
     * @param iconSize tab 图标大小 dp，0 不显示图标
     */
    public EasyNavigationBar iconSize(int iconSize) {
        mIconSize = iconSize;
        return this;
    }

    /**
     * @param addIconSize 加号大小 dp
     */
    public EasyNavigationBar addIconSize(int addIconSize) {
        mAddIconSize = addIconSize;
        return this;
    }

    /**
     * @param tabTextTop 文字与图标的间距 dp
     */
    public EasyNavigationBar tabTextTop(int tabTextTop) {
        mTabTextTop = dp2px(tabTextTop);
        return this;
    }

    public EasyNavigationBar normalTextColor(int normalTextColor) {
        mNormalTextColor = normalTextColor;
        return this;
    }

    public EasyNavigationBar selectTextColor(int selectTextColor) {
        mSelectTextColor = selectTextColor;
        return this;
    }

    public EasyNavigationBar fragmentList(List<Fragment> fragmentList) {
        mFragmentList = fragmentList;
        return this;
    }

    public EasyNavigationBar fragmentManager(FragmentManager fragmentManager) {
        mFragmentManager = fragmentManager;
        return this;
    }

    /**
     * @param addLayoutRule 加号位置，0 居中（唯一的规则）
     */
    public EasyNavigationBar addLayoutRule(int addLayoutRule) {
        mAddLayoutRule = addLayoutRule;
        return this;
    }

    public EasyNavigationBar mode(int mode) {
        mMode = mode;
        return this;
    }

    /**
     * @param addLayoutBottom 加号距底部的距离 px（可高出导航栏）
     */
    public EasyNavigationBar addLayoutBottom(int addLayoutBottom) {
        mAddLayoutBottom = addLayoutBottom;
        return this;
    }

    public EasyNavigationBar onTabClickListener(OnTabClickListener onTabClickListener) {
        mOnTabClickListener = onTabClickListener;
        return this;
    }

    public EasyNavigationBar onViewPagerClickListener(OnViewPagerClickListener onViewPagerClickListener) {
        mOnViewPagerClickListener = onViewPagerClickListener;
        return this;
    }

    public EasyNavigationBar build() {
        mNavigationLayout.removeAllViews();
        mTabList.clear();
        mAddIndex = mMode == MODE_ADD ? mTitleItems.length / 2 : -1;

        for (int i = 0; i < mTitleItems.length; i++) {
            final int position = i;
            View tab = LayoutInflater.from(getContext()).inflate(R.layout.navigation_tab_layout, mNavigationLayout, false);
            ImageView icon = tab.findViewById(R.id.tab_icon_iv);
            TextView text = tab.findViewById(R.id.tab_text_tv);
            if (i == mAddIndex || mIconSize <= 0) {
                icon.setVisibility(GONE);
            } else {
                icon.getLayoutParams().width = dp2px(mIconSize);
                icon.getLayoutParams().height = dp2px(mIconSize);
            }
            if (i == mAddIndex) {
                text.setVisibility(GONE);
            } else {
                text.setText(mTitleItems[i]);
                text.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTabTextSize);
                ((LinearLayout.LayoutParams) text.getLayoutParams()).topMargin = icon.getVisibility() == VISIBLE ? mTabTextTop : 0;
            }
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTabClick(v, position);
                }
            });
            mNavigationLayout.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
            mTabList.add(tab);
        }

        if (mAddIndex >= 0) {
            mAddLayout.setVisibility(VISIBLE);
            mAddImage.getLayoutParams().width = dp2px(mAddIconSize);
            mAddImage.getLayoutParams().height = dp2px(mAddIconSize);
            ((LayoutParams) mAddLayout.getLayoutParams()).bottomMargin = mAddLayoutBottom;
            if (mNormalIconItems != null && mAddIndex < mNormalIconItems.length) {
                mAddImage.setImageResource(mNormalIconItems[mAddIndex]);
            }
            mAddImage.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTabClick(v, mAddIndex);
                }
            });
        } else {
            mAddLayout.setVisibility(GONE);
        }

        mViewPager.setOffscreenPageLimit(Math.max(1, mFragmentList.size()));
        mViewPager.setAdapter(new FragmentPagerAdapter(mFragmentManager) {
            @Override
            public Fragment getItem(int position) {
                return mFragmentList.get(position);
            }

            @Override
            public int getCount() {
                return mFragmentList.size();
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateTabs(position);
                if (mOnViewPagerClickListener != null) {
                    mOnViewPagerClickListener.onViewPagerSelected(position);
                }
            }
        });
        updateTabs(mViewPager.getCurrentItem());
        return this;
    }

    /**
     * 点击 tab（序号含加号），监听返回 true 时不切换
     */
    private void onTabClick(View view, int position) {
        if (mOnTabClickListener != null && mOnTabClickListener.onTabClickEvent(view, position)) {
            return;
        }
        if (position == mAddIndex) {
            return;
        }
        mViewPager.setCurrentItem(toPage(position), false);
    }

    /**
     * 选中 tab（序号含加号），和点击一样先经过 OnTabClickListener
     */
    public void selectTab(int position) {
        onTabClick(mTabList.get(position), position);
    }

    /**
     * @param index 页面序号（不含加号）
     * @param count 未读数，0 隐藏
     */
    public void setMsgPointCount(int index, int count) {
        TextView point = mTabList.get(toTab(index)).findViewById(R.id.msg_point_tv);
        if (count <= 0) {
            point.setVisibility(GONE);
        } else {
            point.setVisibility(VISIBLE);
            point.setText(count > 99 ? "99+" : String.valueOf(count));
        }
    }

    public ImageView getAddImage() {
        return mAddImage;
    }

    public View getNavigationLayout() {
        return mNavigationLayout;
    }

    private void updateTabs(int page) {
        int selected = toTab(page);
        for (int i = 0; i < mTabList.size(); i++) {
            if (i == mAddIndex) {
                continue;
            }
            View tab = mTabList.get(i);
            boolean isSelect = i == selected;
            ((TextView) tab.findViewById(R.id.tab_text_tv)).setTextColor(isSelect ? mSelectTextColor : mNormalTextColor);
            int[] icons = isSelect ? mSelectIconItems : mNormalIconItems;
            if (icons != null && i < icons.length) {
                ((ImageView) tab.findViewById(R.id.tab_icon_iv)).setImageResource(icons[i]);
            }
        }
    }

    private int toPage(int tab) {
        return mAddIndex >= 0 && tab > mAddIndex ? tab - 1 : tab;
    }

    private int toTab(int page) {
        return mAddIndex >= 0 && page >= mAddIndex ? page + 1 : page;
    }

    private int dp2px(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 页面只随 tab 切换，不能左右滑动
     */
    public static class NoScrollViewPager extends ViewPager {

        public NoScrollViewPager(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            return false;
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            return false;
        }
    }
}
