/*
 * Shows a short-lived banner at the top of an activity. createAndStart inflates the banner, adds
 * it to the window's decor view through showView, and runs a timed translation animation whose end
 * listener removes it through hideView. Tapping the title opens the screen for the notification
 * and marks the one-to-one IM messages for timId as read.
 */
package com.jalrovia.app.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.base.util.ViewUtil;
import com.jalrovia.app.R;
import com.jalrovia.app.ui.main.bean.NotificationMsgBean;
import com.tencent.imsdk.v2.V2TIMManager;

/**
 * 描述： 应用内顶部消息提示
 */
public class AppMessageUtils {

    public static void createAndStart(final Activity activity, String title, NotificationMsgBean bean, String timId) {
        final View view = LayoutInflater.from(activity).inflate(R.layout.view_app_top_msg, null);

        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewUtil.dp2px(100));

        view.setLayoutParams(layoutParams);

        TextView tv_title = view.findViewById(R.id.tv_title);
        tv_title.setText(title);

        // The click reads bean and timId only when tapped, and bean must be non-null or the tap
        // throws.
        tv_title.setOnClickListener(v -> {
            NotificationMsgUtils.startActivity(activity, bean.orderId, bean.blag, bean.pushType);
            V2TIMManager.getMessageManager().markC2CMessageAsRead(timId, null);
        });

        ObjectAnimator topIn = ObjectAnimator.ofFloat(view, "translationY", 0.0F, (float) -ViewUtil.dp2px(80))
                .setDuration(500);
        ObjectAnimator topOut = ObjectAnimator.ofFloat(view, "translationY", (float) -ViewUtil.dp2px(80), 0.0F)
                .setDuration(500);

        AnimatorSet animatorSet = new AnimatorSet();
        // topIn is chained after both topOut and a 3000 ms delay. topOut (-80dp to 0, 500 ms) and
        // the delay start together, topIn (0 to -80dp) starts at about 3000 ms, and the whole set
        // ends near 3500 ms.
        animatorSet.play(topIn).after(topOut).after(3000);

        // Removal is tied to the end of the whole set, so the banner leaves the decor view only
        // after topIn has finished.
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                //从界面移除
                hideView(activity, view);
            }
        });

        //显示View
        showView(activity, view);
        //开始执行
        animatorSet.start();
    }

    /**
     * 显示
     */
    private static void showView(Activity activity, View view) {
        // When this returns early the view is never attached, and hideView's index check later
        // tolerates the missing child.
        if (activity == null || activity.isFinishing()) return;
        ViewGroup vp = (ViewGroup) activity.getWindow().getDecorView();
        vp.addView(view);
    }

    /**
     * 隐藏
     */
    private static void hideView(Activity activity, View view) {
        if (activity == null || activity.isFinishing()) return;
        ViewGroup vp = (ViewGroup) activity.getWindow().getDecorView();
        int indexOfView = vp.indexOfChild(view);
        if (indexOfView != -1) {
            vp.removeView(view);
        }
    }

}
