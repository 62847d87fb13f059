/*
 * Exercises the receipts browser, RecipeManagerActivity: seed creates three receipts for business
 * b1, two of today (cash and card) and a cash one 10 days old. Each test opens the browser either
 * directly with "order" or "archive" extras or through the "get old" button on Home's transactions
 * tab. Results are read from the browser's own fields and views. Loads finish asynchronously, so
 * waitFor polls a condition while running the main looper. When Home is used, its controller is
 * kept so tearDown can destroy it.
 */
package com.eldevio.pos.receipt.activity;

import static com.elnevia.pos.TestSupport.map;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldevio.pos.common.helper.LocalSave;
import com.eldevio.pos.common.helper.Reff;
import com.eldevio.pos.main.activity.HomeBaseActivity;
import com.elnevia.cjbem.pos.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.tsongkha.spinnerdatepicker.DatePickerDialog;
import com.synevik.library.gb4;
import com.google.firebase.Timestamp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

/** The receipts browser (job 31): opened by "get old", filtered by payment mode and dates, and its archive entry. */
@RunWith(RobolectricTestRunner.class)
public class RecipeManagerActivityTest {

    /** "Get old" on the transactions tab opens the browser on the last three days: the 10-day-old sale stays out. */
    @Test
    public void getOldOpensTheBrowserOnTheLastThreeDays() throws Exception {
        seed();
        RecipeManagerActivity browser = openedByGetOld();
        RecyclerView list = browser.findViewById(R.id.recipe_rv_list);
        // Only r1 and r2 fall in the last three days; r0, at 10 days old, is left out.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, browser.findViewById(R.id.recipe_list_box).getVisibility());
        // With rows to show, the list box is visible and the placeholder logo is gone.
        assertEquals(View.GONE, browser.findViewById(R.id.receipt_logo_placeholder).getVisibility());
    }

    /** Picking "Credit Card" in the payment-mode filter keeps only that sale; an earlier start date brings back the older one. */
    @Test
    public void filtersByPaymentModeAndStartDate() throws Exception {
        seed();
        // Built directly with order false, without going through Home.
        RecipeManagerActivity browser = Robolectric.buildActivity(RecipeManagerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RecipeManagerActivity.class).putExtra("order", false))
                .setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = browser.findViewById(R.id.recipe_rv_list);
        assertEquals(2, list.getAdapter().getItemCount());

        browser.findViewById(R.id.receipt_filter_button).performClick();
        // Waits until the filter dialog, a gb4, is the latest dialog.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof gb4);
        // The modes are found by walking the dialog's view tree for its first ListView.
        ListView modes = findList(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        // The index is taken from the browser's own values, so the test does not depend on their
        // order.
        int creditCard = browser.paymentModeValues.indexOf("Credit Card");
        // A null view is accepted here; position and id are both the index.
        modes.performItemClick(null, creditCard, creditCard);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        // Of the two today, only r2 has mode "Credit Card".
        assertEquals("Credit Card", browser.invoices.get(0).getMode());

        // Back to all modes, then a start date 12 days back.
        browser.selectedMode = "all";
        browser.findViewById(R.id.receipt_start_date_button).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Twelve days back reaches r0 at 10 days old, so all three receipts come back.
        Calendar start = Calendar.getInstance();
        start.add(Calendar.DAY_OF_MONTH, -12);
        picker.getDatePicker().updateDate(start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 3);
    }

    /** The browser's archive entry opens the archive view: it lists archived sales, without the mode filter. */
    @Test
    public void archiveListsArchivedReceipts() throws Exception {
        // Seeds one archived sale, r3, marked as returned and stamped with uAt.
        seed();
        Date now = new Date();
        Map<String, Object> returned = receipt("r3", now);
        returned.put("return", true);
        returned.put("uAt", new Timestamp(now));
        Reff.getBusinessArchives("b1").S("r3").w(returned);

        RecipeManagerActivity receipts = openedByGetOld();
        // clickMenuItem returns true only if the menu item was handled.
        assertTrue(shadowOf(receipts).clickMenuItem(R.id.recipe_menu_archive));
        // The archive view is built from the intent the menu click started.
        RecipeManagerActivity browser = Robolectric.buildActivity(RecipeManagerActivity.class,
                shadowOf(receipts).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // Only the archived r3 shows; r0, r1 and r2 are not archived.
        assertEquals(1, browser.invoices.size());
        assertEquals("r3", browser.invoices.get(0).getOId());
        // The payment-mode filter is hidden in the archive view.
        assertEquals(View.GONE, browser.findViewById(R.id.receipt_filter_button).getVisibility());
    }

    /** In the order archive, refresh appends the next page of archived orders. */
    @Test
    public void orderArchiveRefreshAppendsTheNextArchivedPage() throws Exception {
        seed();
        List<Map<String, Object>> totals = new ArrayList<>();
        totals.add(map("code", "grand_total", "amount", 20.0));
        long now = System.currentTimeMillis();
        // Eleven archived orders with uAt one minute apart: o0 is the newest and o10, 10 minutes
        // earlier, the oldest.
        for (int i = 0; i < 11; i++) {
            Reff.getBusinessArchives("b1").S("o" + i).w(map("id", "o" + i, "mode", "Cash",
                    "uAt", new Timestamp(new Date(now - i * 60000L)), "order", map("totals", totals)));
        }
        RecipeManagerActivity browser = Robolectric.buildActivity(RecipeManagerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RecipeManagerActivity.class)
                        .putExtra("order", true).putExtra("archive", true)).setup().get();
        // The first page holds 10 of the 11.
        waitFor(() -> browser.orders.size() == 10);

        browser.findViewById(R.id.receipt_refresh_button).performClick();
        waitFor(() -> browser.orders.size() == 11);
        // o10, the oldest, ends up last once the next page is appended.
        assertEquals("o10", browser.orders.get(10).getId());
    }

