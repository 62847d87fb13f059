/*
 * Checks the transactions tab of HomeBaseActivity. Each test restarts Firestore, signs in as owner
 * u1, seeds receipts (and in one test an order) for business b1, builds Home and switches the
 * bottom navigation to the transactions tab, idling the main looper after each step. The tests
 * then check the list count and row text, paging with load more, the orders tab, the cloud-sync
 * notice and a row with no payment mode. The started field holds the Home controller so tearDown
 * can destroy it; the first test builds Home without storing it.
 */
package com.eldevio.pos.receipt.fragment;

import static com.elnevia.pos.TestSupport.map;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldevio.pos.common.helper.LocalSave;
import com.eldevio.pos.common.helper.Reff;
import com.eldevio.pos.main.activity.HomeBaseActivity;
import com.eldevio.pos.receipt.activity.ReceiptActivity;
import com.elnevia.cjbem.pos.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.Timestamp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

/** The transactions tab lists today's sales of the business; pressing one opens its receipt with its lines and total. */
@RunWith(RobolectricTestRunner.class)
public class TransactionsBaseFragmentTest {

    /**
     * Set by the last three tests only; the first test leaves it null, so tearDown skips it.
     */
    private ActivityController<HomeBaseActivity> started;

    @After
    public void tearDown() {
        if (started != null) started.pause().stop().destroy();
    }

