/*
 * Drives the receipt screen end to end: each open seeds a business with a Tea item counted in cups
 * and a Rice item sold by fractions of a kilo, plus one sale of both. It then builds Home, waits
 * for both items to load, switches to the transactions tab and long-presses the sale to get the
 * intent that starts ReceiptActivity. Tests click the screen's buttons and dialogs, pump the main
 * looper until the activity finishes, and read the stored documents back through helpers that idle
 * the looper before taking a task's result. The data must be in place before Home is built,
 * because Home's item load is what the open waits on.
 */
package com.eldevio.pos.receipt.activity;

import static com.elnevia.pos.TestSupport.map;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.eldevio.pos.common.helper.LocalSave;
import com.eldevio.pos.common.helper.Reff;
import com.eldevio.pos.common.singleton.StateValue;
import com.eldevio.pos.main.activity.HomeBaseActivity;
import com.elnevia.cjbem.pos.R;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.Timestamp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

/** Returning, credit-deleting, sharing and sending a sale from its receipt screen (jobs 37 and 35). */
@RunWith(RobolectricTestRunner.class)
public class ReceiptReturnShareTest {

    /**
     * A confirmed return puts the 3 sold cups back (10 -> 13) and the 0.75 kg of rice
     * (4.25 -> 5.0), archives the sale as returned and removes it.
     */
    @Test
    public void returnRestoresStockAndArchivesTheSale() throws Exception {
        // A cash sale, so the screen offers a return rather than a credit delete.
        ReceiptActivity receipt = openReceipt(false);

        receipt.findViewById(R.id.receipt_return_button).performClick();
        // The dialog is shown on the main looper, so it must run before the latest dialog is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The return dialog's title fits a return as well as a delete.
        ArrayList<View> titled = new ArrayList<>();
        // Collects every view in the dialog whose text contains the title; exactly one match
        // proves the title is shown once.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(titled, "Are you sure?", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, titled.size());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The return completes asynchronously and the screen finishes when it is done, so
        // finishing is the signal that the writes have happened.
        waitUntilFinishing(receipt);

        // The cup stock was 10 and the sale sold 3, so 10 + 3 = 13.
        assertEquals(13, stockOfTea());
        Map<?, ?> fractions = (Map<?, ?>) doc("business/b1/items/i2").get("fractions");
        // The rice fraction was 4.25 and the sale held 0.75, so 4.25 + 0.75 = 5.0, compared with a
        // small tolerance because the value is a double.
        assertEquals(5.0, ((Number) fractions.get("v2")).doubleValue(), 0.0001);
        // The archived copy keeps the sale's id r1.
        DocumentSnapshot archived = doc("business/b1/archives/r1");
        assertTrue(archived.exists());
        assertEquals(Boolean.TRUE, archived.getBoolean("return"));
        assertFalse(doc("business/b1/receipts/r1").exists());
        // The get is started before idling, since the task only completes when the main looper
        // runs.
        Task<? extends QuerySnapshot> history = Reff.getBusinessItems("b1").S("i1").collection("activity").get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, history.getResult().size());
        // The single history entry is marked as a return.
        assertEquals(Boolean.TRUE, history.getResult().getDocuments().get(0).getBoolean("r"));
    }

    /** Deleting a credit sale with "revert credit" and "revert stock" ticked flags it for the credit revert and restores stock. */
    @Test
    public void creditDeleteRevertsCreditAndStock() throws Exception {
        // Passing true seeds the sale with mode "Credit" and the credit flag, which routes delete
        // through the revert dialog.
        ReceiptActivity receipt = openReceipt(true);

        receipt.findViewById(R.id.receipt_delete_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Confirming the first dialog opens a second one with the revert choices, so the looper
        // must run before it can be read.
        shadowOf(Looper.getMainLooper()).idle();
        // Now the revert dialog, not the confirmation.
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((CheckBox) dialog.findViewById(R.id.receipt_revert_credit_check)).setChecked(true);
        ((CheckBox) dialog.findViewById(R.id.receipt_revert_stock_check)).setChecked(true);
        dialog.findViewById(R.id.receipt_delete_with_revert_button).performClick();
        // As with a return, the screen finishing marks the end of the writes.
        waitUntilFinishing(receipt);

        // Ticking revert stock gives back the 3 cups, 10 + 3 = 13, as a return does.
        assertEquals(13, stockOfTea());
        // Unlike a return, the sale stays in receipts and is only flagged.
        DocumentSnapshot sale = doc("business/b1/receipts/r1");
        assertEquals(Boolean.TRUE, sale.getBoolean("isDeleted"));
        assertEquals(Boolean.TRUE, sale.getBoolean("revertCredit"));
    }

    /** The share button hands a text/plain message with the invoice link to the system chooser. */
    @Test
    public void shareSendsTheInvoiceLink() throws Exception {
        ReceiptActivity receipt = openReceipt(false);

        receipt.findViewById(R.id.receipt_share_receipt_link_button).performClick();
        // No looper idle is needed here, because the click starts the chooser straight away.
        Intent chooser = shadowOf(receipt).getNextStartedActivity();

        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real send intent in its extra.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        // The text is the assertion message, so a failure shows what was shared.
        assertTrue(text, text.startsWith("Dear "));
        // Either the plain invoice path for business b1 and sale r1 is in the text or, when a
        // dynamic link was produced, the text ends with it; the isEmpty check stops an empty link
        // from passing through endsWith("").
        assertTrue(text, text.contains("/invoice/b1/r1")
                || (!receipt.getDynamicLink().isEmpty() && text.endsWith(receipt.getDynamicLink())));
    }

    /**
     * Sending the bill by SMS. In India it goes through the business's SMS balance, so with
     * none left nothing is sent; elsewhere the device's SMS app opens on the number with the text.
     */
    @Test
    public void smsUsesTheBalanceInIndiaAndTheSmsAppElsewhere() throws Exception {
        // Before any country settings are saved, the send goes through the balance path; the later
        // save switches it to the SMS app.
        ReceiptActivity receipt = openReceipt(false);
        Context context = RuntimeEnvironment.getApplication();
        Intent sms = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:+15550100"));
        ResolveInfo app = new ResolveInfo();
        app.activityInfo = new ActivityInfo();
        app.activityInfo.packageName = "com.example.sms";
        app.activityInfo.name = "Compose";
        // Registers one handler for the smsto intent, so a package-manager query for this intent
        // finds an app to open.
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(sms, app);

        sendSms(receipt);
        // With no balance left, nothing is started and only the no-balance toast appears.
        assertNull(shadowOf(receipt).getNextStartedActivity());
        assertEquals(context.getString(R.string.receipt_sms_no_balance), ShadowToast.getTextOfLatestToast());

        // Saving a United States country profile moves the next send off the balance path.
        LocalSave.saveCountrySettings(context, "United States", "+1", "US", "$", "USD");
        sendSms(receipt);
        Intent sent = shadowOf(receipt).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sent.getAction());
        // The code "+1" and number "5550100" entered by sendSms combine into this address.
        assertEquals("smsto:+15550100", sent.getDataString());
        String body = sent.getStringExtra("sms_body");
        // The non-empty check keeps endsWith from passing on an empty share text.
        assertTrue(body, !receipt.getShareText().isEmpty() && body.endsWith(receipt.getShareText()));
    }

    /**
     * Opens the send dialog through the options menu, fills in the phone code and number, presses
     * send and idles the looper, so the caller can then check what was started or toasted.
     */
    private static void sendSms(ReceiptActivity receipt) {
        receipt.onOptionsItemSelected(new RoboMenuItem(R.id.receipt_menu_send));
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.receipt_phone_code_input)).setText("+1");
        ((EditText) dialog.findViewById(R.id.receipt_phone_number_input)).setText("5550100");
        dialog.findViewById(R.id.receipt_send_sms_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Resets shared state, seeds the business, two items and one sale, signs in as owner u1, opens
     * Home and long-presses the sale to build its ReceiptActivity; credit picks a credit or cash
     * sale.
     */
    private ReceiptActivity openReceipt(boolean credit) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Restarts Firestore so data from an earlier test does not leak into this one.
        FirebaseFirestore.restart();
        // The static item list survives between tests, and the wait below counts its size, so it
        // must start empty.
        StateValue.allItemsList.clear();
        // The uid u1 matches the business owner and the sale's "by" field.
        FirebaseAuth.getInstance().signIn("u1", "owner@example.com", "Owner");
        Reff.business.S("b1").w(map("name", "Corner Shop", "owner", "u1"));
        Reff.getBusinessCategory("b1").S("c1").w(map("oId", "c1", "name", "Drinks", "colour", "red"));
        // Tea has 10 in stock for its cup unit v1, priced at 15.0.
        Reff.getBusinessItems("b1").S("i1").w(map("oId", "i1", "name", "Tea", "catId", "c1", "itemMode", "advanced",
                "stocks", map("v1", 10),
                "price_unit", Collections.singletonList(map("id", "v1", "itemId", "i1", "unitString", "Cup",
                        "price", 15.0, "s", 10, "u", true))));
        // Rice holds 4.25 under unit v2, priced at 8.0 per kg.
        Reff.getBusinessItems("b1").S("i2").w(map("oId", "i2", "name", "Rice", "catId", "c1", "itemMode", "advanced",
                "fractions", map("v2", 4.25),
                "price_unit", Collections.singletonList(map("id", "v2", "itemId", "i2", "unitString", "kg",
                        "price", 8.0, "u", true))));
        List<Map<String, Object>> items = new ArrayList<>();
        // Three cups, the quantity the return and revert put back.
        items.add(map("id", "v1", "oid", "i1", "name", "Tea", "q", 3, "s", 10, "price", 15.0, "ff", false));
        // ff true marks the fractional line: 0.75 of rice, with ft 4.25 alongside it.
        items.add(map("id", "v2", "oid", "i2", "name", "Rice", "q", 1, "f", 0.75, "ft", 4.25, "price", 8.0, "ff", true));
        Date now = new Date();
        // The total of 45.0 is the 3 cups at 15.0 each.
        Map<String, Object> sale = map("oId", "r1", "total", 45.0, "subtotal", 45.0,
                "mode", credit ? "Credit" : "Cash", "credit", credit, "by", "u1", "cAt", new Timestamp(now),
                "ts", new Timestamp(now), "items", items, "bill", "B-r1");
        Reff.getBusinessReceipt("b1").S("r1").w(sale);
        LocalSave.saveSelectedBusinessId(context, "b1");

        // Home loads the items, then the transactions tab, a long press on the sale: its receipt.
        HomeBaseActivity home = Robolectric.buildActivity(HomeBaseActivity.class).setup().get();
        // Up to 100 rounds of 50 ms, about 5 s, for Home to load both items.
        for (int i = 0; i < 100 && StateValue.allItemsList.size() < 2; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // Fails fast here if the items never loaded, rather than later on a confusing check.
        assertTrue(StateValue.allItemsList.size() >= 2);
        ((BottomNavigationView) home.findViewById(R.id.home_bottom_nav)).setSelectedItemId(R.id.home_tab_transactions);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView sales = home.findViewById(R.id.recipe_rv_list);
        // Measuring and laying out makes the RecyclerView create view holders; without it,
        // findViewHolderForAdapterPosition returns null.
        sales.measure(0, 0);
        sales.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
        // The long press on the only sale starts the receipt screen; its intent is reused to build
        // the activity.
        sales.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        ReceiptActivity receipt = Robolectric.buildActivity(ReceiptActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return receipt;
    }

    /**
     * Polls up to 100 rounds of 50 ms for the screen to finish, then idles once more to run work
     * posted while it finished, and fails if it never did.
     */
    private static void waitUntilFinishing(ReceiptActivity receipt) throws InterruptedException {
        for (int i = 0; i < 100 && !receipt.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(receipt.isFinishing());
    }

    /**
     * Reads the cup stock of Tea, going through Number because the stored integer may come back as
     * a Long.
     */
    private static int stockOfTea() {
        Task<? extends DocumentSnapshot> read = Reff.getBusinessItems("b1").S("i1").get();
        shadowOf(Looper.getMainLooper()).idle();
        Map<?, ?> stocks = (Map<?, ?>) read.getResult().get("stocks");
        return ((Number) stocks.get("v1")).intValue();
    }

    /**
     * Fetches any document by path, idling the looper so the task has a result before it is
     * returned.
     */
    private static DocumentSnapshot doc(String path) {
        Task<? extends DocumentSnapshot> read = FirebaseFirestore.getInstance().document(path).get();
        shadowOf(Looper.getMainLooper()).idle();
        return read.getResult();
    }
}
