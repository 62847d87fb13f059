/*
 * Drives ReceiptActivity under Robolectric against the in-process Firestore and auth. Each test
 * first calls seedCornerShop, which restarts Firestore, signs in u1, saves b1 as the selected
 * business and sets StateValue.businessValue. It then seeds a receipt and usually a sale and
 * memos, and opens the activity with intent extras. It idles the main looper so posted work runs,
 * and finally checks the views or reads the stored sale, memo and item documents back. Two ways in
 * are covered: by sale_id alone, and by receipt id with the online and archive extras set to
 * false.
 */
package com.eldevio.pos.receiptsaudi.activity;

import static com.elnevia.pos.TestSupport.map;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import androidx.appcompat.app.AlertDialog;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldevio.pos.common.helper.LocalSave;
import com.eldevio.pos.common.helper.Reff;
import com.eldevio.pos.common.model.Business;
import com.eldevio.pos.common.model.Items;
import com.eldevio.pos.common.singleton.StateValue;
import com.elnevia.cjbem.pos.R;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.synevik.library.ct5;
import com.google.firebase.Timestamp;
import com.synevik.library.ti3;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

/** The tax invoice of a stored sale shows the sale's credit note, whose print button offers the device's printers. */
@RunWith(RobolectricTestRunner.class)
public class ReceiptActivityTest {

    @Test
    public void showsTheCreditNoteOfTheSaleAndItsPrinterChoice() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // seedCornerShop returns the very object it stores in StateValue.businessValue, so the
        // address and tax number set next land on that shared business.
        Business business = seedCornerShop();
        business.setAddress("1 Market Street");
        business.setTax_no("300000000000003");

        // One instant serves both records: the receipt's cAt as a Timestamp and the memo's
        // createdServerTs in milliseconds.
        Date now = new Date();
        List<Map<String, Object>> lines = new ArrayList<>();
        // Two teas at 15.0 make the receipt's 30.0 total and subtotal.
        lines.add(map("id", "i1", "name", "Tea", "q", 2, "ff", false, "price", 15.0));
        Reff.getBusinessReceipt("b1").S("r1").w(map("oId", "r1", "total", 30.0, "subtotal", 30.0,
                "mode", "Cash", "cAt", new Timestamp(now), "items", lines, "charges", new ArrayList<>(),
                "bill", "INV-1"));
        List<Map<String, Object>> history = new ArrayList<>();
        history.add(map("id", "st1"));
        // The sale ties to receipt r1 through invoiceId and to memo m1 through invoiceMemoId in
        // its current state; history holds one earlier state, st1.
        Reff.getBusinessSales("b1").S("s1").w(map("id", "s1", "invoiceId", "r1", "invoiceNumber", "INV-1",
                "state", map("id", "st2", "invoiceMemoId", "m1"), "history", history));
        List<Map<String, Object>> removed = new ArrayList<>();
        // The credit note takes back one of the two teas: 1 × 15.0 = 15.0, matching the memo's
        // subtotal and total. Its tax entry of -2.25 is 15% of that 15.0, negated.
        removed.add(map("itemName", "Tea", "quantity", 1.0, "itemSellingPrice", 15.0, "itemAmount", 15.0));
        Reff.getBusinessInvoiceMemo("b1").S("m1").w(map("id", "m1", "saleId", "s1", "memoType", "credit",
                "memoNumber", "CN-1", "invoiceNumber", "INV-1", "subtotal", 15.0, "total", 15.0,
                "createdServerTs", now.getTime(), "itemsRemoved", removed,
                "taxChangeEntries", Collections.singletonList(map("id", "t1", "taxType", "vat", "amount", -2.25))));
        List<Map<String, Object>> printers = new ArrayList<>();
        // The saved printer sits in the device-info document of user u1, the signed-in user, under
        // this device's LocalSave id. The print dialog lists it after the Android print entry.
        printers.add(map("id", "p1", "name", "Counter", "modelType", "escpos",
                "connectionMode", "network", "networkIpAddress", "127.0.0.1",
                "printContentType", "graphical", "printWidthInMm", 48));
        FirebaseFirestore.getInstance().document("users/u1/deviceInfo/" + LocalSave.getDeviceId(context))
                .set(map("printers", printers));

