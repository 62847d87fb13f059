/*
 * Drives the counter's cart fragment through whole flows. homeWithItemInCart puts business b1 and
 * its item Masala Tea at 12.5 in place, opens home on the counter and taps the item into the cart.
 * Each test then takes the cart to a cash charge, a parked sale, an open table order or a printed
 * estimate. Screens built along the way collect in the static screens list and are torn down after
 * each test. Much of the work lands later on the main looper or in the background, so tests poll
 * with short sleeps and looper idles, within fixed try limits, before asserting.
 */
package com.eldevio.pos.salescounter.billing;

import static com.elnevia.pos.TestSupport.map;
import static com.elnevia.pos.TestSupport.counterTile;
import static com.elnevia.pos.TestSupport.layout;
import static com.elnevia.pos.TestSupport.startHomeOnCounter;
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

import com.elnevia.cjbem.pos.R;
import com.eldevio.pos.common.helper.LocalSave;
import com.eldevio.pos.common.helper.Reff;
import com.eldevio.pos.main.activity.HomeBaseActivity;
import com.eldevio.pos.salescounter.charge.ChargeBaseFragment;
import com.eldevio.pos.salescounter.status.StatusActivity;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;
import java.util.Map;

/**
 * A sale charged from the counter: an item tapped into the cart, the cart's total opens the charge
 * sheet, Cash pays it, the status screen opens and completing it stores the sale.
 */
@RunWith(RobolectricTestRunner.class)
public class BillingBaseFragmentTest {

    /** The screens each test starts, destroyed after it so their work stops with the test. */
    private static final java.util.List<ActivityController<?>> screens = new java.util.ArrayList<>();

    /**
     * Each controller steps pause, stop, destroy in lifecycle order; the list is static, so
     * clearing it keeps the next test from destroying these screens again.
     */
    @After
    public void destroyScreens() {
        for (ActivityController<?> controller : screens) {
            controller.pause().stop().destroy();
        }
        screens.clear();
    }

    /**
     * Returns its argument after adding it to screens, so a build chain stays one expression and
     * still gets torn down.
     */
    private static <T extends ActivityController<?>> T track(T controller) {
        screens.add(controller);
        return controller;
    }

