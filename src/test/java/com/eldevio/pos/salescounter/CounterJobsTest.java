/*
 * Robolectric tests of the sales counter's cart jobs, run through the home screen against a
 * Firestore and sign-in that each test restarts and seeds, plus a REST stub server that the whole
 * class shares. Each test gets its start from homeWithItemInCart. That seeds business "b1" with
 * two items, opens the counter and taps Masala Tea, so the cart holds 12.5. Tests then add lines,
 * assign a table or complete a sale, and check the cart total, the stored orders or the SMS the
 * stub records. Screens go into started and are torn down after every test. Listener-driven
 * results arrive asynchronously, so many steps poll up to 100 times with settle.
 */
package com.eldevio.pos.salescounter;

import static com.elnevia.pos.TestSupport.map;
import static com.elnevia.pos.TestSupport.counterTile;
import static com.elnevia.pos.TestSupport.layout;
import static com.elnevia.pos.TestSupport.settle;
import static com.elnevia.pos.TestSupport.startHomeOnCounter;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elnevia.cjbem.pos.R;
import com.eldevio.pos.common.helper.Common;
import com.eldevio.pos.common.helper.LocalSave;
import com.eldevio.pos.common.helper.Reff;
import com.eldevio.pos.common.singleton.StateValue;
import com.eldevio.pos.main.activity.HomeBaseActivity;
import com.eldevio.pos.salescounter.addnonitem.AddNonItemFragment;
import com.eldevio.pos.salescounter.billing.BillingBaseFragment;
import com.eldevio.pos.salescounter.status.StatusActivity;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;
import com.synevik.stubserver.RestStubServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** Counter jobs: custom amount, variant picker, table, receipt SMS. */
@RunWith(RobolectricTestRunner.class)
public class CounterJobsTest {

    /** The screens each test starts, destroyed after it so their work stops with the test. */
    private static final List<ActivityController<?>> started = new ArrayList<>();
    /** The app's REST services, the SMS service among them, on this machine. */
    private static RestStubServer server;

    /**
     * Runs once for the class, so every test talks to the same server and its record of sent SMS
     * keeps growing across tests.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        server = RestStubServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Runs after every test, so no screen from one test keeps listening while the next test
     * reseeds Firestore.
     */
    @After
    public void destroyScreens() {
        for (ActivityController<?> controller : started) {
            // Steps each screen down through the lifecycle in order: pause, then stop, then
            // destroy.
            controller.pause().stop().destroy();
        }
        // Emptied so the next test does not destroy the same screens a second time.
        started.clear();
    }

    /** A custom amount typed on the keypad is added to the cart as a line. */
    @Test
    public void customAmountLineIsAddedToTheCart() throws Exception {
        HomeBaseActivity home = homeWithItemInCart();
        shadowOf(home).clickMenuItem(R.id.menu_custom_amount);
        // The menu click only posts the fragment change; idling the main looper commits it, so the
        // lookup below finds the keypad fragment.
        shadowOf(Looper.getMainLooper()).idle();
        AddNonItemFragment custom = (AddNonItemFragment) home.getSupportFragmentManager()
                .findFragmentById(R.id.home_fragment_container);
        View keypad = custom.getView();
        keypad.findViewById(R.id.counter_key_2).performClick();
        keypad.findViewById(R.id.counter_key_0).performClick();
        keypad.findViewById(R.id.counter_save_clicked_action).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Keys 2 then 0 make 20, so the cart goes from the 12.5 tea to 32.5.
        assertEquals(32.5, total(home), 0.001);
    }

