/*
 * Drives the storefront order edit screen under Robolectric against order o1 of business b1. The
 * order is seeded by openOrder and read back from its Firestore document after the save button is
 * clicked. Each test builds an order body with TestSupport.map and hands it to openOrder, which
 * signs in, selects the business and puts item i1 with variant v1 into StateValue.allItemsMap. It
 * then writes the stored order and starts the screen with the id extra. Edits go through a cart
 * line's sheet or the date and time pickers, and the main looper is idled after each click so
 * queued work finishes before the stored totals or appointment are checked.
 */
package com.eldevio.pos.storefront.activity;

import static com.elnevia.pos.TestSupport.map;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elnevia.cjbem.pos.R;
import com.eldevio.pos.common.helper.LocalSave;
import com.eldevio.pos.common.helper.Reff;
import com.eldevio.pos.common.model.FirestoreVariant;
import com.eldevio.pos.common.model.Items;
import com.eldevio.pos.common.singleton.StateValue;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.synevik.library.gt5;
import com.google.firebase.Timestamp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

/** An online order opens for editing with its cart lines and saves back with its totals worked out again. */
@RunWith(RobolectricTestRunner.class)
public class SfOrderEditActivityTest {

    @Test
    public void opensAnOrderAndSavesItsTotals() {
        SfOrderEditActivity screen = openOrder();
        RecyclerView cart = screen.findViewById(R.id.rv_items);
        // The seeded cart holds one tea line, so the adapter shows exactly one row.
        assertEquals(1, cart.getAdapter().getItemCount());

        screen.findViewById(R.id.sf_save_button).performClick();
        // Idling runs the save's queued callbacks; without it the document read next could still
        // hold the seeded totalAmount of 0.0.
        shadowOf(Looper.getMainLooper()).idle();
        Map<String, Object> saved = FirebaseFirestore.getInstance().document("business/b1/sfOrders/o1").get().getResult().getData();
        // Worked total: two teas at the regular price 10 give 20, plus the delivery amount 5 gives
        // 25. The seeded totalAmount of 0.0 is replaced, and the special price 0.0 does not lower
        // it.
        assertEquals(25.0, ((Number) saved.get("totalAmount")).doubleValue(), 0.001);
        // A successful save also closes the edit screen.
        assertTrue(screen.isFinishing());
    }

