/*
 * Drives the order-detail screen in its worker mode (type 2) against the replacement server. The
 * tests cover accepting, the real-name checks, coupons, added expenses, completion, agreeing to a
 * refund, evaluation, complaint and deletion. setUp publishes one order priced 100 as the
 * publisher and leaves the worker uncertified, so each test certifies the worker or advances the
 * order itself. Calls act as whichever account use last selected. open(status) always switches to
 * the worker and waits for the given status text before returning.
 */
package com.jalrovia.app.ui.mine.order;

import static com.jalrovia.app.ui.mine.order.MineOrderSupport.await;
import static com.jalrovia.app.ui.mine.order.MineOrderSupport.awaitText;
import static com.jalrovia.app.ui.mine.order.MineOrderSupport.confirm;
import static com.jalrovia.app.ui.mine.order.MineOrderSupport.next;
import static com.jalrovia.app.ui.mine.order.MineOrderSupport.order;
import static com.jalrovia.app.ui.mine.order.MineOrderSupport.popup;
import static com.jalrovia.app.ui.mine.order.MineOrderSupport.started;
import static com.jalrovia.app.ui.mine.order.MineOrderSupport.use;
import static com.jalrovia.app.ui.mine.order.MineOrderSupport.visible;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.base.bean.UserInfoBean;
import com.jalrovia.app.MyApplication;
import com.jalrovia.app.R;
import com.jalrovia.app.ui.main.activity.ReportActivity;
import com.jalrovia.app.ui.mine.activity.MineCouponActivity;
import com.jalrovia.app.ui.mine.activity.MineEvaluateActivity;
import com.jalrovia.app.ui.mine.activity.MineOrderDetailActivity;
import com.jalrovia.app.ui.mine.activity.MineSettingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import backend.ReplacementServer;

