/*
 * A Dialog subclass with a fluent Builder that collects title, message, button and window options
 * and turns them into a configured dialog in build(). Without a custom view, build() inflates
 * dialog_alert and applies each option that was set, keeping the layout's own value where a field
 * is -1 or empty. With setView, build() only wires the custom button ids that were given. A button
 * click calls the stored listener with the dialog and the clicked view id, or dismisses the dialog
 * when no listener was set. Tip mode hides the cancel button and makes the dialog non-cancelable,
 * overriding setCancelable and setTouchOutCancel. show() does nothing while the dialog is already
 * showing.
 */
package com.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.R;
import com.base.util.DisplayUtil;
import com.base.util.ViewUtil;

/**
 * 有标题自定义
 *
 */
public class DialogBuilder extends Dialog {
    public DialogBuilder(Context context, int style) {
        super(context, style);
    }

    /**
     * Static entry point that returns a new Builder for the context.
     */
    public static final Builder create(Context context) {
        return new Builder(context);
    }

    @Override
    public void show() {
        // A second show() while the dialog is visible is ignored.
        if(isShowing()){
            return;
        }
        super.show();
    }

    public static class Builder {
        private Context mContext;
        private String mTitle;
        /**
         * For the int fields, -1 means unset, and defaultLayout leaves the layout's own value in
         * place.
         */
        private int mTitleColor = -1;
        private int mTitleSize = -1;
        private CharSequence mMsg;
        private int mMessageTextColor = -1;
        private Spannable mMsgSpannable;
        private boolean mIsTip;
        /**
         * By default back-press cancelling is on and outside-touch cancelling (cancelOnTouchOut)
         * is off.
         */
        private boolean mCancel = true;
        private int mMsgTextSize = -1;

        /*左按钮属性*/
        private int mNegBtnId = -1;
        private String mNegativeButtonText;
        private DialogInterface.OnClickListener mNListener;
        private int mNTextColor = -1;

        /*右按钮属性*/
        private String mPositiveButton;
        private DialogInterface.OnClickListener mPListener;
        private int mPosBtnId = -1;
        private int mPTextColor = -1;

        private int mMsgLineSpacing = -1;

        /**
         * Set to true only by setView and never reset, so one Builder stays in custom mode.
         */
        private boolean mIsCustom;

        //自定义的view
        private View mContentView;


        /**
         * Holds either the custom view from setView or the default layout last inflated by
         * build().
         */
        private View mView;

        /**
         * The default width comes from DisplayUtil when the Builder is constructed; setWindowWidth
         * replaces it.
         */
        private int mWindowWidth = DisplayUtil.getPopWindowWidth();

        /*标题,限制单行*/
        private boolean mSingleLine = true;
        private boolean cancelOnTouchOut = false;

        public Builder(Context context) {
            this.mContext = context;
        }

        public Builder setView(View view) {
            mView = view;
            // Also switches the Builder to custom mode; setView(null) still builds the default
            // layout, because build() checks for a null view first.
            mIsCustom = true;
            return this;
        }

        public Builder setDialogType(boolean isTip) {
            this.mIsTip = isTip;
            return this;
        }

        public DialogBuilder build() {
            final DialogBuilder dialog = new DialogBuilder(this.mContext, R.style.dialog_style);
            // Without a custom view the default layout is inflated. build() stores it in mView, and
            // each call to build() inflates a new one for the new dialog.
            if (mView == null || !mIsCustom) {
                // Default branch: every styling option is applied inside defaultLayout. In custom
                // mode only the two custom button ids below are used.
                mView = defaultLayout(dialog);
            } else {
                if (mIsCustom) {
                    // The id must exist in the custom view; otherwise findViewById returns null
                    // and setOnClickListener throws NullPointerException.
                    if (-1 != mNegBtnId) {
                        mView.findViewById(mNegBtnId).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (mNListener != null) {
                                    // The listener receives the clicked view's id as its second
                                    // argument, not a DialogInterface button constant. If it
                                    // should close the dialog, it must call dismiss itself.
                                    mNListener.onClick(dialog, v.getId());
                                } else {
                                    dialog.dismiss();
                                }
                            }
                        });
                    }

