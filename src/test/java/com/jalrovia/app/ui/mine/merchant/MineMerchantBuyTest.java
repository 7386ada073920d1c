/*
 * Runs a complete purchase: a certified merchant publishes a service priced 120, and the buyer,
 * credited with 200, opens MineMerchantBuyActivity for it. A coupon worth 10 is returned from the
 * coupon screen, which lowers the price to 110. Going to pay creates an order in the payment state
 * and opens MinePayActivity. Paying there by balance finishes with RESULT_OK and opens
 * MinePaySuccessActivity. The server record then shows the order in receiverEnd with the coupon
 * attached, and the balance has dropped from 200 to 90.
 */
package com.jalrovia.app.ui.mine.merchant;

import static com.jalrovia.app.ui.mine.order.MineOrderSupport.await;
import static com.jalrovia.app.ui.mine.order.MineOrderSupport.awaitText;
import static com.jalrovia.app.ui.mine.order.MineOrderSupport.next;
import static com.jalrovia.app.ui.mine.order.MineOrderSupport.purchase;
import static com.jalrovia.app.ui.mine.order.MineOrderSupport.started;
import static com.jalrovia.app.ui.mine.order.MineOrderSupport.use;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.base.bean.UserInfoBean;
import com.jalrovia.app.MyApplication;
import com.jalrovia.app.R;
import com.jalrovia.app.ui.mine.activity.MineCouponActivity;
import com.jalrovia.app.ui.mine.activity.MineMerchantBuyActivity;
import com.jalrovia.app.ui.mine.activity.pay.MinePayActivity;
import com.jalrovia.app.ui.mine.activity.pay.MinePaySuccessActivity;
import com.jalrovia.app.ui.mine.order.MineOrderSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import backend.ReplacementServer;

/**
 * Buying a merchant's service with a coupon, paying by balance and the pay-success screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class MineMerchantBuyTest {

    @Test
    public void buyWithCouponPayAndSeeSuccess() throws Exception {
        // Starts the server that every later MineOrderSupport helper reads and writes.
        ReplacementServer server = MineOrderSupport.start();
        UserInfoBean buyer = MineOrderSupport.login(MineOrderSupport.newPhone());
        UserInfoBean merchant = MineOrderSupport.login(MineOrderSupport.newPhone());
        // The merchant is certified before its service is published at a price of 120.
        MineOrderSupport.certifyMerchant(merchant);
        String service = MineOrderSupport.publishService("全屋深度保洁", 120);
        MineOrderSupport.credit(server, buyer, 200);
        // Makes the app act as the buyer for the screens opened below.
        use(buyer);

        Intent intent = new Intent(MyApplication.sContext, MineMerchantBuyActivity.class).putExtra("id", service);
        MineMerchantBuyActivity buy = Robolectric.buildActivity(MineMerchantBuyActivity.class, intent).setup().get();
        awaitText(buy, R.id.tv_title, "全屋深度保洁");
        assertEquals("120.00", ((TextView) buy.findViewById(R.id.tv_pay_price)).getText().toString());

        // the coupon list answers with a merchant coupon worth 10
        buy.findViewById(R.id.ll_coupon).performClick();
        // started returns the intent the coupon tap launched. Type "0" asks for merchant coupons.
        Intent pick = started(buy);
        assertEquals(MineCouponActivity.class.getName(), pick.getComponent().getClassName());
        assertEquals("0", pick.getStringExtra("type"));
        String coupon = MineOrderSupport.coupon("0");
        // The coupon result is delivered with request code 2. Its money of 10 lowers the price:
        // 120 − 10 = 110.
        MineOrderSupport.reply(buy, 2, Activity.RESULT_OK, new Intent().putExtra("id", coupon).putExtra("money", 10.0));
        assertEquals("110.00", ((TextView) buy.findViewById(R.id.tv_pay_price)).getText().toString());
        assertEquals("已优惠¥10.00", ((TextView) buy.findViewById(R.id.tv_coupon_price)).getText().toString());

        ((EditText) buy.findViewById(R.id.et_car_info)).setText("周六上午");
        // a bound click is taken again once the main thread has run
        MineOrderSupport.settle();
        buy.findViewById(R.id.tv_go_pay).performClick();
        // A successful go-pay finishes the buy screen and opens the payment screen with the new
        // order's id.
        await(buy::isFinishing);
        MinePayActivity pay = next(buy, MinePayActivity.class);
        String order = pay.getIntent().getStringExtra("id");
        assertEquals("¥110.00", ((TextView) pay.findViewById(R.id.tv_price)).getText().toString());
        // The order exists on the server in the payment state before anything is paid.
        assertEquals("payment", purchase(order).state);
        assertEquals("周六上午", purchase(order).remarks);

        // The balance option is tapped only once its label shows the 200 loaded from the server.
        await(() -> ((TextView) pay.findViewById(R.id.rb_yue)).getText().toString().contains("200"));
        pay.findViewById(R.id.rb_yue).performClick();
        pay.findViewById(R.id.tv_go_pay).performClick();
        await(pay::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(pay).getResultCode());
        MinePaySuccessActivity success = next(pay, MinePaySuccessActivity.class);
        // The success screen shows one decimal place, unlike the pay screen's two.
        assertEquals("¥110.0", ((TextView) success.findViewById(R.id.tv_pay_total)).getText().toString());
        assertEquals("余额支付", ((TextView) success.findViewById(R.id.tv_pay_type)).getText().toString());

        assertEquals("receiverEnd", purchase(order).state);
        // 200 − 110 leaves 90 in the buyer's balance.
        assertEquals(90, MineOrderSupport.balance(), 0.001);
        // The coupon picked earlier is stored on the paid order.
        assertTrue(coupon.equals(purchase(order).coupon));
    }
}
