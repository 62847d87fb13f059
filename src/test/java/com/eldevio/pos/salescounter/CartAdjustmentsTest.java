/*
 * Exercises the counter's cart on a home screen started by startHomeOnCounter. Each test's helper
 * seeds business b1 with one item, Masala Tea at 12.5, and taps it once, so the cart starts at
 * 12.5. The tests act through the counter's tiles, sheets and dialogs, then read the total from
 * the sale view model or the billing_total text. Some tests also read the store back through Reff
 * to check stored items or sales. Every started screen is kept in a static list and torn down
 * after each test. The customer tests check StateValue, which is static, so they set or clear its
 * fields first.
 */
package com.eldevio.pos.salescounter;

import static com.elnevia.pos.TestSupport.map;
import static com.elnevia.pos.TestSupport.counterTile;
import static com.elnevia.pos.TestSupport.enterCharge;
import static com.elnevia.pos.TestSupport.layout;
import static com.elnevia.pos.TestSupport.settle;
import static com.elnevia.pos.TestSupport.startHomeOnCounter;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elnevia.cjbem.pos.R;
import com.eldevio.pos.common.helper.LocalSave;
import com.eldevio.pos.common.helper.Reff;
import com.eldevio.pos.common.singleton.StateValue;
import com.eldevio.pos.customer.customermanager.CustomerManagerActivity;
import com.eldevio.pos.main.activity.HomeBaseActivity;
import com.eldevio.pos.salescounter.billing.BillingBaseFragment;
import com.eldevio.pos.salescounter.sales.SalesBaseFragment;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.Map;

/** The counter's cart: quick-add from search, discount/charge/rounding, clearing a resumed saved sale. */
@RunWith(RobolectricTestRunner.class)
public class CartAdjustmentsTest {

    /** The screens each test starts, destroyed after it so their work stops with the test. */
    private static final java.util.List<ActivityController<?>> screens = new java.util.ArrayList<>();

    /**
     * Each tracked controller is paused, stopped and destroyed in that order, and the list is then
     * emptied so the next test starts with none. A test may also call this midway to end its first
     * screens.
     */
    @After
    public void destroyScreens() {
        for (ActivityController<?> controller : screens) {
            controller.pause().stop().destroy();
        }
        screens.clear();
    }

    /**
     * Returns its argument so it can wrap a builder chain inline, as selectAsha does.
     */
    private static <T extends ActivityController<?>> T track(T controller) {
        screens.add(controller);
        return controller;
    }