    /** A scanned barcode that several variants share opens the picker; + adds one of the picked variant, whatever its stock. */
    @Test
    public void variantPickerAddsThePickedVariant() throws Exception {
        HomeBaseActivity home = homeWithItemInCart();
        // Both Kurta variants, S at 300 and M at 320, carry barcode 8901, so the scan matches more
        // than one variant and the picker opens.
        RecyclerView list = scanIntoPicker(home, "8901");
        layout(list);
        // One row for each variant that shares the code.
        assertEquals(2, list.getChildCount());
        list.getChildAt(1).findViewById(R.id.increment_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The second row is the 320 variant M, so the total becomes 12.5 + 320 = 332.5.
        assertEquals(12.5 + 320, total(home), 0.001);
    }

    /** In the picker, + and - step a variant sold in fractions by one whole unit. */
    @Test
    public void variantPickerStepsAFractionByOne() throws Exception {
        HomeBaseActivity home = homeWithItemInCart();
        // The item is written after home has started, so it only reaches the app through its
        // listeners; both the kg and bag variants share barcode 8902.
        Reff.getBusinessItems("b1").S("i3").w(map("oId", "i3", "name", "Basmati Rice", "catId", "grocery", "f", true,
                "price_unit", Arrays.asList(map("id", "kg", "price", 90.0, "barcode", "8902", "unitString", "KG"),
                        map("id", "bag", "price", 400.0, "barcode", "8902", "unitString", "BAG"))));
        // Waits until the app's barcode index has picked up 8902; a scan before that would find
        // nothing to pick.
        for (int i = 0; i < 100 && StateValue.barcodeToItemsMap.get("8902") == null; i++) {
            settle();
        }
        RecyclerView list = scanIntoPicker(home, "8902");
        layout(list);
        View kg = list.getChildAt(0);
        kg.findViewById(R.id.increment_button).performClick();
        kg.findViewById(R.id.increment_button).performClick();
        // Two + and one - leave one whole kg. With a step of one unit, the line is worth 90, not a
        // fraction of it.
        kg.findViewById(R.id.decrement_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // 12.5 + 90 = 102.5.
        assertEquals(12.5 + 90, total(home), 0.001);
    }

    /** The cart's table button lists the free tables; picking one stores the cart as that table's order. */
    @Test
    public void cartIsAssignedToAFreeTable() throws Exception {
        // Table mode is a global switch, and the finally block turns it off again so later tests
        // run without tables.
        Common.setTable(true);
        try {
            HomeBaseActivity home = homeWithItemInCart();
            // Written once the cart exists; the table dialog reads it through a listener.
            Reff.getBusinessTable("b1").S("t1").w(map("oId", "t1", "name", "4", "shape", "round", "size", 4));
            BillingBaseFragment cart = (BillingBaseFragment) home.getSupportFragmentManager().findFragmentByTag("cart");
            cart.getView().findViewById(R.id.l_table).performClick();
            RecyclerView tables = ShadowDialog.getLatestDialog().findViewById(R.id.rvList);
            // Polls until the dialog's list has drawn the table. Each pass settles the pending
            // work and lays the list out again, because rows only appear after layout.
            for (int i = 0; i < 100 && tables.getChildCount() == 0; i++) {
                settle();
                layout(tables);
            }
            assertEquals(1, tables.getChildCount());
            // Picking the table stores the cart as that table's order.
            tables.getChildAt(0).performClick();
            QuerySnapshot orders = null;
            // Each pass settles, starts a fresh read of the table orders, and settles again so the
            // read's task has a result before getResult.
            for (int i = 0; i < 100 && (orders == null || orders.size() == 0); i++) {
                settle();
                Task<? extends QuerySnapshot> read = Reff.getTableOrdersV2("b1").get();
                settle();
                orders = read.getResult();
            }
            assertEquals(1, orders.size());
            // The stored order's table field names t1.
            assertTrue(String.valueOf(orders.iterator().next().get("table")).contains("t1"));
            settle();
            // Once the cart is handed to the table, the cart shows its empty layout.
            assertEquals(View.VISIBLE, cart.getView().findViewById(R.id.billing_empty_layout).getVisibility());
        } finally {
            Common.setTable(false);
        }
    }

    /**
     * A completed sale to a +91 customer sends the receipt through the SMS service when the
     * business has SMS left, which spends one of its credits.
     */
    @Test
    public void receiptIsSentBySmsToAnIndianNumber() throws Exception {
        // The server is shared, so texts from earlier tests stay in its list. The test counts from
        // here and checks only the new one.
        int before = server.getSentSms().size();
        completeSaleTo("+91", "9876543210");
        for (int i = 0; i < 100 && server.getSentSms().size() == before; i++) {
            settle();
        }
        assertEquals(before + 1, server.getSentSms().size());
        String sms = server.getSentSms().get(before);
        // The stub records each text as the number, a colon and a space, then the message; the
        // message must carry the customer's name.
        assertTrue(sms, sms.startsWith("+919876543210: ") && sms.contains("Asha"));
        Object left = null;
        // The business was seeded with 5 texts left. The loop reads the business again until the
        // count shows 4 after the one text.
        for (int i = 0; i < 100 && !Long.valueOf(4).equals(left); i++) {
            settle();
            Task<com.google.firebase.firestore.DocumentSnapshot> read = Reff.business.S("b1").get();
            shadowOf(Looper.getMainLooper()).idle();
            left = read.getResult().get("sms.left");
            // Turned into a long because Firestore may return another number type, and
            // Long.valueOf(4).equals matches only a Long.
            left = left instanceof Number ? ((Number) left).longValue() : left;
        }
        assertEquals(4L, left);
    }

    /** The receipt SMS goes to Indian numbers only; another country's number is told so and not texted. */
    @Test
    public void receiptSmsIsRefusedForANonIndianNumber() throws Exception {
        int before = server.getSentSms().size();
        StatusActivity status = completeSaleTo("+44", "7700900123");
        // The refusal message, read from the app's resources; the loop waits until it is the
        // latest toast.
        String refused = status.getString(com.synevik.library.ew5.B0);
        for (int i = 0; i < 100 && !refused.equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()); i++) {
            settle();
        }
        assertEquals(refused, org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(refused, refused.contains("+91"));
        // No new text reached the server.
        assertEquals(before, server.getSentSms().size());
    }

    /** Pays the cart in cash for a customer Asha with this number and completes the sale on the status screen. */
    private static StatusActivity completeSaleTo(String phoneCode, String number) throws Exception {
        HomeBaseActivity home = homeWithItemInCart();
        // Turns on the stored setting for sending texts over the internet before the sale is paid.
        LocalSave.saveSendInternetSMS(home, true);
        BillingBaseFragment cart = (BillingBaseFragment) home.getSupportFragmentManager().findFragmentByTag("cart");
        // Tapping the totals opens the charge sheet, which the next lines find under the tag
        // "charge".
        cart.getView().findViewById(R.id.l_itemTotals).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View charge = home.getSupportFragmentManager().findFragmentByTag("charge").getView();
        ((TextView) charge.findViewById(R.id.charge_sheet_name_input)).setText("Asha");
        ((TextView) charge.findViewById(R.id.charge_sheet_phone_code_input)).setText(phoneCode);
        ((TextView) charge.findViewById(R.id.charge_sheet_number_input)).setText(number);
        RecyclerView modes = charge.findViewById(R.id.charge_sheet_payment_list);
        layout(modes);
        // The first payment mode in the list pays the sale, and that starts the status screen.
        modes.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Robolectric records the intent instead of launching the screen, so the test builds the
        // status screen from it by hand.
        Intent next = shadowOf(home).getNextStartedActivity();
        ActivityController<StatusActivity> statusScreen = Robolectric.buildActivity(StatusActivity.class, next).setup();
        // Added so the teardown destroys it as well.
        started.add(statusScreen);
        StatusActivity status = statusScreen.get();
        // Waits until the screen reports getPrinterReady before expanding it.
        for (int i = 0; i < 100 && !status.getPrinterReady(); i++) {
            settle();
        }
        status.findViewById(R.id.counter_status_expand).performClick();
        return status;
    }

    private static double total(HomeBaseActivity home) {
        BillingBaseFragment cart = (BillingBaseFragment) home.getSupportFragmentManager().findFragmentByTag("cart");
        // Reads the current sale from the cart fragment's view model, so it reflects every line
        // added so far.
        return cart.saleViewModel.getSale().getValue().state.getTotalAmount();
    }

    private static HomeBaseActivity homeWithItemInCart() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Gives each test an empty database, so data seeded by one test cannot leak into the next.
        FirebaseFirestore.restart();
        FirebaseAuth.getInstance().signIn("u1", "owner@example.com", "Owner");
        // A test in table mode has a business with tables.
        Reff.business.S("b1").w(map("name", "Corner Shop", "owner", "u1", "sms", map("left", 5), "table", Common.isTable()));
        // The tea costs 12.5 and has 10 in stock. It is the line every test starts with.
        Reff.getBusinessItems("b1").S("i1").w(map("oId", "i1", "name", "Masala Tea", "catId", "drinks",
                "price_unit", Arrays.asList(map("id", "v1", "price", 12.5, "u", true)),
                "stocks", map("v1", 10)));
        // Both variants share barcode 8901, which the picker tests rely on.
        Reff.getBusinessItems("b1").S("i2").w(map("oId", "i2", "name", "Kurta", "catId", "wear",
                "price_unit", Arrays.asList(map("id", "s", "price", 300.0, "barcode", "8901", "unitString", "S"),
                        map("id", "m", "price", 320.0, "barcode", "8901", "unitString", "M")),
                "stocks", map("s", 4, "m", 4)));
        // Saved before home starts, so home loads business b1.
        LocalSave.saveSelectedBusinessId(context, "b1");

        // The helper adds the home screen to started, so it is destroyed after the test.
        HomeBaseActivity home = startHomeOnCounter(started);
        counterTile(home, "Masala Tea").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Checks the start state: the one tea line at 12.5.
        assertEquals(12.5, total(home), 0.001);
        return home;
    }

    /** Types the barcode on the home screen's scanner keys and returns the variant picker's list once it opens. */
    private static RecyclerView scanIntoPicker(HomeBaseActivity home, String barcode) throws InterruptedException {
        for (char c : barcode.toCharArray()) {
            // Maps each digit to its key code, so '8' becomes KEYCODE_0 + 8, which is KEYCODE_8.
            // Only digits map correctly.
            home.dispatchKeyEvent(new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_0 + (c - '0'), 0));
        }
        // Enter ends the scanned code, and the lookup runs then.
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        RecyclerView list = null;
        // Polls the latest dialog until one holds the item list; the assertion fails if none has
        // opened after 100 passes.
        for (int i = 0; i < 100 && list == null; i++) {
            settle();
            Dialog sheet = ShadowDialog.getLatestDialog();
            list = sheet == null ? null : sheet.findViewById(R.id.item_list);
        }
        assertNotNull("the picker opens", list);
        return list;
    }
}
