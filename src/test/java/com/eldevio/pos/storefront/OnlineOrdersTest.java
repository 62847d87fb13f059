/*
 * Robolectric tests that drive storefront orders through the home screen's transactions tab. Each
 * test calls seedOrder first, which restarts Firestore, signs in as u1 and writes business b1 with
 * one pending order o1, and only then calls openOrders to open the list. Clicks on the row's
 * buttons and on the dialogs they open change the order, and stored() reads a field of
 * business/b1/sfOrders/o1 back to check its status, mode, times and order map. row() and layout()
 * measure and lay out the RecyclerViews before any holder is looked up, and idle() drains the main
 * looper after each action.
 */
package com.eldevio.pos.storefront;

import static com.elnevia.pos.TestSupport.map;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elnevia.cjbem.pos.R;
import com.eldevio.pos.common.helper.LocalSave;
import com.eldevio.pos.common.helper.Reff;
import com.eldevio.pos.common.singleton.StateValue;
import com.eldevio.pos.main.activity.HomeBaseActivity;
import com.eldevio.pos.storefront.activity.SfOrderEditActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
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

/** Online orders in the transactions tab's orders list (jobs 95 and 96). */
@RunWith(RobolectricTestRunner.class)
public class OnlineOrdersTest {

    /**
     * The customer is called, the order accepted, moved on to shipped and paid in cash;
     * job 96: its edit button opens it in the edit screen.
     */
    @Test
    public void acceptShipPayAndEditAnOrder() {
        seedOrder("ship");
        HomeBaseActivity home = openOrders();
        RecyclerView list = home.findViewById(R.id.receipt_m_recycler_view1);
        assertEquals(1, list.getAdapter().getItemCount());

        // A tap opens the card: call, edit, and accept, whose confirmation confirms the order on closing.
        View card = row(list).itemView;
        assertEquals("Asha", ((TextView) card.findViewById(R.id.receipt_customer_text)).getText().toString());
        card.performClick();
        row(list).itemView.findViewById(R.id.receipt_call_button).performClick();
        // The dial code +1 and phone 5550100 from personalDetails are joined into +15550100, the
        // part of the started intent's URI after its scheme.
        assertEquals("+15550100", shadowOf(home).getNextStartedActivity().getData().getSchemeSpecificPart());
        row(list).itemView.findViewById(R.id.receipt_edit_button).performClick();
        Intent edit = shadowOf(home).getNextStartedActivity();
        assertEquals(SfOrderEditActivity.class.getName(), edit.getComponent().getClassName());
        // The edit intent names the order by its id o1 in the id extra.
        assertEquals("o1", edit.getStringExtra("id"));
        row(list).itemView.findViewById(R.id.receipt_accept_button).performClick();
        // Accept opens a confirmation dialog; the status becomes confirmed only after its first
        // action is clicked and the looper drained.
        ShadowDialog.getLatestDialog().findViewById(R.id.order_dialog_first_action).performClick();
        idle();
        assertEquals("confirmed", stored("status"));

        // The confirmed order offers the shipping steps.
        row(list).itemView.performClick();
        RecyclerView steps = row(list).itemView.findViewById(R.id.recipe_rv_list);
        // A confirmed order's card holds a steps list of 5 entries, and the status button at
        // position 1 moves it to shipped.
        assertEquals(5, steps.getAdapter().getItemCount());
        steps.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.status_button).performClick();
        idle();
        assertEquals("shipped", stored("status"));

