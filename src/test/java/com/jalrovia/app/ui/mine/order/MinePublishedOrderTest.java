/*
 * Drives the order-detail screen in its publisher mode (type 1) through Robolectric against the
 * replacement server. The tests follow an order through acceptance, payment, completion,
 * evaluation, refund and the contact actions. Each test starts from setUp's fresh pair of accounts
 * and one published order. MineOrderSupport.use picks the account that the following calls act as,
 * so each step is preceded by use for the party taking it. Server effects are read back through
 * order(mId) and balance(). Screen effects are checked by waiting on the status text, because the
 * screen loads its data after it opens.
 */
package com.jalrovia.app.ui.mine.order;

import static com.jalrovia.app.ui.mine.order.MineOrderSupport.await;
import static com.jalrovia.app.ui.mine.order.MineOrderSupport.awaitText;
import static com.jalrovia.app.ui.mine.order.MineOrderSupport.confirm;
import static com.jalrovia.app.ui.mine.order.MineOrderSupport.next;
import static com.jalrovia.app.ui.mine.order.MineOrderSupport.order;
import static com.jalrovia.app.ui.mine.order.MineOrderSupport.popup;
import static com.jalrovia.app.ui.mine.order.MineOrderSupport.use;
import static com.jalrovia.app.ui.mine.order.MineOrderSupport.visible;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import com.base.bean.UserInfoBean;
import com.google.gson.JsonObject;
import com.jalrovia.app.MyApplication;
import com.jalrovia.app.R;
import com.jalrovia.app.ui.main.activity.ReportActivity;
import com.jalrovia.app.ui.mine.activity.MineEvaluateActivity;
import com.jalrovia.app.ui.mine.activity.MineOrderDetailActivity;
import com.jalrovia.app.ui.mine.activity.pay.MinePayActivity;
import com.jalrovia.app.ui.mine.activity.pay.MinePaySuccessActivity;
import com.landavan.lib_photo.ImagePicker;
import com.landavan.lib_photo.bean.MediaBean;
import com.tencent.qcloud.tuicore.TUICore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;

import backend.ReplacementServer;