        // Only sale_id is passed here, so the bill number INV-1 asserted below must be reached
        // from the sale s1.
        Intent open = new Intent(context, ReceiptActivity.class).putExtra("sale_id", "s1");
        ReceiptActivity receipt = Robolectric.buildActivity(ReceiptActivity.class, open).setup().get();
        // Runs everything queued on the main looper, so results delivered there are in the views
        // before the asserts.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("INV-1", ((TextView) receipt.findViewById(R.id.saudi_bill_number)).getText().toString());
        RecyclerView memos = receipt.findViewById(R.id.saudi_rv_memos);
        assertTrue(memos.getAdapter() instanceof ti3);
        // Exactly one memo is expected, m1, the only memo the sale's state names.
        assertEquals(1, memos.getAdapter().getItemCount());
        // A RecyclerView creates no view holders until it is measured and laid out. Without these
        // two calls, findViewHolderForAdapterPosition(0) returns null.
        memos.measure(0, 0);
        memos.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder note = memos.findViewHolderForAdapterPosition(0);
        // The stored memoType "credit" is expected to read "Credit Note", and its number CN-1 is
        // shown as stored.
        assertEquals("Credit Note", ((TextView) note.itemView.findViewById(R.id.memo_type)).getText().toString());
        assertEquals("CN-1", ((TextView) note.itemView.findViewById(R.id.memo_number)).getText().toString());
        // One row for the single entry of itemsRemoved.
        assertEquals(1, ((RecyclerView) note.itemView.findViewById(R.id.memo_items)).getAdapter().getItemCount());
        RecyclerView charges = note.itemView.findViewById(R.id.memo_charges);
        // The nested charges list needs its own measure and layout before getChildAt(0) returns a
        // row. Its first row is the tax entry, whose taxType "vat" is expected to show as "VAT".
        charges.measure(0, 0);
        charges.layout(0, 0, 1080, 400);
        assertEquals("VAT", ((TextView) charges.getChildAt(0).findViewById(R.id.memo_charge_title)).getText().toString());

        // Clicking print opens a dialog; the idle lets it show so that getLatestDialog returns it.
        note.itemView.findViewById(R.id.memo_print).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.findViewById(R.id.recycle_view);
        // The printer list fills in asynchronously, so this polls for up to five seconds, sleeping
        // 50 ms and idling the looper each pass. It stops as soon as two entries appear. On a
        // timeout the assert below reports the count found.
        long end = System.currentTimeMillis() + 5000;
        while (list.getAdapter().getItemCount() < 2 && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The Android print ("default") comes first, then the saved printer.
        assertEquals(2, list.getAdapter().getItemCount());
    }

    /**
     * The tax invoice opened by its receipt id, as home opens it, and returned: the
     * sale is marked returned, a credit note for it is written and its items go back into stock.
     */
    @Test
    public void returnFromTheReceiptIssuesACreditNote() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        seedCornerShop();
        List<Map<String, Object>> lines = new ArrayList<>();
        lines.add(map("id", "i1", "name", "Tea", "q", 2, "ff", false, "price", 15.0));
        // Unlike the first test, this receipt names its sale s1 through saleId, and the activity
        // is opened by the receipt id r1 alone.
        Reff.getBusinessReceipt("b1").S("r1").w(map("oId", "r1", "saleId", "s1", "total", 30.0, "subtotal", 30.0,
                "mode", "Cash", "cAt", new Timestamp(new Date()), "items", lines, "charges", new ArrayList<>(),
                "bill", "INV-2"));
        // two teas were sold from a stock now at 8
        Items tea = new Items();
        // Stock of variant v1 starts at 8 in StateValue.allItemsMap. The sale line returns 2 of it
        // with trackStock on, so the stored stock checked at the end is 8 + 2 = 10.
        tea.stocks.put("v1", 8);
        StateValue.allItemsMap.put("i1", tea);
        List<Map<String, Object>> saleLines = new ArrayList<>();
        saleLines.add(map("id", "l1", "itemId", "i1", "variantId", "v1", "quantity", 2.0, "trackStock", true));
        Reff.getBusinessSales("b1").S("s1").w(map("id", "s1", "invoiceId", "r1", "invoiceNumber", "INV-2",
                "status", "completed", "state", map("id", "st1", "totalAmount", 30.0, "items", saleLines),
                "history", new ArrayList<>()));

