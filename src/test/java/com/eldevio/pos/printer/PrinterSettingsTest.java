/*
 * Exercises the saved-printer settings screen end to end under Robolectric. Each test seeds a
 * signed-in owner and selected business, then writes a printer list into the user's deviceInfo
 * document for this device. It opens screens by building each activity from the intent the
 * previous screen started. Results are read back from that Firestore document or from the bytes a
 * PrinterStubServer receives. Both are polled with short sleeps and main-looper idles, because
 * saving and printing finish asynchronously. The static PrinterActivity.pendingPrinterConfig is
 * set before building that activity to choose the printer it shows.
 */
package com.eldevio.pos.printer;

import static com.elnevia.pos.TestSupport.map;
import static com.elnevia.pos.TestSupport.layout;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.elnevia.cjbem.pos.R;
import com.eldevio.pos.common.helper.LocalSave;
import com.eldevio.pos.common.helper.Reff;
import com.eldevio.pos.common.model.PrinterConfig;
import com.eldevio.pos.common.model.UserDeviceInfo;
import com.eldevio.pos.main.activity.HomeBaseActivity;
import com.eldevio.pos.printer.activity.PrinterActivity;
import com.eldevio.pos.printer.fragment.AddUsbPrinterFragment;
import com.eldevio.pos.printer.activity.PrinterHomeActivity;
import com.eldevio.pos.printer.fragment.PrinterFragment;
import com.eldevio.pos.salescounter.billing.BillingBaseFragment;
import com.eldevio.pos.salescounter.charge.ChargeBaseFragment;
import com.eldevio.pos.salescounter.sales.SalesBaseFragment;
import com.eldevio.pos.salescounter.status.StatusActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.synevik.library.ys5;
import com.synevik.stubserver.PrinterStubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * A saved printer's settings: its screen (from the printer list) changes paper size, receipt/KOT
 * and auto-print and stores them in this device's info, prints its test page as wide as the paper
 * and characters chosen, and removes the printer; a KOT printer set to auto-print gets the kitchen
 * ticket of a sale once it is paid.
 */
@RunWith(RobolectricTestRunner.class)
public class PrinterSettingsTest {

