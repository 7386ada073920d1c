/*
 * Builds TitleView from attribute sets and checks what it renders: title text and color, left text
 * with its back icon, and right text or image. The first test also checks listener order and that
 * a left tap both reports and finishes the host activity. The second uses the image right type
 * with the left button turned off, then switches to the white title style and checks the color,
 * the back icon and the layout height.
 */
package com.base.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.util.AttributeSet;
import android.view.View;

import com.base.BaseApp;
import com.base.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The title bar renders from its attributes; the left view goes back, the right view reports.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class TitleViewTest {

    @Test
    public void rendersFromAttributesAndAnswersClicks() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.middleText, "我的订单")
                .addAttribute(R.attr.middleTextColor, "#FF333333")
                .addAttribute(R.attr.leftText, "返回")
                .addAttribute(R.attr.rightText, "保存")
                .build();
        TitleView titleView = new TitleView(activity, attrs);
        activity.setContentView(titleView);

        assertEquals("我的订单", titleView.getTitleText().getText().toString());
        // The "#FF333333" attribute string parses to the int 0xFF333333.
        assertEquals(0xFF333333, titleView.getTitleText().getCurrentTextColor());
        assertEquals("返回", titleView.getLeftView().getText().toString());
        // default back image from ui_ic_green_back sits left of the text
        assertNotNull(titleView.getLeftView().getCompoundDrawables()[0]);
        assertEquals("保存", titleView.getRightTextView().getText().toString());
        // With the default text type on the right, no right image view exists.
        assertNull(titleView.getRightImageView());

        final List<String> clicks = new ArrayList<>();
        titleView.setOnLeftAndRightClickListener(new TitleView.OnLeftAndRightClickListener() {
            @Override
            public void onLeftButtonClick() {
                clicks.add("left");
            }

            @Override
            public void onRightButtonClick(View view) {
                clicks.add("right");
            }
        });
        // The right view is tapped first, so the recorded order is right, then left.
        titleView.getRightTextView().performClick();
        titleView.getLeftView().performClick();
        assertEquals(2, clicks.size());
        assertEquals("right", clicks.get(0));
        assertEquals("left", clicks.get(1));
        // A left tap also finishes the activity, on top of calling onLeftButtonClick.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void imageTypeAndWhiteTitle() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.rightType, "image")
                .addAttribute(R.attr.rightBackground, "@mipmap/ui_ic_no_data")
                .addAttribute(R.attr.leftButtonInVisible, "false")
                .build();
        // A LinearLayout parent gives the title view real layout params, whose height is checked
        // against title_height.
        android.widget.LinearLayout root = new android.widget.LinearLayout(activity);
        TitleView titleView = new TitleView(activity, attrs);
        root.addView(titleView);
        activity.setContentView(root);

        assertNull(titleView.getLeftView());
        assertNull(titleView.getRightTextView());
        assertNotNull(titleView.getRightImageView().getDrawable());

        // Switches the title color to black and the back icon to ui_ic_back_black.
        titleView.setWhiteTypeTitle();
        assertEquals(activity.getResources().getColor(R.color.black), titleView.getTitleTextColor());
        assertEquals(R.mipmap.ui_ic_back_black, titleView.getBackDrawableRes());
        assertEquals((int) activity.getResources().getDimension(R.dimen.title_height), titleView.getLayoutParams().height);
    }
}