    /** Refresh once every receipt is loaded finds no further page and keeps the loaded receipts in view. */
    @Test
    public void refreshPastTheLastPageKeepsTheLoadedReceipts() throws Exception {
        seed();
        RecipeManagerActivity browser = openedByGetOld();
        browser.findViewById(R.id.receipt_refresh_button).performClick();
        // canLoad being true again marks the refresh as done.
        waitFor(() -> browser.canLoad);
        // The refresh found nothing new, so the two receipts already shown stay.
        assertEquals(2, browser.invoices.size());
        assertEquals(View.VISIBLE, browser.findViewById(R.id.recipe_list_box).getVisibility());
    }

    /** Refresh on an empty archive finds nothing more and keeps showing the empty view. */
    @Test
    public void refreshOnAnEmptyArchiveKeepsTheEmptyView() throws Exception {
        seed();
        // Only archive is set, so this is the receipt archive, which has no documents here.
        RecipeManagerActivity browser = Robolectric.buildActivity(RecipeManagerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RecipeManagerActivity.class).putExtra("archive", true))
                .setup().get();
        // Waits for the first load to end on the empty view before refreshing.
        waitFor(() -> browser.findViewById(R.id.recipe_empty_view).getVisibility() == View.VISIBLE);
        browser.findViewById(R.id.receipt_refresh_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, browser.invoices.size());
        assertEquals(View.VISIBLE, browser.findViewById(R.id.recipe_empty_view).getVisibility());
    }

    @After
    public void tearDown() {
        // Home is built only by openedByGetOld, so tests that never use it leave the field null
        // and are skipped here.
        if (home != null) home.pause().stop().destroy();
    }

    /**
     * Set by openedByGetOld and read only by tearDown.
     */
    private ActivityController<HomeBaseActivity> home;

    /** The browser as "get old" on the home screen's transactions tab opens it. */
    private RecipeManagerActivity openedByGetOld() {
        // The controller is kept in the field so tearDown can destroy Home after the test.
        home = Robolectric.buildActivity(HomeBaseActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        ((BottomNavigationView) home.get().findViewById(R.id.home_bottom_nav)).setSelectedItemId(R.id.home_tab_transactions);
        shadowOf(Looper.getMainLooper()).idle();
        home.get().findViewById(R.id.receipt_get_old_button).performClick();
        Intent open = shadowOf(home.get()).getNextStartedActivity();
        // Checks that "get old" targets the browser before that intent is used to build it.
        assertEquals(RecipeManagerActivity.class.getName(), open.getComponent().getClassName());
        RecipeManagerActivity browser = Robolectric.buildActivity(RecipeManagerActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return browser;
    }

    /**
     * Polls up to 100 times with a 20 ms sleep before each looper run, so background results
     * posted in between get handled; fails if the condition never holds.
     */
    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Depth-first search that returns the first ListView in the tree, or null if there is none.
     */
    private static ListView findList(View view) {
        if (view instanceof ListView) return (ListView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Today a cash and a card sale, and a cash sale 10 days old. */
    private static void seed() {
        // Restarts Firestore so each test starts from only the documents seeded here.
        FirebaseFirestore.restart();
        FirebaseAuth.getInstance().signIn("u1", "owner@example.com", "Owner");
        Reff.business.S("b1").w(map("name", "Corner Shop", "owner", "u1"));
        Date now = new Date();
        Reff.getBusinessReceipt("b1").S("r1").w(receipt("r1", now));
        Map<String, Object> card = receipt("r2", now);
        card.put("mode", "Credit Card");
        Reff.getBusinessReceipt("b1").S("r2").w(card);
        // 10 × 24 × 60 × 60 × 1000 = 864,000,000 ms, ten days before now.
        Reff.getBusinessReceipt("b1").S("r0").w(receipt("r0", new Date(now.getTime() - 10L * 24 * 60 * 60 * 1000)));
        LocalSave.saveSelectedBusinessId(RuntimeEnvironment.getApplication(), "b1");
    }

    /**
     * Builds a cash receipt stamped at the given time with one line of 2 Tea at 15.0, so the total
     * is 30.0.
     */
    private static Map<String, Object> receipt(String id, Date at) {
        List<Map<String, Object>> items = new ArrayList<>();
        items.add(map("id", "i1", "name", "Tea", "q", 2, "price", 15.0, "ff", false));
        return map("oId", id, "total", 30.0, "subtotal", 30.0, "mode", "Cash", "by", "u1",
                "cAt", new Timestamp(at), "ts", new Timestamp(at), "items", items, "bill", "B-" + id);
    }
}