    @Test
    public void listsTodaysSalesAndOpensOne() {
        Context context = RuntimeEnvironment.getApplication();
        FirebaseFirestore.restart();
        FirebaseAuth.getInstance().signIn("u1", "owner@example.com", "Owner");
        Reff.business.S("b1").w(map("name", "Corner Shop", "owner", "u1"));
        // Two sales of today: r1 for 30 in cash and r2 for 12.5 by card.
        Reff.getBusinessReceipt("b1").S("r1").w(sale("r1", 30, "Cash", new Date()));
        Reff.getBusinessReceipt("b1").S("r2").w(sale("r2", 12.5, "Credit Card", new Date()));
        // Yesterday's sale stays out of today's list.
        Reff.getBusinessReceipt("b1").S("r0").w(sale("r0", 99, "Cash", new Date(System.currentTimeMillis() - 2 * 86400000L)));
        LocalSave.saveSelectedBusinessId(context, "b1");

        HomeBaseActivity home = Robolectric.buildActivity(HomeBaseActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((BottomNavigationView) home.findViewById(R.id.home_bottom_nav)).setSelectedItemId(R.id.home_tab_transactions);
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = home.findViewById(R.id.recipe_rv_list);
        // Layout makes the list create view holders, so row 0 can be looked up.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, list.getAdapter().getItemCount());
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        assertNotNull(row);
        String total = ((TextView) row.itemView.findViewById(R.id.total_text)).getText().toString();
        // Both sales are stamped with the current time, so either may be first; totals show two
        // decimals, 30 as "30.00" and 12.5 as "12.50".
        assertEquals(true, total.endsWith("30.00") || total.endsWith("12.50"));

        // The long press starts the receipt screen for that row's sale.
        row.itemView.performLongClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals("com.eldevio.pos.receipt.activity.ReceiptActivity", next.getComponent().getClassName());
        // The id extra tells which of the two sales was opened.
        String id = next.getStringExtra("id");
        assertEquals(true, id.equals("r1") || id.equals("r2"));

        // The receipt screen shows the sale's item lines and its total.
        ReceiptActivity receipt = Robolectric.buildActivity(ReceiptActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView lines = receipt.findViewById(R.id.receipt_rv_items);
        lines.measure(0, 0);
        lines.layout(0, 0, 1080, 1920);
        // sale() gives each receipt exactly one line.
        assertEquals(1, lines.getAdapter().getItemCount());
        String shownTotal = ((TextView) receipt.findViewById(R.id.receipt_total_view)).getText().toString();
        // The total shown must match the sale that was opened.
        assertEquals(true, shownTotal.endsWith(id.equals("r1") ? "30.00" : "12.50"));
    }

    /** The first 12 of today's 13 sales show; "load more" adds the 13th and hides itself; the orders tab lists today's order. */
    @Test
    public void loadMoreAddsTheNextPageAndOrdersTabListsTodaysOrders() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        FirebaseFirestore.restart();
        FirebaseAuth.getInstance().signIn("u1", "owner@example.com", "Owner");
        Reff.business.S("b1").w(map("name", "Corner Shop", "owner", "u1"));
        Calendar today = Calendar.getInstance();
        // Midnight today to the second; each sale below is placed a whole number of minutes after
        // it.
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        // Thirteen sales, r1 to r13, at 1 to 13 minutes past midnight with totals 1 to 13.
        for (int i = 1; i <= 13; i++) {
            Reff.getBusinessReceipt("b1").S("r" + i).w(sale("r" + i, i, "Cash", new Date(today.getTimeInMillis() + i * 60000L)));
        }
        List<Map<String, Object>> totals = new ArrayList<>();
        totals.add(map("code", "grand_total", "amount", 20.0));
        // One pending order at one minute past midnight with a grand total of 20.0, for the orders
        // tab.
        FirebaseFirestore.getInstance().document("business/b1/sfOrders/o1").set(map("id", "o1", "status", "pending",
                "cAt", new Timestamp(new Date(today.getTimeInMillis() + 60000L)), "order", map("totals", totals)));
        LocalSave.saveSelectedBusinessId(context, "b1");

        started = Robolectric.buildActivity(HomeBaseActivity.class).setup();
        HomeBaseActivity home = started.get();
        shadowOf(Looper.getMainLooper()).idle();
        ((BottomNavigationView) home.findViewById(R.id.home_bottom_nav)).setSelectedItemId(R.id.home_tab_transactions);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = home.findViewById(R.id.recipe_rv_list);
        // The first page shows 12 of the 13.
        assertEquals(12, list.getAdapter().getItemCount());
        View loadMore = home.findViewById(R.id.receipt_refresh_button);
        assertEquals(View.VISIBLE, loadMore.getVisibility());

        loadMore.performClick();
        // Polls up to 100 rounds of 20 ms for the 13th sale to arrive.
        for (int i = 0; i < 100 && list.getAdapter().getItemCount() < 13; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(13, list.getAdapter().getItemCount());
        // A short page leaves no cursor: nothing more to load.
        assertEquals(View.GONE, loadMore.getVisibility());

        // Switches to the orders tab, which swaps which list is visible.
        home.findViewById(R.id.receipt_orders_tab_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView orders = home.findViewById(R.id.receipt_m_recycler_view1);
        assertEquals(View.VISIBLE, orders.getVisibility());
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(1, orders.getAdapter().getItemCount());
        String tab = ((TextView) home.findViewById(R.id.transactions_tab_orders)).getText().toString();
        // The tab label ends with the order count in brackets, here "(1)".
        assertTrue(tab, tab.endsWith("(1)"));
    }

    /** A sale of today not yet stamped by the server ("ts" missing) shows the cloud-sync notice. */
    @Test
    public void unsyncedSaleShowsTheCloudSyncNotice() {
        Context context = RuntimeEnvironment.getApplication();
        FirebaseFirestore.restart();
        FirebaseAuth.getInstance().signIn("u1", "owner@example.com", "Owner");
        Reff.business.S("b1").w(map("name", "Corner Shop", "owner", "u1"));
        Map<String, Object> unsynced = sale("r1", 30, "Cash", new Date());
        // Without "ts" the sale has no server stamp.
        unsynced.remove("ts");
        Reff.getBusinessReceipt("b1").S("r1").w(unsynced);
        LocalSave.saveSelectedBusinessId(context, "b1");

        started = Robolectric.buildActivity(HomeBaseActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        ((BottomNavigationView) started.get().findViewById(R.id.home_bottom_nav)).setSelectedItemId(R.id.home_tab_transactions);
        shadowOf(Looper.getMainLooper()).idle();

        // The notice appears for the sale that has no server stamp.
        assertEquals(View.VISIBLE, started.get().findViewById(R.id.receipt_open_cloud_sync_faq_button).getVisibility());
    }

    /** A sale stored without a payment mode still shows its customer on its row. */
    @Test
    public void saleWithoutAPaymentModeShowsItsCustomer() {
        Context context = RuntimeEnvironment.getApplication();
        FirebaseFirestore.restart();
        FirebaseAuth.getInstance().signIn("u1", "owner@example.com", "Owner");
        Reff.business.S("b1").w(map("name", "Corner Shop", "owner", "u1"));
        Map<String, Object> noMode = sale("r1", 30, "Cash", new Date());
        // The mode is removed and a customer name is added in its place.
        noMode.remove("mode");
        noMode.put("userName", "Asha");
        Reff.getBusinessReceipt("b1").S("r1").w(noMode);
        LocalSave.saveSelectedBusinessId(context, "b1");

        started = Robolectric.buildActivity(HomeBaseActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        ((BottomNavigationView) started.get().findViewById(R.id.home_bottom_nav)).setSelectedItemId(R.id.home_tab_transactions);
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = started.get().findViewById(R.id.recipe_rv_list);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        assertNotNull(row);
        // The row still shows the customer name, even with no payment mode.
        assertEquals("Asha", ((TextView) row.itemView.findViewById(R.id.customer_text)).getText().toString());
    }

    /**
     * Builds a receipt with one line of 2 Tea at half the total each, so the line adds up to the
     * total; 12.5 gives 6.25 each.
     */
    private static Map<String, Object> sale(String id, double total, String mode, Date at) {
        List<Map<String, Object>> items = new ArrayList<>();
        items.add(map("id", "i1", "name", "Tea", "q", 2, "price", total / 2));
        return map("oId", id, "total", total, "subtotal", total, "mode", mode, "by", "u1",
                "cAt", new Timestamp(at), "ts", new Timestamp(at), "items", items, "bill", "B-" + id);
    }
}
