/*
 * A picture slot that shows a background image and a label, both styled from XML attributes. A tap
 * does one of two things. In preview mode it shows the stored picture URL enlarged. Otherwise it
 * opens a single-image picker with the camera allowed, and the picked Uri replaces the background,
 * hides the label and is passed to the listener. setPictureUrl loads a known picture instead, and
 * getImgPath prefers the picked Uri over that URL.
 */
package com.jalrovia.app.view;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.base.util.GlideUtils;
import com.base.util.PicPathUtil;
import com.base.util.UIUtil;
import com.base.util.photoview.PhotoViewPop;
import com.landavan.lib_photo.ImagePicker;
import com.landavan.lib_photo.PickerConfig;
import com.landavan.lib_photo.bean.MediaBean;
import com.landavan.lib_photo.callback.OnPickResultListener;
import com.jalrovia.app.R;

import java.util.ArrayList;

/**
 * 上传图片View
 */
public class SelectPictureView extends FrameLayout implements View.OnClickListener {

    private Context mContext;
    private ImageView mIvBg;
    private TextView mTvName;
    private Uri mUri;
    private String mPictureUrl;

    /**
     * When true, clicks preview mPictureUrl instead of opening the picker, and a click with an
     * empty URL does nothing.
     */
    private boolean mIsShowBigPicture;      //是否点击预览大图

    public SelectPictureView(Context context) {
        this(context, null);
    }

    public SelectPictureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init(attrs);
    }

    public SelectPictureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        // Absent resource attributes come back as 0, which the checks below treat as not set, so
        // the view then keeps the layout's own image and icon.
        TypedArray typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.SelectPictureView);
        int bg = typedArray.getResourceId(R.styleable.SelectPictureView_spvBackground, 0);
        int drawableLeft = typedArray.getResourceId(R.styleable.SelectPictureView_spvIcon, 0);
        String text = typedArray.getString(R.styleable.SelectPictureView_spvText);
        typedArray.recycle();

        // Inflated with attachToRoot false so the root keeps its XML layout params, which addView
        // then applies explicitly.
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_select_picture, this, false);
        View contentView = view.findViewById(R.id.fl_content);
        // Taps are handled on the inner content view rather than on this frame itself.
        contentView.setOnClickListener(this);

        mIvBg = view.findViewById(R.id.iv_bg);
        mTvName = view.findViewById(R.id.tv_name);

        if (bg != 0) {
            mIvBg.setImageResource(bg);
        }
        if (drawableLeft != 0) {
            Drawable drawable = UIUtil.getDrawable(drawableLeft);
            // setCompoundDrawables draws nothing without bounds, so the icon is sized to its
            // minimum dimensions and placed in the top slot above the label.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mTvName.setCompoundDrawables(null, drawable, null, null);
        }
        if (!TextUtils.isEmpty(text)) {
            mTvName.setText(text);
        }
        addView(view, view.getLayoutParams());
    }

    private Fragment mFragment;

    private int REQUEST_CODE_PHOTO = 1001;

    public void setFragment(Fragment fragment, int requestCode) {
        this.mFragment = fragment;
        REQUEST_CODE_PHOTO = requestCode;
    }

    @Override
    public void onClick(View v) {
        if (mIsShowBigPicture) {
            if (!TextUtils.isEmpty(mPictureUrl)) {
                PhotoViewPop.showPhotoView(mContext, mPictureUrl);
            }
        } else {
            // The picker is limited to one item, which is why the result handler reads only index
            // 0.
            PickerConfig pickerConfig = new PickerConfig()
                    .setMaxPickCount(1)
                    .setShowCamera(true);

            ImagePicker.getInstance()
                    .setPickerConfig(pickerConfig)
                    .setOnPickResultListener(new OnPickResultListener() {
                        @Override
                        public void onPickResult(ArrayList<MediaBean> mediaList) {
                            // Once set, mUri takes precedence over mPictureUrl in getImgPath.
                            mUri = mediaList.get(0).uri;
                            GlideUtils.loadImage(mUri, mIvBg);
                            mTvName.setVisibility(GONE);
                            if (mSelectPictureClickListener != null) {
                                mSelectPictureClickListener.onSelectPictureClickListener(mediaList.get(0));
                            }
                        }
                    })
                    .start(mContext);
        }
    }


    /**
     * Loads the string source into the background and hides the label, but leaves any picked mUri
     * in place, so getImgPath still returns the picked file.
     */
    public void setPictureUrl(String pictureUrl) {
        mPictureUrl = pictureUrl;
        mTvName.setVisibility(GONE);
        GlideUtils.loadImage(mPictureUrl, mIvBg);
    }

    /**
     * The label is hidden whichever value is passed.
     */
    public void setShowBigPicture(boolean showBigPicture) {
        mIsShowBigPicture = showBigPicture;
        mTvName.setVisibility(GONE);
    }

    public Uri getImgUri() {
        return mUri;
    }

    public String getPictureUrl() {
        return mPictureUrl;
    }

    /**
     * Returns the picked image's file path resolved by PicPathUtil, otherwise the URL from
     * setPictureUrl, or null when neither was set.
     */
    public String getImgPath() {
        if (mUri != null) {
            return PicPathUtil.getRealPathFromUriAboveApi19(mContext, mUri);
        } else {
            return mPictureUrl;
        }
    }


    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    private SelectPictureClickListener mSelectPictureClickListener;

    public void setOnSelectPictureClickListener(SelectPictureClickListener listener) {
        mSelectPictureClickListener = listener;
    }

    /**
     * Called after a pick with the first picked media item, after the background has already been
     * updated.
     */
    public interface SelectPictureClickListener {
        void onSelectPictureClickListener(MediaBean media);
    }


}
