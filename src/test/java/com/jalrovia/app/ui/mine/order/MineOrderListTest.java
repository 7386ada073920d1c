package com.jalrovia.app.ui.mine.order;

import static com.jalrovia.app.ui.mine.order.MineOrderSupport.await;
import static com.jalrovia.app.ui.mine.order.MineOrderSupport.rows;
import static com.jalrovia.app.ui.mine.order.MineOrderSupport.started;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.base.bean.TikTokBean;
import com.base.bean.UserInfoBean;
import com.base.view.SearchView;
import com.google.android.material.tabs.TabLayout;
import com.jalrovia.app.MyApplication;
import com.jalrovia.app.R;
import com.jalrovia.app.ui.mine.activity.MineOrderActivity;
import com.jalrovia.app.ui.mine.activity.MineOrderDetailActivity;
import com.jalrovia.app.ui.mine.activity.pay.MinePayActivity;
import com.jalrovia.app.ui.mine.fragment.order.MineOrderListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * Orders I posted, listed by state in MineOrderActivity's five tabs.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class MineOrderListTest {

    @Test
    public void tabsListByStateSearchAndOpen() {
        MineOrderSupport.start();
        UserInfoBean worker = MineOrderSupport.login(MineOrderSupport.newPhone());
        MineOrderSupport.certify(worker);
        // The publisher logs in after the worker, so it is current when the two orders are posted.
        UserInfoBean publisher = MineOrderSupport.login(MineOrderSupport.newPhone());
        String waiting = MineOrderSupport.publish("擦窗户", 60);
        String accepted = MineOrderSupport.publish("修空调", 150);
        MineOrderSupport.use(worker);
        // Acting as the worker, falg 0 moves the second order on, which puts it on the publisher's
        // to-pay tab.
        MineOrderSupport.step(accepted, 0);
        MineOrderSupport.use(publisher);

        Intent intent = new Intent(MyApplication.sContext, MineOrderActivity.class).putExtra("type", 1);
        MineOrderActivity activity = Robolectric.buildActivity(MineOrderActivity.class, intent).setup().get();
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        assertEquals(5, tabs.getTabCount());
        assertEquals("待付款", tabs.getTabAt(1).getText().toString());
        List<Fragment> pages = new ArrayList<>();
        // Only top-level MineOrderListFragments are collected, in the manager's order, so page
        // index matches tab index.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MineOrderListFragment) {
                pages.add(fragment);
            }
        }
        // The first tab lists both orders, whatever their state.
        await(() -> rows(pages.get(0).getView()).size() == 2);

        // the "to pay" tab holds the accepted order, with its pay button
        ((ViewPager) activity.findViewById(R.id.view_pager)).setCurrentItem(1);
        await(() -> rows(pages.get(1).getView()).size() == 1);
        assertEquals(accepted, ((TikTokBean) rows(pages.get(1).getView()).get(0)).id);
        RecyclerView list = MineOrderSupport.recycler(pages.get(1).getView());
        MineOrderSupport.clickItem(list, 0);
        // The row is read after clickItem has laid the list out, so its view holder exists.
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        TextView operation = row.findViewById(R.id.tv_operation);
        assertEquals("去付款", operation.getText().toString());
        // started() takes recorded starts in the order they happened, so the detail intent from
        // the row click is read before the pay button adds a second start.
        Intent detail = started(activity);
        assertEquals(MineOrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(accepted, detail.getStringExtra("id"));
        // Type 1 is passed on from the extra this screen was opened with.
        assertEquals(1, detail.getIntExtra("type", 0));
        operation.performClick();
        Intent pay = started(activity);
        assertEquals(MinePayActivity.class.getName(), pay.getComponent().getClassName());
        // The pay screen receives the whole order as the "bean" parcelable, not just its id.
        assertEquals(accepted, ((TikTokBean) pay.getParcelableExtra("bean")).id);

        // a search filters the visible tab
        ((ViewPager) activity.findViewById(R.id.view_pager)).setCurrentItem(0);
        SearchView query = activity.findViewById(R.id.query);
        query.setText("窗户");
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // "窗户" matches only the "擦窗户" order, so the first tab drops from 2 rows to 1.
        await(() -> rows(pages.get(0).getView()).size() == 1);
        assertEquals(waiting, ((TikTokBean) rows(pages.get(0).getView()).get(0)).id);
    }
}