    @Test
    public void settingsScreenStoresPaperKotAndAutoPrint() throws Exception {
        Context context = seed();
        // The printer starts as a 58 mm receipt printer with a 48 mm print width and no
        // auto-print, so every value asserted below reflects a change made on the screen.
        savePrinter(context, Collections.singletonList(map("id", "p1", "name", "Counter", "modelType", "escpos",
                "connectionMode", "network", "networkIpAddress", "127.0.0.1", "printContentType", "text",
                "printReceipt", true, "paperWidthInMm", 58, "printWidthInMm", 48, "printerDpi", 203,
                "printerCharactersPerLine", 32)));

        HomeBaseActivity home = Robolectric.buildActivity(HomeBaseActivity.class).setup().get();
        idle();
        // The menu item only starts an intent; Robolectric does not launch it, so the list
        // activity is built by hand from that intent.
        home.onOptionsItemSelected(new RoboMenuItem(R.id.menu_printers));
        ActivityController<PrinterHomeActivity> listScreen = Robolectric.buildActivity(
                PrinterHomeActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        PrinterHomeActivity list = listScreen.get();
        RecyclerView rows = list.findViewById(ys5.n0);
        // Polls up to 50 times, about a second, until the list holds two rows: row 0 is the
        // default printer row and row 1 the saved printer.
        for (int i = 0; i < 50 && rows.getAdapter().getItemCount() < 2; i++) {
            Thread.sleep(20);
            idle();
        }
        // Robolectric runs no layout pass by itself, so the RecyclerView is measured and laid out
        // on a 1080x1920 frame; without it findViewHolderForAdapterPosition returns null.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        PrinterActivity edit = Robolectric.buildActivity(PrinterActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        idle();

        TabLayout paper = edit.findViewById(R.id.printer_paper_tabs);
        // Paper tab 1 and print tab 1 are read back below as 80 mm paper with a 72 mm print width,
        // printKot true and printReceipt false.
        paper.selectTab(paper.getTabAt(1));
        TabLayout kind = edit.findViewById(R.id.printer_print_tabs);
        kind.selectTab(kind.getTabAt(1));
        // The stored config has no autoPrintReceipt, and one click on the row leads to it being
        // stored as true.
        edit.findViewById(R.id.printer_auto_print_row).performClick();
        edit.findViewById(R.id.printer_save_button).performClick();
        // Saving writes asynchronously and finishes the activity when done; waiting up to 100
        // rounds of 20 ms for isFinishing keeps the read below from seeing the old document.
        for (int i = 0; i < 100 && !edit.isFinishing(); i++) {
            Thread.sleep(20);
            idle();
        }

        // Read through the same users/u1/deviceInfo/<device id> path that savePrinter wrote;
        // getResult is called at once, so the task is expected to be complete already.
        PrinterConfig saved = FirebaseFirestore.getInstance().collection("users").document("u1")
                .collection("deviceInfo").document(LocalSave.getDeviceId(context))
                .get().getResult().toObject(UserDeviceInfo.class).getPrinters().get(0);
        assertEquals("p1", saved.getId());
        // 80 mm paper pairs with a 72 mm print width, just as 58 mm paired with 48 mm in the
        // seeded config.
        assertEquals(80, saved.getPaperWidthInMm());
        assertEquals(72, saved.getPrintWidthInMm());
        assertTrue(saved.getPrintKot());
        assertFalse(saved.getPrintReceipt());
        assertTrue(saved.getAutoPrintReceipt());
    }

    @Test
    public void paidSalePrintsKitchenTicketOnAutoPrintKotPrinter() throws Exception {
        // Try-with-resources closes the printer server even when an assertion fails.
        try (PrinterStubServer printer = PrinterStubServer.start()) {
            Context context = seed();
            // Receipts are off and KOT with auto-print is on, so whatever reaches the server after
            // payment is the kitchen ticket.
            savePrinter(context, Collections.singletonList(map("id", "p1", "name", "Kitchen", "modelType", "escpos",
                    "connectionMode", "network", "networkIpAddress", "127.0.0.1", "printContentType", "text",
                    "printReceipt", false, "printKot", true, "autoPrintReceipt", true,
                    "paperWidthInMm", 58, "printWidthInMm", 48, "printerDpi", 203, "printerCharactersPerLine", 32)));
            // One item priced 12.5 with stock under its variant v1, so it can show on the counter
            // grid; the price is what the ticket must leave out.
            Reff.getBusinessItems("b1").S("i1").w(map("oId", "i1", "name", "Masala Tea", "catId", "drinks",
                    "price_unit", Collections.singletonList(map("id", "v1", "price", 12.5, "u", true)),
                    "stocks", map("v1", 10)));

            HomeBaseActivity home = Robolectric.buildActivity(HomeBaseActivity.class).setup().get();
            ((BottomNavigationView) home.findViewById(R.id.home_bottom_nav)).setSelectedItemId(R.id.home_tab_counter);
            RecyclerView grid = null;
            // Up to 100 rounds of idle plus a 50 ms sleep, until the counter fragment exists, has
            // a view and its grid has children. The grid is laid out on each round because
            // Robolectric lays nothing out by itself. Without children, getChildAt(0) below would
            // fail.
            for (int i = 0; i < 100 && (grid == null || grid.getChildCount() == 0); i++) {
                idle();
                SalesBaseFragment counter = (SalesBaseFragment) home.getSupportFragmentManager()
                        .findFragmentById(R.id.home_fragment_container);
                grid = counter == null || counter.getView() == null ? null
                        : counter.getView().findViewById(R.id.counter_items_recycler);
                if (grid != null) {
                    layout(grid);
                }
                Thread.sleep(50);
            }
            // Tapping the first grid item adds it to the cart, found next by its "cart" tag.
            grid.getChildAt(0).performClick();
            idle();
            BillingBaseFragment cart = (BillingBaseFragment) home.getSupportFragmentManager().findFragmentByTag("cart");
            // The totals row leads to the charge sheet, fetched by its "charge" tag.
            cart.getView().findViewById(R.id.l_itemTotals).performClick();
            idle();
            ChargeBaseFragment charge = (ChargeBaseFragment) home.getSupportFragmentManager().findFragmentByTag("charge");
            RecyclerView modes = charge.getView().findViewById(R.id.charge_sheet_payment_list);
            layout(modes);
            // Picking the first payment mode pays the sale, which starts StatusActivity.
            modes.getChildAt(0).performClick();
            idle();
            Intent started = shadowOf(home).getNextStartedActivity();
            StatusActivity status = Robolectric.buildActivity(StatusActivity.class, started).setup().get();
            // Waits up to about 2 seconds for getPrinterReady before the expand click.
            for (int i = 0; i < 100 && !status.getPrinterReady(); i++) {
                Thread.sleep(20);
                idle();
            }
            status.findViewById(R.id.counter_status_expand).performClick();

            // received returns what the server holds so far. Each loop round then asks awaitBytes
            // for one byte more than already held, with a 100 ms wait, under a 10-second deadline.
            byte[] bytes = printer.received();
            // ISO-8859-1 maps each byte to exactly one char, so ESC/POS control bytes cannot fail
            // the decoding or shift the text.
            String text = new String(bytes, StandardCharsets.ISO_8859_1);
            for (long end = System.currentTimeMillis() + 10000;
                    !text.contains("Masala Tea") && System.currentTimeMillis() < end; ) {
                idle();
                bytes = printer.awaitBytes(bytes.length + 1, 100);
                text = new String(bytes, StandardCharsets.ISO_8859_1);
            }
            // The kitchen ticket names the item but, unlike the receipt, carries no prices.
            assertTrue(text, text.contains("Masala Tea"));
            // 12.50 is the item's 12.5 price written with two decimals; its absence shows the
            // ticket left prices off.
            assertFalse(text, text.contains("12.50"));
        }
    }

    @Test
    public void testPrintOnEightyMillimetrePaperUsesTheChosenLineWidth() throws Exception {
        try (PrinterStubServer printer = PrinterStubServer.start()) {
            Context context = seed();
            savePrinter(context, Collections.singletonList(map("id", "p1", "name", "Counter", "modelType", "escpos",
                    "connectionMode", "network", "networkIpAddress", "127.0.0.1", "printContentType", "text",
                    "printReceipt", true, "paperWidthInMm", 58, "printWidthInMm", 48, "printerDpi", 203,
                    "printerCharactersPerLine", 32)));
            // Row 1, because row 0 is the default printer row.
            PrinterActivity edit = openSavedPrinter(1);

            // 80 mm paper shows the characters-per-line choice; its first tab is 42.
            TabLayout paper = edit.findViewById(R.id.printer_paper_tabs);
            paper.selectTab(paper.getTabAt(1));
            // The characters-per-line choice is visible once 80 mm paper is picked.
            assertEquals(View.VISIBLE, edit.findViewById(R.id.printer_chars_options).getVisibility());
            TabLayout chars = edit.findViewById(R.id.printer_chars_tabs);
            // Tab 0 is the 42 characters-per-line choice.
            chars.selectTab(chars.getTabAt(0));
            edit.findViewById(R.id.printer_test_button).performClick();

            byte[] bytes = printer.received();
            String text = new String(bytes, StandardCharsets.ISO_8859_1);
            // Keeps reading until both the shop name and a dash run of at least 42 have arrived,
            // or until 10 seconds pass.
            for (long end = System.currentTimeMillis() + 10000; (!text.contains("Corner Shop")
                    || longestDashRun(text) < 42) && System.currentTimeMillis() < end; ) {
                idle();
                bytes = printer.awaitBytes(bytes.length + 1, 100);
                text = new String(bytes, StandardCharsets.ISO_8859_1);
            }
            assertTrue(text, text.contains("Corner Shop"));
            // Exactly 42: a longer dash run would mean a separator line wider than the chosen
            // characters per line.
            assertEquals(text, 42, longestDashRun(text));
        }
    }

    /** Signed in with a user that has no name set (the sign-in gives the email's name), the test page prints. */
    @Test
    public void testPrintOfAUserSignedInWithoutAName() throws Exception {
        try (PrinterStubServer printer = PrinterStubServer.start()) {
            Context context = seed();
            // The sign-in reads these properties once FirebaseAuth is reset; no display name is
            // given, so the printed name has to come from the email.
            System.setProperty("pos.auth.uid", "u1");
            System.setProperty("pos.auth.email", "owner@example.com");
            FirebaseAuth.reset();
            savePrinter(context, Collections.singletonList(map("id", "p1", "name", "Counter", "modelType", "escpos",
                    "connectionMode", "network", "networkIpAddress", "127.0.0.1", "printContentType", "text",
                    "printReceipt", true)));
            PrinterActivity edit = openSavedPrinter(1);
            edit.findViewById(R.id.printer_test_button).performClick();

            byte[] bytes = printer.received();
            String text = new String(bytes, StandardCharsets.ISO_8859_1);
            for (long end = System.currentTimeMillis() + 10000; !text.contains("Corner Shop")
                    && System.currentTimeMillis() < end; ) {
                idle();
                bytes = printer.awaitBytes(bytes.length + 1, 100);
                text = new String(bytes, StandardCharsets.ISO_8859_1);
            }
            assertTrue(text, text.contains("Corner Shop"));
            assertTrue(text, text.contains("owner"));
        } finally {
            // Cleared in finally, and auth reset again, so later tests do not sign in as this
            // property-built user.
            System.clearProperty("pos.auth.uid");
            System.clearProperty("pos.auth.email");
            FirebaseAuth.reset();
        }
    }

    @Test
    public void removeDropsOnlyThatPrinter() throws Exception {
        Context context = seed();
        // Two network printers on different hosts, so removing one can be told apart from clearing
        // the list.
        savePrinter(context, Arrays.asList(
                map("id", "p1", "name", "Counter", "modelType", "escpos", "connectionMode", "network",
                        "networkIpAddress", "127.0.0.1", "printContentType", "text", "printReceipt", true),
                map("id", "p2", "name", "Kitchen", "modelType", "escpos", "connectionMode", "network",
                        "networkIpAddress", "127.0.0.2", "printContentType", "text", "printKot", true)));
        // Row 2 is Kitchen, after the default row and Counter.
        PrinterActivity edit = openSavedPrinter(2);
        assertEquals("Kitchen", ((TextView) edit.findViewById(R.id.printer_name_input)).getText().toString());

        edit.findViewById(R.id.printer_remove).performClick();
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        for (int i = 0; i < 100 && !edit.isFinishing(); i++) {
            Thread.sleep(20);
            idle();
        }

        List<PrinterConfig> left = FirebaseFirestore.getInstance().collection("users").document("u1")
                .collection("deviceInfo").document(LocalSave.getDeviceId(context))
                .get().getResult().toObject(UserDeviceInfo.class).getPrinters();
        // One entry left, and it is p1: only the opened printer was removed.
        assertEquals(1, left.size());
        assertEquals("p1", left.get(0).getId());
    }

    /** Turning the device while a saved printer is open keeps that printer on the screen. */
    @Test
    public void turningTheDeviceKeepsTheOpenPrinter() {
        seed();
        PrinterConfig counter = new PrinterConfig();
        counter.setName("Counter");
        counter.setConnectionMode("network");
        // The static is read when the activity is built; setup then runs it from create through
        // resume.
        PrinterActivity.pendingPrinterConfig = counter;
        ActivityController<PrinterActivity> edit = Robolectric.buildActivity(PrinterActivity.class).setup();
        idle();
        // recreate destroys and rebuilds the activity as turning the device does; the checks below
        // need the fragment and the name input to still show Counter.
        edit.recreate();
        idle();
        assertEquals(PrinterFragment.class,
                edit.get().getSupportFragmentManager().findFragmentById(ys5.n).getClass());
        assertEquals("Counter", ((TextView) edit.get().findViewById(R.id.printer_name_input)).getText().toString());
    }

    /** Turning a printer's screen while another printer's screen is open keeps its own printer on it. */
    @Test
    public void turningAPrinterScreenKeepsItsPrinterWhileAnotherIsOpen() {
        seed();
        PrinterConfig counter = new PrinterConfig();
        counter.setPaperWidthInMm(80);
        PrinterActivity.pendingPrinterConfig = counter;
        ActivityController<PrinterActivity> edit = Robolectric.buildActivity(PrinterActivity.class).setup();
        PrinterConfig kitchen = new PrinterConfig();
        kitchen.setPaperWidthInMm(58);
        // A second PrinterActivity built with a 58 mm config overwrites the static before the
        // first one is recreated. The assertion therefore passes only if the recreated screen
        // keeps its 80 mm printer without taking it from that static.
        PrinterActivity.pendingPrinterConfig = kitchen;
        Robolectric.buildActivity(PrinterActivity.class).setup();
        idle();
        edit.recreate();
        idle();
        // The 80 mm paper tab, as the printer of this screen has.
        assertEquals(1, ((TabLayout) edit.get().findViewById(R.id.printer_paper_tabs)).getSelectedTabPosition());
    }

    /** The add-USB-printer screen opens on Android 14, which wants each app-broadcast receiver's export flag. */
    @Test
    public void addUsbPrinterScreenOpensWithTheReceiverExportFlagChecked() {
        seed();
        PrinterActivity.pendingPrinterConfig = null;
        PrinterActivity add = Robolectric.buildActivity(PrinterActivity.class).setup().get();
        // The property is set only around the fragment commit and cleared in finally. Only
        // receiver registrations made during that commit are checked, and other tests are
        // unaffected.
        System.setProperty("robolectric.validateReceiverExportFlags", "true");
        try {
            // commitNow runs the transaction synchronously, so the fragment is created while the
            // property is still set.
            add.getSupportFragmentManager().beginTransaction()
                    .replace(ys5.n, AddUsbPrinterFragment.newInstance()).commitNow();
        } finally {
            System.clearProperty("robolectric.validateReceiverExportFlags");
        }
        assertEquals(AddUsbPrinterFragment.class,
                add.getSupportFragmentManager().findFragmentById(ys5.n).getClass());
    }

    /** Opens the printer list from the home screen's menu and taps the given row. */
    private static PrinterActivity openSavedPrinter(int row) throws InterruptedException {
        HomeBaseActivity home = Robolectric.buildActivity(HomeBaseActivity.class).setup().get();
        idle();
        home.onOptionsItemSelected(new RoboMenuItem(R.id.menu_printers));
        PrinterHomeActivity list = Robolectric.buildActivity(
                PrinterHomeActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        RecyclerView rows = list.findViewById(ys5.n0);
        // The <= check waits until position row exists; for row 1 that needs two rows, for row 2
        // three.
        for (int i = 0; i < 50 && rows.getAdapter().getItemCount() <= row; i++) {
            Thread.sleep(20);
            idle();
        }
        // Laid out by hand so the view holder for row exists before it is clicked.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        rows.findViewHolderForAdapterPosition(row).itemView.performClick();
        PrinterActivity edit = Robolectric.buildActivity(PrinterActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        idle();
        return edit;
    }

    /**
     * Counts consecutive '-' chars and resets to 0 on any other char; for "a--b---" the run goes
     * 0,1,2,0,1,2,3 and the result is 3.
     */
    private static int longestDashRun(String text) {
        int longest = 0;
        int run = 0;
        for (char c : text.toCharArray()) {
            run = c == '-' ? run + 1 : 0;
            longest = Math.max(longest, run);
        }
        return longest;
    }

    /**
     * Gives each test the same signed-in user u1 and selected business b1; Corner Shop is the name
     * the test prints are searched for.
     */
    private static Context seed() {
        Context context = RuntimeEnvironment.getApplication();
        FirebaseFirestore.restart();
        FirebaseAuth.getInstance().signIn("u1", "owner@example.com", "Owner");
        Reff.business.S("b1").w(map("name", "Corner Shop", "owner", "u1"));
        LocalSave.saveSelectedBusinessId(context, "b1");
        return context;
    }

    /**
     * Firestore set without merge replaces the whole deviceInfo document for this device with a
     * single printers field, using the same device id the tests read back through.
     */
    private static void savePrinter(Context context, List<Map<String, Object>> printers) {
        FirebaseFirestore.getInstance().document("users/u1/deviceInfo/" + LocalSave.getDeviceId(context))
                .set(map("printers", printers));
    }

    private static void idle() {
        // Runs every task queued on the main looper; posted callbacks otherwise stay unrun under
        // Robolectric's paused looper.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
