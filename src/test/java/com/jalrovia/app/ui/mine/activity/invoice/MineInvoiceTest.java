/*
 * Robolectric tests for the invoice flow across three screens: MineOrderInvoiceActivity lists
 * finished orders, MineOrderInvoiceAddActivity fills in a request, and MineInvoiceActivity manages
 * invoice headers. Started intents are read back and launched by hand. A result is passed back
 * with receiveResult, using the request intent recorded with getNextStartedActivityForResult,
 * because Robolectric does not deliver results between activities itself. The header screen shows
 * its content in a top fragment, which top() reaches and which may not yet have a view. Server
 * queries such as headers, defaultHeader and invoiceable confirm what the UI did.
 */
package com.jalrovia.app.ui.mine.activity.invoice;

import static com.jalrovia.app.ui.mine.MineUserTestSupport.call;
import static com.jalrovia.app.ui.mine.MineUserTestSupport.click;
import static com.jalrovia.app.ui.mine.MineUserTestSupport.clickRow;
import static com.jalrovia.app.ui.mine.MineUserTestSupport.findText;
import static com.jalrovia.app.ui.mine.MineUserTestSupport.finishedOrder;
import static com.jalrovia.app.ui.mine.MineUserTestSupport.login;
import static com.jalrovia.app.ui.mine.MineUserTestSupport.ok;
import static com.jalrovia.app.ui.mine.MineUserTestSupport.popup;
import static com.jalrovia.app.ui.mine.MineUserTestSupport.settle;
import static com.jalrovia.app.ui.mine.MineUserTestSupport.start;
import static com.jalrovia.app.ui.mine.MineUserTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.base.bean.TikTokBean;
import com.base.bean.UserInfoBean;
import com.base.util.DateUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jalrovia.app.MyApplication;
import com.jalrovia.app.R;
import com.jalrovia.app.ui.mine.activity.invoice.activity.MineInvoiceActivity;
import com.jalrovia.app.ui.mine.activity.invoice.activity.MineOrderInvoiceActivity;
import com.jalrovia.app.ui.mine.activity.invoice.activity.MineOrderInvoiceAddActivity;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * Invoices: finished orders picked by date range and type, an invoice requested with a header and
 * an email; headers added, set default, deleted and chosen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class MineInvoiceTest {

    @Test
    public void requestAnInvoiceForAFinishedOrder() throws Exception {
        UserInfoBean receiver = login();
        UserInfoBean user = login();
        // Creates a finished order between user and receiver with price 80, then keeps its id to
        // match the bean passed on.
        String id = finishedOrder(user, receiver, "上门保洁", 80);

        MineOrderInvoiceActivity orders = start(MineOrderInvoiceActivity.class, new Intent());
        waitFor(() -> findText(orders.findViewById(R.id.recycler), "上门保洁") != null);
        // Pressing next with no row selected starts nothing, as the assertNull below confirms.
        click(orders.findViewById(R.id.tv_next));
        // nothing picked yet
        assertNull(shadowOf(orders).getNextStartedActivity());
        clickRow(findText(orders.findViewById(R.id.recycler), "上门保洁"));
        click(orders.findViewById(R.id.tv_next));
        Intent intent = shadowOf(orders).getNextStartedActivity();
        // The picked order travels as a parcelable TikTokBean. Its id and business "1" must match
        // the finished order.
        TikTokBean bean = intent.getParcelableExtra("bean");
        assertEquals(id, bean.id);
        assertEquals("1", bean.business);

        MineOrderInvoiceAddActivity add = start(MineOrderInvoiceAddActivity.class, intent);
        // The price of 80 is shown with one decimal and the unit as "80.0元".
        assertEquals("80.0元", ((TextView) add.findViewById(R.id.tv_money)).getText().toString());
        // a personal header: none yet, so the header screen opens on the add form
        click(add.findViewById(R.id.rb_personal));
        click(add.findViewById(R.id.ll_personal_invoice));
        // Keeps the request intent, which receiveResult needs later to route the header back to
        // this screen.
        ShadowActivity.IntentForResult headerRequest = shadowOf(add).getNextStartedActivityForResult();
        assertEquals(1, headerRequest.intent.getIntExtra("type", -1));
        MineInvoiceActivity headers = start(MineInvoiceActivity.class, headerRequest.intent);
        // Waits for both the fragment and its name field, since the fragment's view is made after
        // the activity starts.
        waitFor(() -> top(headers) != null && top(headers).findViewById(R.id.et_personal_name) != null);
        ((EditText) top(headers).findViewById(R.id.et_personal_name)).setText("张三");
        click(top(headers).findViewById(R.id.tv_save_use));
        waitFor(headers::isFinishing);
        // Hands the header screen's result intent back to the add screen by hand. The personal
        // header field then shows the saved name.
        shadowOf(add).receiveResult(headerRequest.intent, Activity.RESULT_OK, shadowOf(headers).getResultIntent());
        assertEquals("张三", ((TextView) add.findViewById(R.id.tv_personal_invoice)).getText().toString());

        // no email: nothing happens
        click(add.findViewById(R.id.tv_submit));
        // Without an email the submit button opens no popup at all.
        assertNull(popup());
        EditText email = add.findViewById(R.id.et_e_mail);
        email.setText("not-an-email");
        submit(add);
        // A malformed address reaches the popup's submit, but the screen refuses it with a toast.
        waitFor(() -> "请输入正确的邮箱".equals(ShadowToast.getTextOfLatestToast()));
        email.setText("zhangsan@example.com");
        submit(add);
        // The success popup is told apart by its tv_back view. Pressing it finishes the add screen
        // with RESULT_OK.
        waitFor(() -> popup() != null && popup().findViewById(R.id.tv_back) != null);
        click(popup().findViewById(R.id.tv_back));
        assertTrue(add.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        // an invoiced order is no longer offered
        assertEquals(0, invoiceable(user).size());
    }

    @Test
    public void ordersAreFilteredByDateRangeAndType() throws Exception {
        UserInfoBean receiver = login();
        UserInfoBean user = login();
        finishedOrder(user, receiver, "搬家服务", 50);
        MineOrderInvoiceActivity orders = start(MineOrderInvoiceActivity.class, new Intent());
        RecyclerView recycler = orders.findViewById(R.id.recycler);
        waitFor(() -> rows(recycler) == 1);

        // ending yesterday leaves out today's order
        click(orders.findViewById(R.id.tv_time));
        View time = popup();
        ((TextView) time.findViewById(R.id.tv_start_time)).setText(DateUtil.getOldDate(-30));
        ((TextView) time.findViewById(R.id.tv_end_time)).setText(DateUtil.getOldDate(-1));
        click(time.findViewById(R.id.tv_ok));
        waitFor(() -> rows(recycler) == 0);
        click(orders.findViewById(R.id.tv_time));
        ((TextView) popup().findViewById(R.id.tv_end_time)).setText(DateUtil.getOldDate(0));
        click(popup().findViewById(R.id.tv_ok));
        waitFor(() -> rows(recycler) == 1);

        // merchant orders: none bought
        click(orders.findViewById(R.id.tv_type));
        NumberPicker picker = popup().findViewById(R.id.picker_view);
        // Picker value 1 is the second type. The label assertion shows it is the merchant-order
        // type.
        picker.setValue(1);
        click(popup().findViewById(R.id.tv_picker_confirm));
        assertEquals("商家订单", ((TextView) orders.findViewById(R.id.tv_type)).getText().toString());
        waitFor(() -> rows(recycler) == 0);
    }

    @Test
    public void headersAreAddedMadeDefaultDeletedAndChosen() throws Exception {
        UserInfoBean user = login();
        // company header: the form needs a name and a tax number
        MineInvoiceActivity activity = start(MineInvoiceActivity.class, new Intent().putExtra("type", 0));
        waitFor(() -> top(activity) != null && top(activity).findViewById(R.id.et_company_name) != null);
        View form = top(activity);
        ((EditText) form.findViewById(R.id.et_company_name)).setText("某某科技有限公司");
        click(form.findViewById(R.id.tv_save));
        // Lets any request finish before checking that a form with no tax number saved nothing on
        // the server.
        settle();
        assertEquals(0, headers(user).size());
        ((EditText) form.findViewById(R.id.et_company_num)).setText("91110105MA01ABCD2X");
        click(form.findViewById(R.id.tv_save));
        // saved from a first-time form: the list takes its place
        waitFor(() -> top(activity).findViewById(R.id.recycler) != null
                && findText(top(activity).findViewById(R.id.recycler), "某某科技有限公司") != null);

        // a second one from the list's add button
        click(top(activity).findViewById(R.id.tv_btn_add));
        waitFor(() -> top(activity).findViewById(R.id.et_company_name) != null);
        ((EditText) top(activity).findViewById(R.id.et_company_name)).setText("另一家公司");
        ((EditText) top(activity).findViewById(R.id.et_company_num)).setText("91110105MA01ABCD3Y");
        click(top(activity).findViewById(R.id.tv_save));
        // back on the list (the form's own field holds the name too)
        waitFor(() -> top(activity).findViewById(R.id.recycler) != null
                && findText(top(activity).findViewById(R.id.recycler), "另一家公司") != null);
        // Both headers now exist on the server.
        assertEquals(2, headers(user).size());

        // swipe menu: 0 sets default, 1 deletes
        SwipeRecyclerView recycler = top(activity).findViewById(R.id.recycler);
        // Rows are found by header text because the list order is not fixed by the test.
        int other = position(recycler, "另一家公司");
        menu(recycler, other, "设为默认");
        // defaultHeader returns "" until a header carries invoiceDefault 1, so this comparison
        // simply keeps polling.
        waitFor(() -> defaultHeader(user).equals("另一家公司"));
        // the list reloads: the default mark is on that row
        waitFor(() -> findText(row(recycler, position(recycler, "另一家公司")), "默认") != null);
        menu(recycler, position(recycler, "某某科技有限公司"), "删除");
        // The deletion is checked on the server count, which drops from two to one.
        waitFor(() -> headers(user).size() == 1);

        // choosing one returns it to the caller
        waitFor(() -> findText(recycler, "另一家公司") != null && findText(recycler, "使用") != null);
        click(findText(recycler, "使用"));
        assertTrue(activity.isFinishing());
        // The chosen header is returned as a MineInvoiceListBean parcelable under "bean".
        assertEquals("另一家公司", ((com.jalrovia.app.ui.mine.activity.invoice.bean.MineInvoiceListBean)
                shadowOf(activity).getResultIntent().getParcelableExtra("bean")).header);
    }

    private static void submit(MineOrderInvoiceAddActivity add) throws Exception {
        click(add.findViewById(R.id.tv_submit));
        waitFor(() -> popup() != null && popup().findViewById(R.id.tv_email) != null);
        click(popup().findViewById(R.id.tv_submit));
    }

    private static View top(Activity activity) {
        // (a fragment being added has no view yet)
        Fragment top = com.jalrovia.app.ui.mine.MineUserTestSupport.top((androidx.fragment.app.FragmentActivity) activity);
        // Returns null when there is no top fragment or its view has not been created yet.
        return top == null ? null : top.getView();
    }

    private static int rows(RecyclerView recycler) {
        return recycler.getAdapter() == null ? -1 : ((com.base.adapter.BaseLoadAdapter) recycler.getAdapter()).getData().size();
    }

    private static int position(SwipeRecyclerView recycler, String header) {
        // A SwipeRecyclerView wraps the list's adapter, so the data is read from getOriginAdapter.
        // An unknown header ends in an AssertionError naming it.
        List<?> data = ((com.base.adapter.BaseLoadAdapter) recycler.getOriginAdapter()).getData();
        for (int i = 0; i < data.size(); i++) {
            if (header.equals(((com.jalrovia.app.ui.mine.activity.invoice.bean.MineInvoiceListBean) data.get(i)).header)) {
                return i;
            }
        }
        throw new AssertionError(header);
    }

    /** Opens the row's right swipe menu and presses the named item. */
    private static void menu(SwipeRecyclerView recycler, int position, String item) throws Exception {
        // Settling before and after opening the menu lets the swipe finish so its item views are
        // laid out. The press then goes to the matched text's parent view.
        settle();
        recycler.smoothOpenRightMenu(position);
        settle();
        TextView view = findText(row(recycler, position), item);
        if (view == null) {
            throw new AssertionError("no menu item " + item);
        }
        click((View) view.getParent());
    }

    private static View row(SwipeRecyclerView recycler, int position) {
        RecyclerView.ViewHolder holder = recycler.findViewHolderForAdapterPosition(position);
        // Null when no view holder is laid out for that position.
        return holder == null ? null : holder.itemView;
    }

    private static JsonArray headers(UserInfoBean user) throws Exception {
        // First page of 10 headers with invoiceType 2, read from the "data" array of the checked
        // response.
        return ok(call(user.accessToken, "POST", "order/invoice/getInvoiceListByUserId", "{\"current\":1,\"size\":10,\"invoiceType\":2}")).getAsJsonArray("data");
    }

    /**
     * Each pass queries the server again through headers(user). It returns the first header whose
     * invoiceDefault is 1, or "" if none is.
     */
    private static String defaultHeader(UserInfoBean user) throws Exception {
        for (int i = 0; i < headers(user).size(); i++) {
            JsonObject h = headers(user).get(i).getAsJsonObject();
            if (h.has("invoiceDefault") && h.get("invoiceDefault").getAsInt() == 1) {
                return h.get("header").getAsString();
            }
        }
        return "";
    }

    private static JsonArray invoiceable(UserInfoBean user) throws Exception {
        // The first page of orders the server still offers for invoicing.
        return ok(call(user.accessToken, "POST", "order/order/getOrderByInvoice", "{\"current\":1,\"size\":10}")).getAsJsonArray("data");
    }
}
