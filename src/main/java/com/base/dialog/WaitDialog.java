/*
 * A title-less loading dialog with a transparent background that shows the ui_empty_view layout
 * with its loading view and loading text made visible. Touches outside the dialog do not cancel
 * it.
 */
package com.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.base.R;

/**
 * 加载框
 *
 */
public class WaitDialog extends Dialog {

    public WaitDialog(Context context) {
        super(context, R.style.dialog_style);
        getWindow().setBackgroundDrawableResource(R.color.ui_color_transparent);
        // The no-title feature has to be requested before setContentView adds the layout.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.ui_empty_view);
        findViewById(R.id.ui_ll_empty).setBackground(null);
        findViewById(R.id.loadView).setVisibility(View.VISIBLE);
        TextView tv = findViewById(R.id.error_text);
        tv.setVisibility(View.VISIBLE);
        tv.setText(R.string.loading);
    }
}