        // Opened by receipt id, as the home screen opens it, with the online and archive extras
        // false.
        Intent open = new Intent(context, ReceiptActivity.class).putExtra("id", "r1")
                .putExtra("online", false).putExtra("archive", false);
        ReceiptActivity receipt = Robolectric.buildActivity(ReceiptActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("INV-2", ((TextView) receipt.findViewById(R.id.saudi_bill_number)).getText().toString());
        // The receipt has one line (two teas), so the count label reads "1 items for " followed by
        // the rest.
        assertTrue(((TextView) receipt.findViewById(R.id.saudi_items_count_label)).getText().toString().startsWith("1 items for "));

        receipt.findViewById(R.id.receipt_saudi_return_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ArrayList<View> titled = new ArrayList<>();
        // The confirmation dialog is recognised by its title: exactly one view in its window shows
        // "Are you sure?".
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(titled, "Are you sure?", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, titled.size());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Confirming runs the return and then finishes the activity.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(receipt.isFinishing());

        // The sale is read back by its Firestore path to check what the return wrote.
        Map<String, Object> sale = FirebaseFirestore.getInstance().document("business/b1/sales/s1").get().getResult().getData();
        assertEquals("returned", sale.get("status"));
        // The new memo's id is taken from the sale's updated state, since the return creates it
        // and the test cannot know it beforehand.
        String memoId = (String) ((Map<?, ?>) sale.get("state")).get("invoiceMemoId");
        Map<String, Object> memo = FirebaseFirestore.getInstance().document("business/b1/invoiceMemos/" + memoId)
                .get().getResult().getData();
        assertEquals("credit", memo.get("memoType"));
        assertEquals("s1", memo.get("saleId"));
        assertEquals("INV-2", memo.get("invoiceNumber"));
        // the returned teas are back in stock
        Map<?, ?> stocks = (Map<?, ?>) Reff.getBusinessItems("b1").S("i1").l().getResult().get("stocks");
        // 10 = the 8 in stock + the 2 teas returned.
        assertEquals(10, ((Number) stocks.get("v1")).intValue());
    }

    /** Returning a sale priced to three decimals keeps its line's discount as sold in the sale's history. */
    @Test
    public void returnKeepsTheSoldDiscountInTheHistory() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        seedCornerShop();
        List<Map<String, Object>> lines = new ArrayList<>();
        // 1.13 is the sold price after discount: 1.255 - 0.125 = 1.13.
        lines.add(map("id", "i1", "name", "Tea", "q", 1, "ff", false, "price", 1.13));
        Reff.getBusinessReceipt("b1").S("r1").w(map("oId", "r1", "saleId", "s1", "total", 1.13, "subtotal", 1.13,
                "mode", "Cash", "cAt", new Timestamp(new Date()), "items", lines, "charges", new ArrayList<>(),
                "bill", "INV-4"));
        List<Map<String, Object>> saleLines = new ArrayList<>();
        // Both the selling price 1.255 and the discount 0.125 need three decimals, which the
        // sale's priceDecimalPrecision of 3 allows.
        saleLines.add(map("id", "l1", "itemId", "i1", "variantId", "v1", "quantity", 1.0, "sellingPrice", 1.255,
                "discounts", Collections.singletonList(map("id", "d1", "name", "Loyal", "value", 0.125, "amount", 0.125))));
        Reff.getBusinessSales("b1").S("s1").w(map("id", "s1", "invoiceId", "r1", "invoiceNumber", "INV-4",
                "status", "completed", "state", map("id", "st1", "totalAmount", 1.13, "items", saleLines,
                        "saleSettings", map("priceDecimalPrecision", 3)),
                "history", new ArrayList<>()));

        // Same entry as the return test: receipt id r1, online and archive false. Next come the
        // return button and the confirmation.
        ReceiptActivity receipt = Robolectric.buildActivity(ReceiptActivity.class, new Intent(context, ReceiptActivity.class)
                .putExtra("id", "r1").putExtra("online", false).putExtra("archive", false)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        receipt.findViewById(R.id.receipt_saudi_return_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Map<String, Object> sale = FirebaseFirestore.getInstance().document("business/b1/sales/s1").get().getResult().getData();
        // The first history entry holds the state as sold before the return, and its first item
        // carries the discount.
        Map<?, ?> sold = (Map<?, ?>) ((List<?>) ((Map<?, ?>) ((Map<?, ?>) ((List<?>) sale.get("history")).get(0))
                .get("state")).get("items")).get(0);
        Map<?, ?> discount = (Map<?, ?>) ((List<?>) sold.get("discounts")).get(0);
        // Rounded to two places, 0.125 would become 0.12 or 0.13, both outside the 0.0001
        // tolerance, so this passes only if the three decimals are kept.
        assertEquals(0.125, ((Number) discount.get("amount")).doubleValue(), 0.0001);
    }

    /** A stored invoice with a charge title, here a tax title, opens and shows its payment mode. */
    @Test
    public void invoiceWithATaxTitleOpens() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        seedCornerShop();
        List<Map<String, Object>> lines = new ArrayList<>();
        lines.add(map("id", "i1", "name", "Tea", "q", 2, "ff", false, "price", 15.0));
        // The only difference from the other receipts is the extra taxTitle field.
        Reff.getBusinessReceipt("b1").S("r1").w(map("oId", "r1", "total", 30.0, "subtotal", 30.0,
                "mode", "Cash", "cAt", new Timestamp(new Date()), "items", lines, "charges", new ArrayList<>(),
                "bill", "INV-3", "taxTitle", "VAT"));

        Intent open = new Intent(context, ReceiptActivity.class).putExtra("id", "r1")
                .putExtra("online", false).putExtra("archive", false);
        ReceiptActivity receipt = Robolectric.buildActivity(ReceiptActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The asserted text is the receipt's stored mode, "Cash".
        assertEquals("Cash", ((TextView) receipt.findViewById(ct5.P0)).getText().toString());
    }

    /** Signs the owner in with Corner Shop selected, as the store and the app's state hold it. */
    private static Business seedCornerShop() {
        // Restarts Firestore before any seeding, so the documents each test writes start from that
        // point.
        FirebaseFirestore.restart();
        FirebaseAuth.getInstance().signIn("u1", "owner@example.com", "Owner");
        // The business document names u1 as owner, the user just signed in.
        Reff.business.S("b1").w(map("name", "Corner Shop", "owner", "u1"));
        // Saves b1 as the selected business in local storage.
        LocalSave.saveSelectedBusinessId(RuntimeEnvironment.getApplication(), "b1");
        Business business = new Business();
        business.setName("Corner Shop");
        // A static shared across tests; each call replaces it with a fresh Business named Corner
        // Shop.
        StateValue.businessValue = business;
        return business;
    }
}
