/*
 * Checks the record screens against data built straight through RpTestSupport: the packet detail
 * list with its grab count and best-luck mark, MyRpActivity's received and sent summaries, and
 * TradeHistoryActivity's three trade fragments. Packets are sent and opened by helper calls rather
 * than the UI, so only the reading screens are driven. Lists and summaries load asynchronously, so
 * every read sits behind waitFor on an adapter count or a summary text.
 */
package com.velnetor.normallib.rp;

import static com.velnetor.normallib.RpTestSupport.click;
import static com.velnetor.normallib.RpTestSupport.host;
import static com.velnetor.normallib.RpTestSupport.next;
import static com.velnetor.normallib.RpTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.velnetor.normallib.R;
import com.velnetor.normallib.RpTestSupport;
import com.velnetor.normallib.rp.layout.TradeHistoryFragment;
import com.velnetor.normallib.rp.ui.MyRpActivity;
import com.velnetor.normallib.rp.ui.TradeHistoryActivity;
import com.velnetor.normallib.wallet.ui.RpDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import backend.RedPacketRoutes;

/**
 * A packet's details, my red packets (received / sent) and the trade history (all / in / out).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RpRecordsTest {

    private RedPacketRoutes mRoutes;

    @Before
    public void setUp() {
        mRoutes = RpTestSupport.setUp();
    }

    @Test
    public void packetDetails_showGrabsAndBestLuck() {
        // A lucky packet of three shares totalling 3.00 (type 1, total as the third argument); two
        // fresh users grab before the detail screen opens, leaving one share.
        String sender = RpTestSupport.richUser(mRoutes, "20.00");
        String id = RpTestSupport.paidGroupPacket(sender, "3", "3.00", 1);
        RpTestSupport.open(RpTestSupport.newUser(), id);
        RpTestSupport.open(RpTestSupport.newUser(), id);

        Activity host = host();
        RpDetailActivity.launch(host, 0, sender, RpTestSupport.TOKEN, id, sender, null);
        RpDetailActivity detail = next(host, RpDetailActivity.class).get();
        ListView list = detail.findViewById(R.id.listView);
        // header + two grabs + footer
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 4);
        String num = ((TextView) detail.findViewById(R.id.tv_rp_num)).getText().toString();
        // The partly grabbed summary starts with the 2 of 3 count and ends with the 3.00 total.
        assertTrue(num, num.startsWith("已领取2/3个"));
        assertTrue(num, num.endsWith("/3.00元"));

        // The third grab empties the packet; a freshly launched detail then shows the finished
        // summary and three grab rows.
        RpTestSupport.open(RpTestSupport.newUser(), id);
        RpDetailActivity done = launchDetail(sender, id);
        String doneNum = ((TextView) done.findViewById(R.id.tv_rp_num)).getText().toString();
        assertTrue(doneNum, doneNum.startsWith("3个红包共3.00元"));
        ListView doneList = done.findViewById(R.id.listView);
        // Rows 1 to 3 are the grabs, with row 0 the header and row 4 the footer; exactly one of
        // them must show the best-luck mark.
        int best = 0;
        for (int i = 1; i <= 3; i++) {
            View row = doneList.getAdapter().getView(i, null, doneList);
            if (row.findViewById(R.id.tv_best).getVisibility() == View.VISIBLE) best++;
        }
        assertEquals(1, best);
    }

    @Test
    public void myRedPackets_receivedAndSent() {
        String sender = RpTestSupport.richUser(mRoutes, "20.00");
        String receiver = RpTestSupport.newUser();
        // The receiver takes 1.00 from a normal packet (type 0, two shares of 1.00 each) and 2.50
        // from a one-share lucky packet, so the received summary reads 2 packets, 3.50.
        RpTestSupport.open(receiver, RpTestSupport.paidGroupPacket(sender, "2", "1.00", 0));
        RpTestSupport.open(receiver, RpTestSupport.paidGroupPacket(sender, "1", "2.50", 1));

        Activity host = host();
        MyRpActivity.start(host, receiver, RpTestSupport.TOKEN);
        MyRpActivity received = next(host, MyRpActivity.class).get();
        waitFor(() -> text(received, R.id.tv_summary).startsWith("共收到2个红包，共计3.50元"));
        // One row per received packet.
        assertEquals(2, ((ListView) received.findViewById(R.id.listView)).getAdapter().getCount());

        MyRpActivity.start(host, sender, RpTestSupport.TOKEN);
        MyRpActivity mine = next(host, MyRpActivity.class).get();
        // ll_out switches to the sent tab, whose summary lives inside the visible fragment; the
        // sender paid 2 × 1.00 + 2.50 = 4.50.
        click(mine.findViewById(R.id.ll_out));
        waitFor(() -> visibleSummary(mine).startsWith("共发出2个红包，共计4.50元"));
    }

    @Test
    public void tradeHistory_allInOut() {
        String uid = RpTestSupport.richUser(mRoutes, "30.00");        // recharge: in
        RpTestSupport.paidGroupPacket(uid, "2", "2.00", 0);             // packet: out
        RpTestSupport.open(uid, RpTestSupport.paidGroupPacket(RpTestSupport.richUser(mRoutes, "5.00"), "1", "1.00", 1)); // grab: in

        Activity host = host();
        TradeHistoryActivity.start(host, uid, RpTestSupport.TOKEN);
        TradeHistoryActivity history = next(host, TradeHistoryActivity.class).get();
        click(history.findViewById(R.id.ll_out));
        // The wait needs all three fragments to exist with loaded lists: type 0 holds all 3
        // trades, type 1 the recharge and the grab, and type 2 the sent packet. count gives -1 for
        // a fragment without a view, which keeps waitFor polling.
        waitFor(() -> count(history, 0) == 3 && count(history, 1) == 2 && count(history, 2) == 1);
    }

    /**
     * Same launch as in packetDetails, but it waits for five rows (header, three grabs, footer),
     * so only a fully grabbed packet passes.
     */
    private RpDetailActivity launchDetail(String sender, String id) {
        Activity host = host();
        RpDetailActivity.launch(host, 0, sender, RpTestSupport.TOKEN, id, sender, null);
        RpDetailActivity detail = next(host, RpDetailActivity.class).get();
        ListView list = detail.findViewById(R.id.listView);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 5);
        return detail;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Returns the summary of the first visible fragment that has a view, or an empty string while
     * none does; that fails startsWith and keeps the caller polling.
     */
    private static String visibleSummary(FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.isVisible() && f.getView() != null) {
                return ((TextView) f.getView().findViewById(R.id.tv_summary)).getText().toString();
            }
        }
        return "";
    }

    /** Rows shown by the trade fragment of one type, -1 while it isn't created. */
    private static int count(FragmentActivity activity, int type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Trade fragments are told apart by their "type" argument.
            if (f instanceof TradeHistoryFragment && f.getArguments().getInt("type") == type && f.getView() != null) {
                return ((ListView) f.getView().findViewById(R.id.listView)).getAdapter().getCount();
            }
        }
        return -1;
    }
}
