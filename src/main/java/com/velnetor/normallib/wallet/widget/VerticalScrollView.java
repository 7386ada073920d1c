/*
 * A ScrollView with only the two standard constructors, so it can be built in code or inflated
 * from XML and scrolls as a plain ScrollView does.
 */
package com.velnetor.normallib.wallet.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 提现页滚动容器
 */
public class VerticalScrollView extends ScrollView {

    public VerticalScrollView(Context context) {
        super(context);
    }

    public VerticalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
