/*
 * Covers deleting a receipt along two paths. A live sale is reached from the home screen's
 * transactions tab; its receipt shows the amount received and the change, and deletion passes a
 * confirm dialog and then a stock dialog. An archived sale is opened through the archive list and
 * deleted after one confirmation. Both tests seed a signed-in owner, business b1 and one sale of
 * two teas at 15, then check that the receipt activity finishes and that the document is gone from
 * its collection. The archive test's home controller is kept in a field, so tearDown can take it
 * through its lifecycle afterwards.
 */
package com.eldevio.pos.receipt.activity;

import static com.elnevia.pos.TestSupport.map;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.appcompat.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldevio.pos.common.helper.LocalSave;
import com.eldevio.pos.common.helper.Reff;
import com.eldevio.pos.main.activity.HomeBaseActivity;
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
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/** A receipt shows what was received and the change; deleted through its confirmations, live or archived, it is gone from the store. */
@RunWith(RobolectricTestRunner.class)
public class ReceiptDeleteTest {

    @Test
    public void confirmedDeleteRemovesTheReceipt() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        FirebaseFirestore.restart();
        FirebaseAuth.getInstance().signIn("u1", "owner@example.com", "Owner");
        Reff.business.S("b1").w(map("name", "Corner Shop", "owner", "u1"));
        List<Map<String, Object>> items = new ArrayList<>();
        // Two teas at 15 each give the 30.0 total and subtotal stored with the sale; mReceived
        // 50.0 supplies the received amount checked later.
        items.add(map("id", "i1", "name", "Tea", "q", 2, "price", 15.0, "ff", false));
        Date now = new Date();
        Reff.getBusinessReceipt("b1").S("r1").w(map("oId", "r1", "total", 30.0, "subtotal", 30.0,
                "mode", "Cash", "by", "u1", "cAt", new Timestamp(now), "ts", new Timestamp(now), "items", items,
                "bill", "B-r1", "mReceived", 50.0));
        // The business is selected after the receipt is written but before any activity starts, so
        // the screens built next read b1.
        LocalSave.saveSelectedBusinessId(context, "b1");

        // Home, the transactions tab, a long press on the sale: its receipt.
        HomeBaseActivity home = Robolectric.buildActivity(HomeBaseActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((BottomNavigationView) home.findViewById(R.id.home_bottom_nav)).setSelectedItemId(R.id.home_tab_transactions);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView sales = home.findViewById(R.id.recipe_rv_list);
        // The sale list must be measured, laid out and then idled before position 0 has a view
        // holder to press.
        sales.measure(0, 0);
        sales.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
        // On this path a long press on the sale row, not a tap, starts the receipt activity, whose
        // intent is then taken from home's shadow.
        sales.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        Intent openReceipt = shadowOf(home).getNextStartedActivity();
        ReceiptActivity receipt = Robolectric.buildActivity(ReceiptActivity.class, openReceipt).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // 50 received for 30: 20 change.
        assertTrue(((TextView) receipt.findViewById(R.id.receipt_received_amount)).getText().toString().endsWith("50.00"));
        assertTrue(((TextView) receipt.findViewById(R.id.receipt_change_amount)).getText().toString().endsWith("20.00"));

        // Delete, yes, then "delete only" in the stock/credit dialog.
        receipt.findViewById(R.id.receipt_delete_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        ArrayList<View> shown = new ArrayList<>();
        // The message is looked up by text in the dialog's decor view, and exactly one matching
        // view is expected.
        confirm.getWindow().getDecorView().findViewsWithText(shown, "This receipt will be deleted.", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, shown.size());
        // The positive button must read Delete, and clicking it must lead to the second dialog
        // checked next.
        assertEquals("Delete", confirm.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        shown.clear();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(shown, "Delete receipt", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, shown.size());
        // The test pins both the question's text and the view id, receipt_printer_status, that
        // shows it.
        assertEquals("Put the items of this sale back in stock when deleting it?", ((TextView) ShadowDialog.getLatestDialog()
                .findViewById(R.id.receipt_printer_status)).getText().toString());
        // On this path, choosing delete only is what completes the deletion; after idling, both
        // the finishing activity and the missing document are checked.
        ShadowDialog.getLatestDialog().findViewById(R.id.receipt_delete_only_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(receipt.isFinishing());
        // The store is read at the path business/b1/receipts/r1, so this check does not go through
        // Reff.
        assertFalse(FirebaseFirestore.getInstance().document("business/b1/receipts/r1").get().getResult().exists());
    }

    /** An archived sale opened from the archive list and deleted there is gone from the archives. */
    @Test
    public void deletingAnArchivedReceiptRemovesItFromTheArchives() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        FirebaseFirestore.restart();
        FirebaseAuth.getInstance().signIn("u1", "owner@example.com", "Owner");
        Reff.business.S("b1").w(map("name", "Corner Shop", "owner", "u1"));
        List<Map<String, Object>> items = new ArrayList<>();
        items.add(map("id", "i1", "name", "Tea", "q", 2, "price", 15.0, "ff", false));
        Date now = new Date();
        // The sale is written to the archives collection with uAt instead of ts and with a return
        // flag; it must appear in the archive list as its first row.
        Reff.getBusinessArchives("b1").S("r5").w(map("oId", "r5", "total", 30.0, "subtotal", 30.0,
                "mode", "Cash", "by", "u1", "cAt", new Timestamp(now), "uAt", new Timestamp(now), "items", items,
                "bill", "B-r5", "return", true));
        LocalSave.saveSelectedBusinessId(context, "b1");

        // Home is the listener the archive list hands the tapped sale to.
        home = Robolectric.buildActivity(HomeBaseActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // The archive list is built directly with the archive extra set to true, not reached
        // through home's UI.
        RecipeManagerActivity archive = Robolectric.buildActivity(RecipeManagerActivity.class,
                new Intent(context, RecipeManagerActivity.class).putExtra("archive", true)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = archive.findViewById(R.id.recipe_rv_list);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent open = shadowOf(home.get()).getNextStartedActivity();
        // The intent started from the archive list must carry archive as true on to the receipt.
        assertTrue(open.getBooleanExtra("archive", false));
        ReceiptActivity receipt = Robolectric.buildActivity(ReceiptActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The stored total of 30.0 must be shown with two decimals.
        assertTrue(((TextView) receipt.findViewById(R.id.receipt_total_view)).getText().toString().endsWith("30.00"));

        receipt.findViewById(R.id.receipt_delete_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(receipt.isFinishing());
        // The check reads business/b1/archives/r5, the archived document's own path.
        assertFalse(FirebaseFirestore.getInstance().document("business/b1/archives/r5").get().getResult().exists());
    }

    /**
     * Only the archive test sets this field; JUnit makes a new instance per test, so the field
     * stays null in the other test.
     */
    private ActivityController<HomeBaseActivity> home;

    @After
    public void tearDown() {
        // Takes the kept home activity through pause, stop and destroy after the test; the null
        // check covers the test that never sets the field.
        if (home != null) home.pause().stop().destroy();
    }
}
