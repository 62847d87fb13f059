package com.eldevio.pos.receipt.activity;

import static com.elnevia.pos.TestSupport.map;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.eldevio.pos.common.helper.LocalSave;
import com.eldevio.pos.common.helper.Reff;
import com.eldevio.pos.main.activity.HomeBaseActivity;
import com.elnevia.cjbem.pos.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.Timestamp;
import com.synevik.stubserver.PrinterStubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/** A sale opened from the transactions tab and printed on the device's saved network printer reaches that printer. */
@RunWith(RobolectricTestRunner.class)
public class ReceiptActivityTest {

    @Test
    public void printsTheReceiptOnASavedNetworkPrinter() throws Exception {
        try (PrinterStubServer printer = PrinterStubServer.start()) {
            String text = printOnSavedPrinter(printer, "B-r1", map("id", "i1", "name", "Tea", "q", 2, "price", 15.0),
                    map("printReceipt", true), "30.00");
            assertTrue(text, text.contains("Tea") && text.contains("30.00"));
            // The shop has no address and the receipt no title: no "null" stands in for them.
            assertTrue(text, !text.contains("null"));
        }
    }

    /** A bill number longer than fourteen characters (a long receipt prefix) still prints. */
    @Test
    public void receiptWithALongBillNumberPrints() throws Exception {
        try (PrinterStubServer printer = PrinterStubServer.start()) {
            String text = printOnSavedPrinter(printer, "CORNERSHOP-00123", map("id", "i1", "name", "Tea", "q", 2, "price", 15.0),
                    map("printReceipt", true), "30.00");
            assertTrue(text, text.contains("CORNERSHOP-00123") && text.contains("30.00"));
        }
    }

    /** A text printer set to print only the kitchen ticket gets the ticket, not the priced receipt. */
    @Test
    public void kitchenOnlyTextPrinterGetsNoReceipt() throws Exception {
        try (PrinterStubServer printer = PrinterStubServer.start()) {
            String text = printOnSavedPrinter(printer, "B-r1", map("id", "i1", "name", "Tea", "q", 2, "price", 15.0),
                    map("printReceipt", false, "printKot", true), "Tea");
            assertTrue(text, text.contains("Tea"));
            assertTrue(text, !text.contains("30.00"));
        }
    }

    /** A modifier that takes money off prints with one minus, the amount's own. */
    @Test
    public void negativeModifierPrintsOneMinus() throws Exception {
        try (PrinterStubServer printer = PrinterStubServer.start()) {
            List<Map<String, Object>> modifiers = new ArrayList<>();
            modifiers.add(map("id", "m1", "name", "Less sugar", "price", -5.0));
            String text = printOnSavedPrinter(printer, "B-r1", map("id", "i1", "name", "Tea", "q", 2, "price", 15.0,
                    "modifierList", modifiers), map("printReceipt", true), "Less sugar");
            assertTrue(text, text.contains("Less sugar(-5"));
        }
    }

    /**
     * Stores a sale of one item under the bill number, saves a network text printer with the given
     * flags, opens the sale's receipt from the transactions tab and prints it there; returns what
     * the printer got once the awaited text has come and nothing more follows.
     */
    private static String printOnSavedPrinter(PrinterStubServer printer, String bill, Map<String, Object> item,
            Map<String, Object> flags, String awaited) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        FirebaseFirestore.restart();
        FirebaseAuth.getInstance().signIn("u1", "owner@example.com", "Owner");
        Reff.business.S("b1").w(map("name", "Corner Shop", "owner", "u1"));
        List<Map<String, Object>> items = new ArrayList<>();
        items.add(item);
        Date now = new Date();
        Reff.getBusinessReceipt("b1").S("r1").w(map("oId", "r1", "total", 30.0, "subtotal", 30.0,
                "mode", "Cash", "by", "u1", "cAt", new Timestamp(now), "ts", new Timestamp(now), "items", items,
                "bill", bill));
        LocalSave.saveSelectedBusinessId(context, "b1");
        Map<String, Object> saved = map("id", "p1", "name", "Counter", "modelType", "escpos",
                "connectionMode", "network", "networkIpAddress", "127.0.0.1",
                "printContentType", "text", "printerDpi", 203,
                "printWidthInMm", 48, "printerCharactersPerLine", 32);
        saved.putAll(flags);
        List<Map<String, Object>> printers = new ArrayList<>();
        printers.add(saved);
        FirebaseFirestore.getInstance().document("users/u1/deviceInfo/" + LocalSave.getDeviceId(context))
                .set(map("printers", printers));

        HomeBaseActivity home = Robolectric.buildActivity(HomeBaseActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((BottomNavigationView) home.findViewById(R.id.home_bottom_nav)).setSelectedItemId(R.id.home_tab_transactions);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView sales = home.findViewById(R.id.recipe_rv_list);
        sales.measure(0, 0);
        sales.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
        sales.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        ReceiptActivity receipt = Robolectric.buildActivity(ReceiptActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        receipt.onOptionsItemSelected(new RoboMenuItem(R.id.receipt_menu_print));
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.receipt_recycler_view);
        long end = System.currentTimeMillis() + 5000;
        while (list.getAdapter().getItemCount() < 2 && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The Android print ("default") comes first, then the saved printer.
        assertEquals(2, list.getAdapter().getItemCount());
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();

        byte[] bytes = printer.received();
        String text = new String(bytes, StandardCharsets.ISO_8859_1);
        end = System.currentTimeMillis() + 10000;
        while (!text.contains(awaited) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            bytes = printer.awaitBytes(bytes.length + 1, 100);
            text = new String(bytes, StandardCharsets.ISO_8859_1);
        }
        // The rest of the print, until a second passes with nothing new.
        for (int got = -1; got != bytes.length; ) {
            got = bytes.length;
            shadowOf(Looper.getMainLooper()).idle();
            bytes = printer.awaitBytes(got + 1, 1000);
        }
        return new String(bytes, StandardCharsets.ISO_8859_1);
    }
}