                    if (-1 != mPosBtnId) {
                        mView.findViewById(mPosBtnId).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (mPListener != null) {
                                    mPListener.onClick(dialog, v.getId());
                                } else {
                                    dialog.dismiss();
                                }

                            }
                        });
                    }
                }
            }

            // A custom view can be attached to only one dialog, so building twice with the same
            // setView view fails when the second dialog adds it.
            dialog.setContentView(mView);

            // Tip mode overrides both cancel settings, so the dialog can only be closed from its
            // buttons or in code.
            if (mIsTip) {//dialog不可点击dialog取消
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
            } else {
                dialog.setCancelable(mCancel);
                dialog.setCanceledOnTouchOutside(cancelOnTouchOut);
            }
            // Set after setContentView so it replaces the params the window's content frame gave
            // the view: the width is mWindowWidth and the height wraps the content.
            mView.setLayoutParams(new FrameLayout.LayoutParams(mWindowWidth, LinearLayout.LayoutParams.WRAP_CONTENT));
            return dialog;
        }

        /**
         * @return 默认布局
         */
        private View defaultLayout(final DialogBuilder dialog) {
            // Inflated without a parent; build() later sets its layout params directly.
            View layout = LayoutInflater.from(mContext).inflate(R.layout.dialog_alert, null);
            LinearLayout mll_dialog_bg = layout.findViewById(R.id.ll_dialog_bg);
            TextView mtv_dialog_title = layout.findViewById(R.id.tv_dialog_title);
            TextView mtv_dialog_content = layout.findViewById(R.id.tv_dialog_content);
            TextView mtv_dialog_cancel = layout.findViewById(R.id.tv_dialog_cancel);
            TextView mtv_dialog_ok = layout.findViewById(R.id.tv_dialog_ok);
            if (mNTextColor != -1) {
                mtv_dialog_cancel.setTextColor(mNTextColor);
            }

            if (mTitleColor != -1) {
                mtv_dialog_title.setTextColor(mTitleColor);
            }

            if (mTitleSize != -1) {
                mtv_dialog_title.setTextSize(mTitleSize);
            }

            // The title is single-line by default and cut with an ellipsis at the end;
            // setTitleSingleLine(false) lets it wrap.
            if (mSingleLine) {
                mtv_dialog_title.setSingleLine();
                mtv_dialog_title.setEllipsize(TextUtils.TruncateAt.END);
            } else {
                mtv_dialog_title.setSingleLine(false);
            }

            if (mPTextColor != -1) {
                mtv_dialog_ok.setTextColor(mPTextColor);
            }

            if (mMsgLineSpacing != -1) {
                // Adds mMsgLineSpacing pixels of extra spacing per line and keeps the TextView's
                // current spacing multiplier.
                mtv_dialog_content.setLineSpacing(mMsgLineSpacing, mtv_dialog_content.getLineSpacingMultiplier());
            }

            if (mMsgTextSize != -1) {
                // TextView.setTextSize with a plain number takes sp units, so this value and the
                // title size are read as sp.
                mtv_dialog_content.setTextSize(mMsgTextSize);
            }

            if (mMessageTextColor != -1) {
                mtv_dialog_content.setTextColor(mMessageTextColor);
            }

            // The custom content goes in at child index 1 of the background layout and the message
            // text is hidden; the view must not already have a parent, or addView throws.
            if (mContentView != null) {
                mtv_dialog_content.setVisibility(View.GONE);
                mll_dialog_bg.addView(mContentView, 1);
            }

            // The title is made visible only when it is non-empty; otherwise the layout's default
            // visibility stays.
            if (!TextUtils.isEmpty(mTitle)) {
                mtv_dialog_title.setVisibility(View.VISIBLE);
                mtv_dialog_title.setText(mTitle);
            }

            // A non-empty plain message wins over the Spannable one when both are set.
            if (!TextUtils.isEmpty(mMsg)) {
                mtv_dialog_content.setText(mMsg);
            } else if (mMsgSpannable != null) {
                mtv_dialog_content.setText(mMsgSpannable);
            }

            // Empty button labels keep the text defined in the layout.
            if (!TextUtils.isEmpty(mPositiveButton)) {
                mtv_dialog_ok.setText(mPositiveButton);
            }

            if (!TextUtils.isEmpty(mNegativeButtonText)) {
                mtv_dialog_cancel.setText(mNegativeButtonText);
            }

            // The default buttons are always wired; without a listener, a click just dismisses the
            // dialog.
            mtv_dialog_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mPListener != null) {
                        mPListener.onClick(dialog, v.getId());
                    } else {
                        dialog.dismiss();
                    }
                }
            });
            mtv_dialog_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mNListener != null) {
                        mNListener.onClick(dialog, v.getId());
                    } else {
                        dialog.dismiss();
                    }
                }
            });

            // In tip mode only the OK button remains, and the divider line is hidden along with
            // the cancel button.
            if (mIsTip) {//提示框无取消
                layout.findViewById(R.id.dialog_line).setVisibility(View.GONE);
                mtv_dialog_cancel.setVisibility(View.GONE);
            }

            return layout;
        }

        /**
         * 设置标题
         *
         * @param title String
         * @return Builder
         */
        public Builder setTitle(String title) {
            mTitle = title;
            return this;
        }

        public Builder setWindowWidth(int windowWidth) {
            mWindowWidth = windowWidth;
            return this;
        }

        /**
         * 设置提示内容
         *
         * @param msg CharSequence
         * @return Builder
         */
        public Builder setMessage(CharSequence msg) {
            mMsg = msg;
            return this;
        }

        /**
         * 设置提示文字大小
         *
         * @param size int
         * @return Builder
         */
        public Builder setMessageTextSize(int size) {
            mMsgTextSize = size;
            return this;
        }

        /**
         * 设置行高
         *
         * @param spLine int
         * @return Builder
         */
        public Builder setMessageTextLineSpacing(int spLine) {
            mMsgLineSpacing = spLine;
            return this;
        }


        public Builder setMessage(Spannable msgStr) {
            mMsgSpannable = msgStr;
            return this;
        }

        public Builder setTitleColor(int titleColor) {
            mTitleColor = titleColor;
            return this;
        }

        public Builder setTitleSize(int size) {
            mTitleSize = size;
            return this;
        }

        public Builder setTitleSingleLine(boolean isSingle) {
            mSingleLine = isSingle;
            return this;
        }

        public Builder setMessageTextColor(int textColor) {
            mMessageTextColor = textColor;
            return this;
        }

        /**
         * 设置提示内容
         *
         * @param resId int
         * @return Builder
         */
        public Builder setMessage(int resId) {
            // The string is resolved right away through ViewUtil's resources, not when the dialog
            // is built.
            mMsg = ViewUtil.getResources().getString(resId);
            return this;
        }

        /**
         * 是否能够自己dismiss
         *
         * @param cancel boolean
         * @return Builder
         */
        public Builder setCancelable(boolean cancel) {
            mCancel = cancel;
            return this;
        }

        /**
         * 设置正按钮属性
         *
         * @param positiveButtonText String
         * @param listener           OnClickListener
         * @return Builder
         */
        public Builder setPositiveButton(String positiveButtonText, DialogInterface.OnClickListener listener) {
            mPositiveButton = positiveButtonText;
            mPListener = listener;
            return this;
        }

        /**
         * 设置正按钮属性
         *
         * @param positiveButtonText String
         * @param listener           OnClickListener
         * @param textColor          int
         * @return Builder
         */
        public Builder setPositiveButton(String positiveButtonText, DialogInterface.OnClickListener listener, int textColor) {
            mPositiveButton = positiveButtonText;
            mPListener = listener;
            mPTextColor = textColor;
            return this;
        }

        /**
         * 设置正按钮属性
         *
         * @param listener OnClickListener
         * @return Builder
         */
        public Builder setPositiveButton(DialogInterface.OnClickListener listener) {
            // This listener-only overload keeps any label already set, and the layout default when
            // none was.
            mPListener = listener;
            return this;
        }


        /**
         * 设置负按钮属性
         *
         * @param negativeButtonText String
         * @param listener           OnClickListener
         * @return Builder
         */
        public Builder setNegativeButton(String negativeButtonText, DialogInterface.OnClickListener listener) {
            mNegativeButtonText = negativeButtonText;
            mNListener = listener;
            return this;
        }

        /**
         * 设置负按钮属性
         *
         * @param negativeButtonText String
         * @param listener           OnClickListener
         * @param textColor          int
         * @return Builder
         */
        public Builder setNegativeButton(String negativeButtonText, DialogInterface.OnClickListener listener, int textColor) {
            mNegativeButtonText = negativeButtonText;
            mNListener = listener;
            mNTextColor = textColor;
            return this;
        }

        /**
         * 设置负按钮属性
         *
         * @param listener OnClickListener
         * @return Builder
         */
        public Builder setNegativeButton(DialogInterface.OnClickListener listener) {

            mNListener = listener;
            return this;
        }

        /**
         * 设置负按钮属性
         *
         * @param resid    int
         * @param listener OnClickListener
         * @return Builder
         */
        public Builder setNegativeButton(int resid, DialogInterface.OnClickListener listener) {
            // Resolves the label through the application context, then delegates to the String
            // overload.
            setNegativeButton(mContext.getApplicationContext().getString(resid), listener);
            return this;
        }

        /**
         * 自定义正按钮
         *
         * @param resid    int 自定义按钮id
         * @param listener DialogInterface.OnClickListener
         * @return Builder
         */
        public Builder setCustomPositiveButton(int resid, DialogInterface.OnClickListener listener) {
            // These custom ids are used only in custom (setView) mode. They share mPListener with
            // setPositiveButton, so whichever is called last sets the listener.
            mPosBtnId = resid;
            mPListener = listener;
            return this;
        }

        /**
         * The negative-side counterpart; it shares mNListener with setNegativeButton, so the later
         * call wins.
         */
        public Builder setCustomNegativeButton(int resid, DialogInterface.OnClickListener listener) {
            mNegBtnId = resid;
            mNListener = listener;
            return this;
        }

        /**
         * 设置正按钮属性
         *
         * @param resid    int
         * @param listener OnClickListener
         * @return Builder
         */
        public Builder setPositiveButton(int resid, DialogInterface.OnClickListener listener) {
            setPositiveButton(mContext.getApplicationContext().getString(resid), listener);
            return this;
        }

        /**
         * 设置中间的自定义布局
         *
         * @param contentView View
         * @return Builder
         */
        public Builder setContentView(View contentView) {
            // Used only by the default layout, where it replaces the message text.
            mContentView = contentView;
            return this;
        }

        /**
         * 设置是否点击外部可以取消
         *
         * @param cancel boolean
         * @return Builder
         */
        public Builder setTouchOutCancel(boolean cancel) {
            // Has no effect in tip mode, which always turns outside-touch cancelling off.
            this.cancelOnTouchOut = cancel;
            return this;
        }
    }
}
