package com.velnetor.normallib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.velnetor.normallib.base.interfaces.IJrmfUserInfoProvider;
import com.velnetor.normallib.base.interfaces.IUserInfoListener;
import com.velnetor.normallib.rp.ui.MyRpActivity;
import com.velnetor.normallib.rp.ui.SendSingleEnvelopesActivity;
import com.velnetor.normallib.rp.ui.TradeHistoryActivity;
import com.velnetor.normallib.wallet.JrmfWalletClient;
import com.velnetor.normallib.wallet.ui.MyWalletActivity;
import com.velnetor.normallib.wallet.ui.RpDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import backend.RedPacketRoutes;
import backend.TestServer;

/**
 * Example of what a caller of the library writes: set up JrmfClient once (usually in Application.onCreate), then
 * open the library's screens from its own activity.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class JrmfClientExampleTest {

    @Test
    public void callerSetsUpClientAndOpensScreens() {
        TestServer.start();   // the replacement server, as "app.host"
        Application app = RuntimeEnvironment.getApplication();

        // 1. set up: partner id and name (the packets' name), nick names and avatars from the host app
        JrmfClient.init(app, "partner-1", "示例红包");
        JrmfClient.setDynamicVail(false);
        JrmfClient.setJrmfUserInfoProvider(new IJrmfUserInfoProvider() {
            @Override
            public void getUserInfo(String custUid, IUserInfoListener listener) {
                listener.onCallBack(null, "昵称-" + custUid);
            }
        });
        assertEquals(app, JrmfClient.getAppContext());

        String me = RpTestSupport.richUser(RedPacketRoutes.get(), "20.00");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();

        // 2. send a packet to a friend: the result comes back to onActivityResult ("envelopesID", ...)
        Intent send = new Intent(caller, SendSingleEnvelopesActivity.class);
        send.putExtra("userId", me);
        send.putExtra("thirdToken", RpTestSupport.TOKEN);
        send.putExtra("userName", "我");
        send.putExtra("TargetId", "friend-1");
        caller.startActivityForResult(send, 1);
        assertNotNull(RpTestSupport.next(caller, SendSingleEnvelopesActivity.class).get());

        // 3. wallet, my red packets, trade history, a packet's details
        JrmfWalletClient.intentWallet(caller, me, RpTestSupport.TOKEN, "我", null);
        MyWalletActivity wallet = RpTestSupport.next(caller, MyWalletActivity.class).get();
        RpTestSupport.waitFor(() -> "20.00".equals(((TextView) wallet.findViewById(R.id.tv_balance)).getText().toString()));

        MyRpActivity.start(caller, me, RpTestSupport.TOKEN);
        RpTestSupport.next(caller, MyRpActivity.class);
        TradeHistoryActivity.start(caller, me, RpTestSupport.TOKEN);
        RpTestSupport.next(caller, TradeHistoryActivity.class);

        String packet = RpTestSupport.paidGroupPacket(me, "2", "2.00", 1);
        RpDetailActivity.launch(caller, 0, me, RpTestSupport.TOKEN, packet, "我", null);
        RpDetailActivity detail = RpTestSupport.next(caller, RpDetailActivity.class).get();
        // the name comes from the caller's user-info provider
        RpTestSupport.waitFor(() -> ((TextView) detail.findViewById(R.id.tv_username)).getText().toString()
                .equals("昵称-" + me + "的红包"));
        assertTrue(shadowOf(caller).getNextStartedActivity() == null);
        JrmfClient.setJrmfUserInfoProvider(null);
    }
}
