/*
 * Binds an order message to its view holder and checks the card: the title and price text, and the
 * light custom "self" bubble background for a message the user sent. A click on the content frame
 * sends an "order" event to the session listener, which RecordingChatListener replaces here. The
 * event carries the order id, the creator and the push type, in that order.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.tencent.qcloud.tuicore.util.TUIChatImpl;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.CustomOrderInfoMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomOrderInfoMessageBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CustomOrderInfoMessageHolderTest {

    @Test
    public void orderCardShowsOrderAndOpensIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecordingChatListener listener = new RecordingChatListener();
        TUIChatImpl.setSessionListener(listener);

        CustomOrderInfoMessage order = new CustomOrderInfoMessage();
        // The cover is a file path under the activity's cache directory.
        order.blink = activity.getCacheDir() + "/cover.jpg";
        order.title = "上门保洁 2小时";
        order.price = "88.00";
        order.orderId = "O20240001";
        order.creator = "u1001";
        order.pushType = "2";
        CustomOrderInfoMessageBean msg = new CustomOrderInfoMessageBean(order);
        // Sent by the user, so the self bubble background is expected below.
        msg.setSelf(true);

        FrameLayout itemView = new FrameLayout(activity);
        CustomOrderInfoMessageHolder holder = new CustomOrderInfoMessageHolder(itemView);
        // Position 0 is passed because this card does not depend on its place in the list.
        holder.layoutVariableViews(msg, 0);

        assertEquals("上门保洁 2小时", ((TextView) itemView.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("88.00", ((TextView) itemView.findViewById(R.id.tv_price)).getText().toString());
        assertEquals(R.drawable.chat_bubble_self_bg_light_custom,
                shadowOf(itemView.findViewById(R.id.ll_content).getBackground()).getCreatedFromResId());

        holder.msgContentFrame.performClick();
        assertEquals("order", listener.mEvent);
        // RecordingChatListener stores the arguments in call order, so index 0 is the first value
        // the holder passed to onOrderClicker: the order id.
        assertEquals("O20240001", listener.mArgs[0]);
        assertEquals("u1001", listener.mArgs[1]);
        // The push type is passed as given, as the string "2".
        assertEquals("2", listener.mArgs[2]);
    }
}
