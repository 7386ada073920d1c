/*
 * Drives the merchant screens end to end against the replacement server. It covers a merchant's
 * listed and unlisted services, with price change, unlisting, relisting and deletion. It also
 * covers the orders of one service and the merchant's refund decisions, completion, chat and
 * after-sale from both sides, a buyer's cancellation, and keyword search over services and orders.
 * MineOrderSupport stores the current user through SPUtils, so each test calls use() to switch
 * sides before acting as buyer or merchant. Screens are built with Robolectric, and server answers
 * are waited for with await(), which idles the main looper until the condition holds or fails with
 * "timed out".
 */
package com.jalrovia.app.ui.mine.merchant;

import static com.jalrovia.app.ui.mine.order.MineOrderSupport.await;
import static com.jalrovia.app.ui.mine.order.MineOrderSupport.confirm;
import static com.jalrovia.app.ui.mine.order.MineOrderSupport.fragments;
import static com.jalrovia.app.ui.mine.order.MineOrderSupport.popup;
import static com.jalrovia.app.ui.mine.order.MineOrderSupport.purchase;
import static com.jalrovia.app.ui.mine.order.MineOrderSupport.recycler;
import static com.jalrovia.app.ui.mine.order.MineOrderSupport.row;
import static com.jalrovia.app.ui.mine.order.MineOrderSupport.rows;
import static com.jalrovia.app.ui.mine.order.MineOrderSupport.started;
import static com.jalrovia.app.ui.mine.order.MineOrderSupport.use;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.base.bean.TikTokBean;
import com.base.bean.UserInfoBean;
import com.base.view.SearchView;
import com.google.android.material.tabs.TabLayout;
import com.jalrovia.app.MyApplication;
import com.jalrovia.app.R;
import com.jalrovia.app.ui.mine.activity.MineMerchantActivity;
import com.jalrovia.app.ui.mine.activity.MineMerchantOrderDetailActivity;
import com.jalrovia.app.ui.mine.activity.MineMerchantSearchActivity;
import com.jalrovia.app.ui.mine.activity.MineMerchantServiceOrderActivity;
import com.jalrovia.app.ui.mine.fragment.merchant.MineMerchantFragment;
import com.jalrovia.app.ui.mine.fragment.merchant.MineMerchantOrderFragment;
import com.jalrovia.app.ui.mine.fragment.merchant.MineMerchantServiceFragment;
import com.jalrovia.app.ui.mine.order.MineOrderSupport;
import com.tencent.qcloud.tuicore.TUICore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import backend.ReplacementServer;

