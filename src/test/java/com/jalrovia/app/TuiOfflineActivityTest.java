package com.jalrovia.app;

import static com.jalrovia.app.StartSupport.clearStarted;
import static com.jalrovia.app.StartSupport.open;
import static com.jalrovia.app.StartSupport.started;
import static com.jalrovia.app.ui.mine.MineUserTestSupport.login;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.jalrovia.app.ui.mine.activity.MineMerchantOrderDetailActivity;
import com.jalrovia.app.util.NotificationMsgUtils;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuicore.TUILogin;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.TestServer;

/**
 * A tap on an offline push: the IM login, then the main screen with what the push names, which
 * goes on to the order or the chat.
 */
@RunWith(RobolectricTestRunner.class)
public class TuiOfflineActivityTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        TUILogin.logout(null);
        login();
        clearStarted();
    }

    private static Intent push(String entity) {
        return new Intent().putExtra("ext", "{\"entity\":" + entity + "}");
    }

    /** The offline screen's hand-on to the main screen, which is then opened with it. */
    private static Intent routed(Intent push) {
        TuiOfflineActivity offline = open(TuiOfflineActivity.class, push);
        assertTrue(offline.isFinishing());
        Intent main = started(MainActivity.class);
        open(MainActivity.class, main);
        return main;
    }

    @Test
    public void orderPushOpensOrder() {
        Intent main = routed(push("{\"chatType\":0,\"content\":\"{\\\"orderId\\\":\\\"o7\\\",\\\"blag\\\":2,\\\"pushType\\\":\\\"mch\\\"}\"}"));
        assertTrue(TUILogin.isUserLogined());
        assertEquals("{\"orderId\":\"o7\",\"blag\":2,\"pushType\":\"mch\"}", main.getStringExtra("bean"));
        // the order dialog is skipped once for this tap
        assertFalse(NotificationMsgUtils.isShowDialog);
        Intent order = started(MineMerchantOrderDetailActivity.class);
        assertEquals("o7", order.getStringExtra("id"));
        assertEquals(2, order.getIntExtra("type", 0));
    }

    @Test
    public void chatPushOpensChat() {
        Intent main = routed(push("{\"chatType\":1,\"action\":1,\"sender\":\"10000009\",\"nickname\":\"小王\"}"));
        assertEquals("10000009", main.getStringExtra("chatId"));
        assertEquals("TUIC2CChatActivity", TUICore.getLastActivityName());
        assertEquals("10000009", TUICore.getLastParam().getString("chatId"));
        assertEquals("小王", TUICore.getLastParam().getString("chatName"));
        assertEquals(1, TUICore.getLastParam().getInt("chatType"));
    }

    @Test
    public void pushWithoutMessageOpensMainOnly() {
        Intent main = routed(new Intent());
        assertNull(main.getExtras());
        // a chat push with no sender has no chat to open
        clearStarted();
        assertNull(routed(push("{\"chatType\":1,\"action\":1}")).getExtras());
    }
}
