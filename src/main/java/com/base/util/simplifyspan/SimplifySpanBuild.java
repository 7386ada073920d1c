/*
 * Builds one SpannableStringBuilder by appending plain strings, styled SpecialTextUnit pieces and
 * SpecialImageUnit bitmaps in call order. Each styled append records the offsets before and after
 * the new text and attaches spans to exactly that range, and every append returns this for
 * chaining. build returns the same builder instance, so appending after build still changes the
 * returned text.
 */
package com.base.util.simplifyspan;

import android.graphics.drawable.BitmapDrawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;

import com.base.util.simplifyspan.customspan.CustomClickableSpan;
import com.base.util.simplifyspan.unit.SpecialClickableUnit;
import com.base.util.simplifyspan.unit.SpecialImageUnit;
import com.base.util.simplifyspan.unit.SpecialTextUnit;

/**
 * 拼接普通文字、特殊文字和图片，build()得到富文本
 */
public class SimplifySpanBuild {
    private final SpannableStringBuilder mBuilder = new SpannableStringBuilder();

    public SimplifySpanBuild(String text) {
        append(text);
    }

    public SimplifySpanBuild append(String text) {
        // Null or empty strings are skipped, including the constructor argument.
        if (!TextUtils.isEmpty(text)) {
            mBuilder.append(text);
        }
        return this;
    }

    public SimplifySpanBuild append(SpecialTextUnit unit) {
        // Empty styled text adds nothing and no spans; a null unit throws NullPointerException
        // here.
        if (TextUtils.isEmpty(unit.getText())) {
            return this;
        }
        int start = mBuilder.length();
        mBuilder.append(unit.getText());
        int end = mBuilder.length();
        // EXCLUSIVE_EXCLUSIVE keeps text appended later from picking up this color or size.
        mBuilder.setSpan(new ForegroundColorSpan(unit.getTextColor()), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // A size of 0, the default from the two-argument SpecialTextUnit constructor, keeps the
        // TextView's own size; otherwise the float is cut to int (14.5 becomes 14) and treated as
        // dip.
        if (unit.getTextSize() > 0) {
            mBuilder.setSpan(new AbsoluteSizeSpan((int) unit.getTextSize(), true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        SpecialClickableUnit clickableUnit = unit.getClickableUnit();
        if (clickableUnit != null) {
            // The color is passed on so the clickable span paints the text in the same color
            // instead of the default link color.
            mBuilder.setSpan(new CustomClickableSpan(clickableUnit, unit.getTextColor()), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // 点击需要LinkMovementMethod
            if (clickableUnit.getTextView() != null) {
                clickableUnit.getTextView().setMovementMethod(LinkMovementMethod.getInstance());
            }
        }
        return this;
    }

    public SimplifySpanBuild append(SpecialImageUnit unit) {
        BitmapDrawable drawable = new BitmapDrawable(unit.getContext().getResources(), unit.getBitmap());
        // ImageSpan draws with the drawable's bounds, so they are set here to the bitmap's
        // intrinsic size.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        int start = mBuilder.length();
        // 图片占位字符
        mBuilder.append(" ");
        // Gravity 3 aligns the image with the line bottom; any other value aligns it with the text
        // baseline.
        int align = unit.getGravity() == 3 ? DynamicDrawableSpan.ALIGN_BOTTOM : DynamicDrawableSpan.ALIGN_BASELINE;
        mBuilder.setSpan(new ImageSpan(drawable, align), start, mBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public SpannableStringBuilder build() {
        return mBuilder;
    }
}
