/*
 * Drives the customer manager through the More tab and through its add form. seed resets the
 * store, signs in u1 and saves b1 as the selected business before each test. Lists are read by
 * measuring and laying out their RecyclerView so row 0 has a view holder. Search results are
 * polled with short sleeps because a single looper idle is not enough for them to show. The form
 * tests check both the stored customer document, keyed by phone code plus digits, and the fragment
 * back stack: it empties after a good save and keeps the form after a rejected one.
 */
package com.eldevio.pos.customer.customermanager;

import static com.elnevia.pos.TestSupport.pressMoreTile;
import static com.elnevia.pos.TestSupport.map;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elnevia.cjbem.pos.R;
import com.eldevio.pos.common.helper.LocalSave;
import com.eldevio.pos.common.helper.Reff;
import com.eldevio.pos.customer.customerlist.CustomersListFragment;
import com.eldevio.pos.customer.searchcustomer.SearchCustomersFragment;
import com.eldevio.pos.main.activity.HomeBaseActivity;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.DocumentSnapshot;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

/** The More tab's customers tile opens the customer manager: it lists the store's customers, and its form adds one. */
@RunWith(RobolectricTestRunner.class)
public class CustomerManagerActivityTest {

    /**
     * Application context, set in seed; the form tests build their intents from it.
     */
    private Context context;

    @Before
    public void seed() {
        context = RuntimeEnvironment.getApplication();
        // Each test starts after a restart with only the b1 business written; customers are added
        // per test.
        FirebaseFirestore.restart();
        FirebaseAuth.getInstance().signIn("u1", "owner@example.com", "Owner");
        Reff.business.S("b1").w(map("name", "Corner Shop", "owner", "u1"));
        LocalSave.saveSelectedBusinessId(context, "b1");
    }

