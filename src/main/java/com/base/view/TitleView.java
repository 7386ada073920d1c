/*
 * A FrameLayout title bar that builds its children in code from XML attributes: a left TextView
 * with an optional back drawable, a right TextView or ImageView picked by rightType, and a
 * centered bold single-line title. init reads the styled attributes into fields, recycles the
 * array, then creates the left, right and title views in that order. Left and right taps go
 * through one shared listener that tells them apart by comparing the tapped view with mLeftView.
 * Most setters store the value in a field and push it to the child if it exists; some create a
 * missing child on demand. Extra right-side views go into a horizontal LinearLayout that is
 * created and added at the right edge on first use.
 */
package com.base.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.BaseApp;
import com.base.R;
import com.base.util.DisplayUtil;
import com.base.util.InputMethodUtil;
import com.base.util.ViewUtil;

/**
 * 标题栏控件
 */
public class TitleView extends FrameLayout {

    /**
     * Values matched against the rightType attribute in init; any other value creates no built-in
     * right view.
     */
    public static final int TEXT = 1;

    public static final int IMAGE = 2;

    private Context mContext;

    private OnLeftAndRightClickListener mListener;

    private ImageView mRightImageView;

    private TextView mRightTextView;

    private TextView mTitleTextView;

    private TextView mLeftView;

    private CharSequence mLeftText;

    private String mTitleText;

    private LinearLayout mLlRightLayout; //多个view

    /**
     * Drawable resource drawn to the left of the left text; init always overwrites this initial
     * value, and later setBackImageVisible(true) and getBackDrawableRes read it.
     */
    private int mLeftBtnBackground = -1;

    private int mRightBtnBackground;

    private int mMiddleBtnBackground;

    private int mLeftTextColor;

    private int mRightTextColor;

    private int mTitleTextColor;

    private float mLeftTextSize;

    private float mRightTextSize;

    private float mTitleTextSize;

    private int mPadding;

    private boolean mBackImageVisible;

    /**
     * When true, a left tap runs onBackPressed on an Activity context, and initLeftView attaches
     * the shared listener even before any OnLeftAndRightClickListener is set.
     */
    private boolean mIsBackListen;

    public TitleView(Context context) {
        this(context, null);
    }