/**
 * Merchant services: my services listed and unlisted, their orders, an order's detail actions,
 * search.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class MineMerchantServiceTest {

    private ReplacementServer mServer;
    private UserInfoBean mMerchant;
    private UserInfoBean mBuyer;
    private String mWash;
    private String mPolish;

    @Before
    public void setUp() {
        // start() also clears SPUtils, so no user from an earlier test is still current when the
        // logins below run.
        mServer = MineOrderSupport.start();
        mBuyer = MineOrderSupport.login(MineOrderSupport.newPhone());
        // The merchant logs in last, so it is the current user for the certification and the two
        // publishService calls: both services belong to the merchant.
        mMerchant = MineOrderSupport.login(MineOrderSupport.newPhone());
        MineOrderSupport.certifyMerchant(mMerchant);
        mWash = MineOrderSupport.publishService("上门洗车", 50);
        mPolish = MineOrderSupport.publishService("汽车打蜡", 80);
        // Setting the polish service to "draft" unlists it, which leaves one service on each tab:
        // wash listed, polish unlisted.
        MineOrderSupport.upDown(mPolish, "draft");
    }

    @Test
    public void listedAndUnlistedChangePriceUnlistAndDelete() {
        MineMerchantActivity activity = Robolectric.buildActivity(MineMerchantActivity.class,
                new Intent(MyApplication.sContext, MineMerchantActivity.class)).setup().get();
        TabLayout tabs = activity.findViewById(R.id.tab_merchant);
        assertEquals("我的服务", tabs.getTabAt(0).getText().toString());
        assertEquals("我的订单", tabs.getTabAt(1).getText().toString());
        // The MineMerchantFragment count and the MineMerchantServiceFragment count below both
        // include nested fragments, because fragments() walks the child managers of added
        // fragments too.
        assertEquals(2, fragments(activity.getSupportFragmentManager(), MineMerchantFragment.class).size());
        List<MineMerchantServiceFragment> services = fragments(activity.getSupportFragmentManager(), MineMerchantServiceFragment.class);
        assertEquals(2, services.size());
        // Index 0 is the listed page and index 1 the unlisted page, in the order the fragment
        // manager holds them.
        await(() -> rows(services.get(0).getView()).size() == 1);
        // the unlisted tab loads when shown
        ViewPager pages = services.get(0).getParentFragment().getView().findViewById(R.id.view_pager);
        assertEquals("已下架", pages.getAdapter().getPageTitle(1).toString());
        pages.setCurrentItem(1);
        await(() -> rows(services.get(1).getView()).size() == 1);
        assertEquals(mWash, ((TikTokBean) rows(services.get(0).getView()).get(0)).id);
        assertEquals(mPolish, ((TikTokBean) rows(services.get(1).getView()).get(0)).id);

        // change the listed service's price
        row(recycler(services.get(0).getView()), 0).findViewById(R.id.tv_change_price).performClick();
        ((EditText) popup().findViewById(R.id.et_price)).setText("65");
        popup().findViewById(R.id.tv_confirm).performClick();
        // The price is set to 65 in the popup and confirmed, then the list is polled until the
        // reloaded row reads 65 instead of the published 50.
        await(() -> ((TikTokBean) rows(services.get(0).getView()).get(0)).orderAmount == 65);

        // unlist it: both tabs reload
        TextView operation = row(recycler(services.get(0).getView()), 0).findViewById(R.id.tv_operation);
        assertEquals("下架服务", operation.getText().toString());
        operation.performClick();
        assertEquals("确定下架服务吗？", confirm());
        // After unlisting, wash joins polish on the unlisted page, so the awaited counts are 0
        // listed and 2 unlisted.
        await(() -> rows(services.get(0).getView()).isEmpty() && rows(services.get(1).getView()).size() == 2);

        // list it again
        assertEquals(mWash, ((TikTokBean) rows(services.get(1).getView()).get(1)).id);
        TextView relist = row(recycler(services.get(1).getView()), 1).findViewById(R.id.tv_operation);
        assertEquals("上架服务", relist.getText().toString());
        relist.performClick();
        assertEquals("确定上架服务吗？", confirm());
        await(() -> rows(services.get(0).getView()).size() == 1 && rows(services.get(1).getView()).size() == 1);
        assertEquals(mWash, ((TikTokBean) rows(services.get(0).getView()).get(0)).id);

        // delete an unlisted one
        assertEquals(mPolish, ((TikTokBean) rows(services.get(1).getView()).get(0)).id);
        row(recycler(services.get(1).getView()), 0).findViewById(R.id.tv_delete).performClick();
        assertEquals("确定删除服务吗？", confirm());
        await(() -> rows(services.get(1).getView()).isEmpty());
    }

    @Test
    public void ordersOfAServiceAndTheMerchantOrderActions() {
        use(mBuyer);
        // The purchase is made while the buyer is current, so it belongs to the buyer and shows
        // under the merchant's wash service.
        String purchase = MineOrderSupport.buy(mWash).id;
        use(mMerchant);

        // a service row opens its orders
        MineMerchantActivity merchant = Robolectric.buildActivity(MineMerchantActivity.class,
                new Intent(MyApplication.sContext, MineMerchantActivity.class)).setup().get();
        MineMerchantServiceFragment listed = fragments(merchant.getSupportFragmentManager(), MineMerchantServiceFragment.class).get(0);
        await(() -> rows(listed.getView()).size() == 1);
        MineOrderSupport.clickItem(recycler(listed.getView()), 0);
        // Robolectric records the start without launching anything, so the recorded intent is
        // built into the service's order screen by hand on the next line.
        Intent intent = started(merchant);
        assertEquals(MineMerchantServiceOrderActivity.class.getName(), intent.getComponent().getClassName());
        MineMerchantServiceOrderActivity orders = Robolectric.buildActivity(MineMerchantServiceOrderActivity.class, intent).setup().get();
        MineOrderSupport.awaitText(orders, R.id.tv_title, "上门洗车");
        // The first MineMerchantOrderFragment found is used as the all-orders page, which should
        // hold the single unpaid purchase.
        MineMerchantOrderFragment all = fragments(orders.getSupportFragmentManager(), MineMerchantOrderFragment.class).get(0);
        await(() -> rows(all.getView()).size() == 1);
        assertEquals("待付款", ((TextView) row(recycler(all.getView()), 0).findViewById(R.id.tv_status)).getText().toString());
        MineOrderSupport.clickItem(recycler(all.getView()), 0);
        MineMerchantOrderDetailActivity detail = MineOrderSupport.next(orders, MineMerchantOrderDetailActivity.class);
        MineOrderSupport.awaitText(detail, R.id.tv_status, "待付款");
        // The merchant's bottom bar and its cancel button are shown while the purchase is unpaid.
        assertTrue(MineOrderSupport.visible(detail, R.id.ll_bottom_service));
        assertTrue(MineOrderSupport.visible(detail, R.id.tv_merchant_cancel));

        // the buyer pays and asks for 20 back; the merchant disagrees, then agrees to a second ask
        use(mBuyer);
        // credit() sets the buyer's wallet to 50 on the server, then 50 is paid from it: buyer 50
        // → 0.
        MineOrderSupport.payByBalanceAfterCredit(mServer, mBuyer, purchase, 50);
        MineOrderSupport.refundPurchase(purchase, 20);
        use(mMerchant);
        // The pay and refund calls went through the API, not through this screen, so the detail is
        // reloaded to show the new state.
        detail.initLoadData();
        MineOrderSupport.awaitText(detail, R.id.tv_status, "退款中");
        detail.findViewById(R.id.tv_merchant_disagree).performClick();
        assertEquals("确认拒绝退款？", confirm());
        MineOrderSupport.awaitText(detail, R.id.tv_status, "进行中");
        // A refused refund leaves the purchase's refund at 0 and moves the status back to in
        // progress.
        assertEquals(0, purchase(purchase).refund, 0.001);

        use(mBuyer);
        MineOrderSupport.refundPurchase(purchase, 20);
        use(mMerchant);
        detail.initLoadData();
        MineOrderSupport.awaitText(detail, R.id.tv_status, "退款中");
        detail.findViewById(R.id.tv_merchant_agree).performClick();
        assertEquals("确认同意退款？", confirm());
        MineOrderSupport.awaitText(detail, R.id.tv_status, "待评价");
        // Worked through: the buyer paid 50, then 20 came back after the merchant agreed, so the
        // merchant holds 50 − 20 = 30 and the buyer holds 0 + 20 = 20.
        assertEquals(30, MineOrderSupport.balance(), 0.001);
        use(mBuyer);
        assertEquals(20, MineOrderSupport.balance(), 0.001);
    }

    @Test
    public void merchantCompletesAndTheBuyerAsksForAfterSale() throws Exception {
        use(mBuyer);
        String purchase = MineOrderSupport.buy(mWash).id;
        MineOrderSupport.payByBalanceAfterCredit(mServer, mBuyer, purchase, 50);

        use(mMerchant);
        // Type 1 opens the detail from the merchant's side; the buyer's side uses type 2 and shows
        // the ll_bottom_person bar instead.
        MineMerchantOrderDetailActivity detail = openDetail(purchase, 1, "进行中");
        // each side's contact button opens the chat with the other side
        detail.findViewById(R.id.tv_merchant_contact).performClick();
        // The merchant's contact button passes the purchase's receiver as chatId to TUICore.
        assertEquals(purchase(purchase).receiver, TUICore.getLastParam().getString("chatId"));
        detail.findViewById(R.id.tv_merchant_success).performClick();
        assertEquals("确定完成订单吗？", confirm());
        MineOrderSupport.awaitText(detail, R.id.tv_status, "待确认");
        // The merchant sees "待确认" while the server state is "releaseEnd". The buyer, opening the
        // same purchase with type 2 below, is expected to see "进行中".
        assertEquals("releaseEnd", purchase(purchase).state);

        use(mBuyer);
        MineMerchantOrderDetailActivity mine = openDetail(purchase, 2, "进行中");
        assertTrue(MineOrderSupport.visible(mine, R.id.ll_bottom_person));
        assertTrue(MineOrderSupport.visible(mine, R.id.tv_person_sale));
        mine.findViewById(R.id.tv_person_contact).performClick();
        // The buyer's contact button passes the purchase's creator as chatId, the reverse of the
        // merchant's side.
        assertEquals(purchase(purchase).creator, TUICore.getLastParam().getString("chatId"));
        mine.findViewById(R.id.tv_person_sale).performClick();
        Intent sale = started(mine);
        // The after-sale button starts ReportActivity by class name, with type 5 and the purchase
        // id as extras.
        assertEquals("com.jalrovia.app.ui.main.activity.ReportActivity", sale.getComponent().getClassName());
        assertEquals(5, sale.getIntExtra("type", 0));
        assertEquals(purchase, sale.getStringExtra("id"));
    }

    @Test
    public void buyerCancelsAnUnpaidOrder() {
        use(mBuyer);
        String purchase = MineOrderSupport.buy(mWash).id;
        MineMerchantOrderDetailActivity detail = openDetail(purchase, 2, "待付款");
        detail.findViewById(R.id.tv_person_cancel).performClick();
        assertEquals("确定取消订单吗？", confirm());
        // Confirming the cancel is expected to close the detail screen, so the test waits on
        // isFinishing.
        await(detail::isFinishing);
        // The raw api() call is used because ok() would fail the test on a non-"0" code, and after
        // cancelling, fetching the purchase must no longer succeed.
        assertFalse("0".equals(MineOrderSupport.api().purchase(purchase).blockingFirst().code));
    }

    @Test
    public void searchServicesAndOrders() {
        // Polish is listed again, so only the keyword, not the listed state, decides what the
        // service search returns.
        MineOrderSupport.upDown(mPolish, "release");
        MineMerchantSearchActivity services = search(1, "打蜡");
        MineMerchantServiceFragment found = fragments(services.getSupportFragmentManager(), MineMerchantServiceFragment.class).get(0);
        await(() -> rows(found.getView()).size() == 1);
        assertEquals(mPolish, ((TikTokBean) rows(found.getView()).get(0)).id);

        use(mBuyer);
        // Both services are bought, so the order search must filter the wash purchase out and
        // leave only the polish one.
        MineOrderSupport.buy(mWash);
        String polish = MineOrderSupport.buy(mPolish).id;
        MineMerchantSearchActivity orders = search(2, "打蜡");
        MineMerchantOrderFragment bought = fragments(orders.getSupportFragmentManager(), MineMerchantOrderFragment.class).get(0);
        await(() -> rows(bought.getView()).size() == 1);
        assertEquals(polish, ((TikTokBean) rows(bought.getView()).get(0)).id);
    }

    /**
     * Type 1 searches services and type 2 searches orders; the keyword is typed and submitted the
     * way the keyboard's search key would submit it.
     */
    private MineMerchantSearchActivity search(int type, String keyword) {
        Intent intent = new Intent(MyApplication.sContext, MineMerchantSearchActivity.class).putExtra("type", type);
        MineMerchantSearchActivity activity = Robolectric.buildActivity(MineMerchantSearchActivity.class, intent).setup().get();
        // This runs about 300 ms of looper time (30 rounds of 10 ms) so the screen's first
        // requests answer before the query is typed.
        MineOrderSupport.settle();
        SearchView query = activity.findViewById(R.id.query);
        query.setText(keyword);
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return activity;
    }

    private MineMerchantOrderDetailActivity openDetail(String id, int type, String status) {
        Intent intent = new Intent(MyApplication.sContext, MineMerchantOrderDetailActivity.class)
                .putExtra("id", id).putExtra("type", type);
        MineMerchantOrderDetailActivity activity = Robolectric.buildActivity(MineMerchantOrderDetailActivity.class, intent).setup().get();
        // The method returns only after the status text matches, so callers get a detail screen
        // that has already loaded the purchase.
        MineOrderSupport.awaitText(activity, R.id.tv_status, status);
        return activity;
    }
}