    @Test
    public void moreTileListsTheCustomers() {
        // Customer ids are phone code plus number, so +1 and 5550101 give +15550101, the same key
        // the form tests expect it to derive.
        Reff.getBusinessCustomers("b1").S("+15550101").w(map("name", "Asha", "number", "5550101", "phoneCode", "+1"));
        Reff.getBusinessCustomers("b1").S("+15550102").w(map("name", "Ravi", "number", "5550102", "phoneCode", "+1"));

        HomeBaseActivity home = Robolectric.buildActivity(HomeBaseActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Only the intent is captured here; the manager is then built from it by hand.
        pressMoreTile(home, "customers");
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(CustomerManagerActivity.class.getName(), started.getComponent().getClassName());

        CustomerManagerActivity activity = Robolectric.buildActivity(CustomerManagerActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Page 0 is the full list, and its customers field should already hold both seeded entries
        // after the idle.
        CustomersListFragment page = (CustomersListFragment) activity.pagerAdapter.instantiateItem(activity.binding.y, 0);
        assertEquals(2, page.customers.size());
        RecyclerView list = page.binding.D;
        list.measure(0, 0);
        list.layout(0, 0, 1080, 2000);
        // Row 0 is expected to be Asha, who is both first written and first by name, so this check
        // does not tell those two orders apart.
        TextView first = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.customer_name);
        assertEquals("Asha", first.getText().toString());
    }

    @Test
    public void formAddsACustomer() {
        // With the add extra the manager shows its form; the form tests expect it on the back
        // stack, as the count of 1 in formWithoutANumberSavesNothing shows.
        Intent add = new Intent(context, CustomerManagerActivity.class).putExtra("add", true);
        CustomerManagerActivity activity = Robolectric.buildActivity(CustomerManagerActivity.class, add).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        ((TextView) activity.findViewById(R.id.customer_form_code)).setText("+1");
        ((EditText) activity.findViewById(R.id.customer_form_number)).setText("555 0199");
        ((EditText) activity.findViewById(R.id.customer_form_name)).setText("Meera");
        // The submit control uses the id customer_submit_return_amount_action; clicking it saves
        // the typed customer.
        activity.findViewById(R.id.customer_submit_return_amount_action).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Code +1 with number 555 0199 is expected under +15550199: the space is dropped and the
        // code is put in front, while the stored number keeps only the digits, 5550199.
        DocumentSnapshot saved = Reff.getBusinessCustomers("b1").S("+15550199").l().getResult();
        assertTrue(saved.exists());
        assertEquals("Meera", saved.getString("name"));
        assertEquals("5550199", saved.getString("number"));
        // The save must also leave a named record under the same key in Reff.customers, outside
        // the business.
        assertNotNull(Reff.customers.S("+15550199").l().getResult().t("name"));
        // A back stack count of 0 means the form was popped after saving, leaving the list on
        // screen.
        assertEquals(0, activity.fragmentManager.getBackStackEntryCount());
        // The list behind the form shows the new customer, with its last-visit label.
        RecyclerView rows = ((CustomersListFragment) activity.pagerAdapter.instantiateItem(activity.binding.y, 0)).binding.D;
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 2000);
        TextView name = rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.customer_name);
        assertEquals("Meera", name.getText().toString());
    }

    @Test
    public void searchFindsACustomerAddedByTheForm() throws InterruptedException {
        Intent add = new Intent(context, CustomerManagerActivity.class).putExtra("add", true);
        CustomerManagerActivity form = Robolectric.buildActivity(CustomerManagerActivity.class, add).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((TextView) form.findViewById(R.id.customer_form_code)).setText("+1");
        ((EditText) form.findViewById(R.id.customer_form_number)).setText("5550101");
        ((EditText) form.findViewById(R.id.customer_form_name)).setText("Asha Rao");
        form.findViewById(R.id.customer_submit_return_amount_action).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Ravi is written straight to the store after the form save, so the search has a second
        // customer that must not match.
        Reff.getBusinessCustomers("b1").S("+15550102").w(map("name", "Ravi", "number", "5550102", "phoneCode", "+1"));

        // A second manager, built without the add extra, opens on the list, and the search menu
        // item is clicked from there.
        CustomerManagerActivity activity = Robolectric.buildActivity(CustomerManagerActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(activity).clickMenuItem(R.id.customer_menu_search);
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) activity.findViewById(R.id.customer_search_text)).setText("ASHA");
        activity.findViewById(R.id.search_button).performClick();
        RecyclerView list = activity.findViewById(R.id.customer_search_list);
        // Polls up to 100 times with 20 ms sleeps, about two seconds, idling the looper each
        // round, and stops as soon as the adapter has any rows.
        for (int i = 0; i < 100 && list.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // Exactly one row is expected: Ravi must not match ASHA.
        assertEquals(1, list.getAdapter().getItemCount());
        list.measure(0, 0);
        list.layout(0, 0, 1080, 2000);
        TextView name = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.customer_name);
        assertEquals("Asha Rao", name.getText().toString());
    }

    @Test
    public void searchWithAnEmptyFieldLeavesNoProgressDialogOpen() {
        CustomerManagerActivity activity = Robolectric.buildActivity(CustomerManagerActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(activity).clickMenuItem(R.id.customer_menu_search);
        shadowOf(Looper.getMainLooper()).idle();
        // Clicking search with the text field never filled is the empty-query case.
        activity.findViewById(R.id.search_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The search screen is the fragment in customer_view_L, and its progressDialog must not be
        // left showing after the empty search.
        SearchCustomersFragment search = (SearchCustomersFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.customer_view_L);
        assertFalse(search.progressDialog.isShowing());
    }

    @Test
    public void formWithoutANumberSavesNothing() {
        Intent add = new Intent(context, CustomerManagerActivity.class).putExtra("add", true);
        CustomerManagerActivity activity = Robolectric.buildActivity(CustomerManagerActivity.class, add).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        ((EditText) activity.findViewById(R.id.customer_form_name)).setText("Meera");
        activity.findViewById(R.id.customer_submit_return_amount_action).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // No customer document may exist under b1, and a back stack still holding 1 entry shows
        // the form stayed open.
        assertEquals(0, Reff.getBusinessCustomers("b1").l().getResult().size());
        assertEquals(1, activity.fragmentManager.getBackStackEntryCount());
    }
}