    public TitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init(attrs);
    }

    /**
     * 初始化配置属性
     */
    private void init(AttributeSet attrs) {
        // Horizontal padding applied to both sides of the left text, right text and right image
        // views.
        mPadding = (int) ViewUtil.getResources().getDimension(R.dimen.ui_title_padding);
        TypedArray typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.TitleView);
        mIsBackListen = typedArray.getBoolean(R.styleable.TitleView_leftBackListen, true);
        mLeftBtnBackground = typedArray.getResourceId(R.styleable.TitleView_leftBackground, R.mipmap.ui_ic_green_back);
        mLeftText = typedArray.getString(R.styleable.TitleView_leftText);
        // Sizes are read as pixels (default 14sp converted by DisplayUtil) and later applied with
        // COMPLEX_UNIT_PX, so they are not scaled a second time.
        mLeftTextSize = typedArray.getDimensionPixelSize(R.styleable.TitleView_leftTextSize,
                DisplayUtil.sp2px(14.0F));
        // A default of -1 is the color int 0xFFFFFFFF, opaque white.
        mLeftTextColor = typedArray.getColor(R.styleable.TitleView_leftTextColor, -1);
        mBackImageVisible = typedArray.getBoolean(R.styleable.TitleView_backImageVisible, true);

        // A true value, which is the default, makes init create the left view.
        boolean leftButtonVisible = typedArray.getBoolean(R.styleable.TitleView_leftButtonInVisible, true);

        mRightBtnBackground = typedArray.getResourceId(R.styleable.TitleView_rightBackground, 0);
        String rightText = typedArray.getString(R.styleable.TitleView_rightText);
        mRightTextSize = typedArray.getDimensionPixelSize(R.styleable.TitleView_rightTextSize,
                DisplayUtil.sp2px(14.0F));
        mRightTextColor = typedArray.getColor(R.styleable.TitleView_rightTextColor, -1);
        // With the default TEXT and no rightText attribute, initRightTextView returns early on
        // null, so no right view exists until setRightText is called with non-null text.
        int rightType = typedArray.getInt(R.styleable.TitleView_rightType, TEXT);

        mTitleText = typedArray.getString(R.styleable.TitleView_middleText);
        mTitleTextSize = typedArray.getDimensionPixelSize(R.styleable.TitleView_middleTextSize,
                (int) ViewUtil.getResources().getDimension(R.dimen.ui_def_title_size));
        mTitleTextColor = typedArray.getColor(R.styleable.TitleView_middleTextColor, -1);
        mMiddleBtnBackground = typedArray.getResourceId(R.styleable.TitleView_middleBackground, 0);

        // Must come after every attribute read; the array cannot be used once recycled.
        typedArray.recycle();

        //保持顺序
        if (leftButtonVisible) {
            // The left view is added first and the title last, so the title is the topmost child
            // in this FrameLayout and draws over the side views where they overlap.
            initLeftView();
        }
        if (rightType == TEXT) {
            initRightTextView(rightText);
        } else if (rightType == IMAGE) {
            initRightImageView();
        }
        initTitleTextView();
    }

    /**
     * Attaches the shared listener only to child views that exist now, replacing any listener set
     * by setLeftClickListener or setRightClickListener; a right view created later gets no
     * listener, so call this after setRightText or setRightImageViewRes. A null listener changes
     * nothing on the views.
     */
    public void setOnLeftAndRightClickListener(OnLeftAndRightClickListener listener) {
        mListener = listener;
        if (mListener != null && mLeftView != null) {
            mLeftView.setOnClickListener(mOnClickListener);
        }
        if (mListener != null && mRightTextView != null) {
            mRightTextView.setOnClickListener(mOnClickListener);
        }
        if (mListener != null && mRightImageView != null) {
            mRightImageView.setOnClickListener(mOnClickListener);
        }
    }

    /**
     * Replaces the shared listener on both right views; passing null removes their click handler.
     */
    public void setRightClickListener(OnClickListener onClickListener) {
        if (mRightTextView != null) {
            mRightTextView.setOnClickListener(onClickListener);
        }
        if (mRightImageView != null) {
            mRightImageView.setOnClickListener(onClickListener);
        }
    }

    public void setRightViewEnabled(boolean enabled) {
        if (mRightTextView != null) {
            mRightTextView.setEnabled(enabled);
        }
        if (mRightImageView != null) {
            mRightImageView.setEnabled(enabled);
        }
    }

    /**
     * A null listener is ignored, so this cannot clear the left handler.
     */
    public void setLeftClickListener(OnClickListener onClickListener) {
        if (onClickListener != null && mLeftView != null) {
            mLeftView.setOnClickListener(onClickListener);
        }
    }

    public void setLeftButtonVisibility(boolean visibility) {
        if (mLeftView == null) {
            return;
        }
        if (visibility) {
            mLeftView.setVisibility(VISIBLE);
        } else {
            mLeftView.setVisibility(GONE);
        }
    }

    /**
     * Only changes the compound drawable; mBackImageVisible keeps its value, and the drawable
     * comes from mLeftBtnBackground as last set.
     */
    public void setBackImageVisible(boolean visible) {
        if (mLeftView == null) {
            return;
        }
        if (visible) {
            Drawable drawable = ViewUtil.getDrawable(mLeftBtnBackground);
            mLeftView.setCompoundDrawables(drawable, null, null, null);
        } else {
            mLeftView.setCompoundDrawables(null, null, null, null);
        }
    }

    /**
     * Only affects the right image view; the right text view is shown or hidden with
     * setRightTextVisible.
     */
    public void setRightButtonVisibility(boolean visibility) {
        if (mRightImageView == null) {
            return;
        }
        if (visibility) {
            mRightImageView.setVisibility(VISIBLE);
        } else {
            mRightImageView.setVisibility(GONE);
        }
    }


    public ImageView getRightButton() {
        return mRightImageView;
    }

    public TextView getTitleText() {
        return mTitleTextView;
    }

    /**
     * The resource is stored even when no left view exists, so a later setBackImageVisible(true)
     * uses it.
     */
    public void setLeftViewImage(int backDrawableRes) {
        mLeftBtnBackground = backDrawableRes;
        Drawable drawable = ViewUtil.getDrawable(backDrawableRes);
        if (mLeftView != null) {
            mLeftView.setCompoundDrawables(drawable, null, null, null);
        }
    }

    public void setMiddleText(CharSequence charSequence) {
        if (mTitleTextView != null) {
            // Null becomes an empty string, which clears the title.
            if (charSequence == null) {
                charSequence = "";
            }
            mTitleTextView.setText(charSequence);
        }
    }

    public void setMiddleImage(int resId) {
        if (mTitleTextView != null) {
            Drawable drawable = ViewUtil.getDrawable(resId);
            mTitleTextView.setCompoundDrawables(drawable, null, null, null);
        }
    }

    public void setMiddleTextColor(int color) {
        mTitleTextColor = color;
        // No null check; this relies on init always creating the title view before any setter can
        // run.
        mTitleTextView.setTextColor(color);
    }

    public void setRightTextColor(int color) {
        mRightTextColor = color;
        if (mRightTextView != null) {
            mRightTextView.setTextColor(color);
        }
    }

    public void setLeftTextColor(int color) {
        mLeftTextColor = color;
        if (mLeftView != null) {
            mLeftView.setTextColor(color);
        }
    }

    public void setMiddleTextRes(int resId) {
        setMiddleText(BaseApp.sContext.getString(resId));
    }

    public void setWhiteTypeTitle() {
        setWhiteTypeTitle(true);
    }

    public void setWhiteTypeTitle(boolean isDarkFont) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                (int) ViewUtil.getResources().getDimension(R.dimen.title_height));
        setLayoutParams(layoutParams);
        setBackgroundResource(R.color.white);
        // Assigns black to all three color fields, then the setters below push it to whichever
        // children exist.
        mTitleTextColor = mRightTextColor = mLeftTextColor = ViewUtil.getColor(R.color.black);
        setMiddleTextColor(mTitleTextColor);
        setRightTextColor(mRightTextColor);
        setLeftTextColor(mLeftTextColor);
        setLeftViewImage(R.mipmap.ui_ic_back_black);
    }

    /**
     * When no right text view exists, a non-null value creates it with this text, while null
     * creates nothing; a view created here gets no click listener.
     */
    public void setRightText(CharSequence charSequence) {
        if (mRightTextView != null) {
            if (charSequence == null) {
                mRightTextView.setText("");
            } else {
                mRightTextView.setText(charSequence);
            }
        } else {
            initRightTextView(charSequence);
        }
    }

    public void setLeftText(CharSequence leftText) {
        // The field keeps an empty string for null, but an existing view receives the argument as
        // passed; when the view is missing, initLeftView builds it from the field.
        mLeftText = leftText == null ? "" : leftText;
        if (mLeftView != null) {
            mLeftView.setText(leftText);
        } else {
            initLeftView();
        }
    }

    /**
     * Added on top of the existing children without hiding the built-in right views, so both can
     * occupy the right edge.
     */
    public void setRightCustomView(View view) {
        LayoutParams layoutParam = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        layoutParam.gravity = Gravity.RIGHT;
        addView(view, layoutParam);
    }

    /**
     * The built-in left view is hidden (GONE), not removed, so its listener and field remain.
     */
    public void setLeftCustomView(View view) {
        LayoutParams layoutParam = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.MATCH_PARENT);
        layoutParam.gravity = Gravity.LEFT;
        addView(view, layoutParam);
        if (mLeftView != null) {
            mLeftView.setVisibility(GONE);
        }
    }

    public void setRightText(int txtId) {
        setRightText(mContext.getApplicationContext().getString(txtId));
    }

    public void setRightTextVisible(boolean visible) {
        if (!visible) {
            if (mRightTextView != null) {
                mRightTextView.setVisibility(GONE);
            }
        } else if (mRightTextView != null) {
            mRightTextView.setVisibility(VISIBLE);
        }
    }

    /**
     * @return 左侧文字view
     */
    @Deprecated
    public TextView getLeftView() {
        return mLeftView;
    }

    /**
     * Replaces any left listener with one that only calls onBackPressed: no keyboard hiding and no
     * onLeftButtonClick callback.
     */
    public void setBackListener() {
        if (mLeftView != null) {
            mLeftView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mContext instanceof Activity) {
                        ((Activity) mContext).onBackPressed();
                    }
                }
            });
        }
    }


    public interface OnLeftAndRightClickListener {

        void onLeftButtonClick();

        void onRightButtonClick(View view);
    }

    /**
     * Shared handler for the left and right views. For the left view with mIsBackListen true on an
     * Activity, it hides the soft keyboard, calls onBackPressed, and then still calls
     * onLeftButtonClick if a listener is set, so one tap does both. Any other view is reported
     * through onRightButtonClick with the tapped view.
     */
    private OnClickListener mOnClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view == mLeftView) {
                if (mIsBackListen && mContext instanceof Activity) {
                    InputMethodUtil.hideSoftInputMethod(view);
                    if (mContext instanceof Activity) {
                        ((Activity) mContext).onBackPressed();
                    }
                }
                if (mListener != null) {
                    mListener.onLeftButtonClick();
                }
            } else {
                if (mListener != null) {
                    mListener.onRightButtonClick(view);

                }
            }
        }
    };

    /**
     * 左侧view
     */
    private void initLeftView() {

        // Guards against adding a second left view when setLeftText calls this again.
        if (mLeftView != null) {
            return;
        }

        mLeftView = new TextView(mContext);
        mLeftView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mLeftTextSize);
        mLeftView.setTextColor(mLeftTextColor);
        mLeftView.setPadding(mPadding, 0, mPadding, 0);
        mLeftView.setGravity(Gravity.CENTER);

        if (!TextUtils.isEmpty(mLeftText)) {
            mLeftView.setText(mLeftText);
        }
        // A gap of 4dp separates the drawable from the left text.
        if (mBackImageVisible) {
            Drawable drawable = ViewUtil.getDrawable(mLeftBtnBackground);
            mLeftView.setCompoundDrawables(drawable, null, null, null);
            mLeftView.setCompoundDrawablePadding(DisplayUtil.dip2px(4f));
        }
        // No horizontal gravity is given, so FrameLayout places the view at its left edge,
        // centered vertically.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        mLeftView.setLayoutParams(layoutParams);
        // With a listener already set this is skipped; setOnLeftAndRightClickListener attaches the
        // handler itself.
        if (mIsBackListen && mListener == null) {
            mLeftView.setOnClickListener(mOnClickListener);
        }

        addView(mLeftView);
    }

    public void setLeftTextBold() {
        if (mLeftView != null) {
            mLeftView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
    }

    public TextView getRightTextView() {
        return mRightTextView;
    }

    /**
     * 初始化右侧textView
     */
    private void initRightTextView(CharSequence charSequence) {

        // Null creates nothing, but an empty string creates a right view with no text; for example
        // setRightText("") makes an empty, tappable-size view.
        if (charSequence == null) {
            return;
        }

        if (mRightTextView != null) {
            return;
        }

        mRightTextView = new TextView(mContext);
        mRightTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mRightTextSize);
        mRightTextView.setTextColor(mRightTextColor);
        mRightTextView.setPadding(mPadding, 0, mPadding, 0);
        mRightTextView.setGravity(Gravity.CENTER);
        if (!TextUtils.isEmpty(charSequence)) {
            mRightTextView.setText(charSequence);
        }
        // Unlike the right image view, this view wraps its height and relies on CENTER_VERTICAL
        // gravity.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
        mRightTextView.setLayoutParams(layoutParams);
        addView(mRightTextView);
    }

    public ImageView getRightImageView() {
        return mRightImageView;
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    /**
     * 初始化右侧view
     */
    private void initRightImageView() {

        if (mRightImageView != null) {
            return;
        }
        mRightImageView = new ImageView(mContext);
        // A resource id of 0, the attribute default, leaves the image empty.
        if (mRightBtnBackground != 0) {
            mRightImageView.setImageResource(mRightBtnBackground);
        }
        mRightImageView.setPadding(mPadding, 0, mPadding, 0);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
        mRightImageView.setLayoutParams(layoutParams);
        addView(mRightImageView);
    }

    /**
     * Creates the image view on first call using the stored id; the new view gets no click
     * listener, so set one afterwards.
     */
    public ImageView setRightImageViewRes(int resId) {
        mRightBtnBackground = resId;
        if (mRightImageView == null) {
            initRightImageView();
        } else {
            mRightImageView.setImageResource(resId);
        }
        return mRightImageView;
    }

    /**
     * 初始化标题view
     */
    public void initTitleTextView() {

        // Public, but idempotent: once the title view exists a call does nothing.
        if (mTitleTextView != null) {
            return;
        }

        mTitleTextView = new TextView(mContext);
        mTitleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTitleTextSize);
        mTitleTextView.setTextColor(mTitleTextColor);
        mTitleTextView.setGravity(Gravity.CENTER);
        mTitleTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        mTitleTextView.setSingleLine();
        // The 40dp padding on both sides shrinks the text area, and with single line and END
        // ellipsis a long title is cut with an ellipsis instead of wrapping.
        int padding = DisplayUtil.dip2px(40.0F);
        mTitleTextView.setPadding(padding, 0, padding, 0);
        mTitleTextView.setEllipsize(TextUtils.TruncateAt.END);
        if (mMiddleBtnBackground != 0) {
            mTitleTextView.setBackgroundResource(mMiddleBtnBackground);
        }
        if (!TextUtils.isEmpty(mTitleText)) {
            mTitleTextView.setText(mTitleText);
        }

        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        mTitleTextView.setLayoutParams(layoutParams);
        addView(mTitleTextView);
    }


    @Deprecated
    public void addRightViews(int imageId) {
        // The container is created once and reused across calls.
        initRightLayout();
        ImageView view = new ImageView(mContext);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        view.setLayoutParams(layoutParams);
        view.setImageResource(imageId);
        mLlRightLayout.addView(view);
    }

    public void addRightView(View view) {
        addRightView(view, -1, null);
    }

    /**
     * @param view 自定义的view
     */
    public void addRightView(View view, ViewGroup.LayoutParams layoutParams) {
        addRightView(view, -1, layoutParams);
    }

    /**
     * @param view 自定义的view
     */
    public void addRightView(View view, int index, ViewGroup.LayoutParams layoutParams) {

        // An index of -1 appends at the end of the right container; other values insert at that
        // position.
        initRightLayout();

        // Default params are LinearLayout params because the container is a LinearLayout; they
        // fill its height and center the view vertically.
        if (layoutParams == null) {
            layoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            ((LinearLayout.LayoutParams) layoutParams).gravity = Gravity.CENTER_VERTICAL;
        }

        view.setLayoutParams(layoutParams);

        // The view must not already have a parent, or ViewGroup.addView throws
        // IllegalStateException.
        mLlRightLayout.addView(view, index);
    }

    /**
     * 初始化right layout
     */
    private void initRightLayout() {
        // Created lazily and added through setRightCustomView at the right edge of this
        // FrameLayout, where it overlaps any built-in right text or image view.
        if (mLlRightLayout == null) {
            mLlRightLayout = new LinearLayout(mContext);
            mLlRightLayout.setOrientation(LinearLayout.HORIZONTAL);
            setRightCustomView(mLlRightLayout);
        }
    }

    public int getLeftTextColor() {
        return mLeftTextColor;
    }

    public int getTitleTextColor() {
        return mTitleTextColor;
    }

    /**
     * Returns the resource id as set by the attribute or last setLeftViewImage call, even if no
     * drawable is currently shown.
     */
    public int getBackDrawableRes() {
        return mLeftBtnBackground;
    }
}