    /**
     * A counter search with no match offers the text as a new item; quick-adding it stores it
     * in the instant category and puts it in the cart under its name; the home screen started again
     * shows it, and it sells.
     */
    @Test
    public void quickAddFromSearchStoresTheItem() throws Exception {
        // The cart already holds one Masala Tea at 12.5.
        HomeBaseActivity home = homeWithItemInCart();
        SalesBaseFragment counter = (SalesBaseFragment) home.getSupportFragmentManager()
                .findFragmentById(R.id.home_fragment_container);
        // The toolbar's search box hands its text to the counter.
        android.view.MenuItem search = ((androidx.appcompat.widget.Toolbar) home.findViewById(R.id.home_toolbar))
                .getMenu().findItem(R.id.menu_search);
        // The search item is expanded before the query is set, as the search box is its action
        // view; setQuery with false hands over the text without submitting it.
        search.expandActionView();
        ((androidx.appcompat.widget.SearchView) search.getActionView()).setQuery("rose syrup", false);
        RecyclerView grid = counter.getView().findViewById(R.id.counter_items_recycler);
        TextView subtitle = null;
        // Up to 100 rounds, each of which settles, lays out the grid and accepts exactly one child
        // showing "Rose Syrup". The typed "rose syrup" is expected back in that capitalised form
        // as the new item's offer.
        for (int i = 0; i < 100 && (subtitle == null || !"Rose Syrup".contentEquals(subtitle.getText())); i++) {
            settle();
            layout(grid);
            subtitle = grid.getChildCount() == 1 ? firstText(grid.getChildAt(0), "Rose Syrup") : null;
        }
        assertNotNull("the search offers the typed text as a new item", subtitle);
        grid.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The latest dialog is the quick-add sheet that the tap opened.
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((EditText) sheet.findViewById(R.id.quick_add_price_input)).setText("30");
        ((CheckBox) sheet.findViewById(R.id.quick_add_track_stock_check)).setChecked(true);
        sheet.findViewById(R.id.quick_add_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Task<? extends QuerySnapshot> read = Reff.getBusinessItems("b1").get();
        // The looper is idled after get so the read task completes before getResult.
        shadowOf(Looper.getMainLooper()).idle();
        Map<String, Object> stored = null;
        for (com.google.firebase.firestore.DocumentSnapshot doc : read.getResult()) {
            if ("Rose Syrup".equals(doc.getString("name"))) {
                stored = doc.getData();
            }
        }
        assertNotNull("the quick-added item is stored", stored);
        // price_unit is stored as a structure, as in the seeded item, so only its text is checked
        // for 30.
        assertTrue(String.valueOf(stored.get("price_unit")), String.valueOf(stored.get("price_unit")).contains("30"));
        assertEquals("instant", stored.get("catId"));
        BillingBaseFragment cart = (BillingBaseFragment) home.getSupportFragmentManager().findFragmentByTag("cart");
        // 12.5 for the tea plus 30 for the new item gives 42.5.
        assertEquals(42.5, cart.saleViewModel.getSale().getValue().state.getTotalAmount(), 0.001);
        // The new item is at index 1 because Masala Tea is at 0.
        assertEquals("Rose Syrup", cart.saleViewModel.getSale().getValue().state.getItems().get(1).getItemName());

        // The app starts again: the store is read from its files, the item lists are built afresh.
        destroyScreens();
        // The old cart is cleared, the store restarted and the three StateValue item collections
        // emptied, so the new home screen builds its items from the store alone.
        cart.saleViewModel.clearSale();
        FirebaseFirestore.restart();
        StateValue.allItemsList.clear();
        StateValue.allItemsMap.clear();
        StateValue.allItems.clear();
        HomeBaseActivity again = startHomeOnCounter(screens);
        counterTile(again, "Rose Syrup").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        cart = (BillingBaseFragment) again.getSupportFragmentManager().findFragmentByTag("cart");
        // Only the Rose Syrup tap is in this cart, so the total is 30.0.
        assertEquals(30.0, cart.saleViewModel.getSale().getValue().state.getTotalAmount(), 0.001);
    }

    /** From the counter, the customers screen searches a customer by name and selects it for the sale. */
    @Test
    public void searchedCustomerIsAttachedToTheSale() throws Exception {
        // Cleared first, because StateValue is static and an earlier test's value would otherwise
        // satisfy the check.
        StateValue.customerName = null;
        CustomerManagerActivity customers = selectAsha();

        assertEquals("Asha", StateValue.customerName);
        assertEquals("5550101", StateValue.customerNumber);
        assertTrue("the customers screen closes back to the counter", customers.isFinishing());
    }

    /** A customer with no email or address, selected after another, takes none of the other's. */
    @Test
    public void selectedCustomerKeepsNoFieldsOfTheOneBefore() throws Exception {
        // Another customer's email and address are set first; Asha's record has neither, so both
        // must come back as empty strings.
        StateValue.customerEmail = "ravi@example.com";
        StateValue.customerAddress = "12 Hill Road";
        selectAsha();

        assertEquals("", StateValue.customerEmail);
        assertEquals("", StateValue.customerAddress);
    }

    /** Searches Asha on the customers screen opened from the counter and selects her. */
    private static CustomerManagerActivity selectAsha() throws Exception {
        HomeBaseActivity home = homeWithItemInCart();
        // The customer is stored after the home screen is up, under document id +15550101.
        Reff.getBusinessCustomers("b1").S("+15550101").w(map("oId", "+15550101", "name", "Asha",
                "number", "5550101", "phoneCode", "+1", "s", map("asha", true)));
        // The test expects this call to start CustomerManagerActivity, which
        // getNextStartedActivity then captures.
        StateValue.stateHomeBaseListener.searchCustomer("", "", true);
        android.content.Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(CustomerManagerActivity.class.getName(), started.getComponent().getClassName());
        // Built from the captured intent and tracked so it is destroyed after the test.
        CustomerManagerActivity customers = track(Robolectric.buildActivity(CustomerManagerActivity.class, started).setup()).get();
        shadowOf(Looper.getMainLooper()).idle();

        customers.showSearchCustomers();
        shadowOf(Looper.getMainLooper()).idle();
        // The search screen is the fragment at that id.
        View search = customers.getSupportFragmentManager().findFragmentById(com.synevik.library.us5.L).getView();
        ((EditText) search.findViewById(R.id.customer_search_text)).setText("Asha");
        search.findViewById(R.id.search_button).performClick();
        RecyclerView list = search.findViewById(R.id.customer_search_list);
        // Up to 50 rounds of 20 ms, about one second, with a layout in each round so that result
        // rows appear as children.
        for (int i = 0; i < 50 && list.getChildCount() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            layout(list);
        }
        assertEquals(1, list.getChildCount());
        list.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Dialog sheet = ShadowDialog.getLatestDialog();
        String select = customers.getString(com.synevik.library.Strings.select);
        View selectButton = null;
        // Select is found by its text among the sheet's touchables; if more than one matches, the
        // last one wins.
        for (View v : sheet.getWindow().getDecorView().getTouchables()) {
            if (v instanceof TextView && select.contentEquals(((TextView) v).getText())) {
                selectButton = v;
            }
        }
        assertNotNull("the customer sheet offers Select", selectButton);
        selectButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return customers;
    }

    /** Taking one of two units off the cart shows the lowered total at once. */
    @Test
    public void removingOneOfTwoUnitsShowsTheNewTotal() throws Exception {
        // The helper's tap plus this one make two units, 25.0; the long click takes one off,
        // leaving 12.50.
        HomeBaseActivity home = homeWithItemInCart();
        counterTile(home, "Masala Tea").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        counterTile(home, "Masala Tea").performLongClick();
        shadowOf(Looper.getMainLooper()).idle();

        BillingBaseFragment cart = (BillingBaseFragment) home.getSupportFragmentManager().findFragmentByTag("cart");
        String shown = ((TextView) cart.getView().findViewById(R.id.billing_total)).getText().toString();
        assertTrue(shown, shown.contains("12.50"));
    }

    /** A flat discount, a delivery charge and rounding change the cart's total. */
    @Test
    public void discountChargeAndRoundingChangeTheTotal() throws Exception {
        HomeBaseActivity home = homeWithItemInCart();
        BillingBaseFragment cart = (BillingBaseFragment) home.getSupportFragmentManager().findFragmentByTag("cart");
        View cartView = cart.getView();

        cartView.findViewById(R.id.c_addDiscount).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A flat discount of 2 takes 12.5 down to 10.5.
        enterCharge("2");
        assertEquals(10.5, total(cart), 0.001);

        cartView.findViewById(R.id.l_chargeSelector).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView types = ShadowDialog.getLatestDialog().findViewById(R.id.rvList);
        layout(types);
        types.getChildAt(0).performClick(); // Delivery Fee
        shadowOf(Looper.getMainLooper()).idle();
        // A delivery fee of 5 added to 10.5 gives 15.5, checked both in the sale and in the shown
        // text.
        enterCharge("5");
        assertEquals(15.5, total(cart), 0.001);
        assertTrue(((TextView) cartView.findViewById(R.id.billing_total)).getText().toString().contains("15.50"));

        cartView.findViewById(R.id.l_c_roundingSwitch).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // With rounding on, the total has no fractional part, so total % 1 is 0.
        assertEquals(0.0, total(cart) % 1, 0.0);
        assertTrue(cart.saleViewModel.getSale().getValue().state.getSaleSettings().getRoundingEnabled());
    }

    /** A cart line's discount set back to zero in its edit sheet is taken off the line. */
    @Test
    public void lineDiscountSetToZeroIsTakenOff() throws Exception {
        HomeBaseActivity home = homeWithItemInCart();
        BillingBaseFragment cart = (BillingBaseFragment) home.getSupportFragmentManager().findFragmentByTag("cart");
        // A 10 percent line discount gives 12.5 × 0.9 = 11.25.
        saveLineDiscount(cart, "10");
        assertEquals(11.25, total(cart), 0.001);

        // Saving 0 restores 12.5 and leaves the line with no discounts at all.
        saveLineDiscount(cart, "0");
        assertEquals(12.5, total(cart), 0.001);
        assertTrue(cart.saleViewModel.getSale().getValue().state.getItems().get(0).getDiscounts().isEmpty());
    }

    /** A sale tax is a percentage of the cart's taxable subtotal, added to its total. */
    @Test
    public void saleTaxIsAPercentageOfTheSubtotal() throws Exception {
        HomeBaseActivity home = homeWithItemInCart();
        BillingBaseFragment cart = (BillingBaseFragment) home.getSupportFragmentManager().findFragmentByTag("cart");
        cart.getView().findViewById(R.id.c_addTaxCharge).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull("the tax sheet opens", ShadowDialog.getLatestDialog().findViewById(R.id.charge_entry_value));
        // Ten percent of 12.5 is 1.25, so the total is 13.75, with one tax entry.
        enterCharge("10");
        assertEquals(13.75, total(cart), 0.001);
        assertEquals(1, cart.saleViewModel.getSale().getValue().state.getTaxes().size());
    }

    /** A saved delivery preset, picked in the delivery fee sheet, is applied to the cart. */
    @Test
    public void pickedChargePresetIsApplied() throws Exception {
        HomeBaseActivity home = homeWithItemInCart();
        BillingBaseFragment cart = (BillingBaseFragment) home.getSupportFragmentManager().findFragmentByTag("cart");
        // A saved delivery preset on the business reaches the sheet through the home screen.
        Reff.business.S("b1").z("delivery_setting", map("d1", map("name", "Courier", "value", 3.0)));
        // Idled so the business update reaches the home screen before the sheet opens.
        shadowOf(Looper.getMainLooper()).idle();
        cart.getView().findViewById(R.id.l_chargeSelector).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView types = ShadowDialog.getLatestDialog().findViewById(R.id.rvList);
        layout(types);
        types.getChildAt(0).performClick(); // Delivery Fee
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView presets = ShadowDialog.getLatestDialog().findViewById(R.id.charge_entry_settings);
        layout(presets);
        assertEquals("Courier", ((TextView) presets.getChildAt(0).findViewById(R.id.title)).getText().toString());
        presets.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The Courier preset's 3.0 added to 12.5 gives 15.5.
        assertEquals(15.5, total(cart), 0.001);
        assertEquals("Courier", cart.saleViewModel.getSale().getValue().state.getCharges().get(0).getName());
    }

    /** Clearing a resumed saved sale empties the cart and deletes the saved sale. */
    @Test
    public void clearingAResumedSavedSaleDeletesIt() throws Exception {
        HomeBaseActivity home = homeWithItemInCart();
        BillingBaseFragment cart = (BillingBaseFragment) home.getSupportFragmentManager().findFragmentByTag("cart");
        View cartView = cart.getView();
        // Parks the cart as a saved sale named Ravi, waits for it in the saved list and opens it
        // again, so the cart holds a resumed saved sale with one stored sale.
        cartView.findViewById(R.id.amend).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        androidx.fragment.app.Fragment park = home.getSupportFragmentManager().findFragmentByTag("park");
        ((TextView) park.getView().findViewById(R.id.park_name_view)).setText("Ravi");
        park.getView().findViewById(R.id.park_submit_park_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView saved = cartView.findViewById(R.id.billing_saved_list);
        for (int i = 0; i < 50 && saved.getChildCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            layout(saved);
            Thread.sleep(20);
        }
        saved.getChildAt(0).findViewById(R.id.parked_open).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, sales().size());

        cartView.findViewById(R.id.c_clearSale).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // For a resumed saved sale, the clear dialog comes with deleting the saved sale already
        // ticked.
        assertTrue(((CheckBox) dialog.findViewById(R.id.saved_sale_clear_checkbox)).isChecked());
        dialog.findViewById(R.id.confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.VISIBLE, cartView.findViewById(R.id.billing_empty_layout).getVisibility());
        QuerySnapshot left = sales();
        // The delete is polled for up to 50 rounds of 20 ms, since it reaches the store after the
        // confirm.
        for (int i = 0; i < 50 && left.size() > 0; i++) {
            Thread.sleep(20);
            left = sales();
        }
        assertEquals(0, left.size());
        assertEquals(null, StateValue.parkId);
    }

    /**
     * Starts the read, idles the main looper so the task completes, then returns the result;
     * getResult throws if the task is still pending.
     */
    private static QuerySnapshot sales() {
        Task<? extends QuerySnapshot> read = Reff.getBusinessSales("b1").get();
        shadowOf(Looper.getMainLooper()).idle();
        return read.getResult();
    }

    /** Opens the cart's first line in its edit sheet, enters the discount percentage and saves. */
    private static void saveLineDiscount(BillingBaseFragment cart, String percent) {
        RecyclerView lines = cart.getView().findViewById(R.id.billing_items_list);
        // Laid out so that child 0 exists for the click.
        layout(lines);
        lines.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The percentage field must be shown, not just present, for the owner to enter a discount.
        assertTrue("the owner may give a discount", sheet.findViewById(R.id.cart_edit_percent).isShown());
        ((EditText) sheet.findViewById(R.id.cart_edit_percent)).setText(percent);
        sheet.findViewById(R.id.cart_edit_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static double total(BillingBaseFragment cart) {
        return cart.saleViewModel.getSale().getValue().state.getTotalAmount();
    }

    /**
     * A depth-first search in child order that returns the first TextView whose text equals the
     * given text, or null if there is none.
     */
    private static TextView firstText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = firstText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Restarts the store, signs in u1, and seeds business b1 and item i1 with variant v1 at 12.5
     * and a stock of 10. It then selects b1, starts the tracked home screen on the counter and
     * taps the tile once.
     */
    private static HomeBaseActivity homeWithItemInCart() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        FirebaseFirestore.restart();
        FirebaseAuth.getInstance().signIn("u1", "owner@example.com", "Owner");
        Reff.business.S("b1").w(map("name", "Corner Shop", "owner", "u1"));
        Reff.getBusinessItems("b1").S("i1").w(map("oId", "i1", "name", "Masala Tea", "catId", "drinks",
                "price_unit", Collections.singletonList(map("id", "v1", "price", 12.5, "u", true)),
                "stocks", map("v1", 10)));
        LocalSave.saveSelectedBusinessId(context, "b1");

        HomeBaseActivity home = startHomeOnCounter(screens);
        counterTile(home, "Masala Tea").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }
}