/**
 * Orders I posted (MineOrderDetailActivity type 1) against the replacement server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class MinePublishedOrderTest {

    /**
     * JUnit builds a new instance for each test and setUp refills these fields, so no test sees
     * another test's accounts or order.
     */
    private ReplacementServer mServer;
    private UserInfoBean mPublisher;
    private UserInfoBean mWorker;
    private String mId;

    @Before
    public void setUp() {
        mServer = MineOrderSupport.start();
        // The worker logs in and is certified first. The publisher logs in last, right before the
        // order is published. An uncertified worker is stopped at acceptance in the served-order
        // tests, so the certification is what lets accept() move this order later.
        mWorker = MineOrderSupport.login(MineOrderSupport.newPhone());
        MineOrderSupport.certify(mWorker);
        mPublisher = MineOrderSupport.login(MineOrderSupport.newPhone());
        mId = MineOrderSupport.publish("修理水管", 100);
    }

    /**
     * Opens the detail as the publisher and returns only after the order title has loaded, so
     * callers can read the status without racing the screen's load.
     */
    private MineOrderDetailActivity open() {
        use(mPublisher);
        Intent intent = new Intent(MyApplication.sContext, MineOrderDetailActivity.class)
                .putExtra("id", mId).putExtra("type", 1);
        MineOrderDetailActivity activity = Robolectric.buildActivity(MineOrderDetailActivity.class, intent).setup().get();
        awaitText(activity, R.id.tv_title, "修理水管");
        return activity;
    }

    /**
     * Moves the order one step as the worker. From a fresh order, the tests then expect the
     * awaiting-payment status. A second step after payment gives the awaiting-confirmation status.
     */
    private void accept() {
        use(mWorker);
        MineOrderSupport.step(mId, 0);
    }

    @Test
    public void payByBalanceConfirmAndEvaluateWithPictures() throws Exception {
        accept();
        // Credits 150 so the balance covers the 100 price and leaves 50, which is checked after
        // paying.
        MineOrderSupport.credit(mServer, mPublisher, 150);
        MineOrderDetailActivity detail = open();
        assertEquals("待付款", ((TextView) detail.findViewById(R.id.tv_status)).getText().toString());

        // pay by balance
        detail.findViewById(R.id.tv_btn_pay).performClick();
        MinePayActivity pay = next(detail, MinePayActivity.class);
        // Waits for the balance option to show the credited 150, because the balance is fetched
        // after the pay screen opens.
        await(() -> ((TextView) pay.findViewById(R.id.rb_yue)).getText().toString().contains("150"));
        // The pay screen formats the price with two decimals, while the success screen below is
        // expected to show one.
        assertEquals("¥100.00", ((TextView) pay.findViewById(R.id.tv_price)).getText().toString());
        pay.findViewById(R.id.rb_yue).performClick();
        pay.findViewById(R.id.tv_go_pay).performClick();
        // A successful balance payment finishes the pay screen with RESULT_OK and starts the
        // success screen from it.
        await(pay::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(pay).getResultCode());
        MinePaySuccessActivity success = next(pay, MinePaySuccessActivity.class);
        assertEquals("¥100.0", ((TextView) success.findViewById(R.id.tv_pay_total)).getText().toString());
        assertEquals("余额支付", ((TextView) success.findViewById(R.id.tv_pay_type)).getText().toString());
        // 150 credited minus the 100 paid.
        assertEquals(50, MineOrderSupport.balance(), 0.001);

        // the pay result reloads the detail
        shadowOf(detail).receiveResult(new Intent(detail, MinePayActivity.class), Activity.RESULT_OK, null);
        awaitText(detail, R.id.tv_status, "待完成");

        // the worker finishes, the publisher confirms completion
        use(mWorker);
        // The worker's second step is not seen by the open detail screen on its own. initLoadData
        // is therefore called after switching back to the publisher.
        MineOrderSupport.step(mId, 0);
        use(mPublisher);
        detail.initLoadData();
        awaitText(detail, R.id.tv_status, "待确认");
        detail.findViewById(R.id.tv_btn_success).performClick();
        // confirm() yields the text of the dialog the click opened. The status change that follows
        // shows the dialog went through.
        assertEquals("确定完成该订单吗？", confirm());
        awaitText(detail, R.id.tv_status, "待评价");
        // The server state becomes valuate while the screen shows the awaiting-evaluation label.
        assertEquals("valuate", order(mId).state);

        // evaluate the worker with a picture
        detail.findViewById(R.id.tv_btn_evaluate).performClick();
        MineEvaluateActivity evaluate = next(detail, MineEvaluateActivity.class);
        // The publisher's evaluation form starts with a service-attitude item. The worker's form
        // in the served-order tests starts with a different item.
        assertEquals("服务态度", ((TextView) evaluate.findViewById(R.id.tv_item_1)).getText().toString());
        ((EditText) evaluate.findViewById(R.id.et_content)).setText("准时又专业");
        // Attaches one picture before publishing so the stored photo URL can be checked
        // afterwards.
        pick(evaluate);
        evaluate.findViewById(R.id.tv_publish).performClick();
        await(evaluate::isFinishing);
        awaitText(detail, R.id.tv_status, "完成");
        // After the publisher evaluates, the server state is reLeValuate and the screen shows the
        // finished label.
        assertEquals("reLeValuate", order(mId).state);
        JsonObject review = MineOrderSupport.lastEvaluationOf(mWorker);
        // The comment text is stored under code. The picture's URL is expected to lie under the
        // server's files/ path.
        assertEquals("准时又专业", review.get("code").getAsString());
        assertTrue(review.get("photoUrl").getAsString().contains("files/"));
    }

    @Test
    public void weChatAndAlipayEndUnpaid() {
        accept();
        // The order bean is read before use(mPublisher), while the worker is still current. It is
        // handed straight to the pay screen without going through the detail screen.
        Intent intent = new Intent(MyApplication.sContext, MinePayActivity.class).putExtra("bean", order(mId));
        use(mPublisher);
        MinePayActivity pay = Robolectric.buildActivity(MinePayActivity.class, intent).setup().get();
        // Both third-party options are tried in turn on the same screen. Neither may finish the
        // screen or start another activity, so the order stays in payment.
        for (int radio : new int[]{R.id.rb_wx, R.id.rb_ali}) {
            pay.findViewById(radio).performClick();
            pay.findViewById(R.id.tv_go_pay).performClick();
            // Lets queued work run so the checks see the whole effect of the click.
            MineOrderSupport.settle();
            assertFalse(pay.isFinishing());
            assertNull(MineOrderSupport.started(pay));
        }
        assertEquals("payment", order(mId).state);
    }

    @Test
    public void balanceShortOfThePriceIsRefused() throws Exception {
        accept();
        // Credits 30, less than the 100 price, so the balance payment has to be refused.
        MineOrderSupport.credit(mServer, mPublisher, 30);
        Intent intent = new Intent(MyApplication.sContext, MinePayActivity.class).putExtra("bean", order(mId));
        use(mPublisher);
        MinePayActivity pay = Robolectric.buildActivity(MinePayActivity.class, intent).setup().get();
        await(() -> ((TextView) pay.findViewById(R.id.rb_yue)).getText().toString().contains("30"));
        pay.findViewById(R.id.rb_yue).performClick();
        pay.findViewById(R.id.tv_go_pay).performClick();
        MineOrderSupport.settle();
        assertFalse(pay.isFinishing());
        assertEquals("payment", order(mId).state);
        // The refused payment leaves the 30 untouched and the order still in payment.
        assertEquals(30, MineOrderSupport.balance(), 0.001);
    }

    @Test
    public void changePriceThenCancelAndDelete() {
        // There is no accept() here, so the order is still waiting for a worker when the price is
        // changed.
        MineOrderDetailActivity detail = open();
        assertEquals("待接单", ((TextView) detail.findViewById(R.id.tv_status)).getText().toString());
        detail.findViewById(R.id.tv_btn_change_price).performClick();
        ((EditText) popup().findViewById(R.id.et_price)).setText("120");
        popup().findViewById(R.id.tv_confirm).performClick();
        // The new price shows as ¥120.0, and the server's orderAmount follows it.
        awaitText(detail, R.id.tv_total, "¥120.0");
        assertEquals(120, order(mId).orderAmount, 0.001);

        // cancelling a waiting order takes it back to the drafts
        detail.findViewById(R.id.tv_btn_cancel).performClick();
        assertEquals("确定取消该订单吗？", confirm());
        awaitText(detail, R.id.tv_status, "草稿箱");

        // a draft is deleted from the more menu
        detail.findViewById(R.id.tv_more).performClick();
        // Item 0 of the more menu is the delete entry for a draft.
        MineOrderSupport.clickItem(popup().findViewById(R.id.recycler), 0);
        assertEquals("确定删除该订单吗？", confirm());
        await(detail::isFinishing);
        // After the delete, looking the order up no longer answers with code "0".
        assertFalse(MineOrderSupport.api().order(mId).blockingFirst().code.equals("0"));
    }

    @Test
    public void askForARefundAfterPaying() throws Exception {
        accept();
        MineOrderSupport.credit(mServer, mPublisher, 100);
        use(mPublisher);
        // Pays directly through the helper, so the detail opens already awaiting completion.
        MineOrderSupport.payByBalance(mId, 100, "person");
        MineOrderDetailActivity detail = open();
        assertEquals("待完成", ((TextView) detail.findViewById(R.id.tv_status)).getText().toString());
        TextView refund = detail.findViewById(R.id.tv_btn_cancel);
        // In this state the cancel button carries the refund label and acts as the refund action.
        assertEquals("退款", refund.getText().toString());
        refund.performClick();
        ((EditText) popup().findViewById(R.id.et_price)).setText("30");
        // Asking for 30 back moves the order to receConfirm with refund 30, shown as awaiting
        // confirmation.
        popup().findViewById(R.id.tv_ok).performClick();
        awaitText(detail, R.id.tv_status, "待确认");
        assertEquals("receConfirm", order(mId).state);
        assertEquals(30, order(mId).refund, 0.001);
    }

    @Test
    public void copyCallChatAndComplain() throws Exception {
        accept();
        MineOrderSupport.credit(mServer, mPublisher, 100);
        use(mPublisher);
        MineOrderSupport.payByBalance(mId, 100, "person");
        use(mWorker);
        // The worker's step after payment leaves the order awaiting the publisher's confirmation.
        // Copy, call, chat and complaint are all checked in that state.
        MineOrderSupport.step(mId, 0);
        MineOrderDetailActivity detail = open();
        assertEquals("待确认", ((TextView) detail.findViewById(R.id.tv_status)).getText().toString());

        detail.findViewById(R.id.tv_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy button puts the server's orderNumber in the clipboard's first item.
        assertEquals(order(mId).orderNumber, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        assertTrue(visible(detail, R.id.tv_mobile));
        // CALL_PHONE is granted before the click so the call can be placed once the confirm dialog
        // is accepted.
        shadowOf(detail.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        detail.findViewById(R.id.tv_mobile).performClick();
        assertEquals("确定要拨打电话吗？", confirm());
        MineOrderSupport.settle();
        Intent call = MineOrderSupport.started(detail);
        // The started intent dials the worker's stored phone number.
        assertEquals("tel:" + mWorker.phoneNumber, call.getData().toString());

        assertTrue(visible(detail, R.id.tv_contact));
        detail.findViewById(R.id.tv_contact).performClick();
        // Chat goes through TUICore with the worker's userNumber as chatId and the order id
        // attached.
        assertEquals("TUIC2CChatActivity", TUICore.getLastActivityName());
        assertEquals(mWorker.userNumber, TUICore.getLastParam().getString("chatId"));
        assertEquals(mId, TUICore.getLastParam().getString("orderId"));

        assertTrue(visible(detail, R.id.tv_btn_complaint));
        detail.findViewById(R.id.tv_btn_complaint).performClick();
        Intent complaint = MineOrderSupport.started(detail);
        assertEquals(ReportActivity.class.getName(), complaint.getComponent().getClassName());
    }

    /** The photo picker hands back one picture, as its screen does after a choice. */
    private static void pick(Activity activity) throws Exception {
        // the add tile opens the picker
        MineOrderSupport.clickItem(activity.findViewById(R.id.recycler), 0);
        // An 8x8 ARGB bitmap written out as PNG gives a real image file for the evaluation to
        // send.
        File file = File.createTempFile("evaluate", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        // The bean carries the written file's path, its file URI and its MIME type.
        MediaBean bean = new MediaBean();
        bean.path = file.getPath();
        bean.uri = Uri.fromFile(file);
        bean.mimeType = "image/png";
        ArrayList<MediaBean> result = new ArrayList<>();
        result.add(bean);
        // onPickResult is private, so it is reached by reflection. It is invoked on the
        // ImagePicker singleton with the one-item list.
        Method onPickResult = ImagePicker.class.getDeclaredMethod("onPickResult", ArrayList.class);
        onPickResult.setAccessible(true);
        onPickResult.invoke(ImagePicker.getInstance(), result);
    }
}