/**
 * Orders I serve (MineOrderDetailActivity type 2) against the replacement server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class MineServedOrderTest {

    private ReplacementServer mServer;
    private UserInfoBean mPublisher;
    private UserInfoBean mWorker;
    private String mId;

    @Before
    public void setUp() throws Exception {
        mServer = MineOrderSupport.start();
        mPublisher = MineOrderSupport.login(MineOrderSupport.newPhone());
        mId = MineOrderSupport.publish("打扫卫生", 100);
        // The publisher is credited 200, enough for the 100 price plus the 20 of expenses that one
        // test adds.
        MineOrderSupport.credit(mServer, mPublisher, 200);
        // The worker logs in without certification, which the real-name tests rely on.
        mWorker = MineOrderSupport.login(MineOrderSupport.newPhone());
    }

    /**
     * Waits on the expected status text rather than the title, so callers can act on the buttons
     * of that state right away.
     */
    private MineOrderDetailActivity open(String status) {
        use(mWorker);
        Intent intent = new Intent(MyApplication.sContext, MineOrderDetailActivity.class)
                .putExtra("id", mId).putExtra("type", 2);
        MineOrderDetailActivity activity = Robolectric.buildActivity(MineOrderDetailActivity.class, intent).setup().get();
        awaitText(activity, R.id.tv_status, status);
        return activity;
    }

    /** The worker has accepted and the publisher has paid by balance. */
    private void acceptedAndPaid() {
        MineOrderSupport.certify(mWorker);
        MineOrderSupport.step(mId, 0);
        use(mPublisher);
        // Pays the actualAmount read from the server rather than a fixed 100, so the payment
        // follows any change made to the order.
        MineOrderSupport.payByBalance(mId, order(mId).actualAmount, "person");
    }

    @Test
    public void acceptAsksForRealNameVerificationFirst() {
        MineOrderDetailActivity detail = open("待接单");
        assertTrue(visible(detail, R.id.tv_btn_service_accept));
        detail.findViewById(R.id.tv_btn_service_accept).performClick();
        // An uncertified worker gets a prompt instead of accepting. Confirming it opens the
        // settings screen with type 5, and the order stays in release.
        assertEquals("暂未实名认证的用户无法接单，是否前往实名认证？", confirm());
        Intent intent = started(detail);
        assertEquals(MineSettingActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(5, intent.getIntExtra("type", 0));
        assertEquals("release", order(mId).state);
    }

    @Test
    public void verificationUnderReviewOnlyTellsToWait() {
        // The status is changed on the bean before open, which passes this same bean to use.
        mWorker.identityCertStatus = "PROCESSING";
        MineOrderDetailActivity detail = open("待接单");
        detail.findViewById(R.id.tv_btn_service_accept).performClick();
        assertEquals("实名认证正在审核中，请耐心等待审核完成", confirm());
        // With verification under review, the dialog only informs: no screen starts and the order
        // is not taken.
        assertNull(started(detail));
        assertEquals("release", order(mId).state);
    }

    @Test
    public void acceptWithCouponAddExpensesAndMarkComplete() {
        MineOrderSupport.certify(mWorker);
        MineOrderDetailActivity detail = open("待接单");
        // The coupon row stays hidden until a coupon is chosen.
        assertFalse(visible(detail, R.id.ll_coupon));

        // apply a coupon: the coupon list answers with the one chosen
        detail.findViewById(R.id.tv_btn_user_coupon).performClick();
        Intent pick = started(detail);
        assertEquals(MineCouponActivity.class.getName(), pick.getComponent().getClassName());
        // The coupon list is opened with type "1". Its answer is replayed with request code 1, the
        // chosen coupon's id and a money value of 5.0.
        assertEquals("1", pick.getStringExtra("type"));
        String coupon = MineOrderSupport.coupon("1");
        MineOrderSupport.reply(detail, 1, Activity.RESULT_OK, new Intent().putExtra("id", coupon).putExtra("money", 5.0));
        assertTrue(visible(detail, R.id.ll_coupon));
        assertEquals("免佣金优惠券", ((TextView) detail.findViewById(R.id.tv_coupon_name)).getText().toString());

        detail.findViewById(R.id.tv_btn_service_accept).performClick();
        assertEquals("确定接受该订单吗？", confirm());
        awaitText(detail, R.id.tv_status, "待付款");
        // Accepting records the worker as receiver and stores the chosen coupon on the order.
        assertEquals(mWorker.userNumber, order(mId).receiver);
        assertEquals(coupon, order(mId).coupon);

        // add expenses while waiting for the payment
        assertTrue(visible(detail, R.id.tv_btn_service_add));
        detail.findViewById(R.id.tv_btn_service_add).performClick();
        ((EditText) popup().findViewById(R.id.et_price)).setText("20");
        ((EditText) popup().findViewById(R.id.et_content)).setText("材料费");
        popup().findViewById(R.id.tv_submit).performClick();
        await(() -> visible(detail, R.id.ll_add));
        assertEquals("材料费", ((TextView) detail.findViewById(R.id.tv_add_content)).getText().toString());
        // no service fee is taken on these orders, so none on the added amount either
        assertEquals("-0.0", ((TextView) detail.findViewById(R.id.tv_add_cover_charge)).getText().toString());
        // The 20 entered is stored as the order's expenses.
        assertEquals(20, order(mId).orderDetails.expenses, 0.001);

        // the publisher pays, the worker marks the order complete
        use(mPublisher);
        // The publisher pays the actualAmount read after the expenses were added. The detail is
        // then reloaded under each account in turn, ending as the worker.
        MineOrderSupport.payByBalance(mId, order(mId).actualAmount, "person");
        detail.initLoadData();
        use(mWorker);
        detail.initLoadData();
        awaitText(detail, R.id.tv_status, "待完成");
        detail.findViewById(R.id.tv_btn_service_success).performClick();
        // Marking the order complete moves the server to releaseEnd and the screen to awaiting
        // confirmation.
        assertEquals("该订单已完成？请确认", confirm());
        awaitText(detail, R.id.tv_status, "待确认");
        assertEquals("releaseEnd", order(mId).state);
    }

    @Test
    public void giveUpBeforeThePayment() {
        MineOrderSupport.certify(mWorker);
        MineOrderSupport.step(mId, 0);
        MineOrderDetailActivity detail = open("待付款");
        detail.findViewById(R.id.tv_btn_service_cancel).performClick();
        assertEquals("确定取消该订单吗？", confirm());
        awaitText(detail, R.id.tv_status, "待接单");
        // Cancelling before payment returns the order to waiting and clears its receiver.
        assertNull(order(mId).receiver);
    }

    @Test
    public void agreeToRefundEvaluateComplainAndDelete() {
        acceptedAndPaid();
        // the publisher asks for 30 back
        use(mPublisher);
        // The publisher's refund request of 30 leaves the order awaiting the worker's
        // confirmation.
        MineOrderSupport.refund(mId, 30);
        MineOrderDetailActivity detail = open("待确认");

        detail.findViewById(R.id.tv_btn_service_agree).performClick();
        assertEquals("确定同意退款吗？", confirm());
        awaitText(detail, R.id.tv_status, "待评价");
        // The expected 70 is the 100 paid less the 30 refunded once the worker agrees.
        assertEquals(70, MineOrderSupport.balance(), 0.001);

        // evaluate the publisher
        detail.findViewById(R.id.tv_btn_service_evaluate).performClick();
        MineEvaluateActivity evaluate = next(detail, MineEvaluateActivity.class);
        // The worker's evaluation form starts with a different first item than the publisher's
        // form.
        assertEquals("态度热情", ((TextView) evaluate.findViewById(R.id.tv_item_1)).getText().toString());
        evaluate.findViewById(R.id.tv_publish).performClick();
        await(evaluate::isFinishing);
        awaitText(detail, R.id.tv_status, "完成");
        // An evaluation by the worker sets the state to reCeValuate.
        assertEquals("reCeValuate", order(mId).state);

        // complain about the publisher
        detail.findViewById(R.id.tv_btn_service_complaint).performClick();
        Intent complaint = started(detail);
        assertEquals(ReportActivity.class.getName(), complaint.getComponent().getClassName());
        // A complaint about the publisher opens the report screen with type 3.
        assertEquals(3, complaint.getIntExtra("type", 0));

        // delete it from my side
        assertTrue(visible(detail, R.id.tv_btn_service_delete));
        detail.findViewById(R.id.tv_btn_service_delete).performClick();
        assertEquals("确定删除该订单吗？", confirm());
        await(detail::isFinishing);
        use(mWorker);
        // After deleting from the worker's side, the worker's served list is empty.
        assertTrue(MineOrderSupport.served().isEmpty());
    }
}
