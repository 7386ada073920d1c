/*
 * Callback for a tapped CustomClickableSpan, given the TextView registered with it and the span.
 */
package com.base.util.simplifyspan.other;

import android.widget.TextView;

import com.base.util.simplifyspan.customspan.CustomClickableSpan;

public interface OnClickableSpanListener {

    void onClick(TextView tv, CustomClickableSpan clickableSpan);
}
