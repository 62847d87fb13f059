/*
 * Tests the customer profile screen and how each recorded amount moves the customer's stored due.
 * listRowOpensTheProfile reaches the screen from the manager's list, through the row's dialog and
 * its view-profile button; the other tests open it directly with an id extra. Payments raise the
 * due, while credit given and an opening balance marked as owed lower it. Writes reach the screen
 * asynchronously, so waitFor polls a condition between looper idles before the stored document is
 * checked.
 */
package com.eldevio.pos.customer.customerprofile;

import static com.elnevia.pos.TestSupport.map;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.elnevia.cjbem.pos.R;
import com.eldevio.pos.common.helper.LocalSave;
import com.eldevio.pos.common.helper.Reff;
import com.eldevio.pos.customer.customerlist.CustomersListFragment;
import com.eldevio.pos.customer.customermanager.CustomerManagerActivity;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.DocumentSnapshot;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * A customer's profile, opened from the customer list, shows the customer with its balance and records a payment, credit
 * given and an opening balance; its edit form saves changes and deletes the customer.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomerProfileActivityTest {

    /**
     * Application context, set in seed and used for intents and string lookups.
     */
    private Context context;

    @Before
    public void seed() {
        context = RuntimeEnvironment.getApplication();
        FirebaseFirestore.restart();
        FirebaseAuth.getInstance().signIn("u1", "owner@example.com", "Owner");
        Reff.business.S("b1").w(map("name", "Corner Shop", "owner", "u1"));
        LocalSave.saveSelectedBusinessId(context, "b1");
    }

    @Test
    public void listRowOpensTheProfile() {
        // Asha starts at due -40.0, which the profile labels a due balance; oId repeats the
        // document key.
        Reff.getBusinessCustomers("b1").S("+15550101").w(map("name", "Asha", "number", "5550101",
                "phoneCode", "+1", "oId", "+15550101", "due", -40.0, "orderCount", 3));

        CustomerManagerActivity manager = Robolectric.buildActivity(CustomerManagerActivity.class).setup().get();
        idle();
        CustomersListFragment page = (CustomersListFragment) manager.pagerAdapter.instantiateItem(manager.binding.y, 0);
        idle();
        RecyclerView list = page.binding.D;
        list.measure(0, 0);
        list.layout(0, 0, 1080, 2000);
        // Clicking the row opens a dialog rather than the profile, and the view-profile button
        // inside it starts the activity.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        // The button is found by walking the latest dialog's views for the view_profile string.
        button(ShadowDialog.getLatestDialog().getWindow().getDecorView(), context.getString(R.string.view_profile)).performClick();
        Intent open = shadowOf(manager).getNextStartedActivity();
        assertEquals(CustomerProfileActivity.class.getName(), open.getComponent().getClassName());

        CustomerProfileActivity activity = Robolectric.buildActivity(CustomerProfileActivity.class, open).setup().get();
        idle();
        assertEquals("Asha", activity.customer.getName());
        assertEquals("Asha", ((TextView) activity.findViewById(R.id.customer_profile_title)).getText().toString());
        assertEquals("+15550101", ((TextView) activity.findViewById(R.id.customer_profile_number)).getText().toString());
        // getDue returns a float, so the expected value and the tolerance are floats too.
        assertEquals(-40.0f, activity.customer.getDue(), 0.001f);
        assertEquals("Balance ( due )", activity.binding.C.getText().toString());

        // the customer pays 100: the balance turns into an advance of 60, with a due entry
        activity.findViewById(R.id.customer_check_can_edit_customer_action_c).performClick();
        idle();
        activity.sheetBinding.z.setText("100");
        activity.sheetBinding.F.performClick();
        idle();
        assertEquals(60.0, due(), 0.001);
        // One entry is expected after the single payment; the credit test expects 2 after its two
        // entries.
        assertEquals(1, Reff.getBusinessCustomers("b1").S("+15550101").i("t").l().getResult().size());
    }

    @Test
    public void creditGivenAndAnOwedOpeningBalanceLowerTheBalance() throws InterruptedException {
        Reff.getBusinessCustomers("b1").S("+15550101").w(map("name", "Asha", "number", "5550101",
                "phoneCode", "+1", "due", 0.0));
        CustomerProfileActivity activity = openProfile();
        // a customer with no entries yet is offered the opening balance
        View oldBalance = activity.findViewById(R.id.customer_show_transaction_sheet_action);
        // The opening-balance control appears only after the screen has finished loading, so its
        // visibility is polled rather than checked at once.
        waitFor(() -> oldBalance.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, oldBalance.getVisibility());

        // credit given: 75 on account
        activity.findViewById(R.id.customer_check_can_edit_customer_action).performClick();
        idle();
        activity.sheetBinding.z.setText("75");
        activity.sheetBinding.E.performClick();
        // From a due of 0.0, 75 of credit gives 0 - 75 = -75; the in-memory customer is polled
        // before the stored due is checked.
        waitFor(() -> activity.customer.getDue() == -75.0f);
        assertEquals(-75.0, due(), 0.001);

        // an opening balance marked as owed adds 250 more to what the customer owes
        activity.findViewById(R.id.customer_show_transaction_sheet_action).performClick();
        idle();
        activity.sheetBinding.C.setChecked(true);
        activity.sheetBinding.z.setText("250");
        activity.sheetBinding.F.performClick();
        // -75 less the owed 250 gives -325, and the count then expects 2 entries, the credit and
        // the opening balance.
        waitFor(() -> activity.customer.getDue() == -325.0f);
        assertEquals(-325.0, due(), 0.001);
        assertEquals(2, Reff.getBusinessCustomers("b1").S("+15550101").i("t").l().getResult().size());

        // an empty amount is refused with its own message
        activity.findViewById(R.id.customer_check_can_edit_customer_action).performClick();
        idle();
        activity.sheetBinding.E.performClick();
        assertEquals("Please enter an amount", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void editFormSavesAndDeletesTheCustomer() throws InterruptedException {
        Reff.getBusinessCustomers("b1").S("+15550101").w(map("name", "Asha", "number", "5550101",
                "phoneCode", "+1", "oId", "+15550101"));
        // A link from the customer to b1 is written too, so the delete can be checked to remove
        // both it and the business's customer document.
        Reff.getCustomerBusiness("+15550101").S("b1").w(map("name", "Corner Shop"));
        CustomerProfileActivity activity = openProfile();

        // Opens the edit form; its name field fills in only once the customer loads, hence the
        // wait on the text.
        activity.findViewById(R.id.customer_view_F).performClick();
        idle();
        EditText name = activity.findViewById(R.id.customer_form_name);
        waitFor(() -> "Asha".equals(name.getText().toString()));
        // The number is locked in the edit form, and after the save the stored number is expected
        // to still be 5550101.
        assertFalse(activity.findViewById(R.id.customer_form_number).isEnabled());
        name.setText("Asha Rao");
        activity.findViewById(R.id.customer_submit_return_amount_action).performClick();
        waitFor(() -> "Asha Rao".equals(customer().t("name")));
        assertEquals("5550101", customer().t("number"));

        activity.findViewById(R.id.customer_view_F).performClick();
        idle();
        // customer_view_x asks for deletion through a confirm dialog whose text is checked next.
        activity.findViewById(R.id.customer_view_x).performClick();
        idle();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(shows(confirm.getWindow().getDecorView(), "This customer will be deleted."));
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The activity finishing is polled as the sign that the delete has gone through.
        waitFor(activity::isFinishing);
        assertFalse(customer().exists());
        assertFalse(Reff.getCustomerBusiness("+15550101").S("b1").l().getResult().exists());
        assertTrue(activity.isFinishing());
    }

    /**
     * Depth-first search for a Button whose text equals the given one; it returns the first match
     * in child order, or null if there is none, which makes the caller's click throw
     * NullPointerException.
     */
    private static View button(View view, String text) {
        if (view instanceof Button && text.equals(((Button) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = button(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Same depth-first walk as button, but for any TextView, answering only whether one with
     * exactly this text exists.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Opens the profile straight from an id extra of +15550101, skipping the list; both callers
     * seed that customer first.
     */
    private CustomerProfileActivity openProfile() {
        Intent open = new Intent(context, CustomerProfileActivity.class).putExtra("id", "+15550101");
        CustomerProfileActivity activity = Robolectric.buildActivity(CustomerProfileActivity.class, open).setup().get();
        idle();
        return activity;
    }

    /**
     * Reads the stored customer afresh on each call, so due() and the assertions see the latest
     * write.
     */
    private static DocumentSnapshot customer() {
        return Reff.getBusinessCustomers("b1").S("+15550101").l().getResult();
    }

    /**
     * due is read as a Number because a stored whole number can come back as a Long; doubleValue
     * lets one comparison cover both.
     */
    private static double due() {
        return ((Number) customer().get("due")).doubleValue();
    }

    /**
     * Polls up to 100 times, sleeping 20 ms and idling the main looper each round, about two
     * seconds at most; on timeout it returns silently and leaves the next assertion to fail.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