    /** Tapping a cart line opens its edit sheet; one more of it raises the saved total. */
    @Test
    public void editedLineQuantityChangesTheTotal() {
        SfOrderEditActivity screen = openOrder();
        RecyclerView cart = screen.findViewById(R.id.rv_items);
        // A RecyclerView creates no child views until it is measured and laid out; without these
        // two calls getChildAt(0) would return null.
        cart.measure(0, 0);
        cart.layout(0, 0, 1080, 1920);
        cart.getChildAt(0).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals("Tea", ((TextView) sheet.findViewById(R.id.sheet_title)).getText().toString());
        // The seeded quantity 2.0 is shown as the whole number "2".
        assertEquals("2", ((EditText) sheet.findViewById(R.id.count)).getText().toString());
        sheet.findViewById(R.id.increment).performClick();
        sheet.findViewById(R.id.save).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        screen.findViewById(R.id.sf_save_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Map<String, Object> saved = FirebaseFirestore.getInstance().document("business/b1/sfOrders/o1").get().getResult().getData();
        // After one increment the line holds 3: 3 × 10 = 30, plus delivery 5 = 35.
        assertEquals(35.0, ((Number) saved.get("totalAmount")).doubleValue(), 0.001);
    }

    /** One less of a line sold in fractions, under one unit, stops at zero as whole lines do. */
    @Test
    public void fractionalLineStopsAtZero() {
        // A single fractional line of 0.5 tea at 10. The totals carry a delivery of 5 and a grand
        // total but no subtotal entry.
        Map<String, Object> order = map("cart", Arrays.asList(map("title", "Tea", "itemId", "i1", "variantId", "v1",
                "qty", 0.5, "isFraction", true, "price", map("regular", 10.0, "special", 0.0))),
                "totals", Arrays.asList(map("code", "delivery", "amount", 5.0), map("code", "grand_total", "amount", 0.0)));
        SfOrderEditActivity screen = openOrder(order, null);
        RecyclerView cart = screen.findViewById(R.id.rv_items);
        cart.measure(0, 0);
        cart.layout(0, 0, 1080, 1920);
        cart.getChildAt(0).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // One decrement from 0.5 would reach −0.5; the sheet stops it at 0 instead.
        sheet.findViewById(R.id.decrement).performClick();
        sheet.findViewById(R.id.save).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        screen.findViewById(R.id.sf_save_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Map<String, Object> saved = FirebaseFirestore.getInstance().document("business/b1/sfOrders/o1").get().getResult().getData();
        // With the line at 0 only the delivery remains: 0 × 10 + 5 = 5.
        assertEquals(5.0, ((Number) saved.get("totalAmount")).doubleValue(), 0.001);
    }

    /** An order whose totals hold only a subtotal and a grand total saves both worked out again. */
    @Test
    public void totalsWithoutChargesAreSaved() {
        // The subtotal is at index 0 and the grand total at index 1, and no delivery or other
        // charge entry is present, so both should come out as the line total alone.
        Map<String, Object> order = map("cart", Arrays.asList(map("title", "Tea", "itemId", "i1", "variantId", "v1",
                "qty", 2.0, "price", map("regular", 10.0, "special", 0.0))),
                "totals", Arrays.asList(map("code", "subtotal", "amount", 0.0), map("code", "grand_total", "amount", 0.0)));
        SfOrderEditActivity screen = openOrder(order, null);

        screen.findViewById(R.id.sf_save_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Map<String, Object> saved = FirebaseFirestore.getInstance().document("business/b1/sfOrders/o1").get().getResult().getData();
        // The totals list is read from inside the saved order body, not from the top-level
        // totalAmount field.
        List<?> totals = (List<?>) ((Map<?, ?>) saved.get("order")).get("totals");
        assertEquals(20.0, ((Number) ((Map<?, ?>) totals.get(0)).get("amount")).doubleValue(), 0.001);
        // Both entries come out as 2 × 10 = 20, replacing the seeded 0.0 amounts.
        assertEquals(20.0, ((Number) ((Map<?, ?>) totals.get(1)).get("amount")).doubleValue(), 0.001);
    }

    /** A new appointment picked on the edit screen is saved with the order and its time. */
    @Test
    public void changedAppointmentIsSaved() {
        // The stored appointment keeps the date as a month-name string and the time as hours and
        // minutes.
        Map<String, Object> order = map("cart", Arrays.asList(map("title", "Tea", "itemId", "i1", "variantId", "v1",
                "qty", 1.0, "price", map("regular", 10.0, "special", 0.0))),
                "totals", Arrays.asList(map("code", "grand_total", "amount", 10.0)),
                "appointment", map("appointmentDate", "January 05, 2027", "appointmentTime", "10:30"));
        // aAt is seeded with the current time, so the checks below show it was replaced by the
        // picked date and time.
        SfOrderEditActivity screen = openOrder(order, new Timestamp(new Date()));

        // Clicking the view with id gt5.s is expected to open a DatePickerDialog, which is taken
        // as the latest dialog.
        screen.findViewById(gt5.s).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The picker opens on the stored day, the 5th.
        assertEquals(5, date.getDatePicker().getDayOfMonth());
        // DatePicker months count from zero, so month 1 is February and the pick is 9 February
        // 2027.
        date.updateDate(2027, 1, 9);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Confirming the date leads to a TimePickerDialog, which is now the latest dialog.
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(15, 45);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.sf_save_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Map<String, Object> saved = FirebaseFirestore.getInstance().document("business/b1/sfOrders/o1").get().getResult().getData();
        Map<?, ?> appointment = (Map<?, ?>) ((Map<?, ?>) saved.get("order")).get("appointment");
        assertEquals("February 09, 2027", appointment.get("appointmentDate"));
        // Both saved strings keep the stored formats: a full month name with a two-digit day, and
        // a 24-hour time.
        assertEquals("15:45", appointment.get("appointmentTime"));
        // Calendar uses the default time zone, so day 9 and hour 15 are read back in the same zone
        // the pickers used.
        Calendar at = Calendar.getInstance();
        at.setTime(((Timestamp) saved.get("aAt")).toDate());
        assertEquals(9, at.get(Calendar.DAY_OF_MONTH));
        assertEquals(15, at.get(Calendar.HOUR_OF_DAY));
    }

    /** Seeds order o1 (two teas at 10 and a delivery of 5) and opens it for editing. */
    private static SfOrderEditActivity openOrder() {
        // One tea line: quantity 2 at regular price 10, with no special price.
        Map<String, Object> tea = map("title", "Tea", "itemId", "i1", "variantId", "v1", "qty", 2.0,
                "price", map("regular", 10.0, "special", 0.0));
        // The totals list holds delivery 5, then a subtotal and a grand total both stored as 0.0,
        // so any non-zero saved total must come from the screen.
        Map<String, Object> order = map(
                "cart", Arrays.asList(tea),
                "totals", Arrays.asList(map("code", "delivery", "amount", 5.0),
                        map("code", "subtotal", "amount", 0.0), map("code", "grand_total", "amount", 0.0)));
        return openOrder(order, null);
    }

    /** Seeds order o1 with the given order body (and appointment time) and opens it for editing. */
    private static SfOrderEditActivity openOrder(Map<String, Object> order, Timestamp appointmentAt) {
        Context context = RuntimeEnvironment.getApplication();
        // Firestore is restarted before any seed write in this helper.
        FirebaseFirestore.restart();
        FirebaseAuth.getInstance().signIn("u1", "owner@example.com", "Owner");
        LocalSave.saveSelectedBusinessId(context, "b1");
        Items teaItem = new Items();
        teaItem.oId = "i1";
        teaItem.setName("Tea");
        FirestoreVariant cup = new FirestoreVariant();
        cup.setId("v1");
        // The item's price_unit list holds variant v1, matching the cart line's variantId.
        teaItem.price_unit.add(cup);
        // StateValue.allItemsMap is static, so each call replaces the i1 entry left by an earlier
        // test.
        StateValue.allItemsMap.put("i1", teaItem);
        Map<String, Object> stored = map("id", "o1", "status", "pending", "totalAmount", 0.0, "order", order);
        // With a null appointmentAt, no aAt field is written at all.
        if (appointmentAt != null) {
            stored.put("aAt", appointmentAt);
        }
        Reff.getStoreFrontOrders("b1").S("o1").w(stored);

        // The id extra tells the screen which stored order to open.
        Intent intent = new Intent(context, SfOrderEditActivity.class).putExtra("id", "o1");
        SfOrderEditActivity screen = Robolectric.buildActivity(SfOrderEditActivity.class, intent).setup().get();
        // setup() runs the lifecycle up to resume; idling after it lets the order load finish
        // before the test looks at the views.
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }
}