        // Payment: the mode picked on the sheet is recorded and the order opens.
        row(list).itemView.performClick();
        row(list).itemView.findViewById(R.id.receipt_primary_button).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView modes = sheet.findViewById(R.id.recipe_rv_list);
        // The payment sheet's list is laid out on its own; its position 0 records mode Cash and
        // then starts the edit screen.
        layout(modes);
        modes.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        assertEquals("Cash", stored("mode"));
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(SfOrderEditActivity.class.getName(), opened.getComponent().getClassName());
    }

    /** An appointment changed while accepting is stored with the confirmed order. */
    @Test
    public void acceptingStoresTheChangedAppointment() {
        Map<String, Object> order = seedOrder("appointment");
        // seedOrder returns the order map it stored; the appointment added here is January 05,
        // 2027 at 10:30, which the dialog below must replace.
        order.put("appointment", map("appointmentDate", "January 05, 2027", "appointmentTime", "10:30"));
        Reff.getStoreFrontOrders("b1").S("o1").z("order", order);
        HomeBaseActivity home = openOrders();
        RecyclerView list = home.findViewById(R.id.receipt_m_recycler_view1);

        row(list).itemView.performClick();
        row(list).itemView.findViewById(R.id.receipt_accept_button).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The edit control in the confirmation opens a date picker and, once that is confirmed, a
        // time picker.
        confirm.findViewById(R.id.order_appointment_edit).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from 0, so month 1 is February: the picked day is February 9,
        // 2027, as the text below shows.
        date.updateDate(2027, 1, 9);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // 15:45 is set on the 24-hour clock and stored as the string 15:45.
        time.updateTime(15, 45);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("Appointment time : February 09, 2027 15:45",
                ((TextView) confirm.findViewById(R.id.order_appointment_text)).getText().toString());
        confirm.findViewById(R.id.order_dialog_first_action).performClick();
        idle();

        assertEquals("confirmed", stored("status"));
        Map<?, ?> savedOrder = (Map<?, ?>) stored("order");
        assertEquals("15:45", ((Map<?, ?>) savedOrder.get("appointment")).get("appointmentTime"));
        // The cart still holds its one item, so the rest of the order map survives the appointment
        // change.
        assertEquals(1, ((List<?>) savedOrder.get("cart")).size());
        Calendar at = Calendar.getInstance();
        // aAt is read in the default time zone; day 9 and hour 15 show that the stored instant is
        // the picked date and time.
        at.setTime(((Timestamp) stored("aAt")).toDate());
        assertEquals(9, at.get(Calendar.DAY_OF_MONTH));
        assertEquals(15, at.get(Calendar.HOUR_OF_DAY));
    }

    /** Accepting an order that is already paid takes its items out of stock. */
    @Test
    public void acceptingAPaidOrderTakesItsItemsOutOfStock() throws InterruptedException {
        seedOrder("ship");
        // With mode Cash the order counts as already paid in this test.
        Reff.getStoreFrontOrders("b1").S("o1").z("mode", "Cash");
        // Item i1 has variant v1 with 10 in stock, and the cart asks for qty 2.0 of v1, so 10 − 2
        // = 8 is expected after accepting.
        Reff.getBusinessItems("b1").S("i1").w(map("oId", "i1", "name", "Tea", "catId", "c1",
                "price_unit", Arrays.asList(map("id", "v1", "price", 10.0)), "stocks", map("v1", 10)));
        HomeBaseActivity home = openOrders();
        // Waits up to 100 rounds of 20 ms until StateValue.allItemsMap holds i1, so the item is
        // loaded before the order is accepted.
        for (int i = 0; i < 100 && StateValue.allItemsMap.get("i1") == null; i++) {
            Thread.sleep(20);
            idle();
        }
        RecyclerView list = home.findViewById(R.id.receipt_m_recycler_view1);

        row(list).itemView.performClick();
        row(list).itemView.findViewById(R.id.receipt_accept_button).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.order_dialog_first_action).performClick();
        idle();
        assertEquals("confirmed", stored("status"));
        Object left = null;
        // The stored v1 stock is polled up to 100 times until it reads 8; if it never does, left
        // keeps the last value read and the assertion below fails.
        for (int i = 0; i < 100 && !(left instanceof Number && ((Number) left).intValue() == 8); i++) {
            Thread.sleep(20);
            idle();
            left = ((Map<?, ?>) Reff.getBusinessItems("b1").S("i1").l().getResult().get("stocks")).get("v1");
        }
        assertEquals(8, ((Number) left).intValue());
    }

    /** An order that names no delivery mode is confirmed like any other. */
    @Test
    public void orderWithoutADeliveryModeIsConfirmed() {
        // null sets both the order map's type and the document's deliveryMode to null.
        seedOrder(null);
        HomeBaseActivity home = openOrders();
        RecyclerView list = home.findViewById(R.id.receipt_m_recycler_view1);
        row(list).itemView.performClick();
        row(list).itemView.findViewById(R.id.receipt_accept_button).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.order_dialog_first_action).performClick();
        idle();

        assertEquals("confirmed", stored("status"));
    }

    /** A rejected order is stored as rejected, with the time it changed. */
    @Test
    public void rejectedOrderIsStoredRejected() {
        seedOrder("ship");
        HomeBaseActivity home = openOrders();
        RecyclerView list = home.findViewById(R.id.receipt_m_recycler_view1);
        row(list).itemView.performClick();
        // Reject opens no confirmation here: one idle after the click is enough for the status to
        // change.
        row(list).itemView.findViewById(R.id.receipt_reject_button).performClick();
        idle();

        assertEquals("rejected", stored("status"));
        // uAt holds the time of the change; only its presence is checked.
        assertNotNull(stored("uAt"));
    }

    /** A business with a storefront and one of today's orders, o1, delivered as deliveryMode says. */
    private static Map<String, Object> seedOrder(String deliveryMode) {
        // Restarts Firestore before the seed writes, so each test writes its order afresh with
        // status pending.
        FirebaseFirestore.restart();
        FirebaseAuth.getInstance().signIn("u1", "owner@example.com", "Owner");
        // sfId corner gives b1 a storefront, under whose orders o1 is written.
        Reff.business.S("b1").w(map("name", "Corner Shop", "owner", "u1", "sfId", "corner"));
        LocalSave.saveSelectedBusinessId(RuntimeEnvironment.getApplication(), "b1");
        Map<String, Object> order = map("type", deliveryMode,
                "personalDetails", map("fullName", "Asha", "phoneDialCode", "+1", "phone", "5550100"),
                "cart", Arrays.asList(map("title", "Tea", "itemId", "i1", "variantId", "v1", "qty", 2.0, "currentStock", 10.0,
                        "price", map("regular", 10.0, "special", 0.0))),
                "totals", Arrays.asList(map("code", "grand_total", "amount", 25.0)));
        Reff.getStoreFrontOrders("b1").S("o1").w(map("id", "o1", "bill", "SF-1", "status", "pending", "deliveryMode", deliveryMode,
                "cAt", new Timestamp(new Date()), "order", order));
        return order;
    }

    /** The home screen's transactions tab, on its orders list. */
    private static HomeBaseActivity openOrders() {
        HomeBaseActivity home = Robolectric.buildActivity(HomeBaseActivity.class).setup().get();
        idle();
        ((BottomNavigationView) home.findViewById(R.id.home_bottom_nav)).setSelectedItemId(R.id.home_tab_transactions);
        idle();
        // No idle follows the orders button here, because row() drains the looper before it lays
        // out the list.
        home.findViewById(R.id.receipt_orders_tab_button).performClick();
        return home;
    }

    private static RecyclerView.ViewHolder row(RecyclerView list) {
        idle();
        layout(list);
        // Only position 0 is used, since each test seeds one order; a missing holder fails at
        // assertNotNull instead of a null pointer later.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(0);
        assertNotNull(holder);
        return holder;
    }

    private static void layout(RecyclerView list) {
        // Width is exactly 1080 and height at most 4000; the layout height is the measured height
        // but at least 1, so an empty measure still gives a laid-out list.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, Math.max(list.getMeasuredHeight(), 1));
    }

    private static Object stored(String field) {
        // getResult is read without waiting, so the read must be complete by the time get returns.
        return FirebaseFirestore.getInstance().document("business/b1/sfOrders/o1").get().getResult().getData().get(field);
    }

    private static void idle() {
        // Runs the main-looper tasks that are due, so work posted by clicks and dialogs finishes
        // before the next check.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
