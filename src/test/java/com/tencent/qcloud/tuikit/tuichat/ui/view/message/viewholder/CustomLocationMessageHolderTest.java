/*
 * Binds a location message to its view holder and checks the card: the place name and address fill
 * the title and content, and a message from the other party gets the light custom "other" bubble
 * background. A click on the content frame sends a navigation event, with the coordinates and a
 * combined address, to the session listener, which RecordingChatListener replaces here.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.tencent.qcloud.tuicore.util.TUIChatImpl;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomLocationMessageBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CustomLocationMessageHolderTest {

    @Test
    public void locationCardShowsPlaceAndOpensNavigation() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecordingChatListener listener = new RecordingChatListener();
        // The holder reports clicks through this global listener, so it must be set before the
        // click.
        TUIChatImpl.setSessionListener(listener);

        FrameLayout itemView = new FrameLayout(activity);
        CustomLocationMessageHolder holder = new CustomLocationMessageHolder(itemView);
        CustomLocationMessageBean msg = new CustomLocationMessageBean("人民公园", "南京西路231号", 31.23, 121.47);
        // Not sent by the user, so the other party's bubble background is expected.
        msg.setSelf(false);
        holder.layoutVariableViews(msg, 0);

        assertEquals("人民公园", ((TextView) itemView.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("南京西路231号", ((TextView) itemView.findViewById(R.id.tv_content)).getText().toString());
        assertEquals(R.drawable.chat_bubble_other_bg_light_custom,
                shadowOf(itemView.findViewById(R.id.ll_content_location).getBackground()).getCreatedFromResId());
        // Binding alone fires no event; only the click below does.
        assertNull(listener.mEvent);

        holder.msgContentFrame.performClick();
        assertEquals("navigation", listener.mEvent);
        // A delta of 0 means the coordinates must come through unchanged, with no rounding on the
        // way.
        assertEquals(31.23, (double) listener.mArgs[0], 0);
        assertEquals(121.47, (double) listener.mArgs[1], 0);
        // The place name and address are joined with a comma and no space, for example "A" and "B"
        // become "A,B".
        assertEquals("人民公园,南京西路231号", listener.mArgs[2]);
    }
}
