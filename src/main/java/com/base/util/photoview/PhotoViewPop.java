/*
 * Shows a list of image URLs as swipeable full-screen pages in a popup, with a "current/total"
 * counter and tap-to-dismiss. The constructor inflates the layout and gives the ViewPager an inner
 * PagerAdapter, which builds one ImageView per page and loads it through GlideUtils. A page-change
 * listener keeps the counter in step. The static showPhotoView helpers build and show the popup in
 * one call.
 */
package com.base.util.photoview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.base.R;
import com.base.util.GlideUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * 查看大图：一张或多张左右滑动，点击图片关闭
 */
public class PhotoViewPop extends BasePopupWindow {
    private final List<String> mUrls;
    private final TextView mTvNumber;

    public PhotoViewPop(Context context, List<String> urls, int position) {
        super(context);
        setContentView(R.layout.pop_photo_view);
        // A null list becomes an empty one so getCount and setNumber never dereference null; the
        // pager then has no pages and the counter stays hidden.
        mUrls = urls == null ? new ArrayList<String>() : urls;
        mTvNumber = findViewById(R.id.tv_number);
        ViewPager viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(new PhotoAdapter());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setNumber(position);
            }
        });
        viewPager.setCurrentItem(position);
        // Called directly because onPageSelected does not fire when the requested page is already
        // current, such as position 0, so the counter would otherwise stay unset.
        setNumber(position);
    }

    public static void showPhotoView(Context context, String url) {
        showPhotoView(context, Collections.singletonList(url), 0);
    }

    public static void showPhotoView(Context context, List<String> urls, int position) {
        new PhotoViewPop(context, urls, position).showPopupWindow();
    }

    /**
     * Example: position 2 in a list of 5 shows "3/5"; with 0 or 1 URLs the text is still set but
     * the view is GONE.
     */
    private void setNumber(int position) {
        // 只有一张时不显示序号
        mTvNumber.setVisibility(mUrls.size() > 1 ? View.VISIBLE : View.GONE);
        mTvNumber.setText((position + 1) + "/" + mUrls.size());
    }

    private class PhotoAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mUrls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the ImageView itself as the page key, so an identity check
            // is enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // Tapping any page closes the whole popup.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            GlideUtils.loadImage(mUrls.get(position), imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The key is the ImageView from instantiateItem, so it can be removed directly.
            container.removeView((View) object);
        }
    }
}