    @Test
    public void cashSaleFromCounterIsStored() throws Exception {
        HomeBaseActivity home = homeWithItemInCart();

        // The cart under the grid shows the sale; its totals row opens the charge sheet.
        BillingBaseFragment cart = (BillingBaseFragment) home.getSupportFragmentManager().findFragmentByTag("cart");
        assertNotNull("the cart is on the counter", cart);
        View cartView = cart.getView();
        assertEquals(View.VISIBLE, cartView.findViewById(R.id.billing_sale_layout).getVisibility());
        // The idle after the click lets the fragment transaction that adds the sheet tagged charge
        // run.
        cartView.findViewById(R.id.l_itemTotals).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        ChargeBaseFragment charge = (ChargeBaseFragment) home.getSupportFragmentManager().findFragmentByTag("charge");
        assertNotNull("the charge sheet is shown", charge);
        RecyclerView modes = charge.getView().findViewById(R.id.charge_sheet_payment_list);
        // Rows exist only after layout, so getChildAt(0) below depends on this call.
        layout(modes);
        View cash = modes.getChildAt(0);
        assertEquals("Cash", ((TextView) cash.findViewById(R.id.payment_mode_name)).getText().toString());
        cash.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent started = shadowOf(home).getNextStartedActivity();
        assertNotNull("paying starts the status screen", started);
        assertEquals(StatusActivity.class.getName(), started.getComponent().getClassName());

        // track registers the controller, so the status screen is destroyed after the test even
        // when an assertion fails.
        StatusActivity status = track(Robolectric.buildActivity(StatusActivity.class, started).setup()).get();
        // Polls up to 100 times at 20 ms, about two seconds, for the printer-ready flag; past the
        // limit it goes on anyway, and the stored-sale checks decide.
        for (int i = 0; i < 100 && !status.getPrinterReady(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        status.findViewById(R.id.counter_status_expand).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The looper is idled before getResult because getResult throws on a Task that has not
        // finished.
        Task<? extends QuerySnapshot> read = Reff.getBusinessSales("b1").get();
        shadowOf(Looper.getMainLooper()).idle();
        QuerySnapshot sales = read.getResult();
        assertEquals(1, sales.size());
        DocumentSnapshot sale = sales.iterator().next();
        assertEquals("completed", sale.getString("status"));
        assertTrue(String.valueOf(sale.get("state")).contains("Cash"));

        // The sold item's stock goes down by the one sold, in the background stock task.
        Object stock = null;
        // Stock starts at 10 for v1, and one sold leaves 9. The item is read again each round, up
        // to 100 rounds of 20 ms, and compared as a string, so any whole-number type holding 9
        // matches.
        for (int i = 0; i < 100 && !"9".equals(String.valueOf(stock)); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            Task<com.google.firebase.firestore.DocumentSnapshot> item = Reff.getBusinessItems("b1").S("i1").get();
            shadowOf(Looper.getMainLooper()).idle();
            stock = ((Map<?, ?>) item.getResult().get("stocks")).get("v1");
        }
        assertEquals("9", String.valueOf(stock));
    }

    /**
     * The cart's save button parks the sale through the park sheet; the emptied cart then lists
     * the saved sale, and opening it brings the sale back into the cart.
     */
    @Test
    public void parkedSaleIsSavedListedAndOpened() throws Exception {
        HomeBaseActivity home = homeWithItemInCart();
        BillingBaseFragment cart = (BillingBaseFragment) home.getSupportFragmentManager().findFragmentByTag("cart");
        cart.getView().findViewById(R.id.amend).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        androidx.fragment.app.Fragment park = home.getSupportFragmentManager().findFragmentByTag("park");
        assertNotNull("the park sheet is shown", park);
        ((TextView) park.getView().findViewById(R.id.park_type_view)).setText("Table 4");
        ((TextView) park.getView().findViewById(R.id.park_name_view)).setText("Ravi");
        // The type Table 4 is expected back as parkedNote, and the name Ravi on the saved row.
        park.getView().findViewById(R.id.park_submit_park_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Task<? extends QuerySnapshot> read = Reff.getBusinessSales("b1").get();
        shadowOf(Looper.getMainLooper()).idle();
        QuerySnapshot sales = read.getResult();
        assertEquals(1, sales.size());
        DocumentSnapshot parked = sales.iterator().next();
        assertEquals("parked", parked.getString("status"));
        assertEquals("Table 4", parked.getString("parkedNote"));

        View cartView = cart.getView();
        assertEquals(View.VISIBLE, cartView.findViewById(R.id.billing_empty_layout).getVisibility());
        RecyclerView saved = cartView.findViewById(R.id.billing_saved_list);
        // The saved list may fill after the park; up to 50 rounds of idle, layout and a 20 ms
        // sleep, about one second, wait for its first row.
        for (int i = 0; i < 50 && saved.getChildCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            layout(saved);
            Thread.sleep(20);
        }
        assertEquals(1, saved.getChildCount());
        assertEquals("Ravi", ((TextView) saved.getChildAt(0).findViewById(R.id.parked_customer_name)).getText().toString());

        saved.getChildAt(0).findViewById(R.id.parked_open).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, cartView.findViewById(R.id.billing_sale_layout).getVisibility());
        assertEquals(parked.getId(), com.eldevio.pos.common.singleton.StateValue.parkId);
    }

    /**
     * In table mode the emptied cart lists the open table orders; tapping one opens that order in
     * the table counter.
     */
    @Test
    public void tableModeListsOpenOrdersAndOpensOne() throws Exception {
        // Table mode is set before homeWithItemInCart, which copies Common.isTable() into the
        // business's table field; the finally turns it off again so later tests start out of table
        // mode.
        com.eldevio.pos.common.helper.Common.setTable(true);
        try {
            HomeBaseActivity home = homeWithItemInCart();
            // One open order o1 at table t1 named 4, with a single posEvents entry for i1_v1 at
            // qtyMillis 2000; the row must show Table - 4.
            Reff.getTableOrdersV2("b1").S("o1").w(map("id", "o1", "status", "open",
                    "cAt", new com.google.firebase.Timestamp(new java.util.Date()),
                    "table", map("oId", "t1", "name", "4", "shape", "round", "size", 4),
                    "posEvents", map("e1", map("id", "i1_v1", "name", "Masala Tea", "catId", "drinks",
                            "qtyMillis", 2000L, "ts", 1L))));
            BillingBaseFragment cart = (BillingBaseFragment) home.getSupportFragmentManager().findFragmentByTag("cart");
            // Clearing takes the confirm button of the dialog it opens; only then is the cart
            // empty and the open orders listed.
            cart.getView().findViewById(R.id.c_clearSale).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();

            RecyclerView orders = cart.getView().findViewById(R.id.billing_saved_list);
            for (int i = 0; i < 100 && orders.getChildCount() == 0; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                layout(orders);
                Thread.sleep(20);
            }
            assertEquals(1, orders.getChildCount());
            View row = orders.getChildAt(0);
            assertEquals("Table - 4", ((TextView) row.findViewById(R.id.table_name)).getText().toString());
            // Nothing of the order is confirmed by the kitchen yet: its two are waiting.
            assertEquals(com.eldevio.pos.common.helper.Common.getMillis(2000L),
                    ((TextView) row.findViewById(R.id.waiting_time)).getText().toString());

            // The tap records an intent for the table counter, checked by its class name string,
            // carrying extra id o1.
            row.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Intent started = shadowOf(home).getNextStartedActivity();
            assertNotNull("the order opens in the table counter", started);
            assertEquals("com.eldevio.resto.tm.activity.TableCounterActivity", started.getComponent().getClassName());
            assertEquals("o1", started.getStringExtra("id"));
        } finally {
            com.eldevio.pos.common.helper.Common.setTable(false);
        }
    }

    /**
     * The cart's print button prints an estimate of the sale: the printer chooser lists the
     * device's saved network printer, and picking it sends the estimate to that printer.
     */
    @Test
    public void estimateOfTheCartPrintsOnASavedPrinter() throws Exception {
        printsEstimateOfTheCart(homeWithItemInCart());
    }

    /** A shop whose logo can't be loaded still prints the estimate, without the logo. */
    @Test
    public void estimateOfAShopWhoseLogoDoesNotLoadStillPrints() throws Exception {
        // The icon points at a file that does not exist while showLogo is on, so the estimate is
        // built around a logo that fails to load.
        printsEstimateOfTheCart(homeWithItemInCart(map("icon", "file:///no-such-logo.png",
                "receiptPrintSettings", map("showLogo", true))));
    }

    /**
     * Prints the cart's estimate through the chooser and checks the bytes the printer stub
     * receives. The stub is opened in try-with-resources, so it is closed even when an assertion
     * fails.
     */
    private static void printsEstimateOfTheCart(HomeBaseActivity home) throws Exception {
        try (com.synevik.stubserver.PrinterStubServer printer = com.synevik.stubserver.PrinterStubServer.start()) {
            Context context = RuntimeEnvironment.getApplication();
            FirebaseFirestore.getInstance().document("users/u1/deviceInfo/" + LocalSave.getDeviceId(context))
                    .set(map("printers", Collections.singletonList(map("id", "p1", "name", "Counter",
                            "modelType", "escpos", "connectionMode", "network", "networkIpAddress", "127.0.0.1",
                            "printContentType", "text", "printerDpi", 203, "printWidthInMm", 48,
                            "printerCharactersPerLine", 32))));
            BillingBaseFragment cart = (BillingBaseFragment) home.getSupportFragmentManager().findFragmentByTag("cart");
            View print = cart.getView().findViewById(R.id.c_rPrint);
            // isShown needs the button and every ancestor visible, so a hidden cart fails here
            // before the click.
            assertTrue("the cart shows its print button", print.isShown());
            print.performClick();

            // The chooser: the Android print first, then the saved printer.
            RecyclerView list = null;
            // The chooser dialog can come later; up to 100 rounds of 20 ms wait until the latest
            // dialog's list holds at least two entries.
            for (int i = 0; i < 100 && (list == null || list.getAdapter().getItemCount() < 2); i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
                android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
                list = dialog == null ? null : dialog.findViewById(R.id.recycle_view);
            }
            assertEquals(2, list.getAdapter().getItemCount());
            layout(list);
            // The view holder at position 1 exists only because of the layout call above.
            list.findViewHolderForAdapterPosition(1).itemView.performClick();

            byte[] bytes = printer.received();
            // ISO-8859-1 maps each byte to one character, so printer control bytes decode without
            // loss and the plain text stays searchable.
            String text = new String(bytes, java.nio.charset.StandardCharsets.ISO_8859_1);
            // Keeps idling and reading for up to ten seconds until 12.50, the 12.5 price with two
            // decimals, arrives; each read asks for more bytes than are already held.
            for (long end = System.currentTimeMillis() + 10000;
                    !text.contains("12.50") && System.currentTimeMillis() < end; ) {
                shadowOf(Looper.getMainLooper()).idle();
                bytes = printer.awaitBytes(bytes.length + 1, 100);
                text = new String(bytes, java.nio.charset.StandardCharsets.ISO_8859_1);
            }
            // The received text is the failure message, so a failing run shows what the printer
            // got.
            assertTrue(text, text.contains("Masala Tea") && text.contains("12.50"));
            // The shop has no address and the estimate no title: no "null" stands in for them.
            assertTrue(text, !text.contains("null"));
        }
    }

    private static HomeBaseActivity homeWithItemInCart() throws Exception {
        return homeWithItemInCart(map());
    }

    /** As above, for a business with the given fields besides its name, owner and table mode. */
    private static HomeBaseActivity homeWithItemInCart(Map<String, Object> business) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        FirebaseFirestore.restart();
        FirebaseAuth.getInstance().signIn("u1", "owner@example.com", "Owner");
        // A test in table mode has a business with tables.
        business.putAll(map("name", "Corner Shop", "owner", "u1", "table", com.eldevio.pos.common.helper.Common.isTable()));
        // The name, owner and table entries were put after the caller's fields, so they override
        // any same keys passed in.
        Reff.business.S("b1").w(business);
        // Item i1 has one variant, v1, at 12.5 with stock 10; the cash test expects 9 after the
        // sale, and the estimate expects 12.50.
        Reff.getBusinessItems("b1").S("i1").w(map("oId", "i1", "name", "Masala Tea", "catId", "drinks",
                "price_unit", Collections.singletonList(map("id", "v1", "price", 12.5, "u", true)),
                "stocks", map("v1", 10)));
        LocalSave.saveSelectedBusinessId(context, "b1");

        // Handed the shared screens list that destroyScreens empties after each test.
        HomeBaseActivity home = startHomeOnCounter(screens);
        counterTile(home, "Masala Tea").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }
}
