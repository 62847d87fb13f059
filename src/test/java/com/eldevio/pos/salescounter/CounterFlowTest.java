/*
 * Drives the counter screen end to end under Robolectric, from tapping an item into the cart
 * through the charge sheet and the status screen, and then checks what lands in the store: sales,
 * receipts, stock, parked records and the reports tab. Each test starts from homeOnCounter, which
 * restarts Firestore, clears static state, signs in and seeds one business with a single Ginger
 * Tea item before starting the home screen. Every activity a test builds goes into the shared
 * started list so destroyScreens can tear it down afterwards. Store writes finish asynchronously,
 * so most steps poll with settle, layout or a main-looper idle for a bounded number of passes
 * before asserting.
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
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elnevia.cjbem.pos.R;
import com.eldevio.pos.common.helper.LocalSave;
import com.eldevio.pos.common.helper.Reff;
import com.eldevio.pos.common.model.Sale;
import com.eldevio.pos.common.model.SaleItem;
import com.eldevio.pos.common.singleton.StateValue;
import com.eldevio.pos.main.activity.HomeBaseActivity;
import com.eldevio.pos.receipt.activity.ReceiptActivity;
import com.eldevio.pos.report.fragment.ReportsBaseFragment;
import com.eldevio.pos.salescounter.billing.BillingBaseFragment;
import com.eldevio.pos.salescounter.status.StatusActivity;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** The cart's lines, saved sales and completing a sale: quantity, removal, receipt number, customer. */
@RunWith(RobolectricTestRunner.class)
public class CounterFlowTest {

    /**
     * Holds the controller of every screen a test builds: the home screen added by
     * startHomeOnCounter, plus status and receipt screens. chargeSheetOutlivesARotation reads
     * index 0 as the home screen, so the home screen must stay the first entry.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    @After
    public void destroyScreens() {
        for (ActivityController<?> controller : started) {
            // Takes each screen through pause, stop and destroy in that order, so no screen from
            // this test is still running when the next test starts.
            controller.pause().stop().destroy();
        }
        // parkId is static and outlives a test. It is cleared so that a saved sale resumed here
        // cannot turn the next test's completion into a replacement.
        StateValue.parkId = null;
    }

    /** A cart line opens its edit sheet; + raises the quantity, and Remove takes the line out. */
    @Test
    public void cartLineQuantityIsRaisedAndTheLineRemoved() throws Exception {
        HomeBaseActivity home = homeWithItemInCart();
        BillingBaseFragment cart = cart(home);
        RecyclerView lines = cart.getView().findViewById(R.id.billing_items_list);
        // The list has no child views until it is laid out, and without this getChildAt(0) would
        // return null.
        layout(lines);
        lines.getChildAt(0).performClick();
        // The click only posts its work, and idling the main looper runs it so that the edit sheet
        // exists before getLatestDialog reads it.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals("Edit item", ((TextView) sheet.findViewById(R.id.cart_edit_label)).getText().toString());
        sheet.findViewById(R.id.cart_edit_increase).performClick();
        sheet.findViewById(R.id.cart_edit_increase).performClick();
        sheet.findViewById(R.id.cart_edit_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Two presses of + from the tapped quantity of 1 give 3, so the total is 3 × 12.50 =
        // 37.50.
        assertEquals(3.0, sale(cart).state.getItems().get(0).getQuantity(), 0.0);
        assertEquals(37.5, sale(cart).state.getTotalAmount(), 0.001);

        // The edit rebinds the list, so it is laid out again before the row is clicked a second
        // time.
        layout(lines);
        lines.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.cart_edit_remove).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(sale(cart).state.getItems().isEmpty());
        assertEquals(0.0, sale(cart).state.getTotalAmount(), 0.001);
    }

    /** A cart line shows its money with the business's two decimal places. */
    @Test
    public void cartLineShowsItsAmountWithTheBusinessPlaces() throws Exception {
        HomeBaseActivity home = homeWithItemInCart();
        RecyclerView lines = cart(home).getView().findViewById(R.id.billing_items_list);
        layout(lines);
        String amount = ((TextView) lines.getChildAt(0).findViewById(R.id.cart_item_amount)).getText().toString();
        // Checking only the ending lets a currency sign or other prefix pass, while still
        // requiring 12.5 to show as 12.50.
        assertTrue(amount, amount.endsWith("12.50"));
    }

    /** A saved sale's delete button, once confirmed, deletes it from the store and the list. */
    @Test
    public void savedSaleIsDeletedFromTheList() throws Exception {
        HomeBaseActivity home = homeWithItemInCart();
        RecyclerView saved = park(home, "Ravi");
        // park returned only after the list showed exactly one row, so row 0 is the sale parked
        // under Ravi.
        saved.getChildAt(0).findViewById(R.id.parked_delete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        String delete = home.getString(R.string.delete);
        Button confirm = null;
        // The confirm sheet's button is found by its visible text, the delete string, among all
        // touchable views. If several buttons match, the last one wins.
        for (View v : ShadowDialog.getLatestDialog().getWindow().getDecorView().getTouchables()) {
            if (v instanceof Button && delete.contentEquals(((Button) v).getText())) {
                confirm = (Button) v;
            }
        }
        assertNotNull("the delete is confirmed in a sheet", confirm);
        ArrayList<View> asked = new ArrayList<>();
        // Also checks that the sheet states what will happen, not only that it offers a delete
        // button.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(asked, "This parked sale will be deleted.", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, asked.size());
        confirm.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The list empties at once, but the store delete can land later, so the store is polled
        // below, up to 50 times at 20 ms each, until no sale is left.
        assertEquals(0, saved.getAdapter().getItemCount());
        QuerySnapshot left = sales();
        for (int i = 0; i < 50 && left.size() > 0; i++) {
            Thread.sleep(20);
            left = sales();
        }
        assertEquals(0, left.size());
    }

    /** A completed sale takes the next receipt number of the device's prefix and stores its receipt. */
    @Test
    public void completedSaleTakesTheNextReceiptNumber() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        HomeBaseActivity home = homeWithItemInCart();
        // With prefix A and a saved count of 41, the next receipt takes count 42 and is numbered
        // prefix, hyphen, count, which gives A-42.
        LocalSave.saveReceiptPrefix(context, "A");
        LocalSave.saveReceiptPrefixCount(context, 41);
        complete(home);

        assertEquals(42, LocalSave.getReceiptPrefixCount(context));
        Task<? extends QuerySnapshot> read = Reff.getBusinessReceipt("b1").get();
        // Idling lets the read task finish; otherwise getResult on an unfinished task throws.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, read.getResult().size());
        DocumentSnapshot receipt = read.getResult().iterator().next();
        assertEquals("A-42", receipt.getString("bill"));
        DocumentSnapshot sale = sales().iterator().next();
        assertEquals("A-42", sale.getString("invoiceNumber"));
        // The sale points at its receipt by the receipt document's id, not by its number.
        assertEquals(receipt.getId(), sale.getString("invoiceId"));
    }

    /** Completing a resumed saved sale replaces the saved one instead of storing a second sale. */
    @Test
    public void completingAResumedSavedSaleReplacesIt() throws Exception {
        HomeBaseActivity home = homeWithItemInCart();
        RecyclerView saved = park(home, "Ravi");
        // Only the parked sale is stored at this point, so the first document is the one to be
        // replaced.
        String parkedId = sales().iterator().next().getId();
        layout(saved);
        saved.getChildAt(0).findViewById(R.id.parked_open).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        complete(home);

        QuerySnapshot sales = sales();
        assertEquals(1, sales.size());
        DocumentSnapshot sale = sales.iterator().next();
        // The sale keeps the parked document's id and becomes completed, and only one sale is
        // stored.
        assertEquals(parkedId, sale.getId());
        assertEquals("completed", sale.getString("status"));
        assertEquals(null, StateValue.parkId);
    }

    /**
     * A sale parked by the older app (the business's park collection) is listed by the
     * empty cart, opens into the cart, and completing it deletes the old parked record.
     */
    @Test
    public void oldParkedSaleIsOpenedAndClosedByCompletingIt() throws Exception {
        HomeBaseActivity home = homeOnCounter();
        // Writes a record in the older shape, with the cart keyed by item id and then variant id.
        // Its q of 2 at 12.5 gives the 25.00 total checked after opening it.
        Reff.getBusinessParked("b1").document("p1").set(map("uName", "Old Ravi", "note", "",
                "date", new com.google.firebase.Timestamp(new java.util.Date()),
                "cart", map("g1", map("gv1", map("oid", "g1", "id", "gv1", "name", "Ginger Tea",
                        "price", 12.5, "q", 2)))));
        // The list is read when the cart turns empty: empty it once more.
        cart(home).onPrinterListSubmit();
        RecyclerView saved = cart(home).getView().findViewById(R.id.billing_saved_list);
        // Reading the saved sales is asynchronous, so this settles and lays out the list until a
        // row shows, for at most 50 passes.
        for (int i = 0; i < 50 && saved.getChildCount() == 0; i++) {
            settle();
            layout(saved);
        }
        assertEquals(1, saved.getChildCount());
        saved.getChildAt(0).findViewById(R.id.parked_open).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(25.0, sale(cart(home)).state.getTotalAmount(), 0.001);
        complete(home);

        // Completing the old record stores exactly one new sale in the sales collection.
        assertEquals(1, sales().size());
        boolean parkedLeft = true;
        // The old parked record is deleted after the sale is stored, so the park collection is
        // re-read until it is empty, for at most 50 passes.
        for (int i = 0; i < 50 && parkedLeft; i++) {
            Task<? extends QuerySnapshot> read = Reff.getBusinessParked("b1").get();
            shadowOf(Looper.getMainLooper()).idle();
            parkedLeft = read.getResult().size() > 0;
            settle();
        }
        assertTrue("the old parked record is deleted", !parkedLeft);
    }

    /** Completing a sale takes the sold quantity times the recipe's amount off each ingredient's stock. */
    @Test
    public void completedSaleUsesUpTheRecipeIngredients() throws Exception {
        HomeBaseActivity home = homeOnCounter();
        // Seeds 2.0 of Ginger. The item's recipe from homeOnCounter uses 0.1 Ginger per cup.
        Reff.getBusinessIngredients("b1").S("ing-ginger").w(map("id", "ing-ginger", "name", "Ginger", "stock", 2.0));
        // The sale must not complete before the app has loaded the ingredient into
        // StateValue.ingredients, so this waits for that first.
        for (int i = 0; i < 50 && !StateValue.ingredients.containsKey("ing-ginger"); i++) {
            settle();
        }
        // Two taps make a quantity of 2, so the stock falls by 2 × 0.1 = 0.2, from 2.0 to 1.8.
        counterTile(home, "Ginger Tea").performClick();
        counterTile(home, "Ginger Tea").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        complete(home);

        double stock = 2.0;
        // Polls while the stored stock still reads 2.0, for up to 100 passes, since the deduction
        // is written after the sale completes.
        for (int i = 0; i < 100 && stock == 2.0; i++) {
            settle();
            Task<com.google.firebase.firestore.DocumentSnapshot> read = Reff.getBusinessIngredients("b1").S("ing-ginger").get();
            shadowOf(Looper.getMainLooper()).idle();
            stock = ((Number) read.getResult().get("stock")).doubleValue();
        }
        assertEquals(1.8, stock, 0.0001);
    }

    /** A saved sale with two lines of one item, once completed, takes both lines off its stock. */
    @Test
    public void twoLinesOfOneItemBothTakeStock() throws Exception {
        HomeBaseActivity home = homeOnCounter();
        // Builds the saved sale by hand so that it holds two separate lines, l1 and l2, each one
        // cup of item g1 and variant gv1, rather than one line of two.
        Sale twoCups = new Sale();
        twoCups.setId("s2");
        twoCups.setInvoiceId("r2");
        twoCups.setStatus("parked");
        for (String line : new String[] {"l1", "l2"}) {
            SaleItem cup = new SaleItem();
            cup.setId(line);
            cup.setItemId("g1");
            cup.setVariantId("gv1");
            cup.setItemName("Ginger Tea");
            cup.setQuantity(1.0);
            cup.setSellingPrice(12.5);
            cup.setTrackStock(true);
            cup.setRemainingStock(10.0);
            twoCups.state.getItems().add(cup);
        }
        // The sale is written before the cart is emptied again, so the re-read of saved sales
        // lists it.
        Reff.getBusinessSales("b1").S("s2").w(twoCups);
        cart(home).onPrinterListSubmit();
        RecyclerView saved = cart(home).getView().findViewById(R.id.billing_saved_list);
        for (int i = 0; i < 50 && saved.getChildCount() == 0; i++) {
            settle();
            layout(saved);
        }
        saved.getChildAt(0).findViewById(R.id.parked_open).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        complete(home);

        // The item's seeded stock for gv1 is 10, and both lines together take 2, which leaves 8.
        // Comparing as text passes only for a whole-number value, because a double would print as
        // 8.0.
        Object stock = 10;
        for (int i = 0; i < 100 && "10".equals(String.valueOf(stock)); i++) {
            settle();
            Task<com.google.firebase.firestore.DocumentSnapshot> read = Reff.getBusinessItems("b1").S("g1").get();
            shadowOf(Looper.getMainLooper()).idle();
            stock = ((Map<?, ?>) read.getResult().get("stocks")).get("gv1");
        }
        assertEquals("8", String.valueOf(stock));
    }

    /** Each completed sale adds its entry to the day's report, so the Reports tab counts both. */
    @Test
    public void twoSalesShowInTheReportsTab() throws Exception {
        HomeBaseActivity home = homeWithItemInCart();
        // After the first completion the cart is empty, so one more tap adds a fresh cup for the
        // second sale.
        complete(home);
        counterTile(home, "Ginger Tea").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        complete(home);
        // complete only waits for any completed sale, which the first sale already satisfies, so
        // this waits until two are stored.
        for (int i = 0; i < 50 && completedSales() < 2; i++) {
            settle();
        }
        ((BottomNavigationView) home.findViewById(R.id.home_bottom_nav)).setSelectedItemId(R.id.home_tab_reports);
        ReportsBaseFragment reports = null;
        // The reports fragment is fetched again on each pass because it may not be attached yet,
        // and its bills arrive asynchronously.
        for (int i = 0; i < 100 && (reports == null || reports.billsById.size() < 2); i++) {
            settle();
            reports = (ReportsBaseFragment) home.getSupportFragmentManager().findFragmentById(R.id.home_fragment_container);
        }
        assertEquals(2, reports.billsById.size());
        assertEquals("2", ((TextView) reports.getView().findViewById(com.synevik.library.dt5.g1)).getText().toString());
    }

    /**
     * The empty cart: "Open saved sales" reads the saved sales again (a sale saved since is listed)
     * instead of opening the save-sale form, and the toolbar no longer shows the cleared sale's total.
     */
    @Test
    public void emptyCartOpensSavedSalesAndDropsTheTotal() throws Exception {
        HomeBaseActivity home = homeWithItemInCart();
        // While the cart holds a sale, the toolbar title includes its 12.50 total.
        assertTrue(String.valueOf(home.getSupportActionBar().getTitle()),
                String.valueOf(home.getSupportActionBar().getTitle()).contains("12.50"));
        RecyclerView saved = park(home, "Ravi");
        // Once the cart is parked, the title falls back to the business name seeded in
        // homeOnCounter.
        assertEquals("Corner Shop", String.valueOf(home.getSupportActionBar().getTitle()));

        // The old-style record is written after parking, so it can only be listed if the saved
        // sales are read again.
        Reff.getBusinessParked("b1").document("p1").set(map("uName", "Old Ravi", "note", "",
                "date", new com.google.firebase.Timestamp(new java.util.Date()),
                "cart", map("g1", map("gv1", map("oid", "g1", "id", "gv1", "name", "Ginger Tea", "price", 12.5, "q", 1)))));
        // On an empty cart this control re-reads the saved sales. The next check confirms that no
        // save-sale form was opened.
        cart(home).getView().findViewById(R.id.l_openCounter).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, home.getSupportFragmentManager().findFragmentByTag("park"));
        for (int i = 0; i < 50 && saved.getChildCount() < 2; i++) {
            settle();
            layout(saved);
        }
        // Two rows are expected: the sale parked under Ravi and the old record written above.
        assertEquals(2, saved.getChildCount());
    }

    /** A contact picked in the charge sheet's name field ("name : number") fills the sale's customer. */
    @Test
    public void pickedContactFillsTheSaleCustomer() throws Exception {
        HomeBaseActivity home = homeWithItemInCart();
        cart(home).getView().findViewById(R.id.l_itemTotals).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View charge = home.getSupportFragmentManager().findFragmentByTag("charge").getView();
        ((TextView) charge.findViewById(R.id.charge_sheet_name_input)).setText("Asha : +44 7700 900123");
        assertEquals("Asha", ((TextView) charge.findViewById(R.id.charge_sheet_name_input)).getText().toString());
        assertEquals("+44", ((TextView) charge.findViewById(R.id.charge_sheet_phone_code_input)).getText().toString());
        assertEquals("7700900123", ((TextView) charge.findViewById(R.id.charge_sheet_number_input)).getText().toString());

        RecyclerView modes = charge.findViewById(R.id.charge_sheet_payment_list);
        layout(modes);
        // Choosing the first payment mode carries the three customer fields from the sheet into
        // the cart's sale.
        modes.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Sale sale = cart(home).saleViewModel.getSale().getValue();
        assertEquals("Asha", sale.state.getCustomerName());
        assertEquals("+44", sale.state.getCustomerPhoneCode());
        assertEquals("7700900123", sale.state.getCustomerPhoneNumber());
    }

    /**
     * The status screen's "View receipt" opens the receipt of the sale just completed, over
     * the counter, with its discount and tax lines.
     */
    @Test
    public void viewReceiptOpensTheCompletedSalesReceipt() throws Exception {
        HomeBaseActivity home = homeWithItemInCart();
        // Adds a discount and then a tax charge, each of 2, through the cart's charge controls.
        for (int id : new int[] {R.id.c_addDiscount, R.id.c_addTaxCharge}) {
            cart(home).getView().findViewById(id).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            enterCharge("2");
        }
        StatusActivity status = pay(home);
        // The expand control completes the sale, which is then awaited in the store as in
        // complete.
        status.findViewById(R.id.counter_status_expand).performClick();
        for (int i = 0; i < 50 && !completed(); i++) {
            settle();
        }
        status.findViewById(R.id.counter_save_reset_cart_action_L3).performClick();
        // Robolectric records the started intent instead of opening the screen, so the test reads
        // the intent and builds the receipt screen itself.
        Intent receipt = shadowOf(home).getNextStartedActivity();
        assertEquals(ReceiptActivity.class.getName(), receipt.getComponent().getClassName());
        // The receipt screen is opened with the completed sale's invoiceId as its id extra.
        assertEquals(sales().iterator().next().getString("invoiceId"), receipt.getStringExtra("id"));

        ActivityController<ReceiptActivity> receiptScreen = Robolectric.buildActivity(ReceiptActivity.class, receipt).setup();
        // Added so that destroyScreens also tears down the receipt screen.
        started.add(receiptScreen);
        RecyclerView charges = receiptScreen.get().findViewById(R.id.receipt_rv_payments);
        for (int i = 0; i < 100 && (charges.getAdapter() == null || charges.getChildCount() < 2); i++) {
            settle();
            layout(charges);
        }
        assertEquals(2, charges.getChildCount());
        // The discount is the first summary row and shows as a negative 2.00.
        String discount = ((TextView) charges.getChildAt(0).findViewById(R.id.summary_amount)).getText().toString();
        assertTrue(discount, discount.startsWith("-") && discount.contains("2.00"));
    }

    /** Cash tendered on the status screen shows the change and is kept as the cash payment. */
    @Test
    public void tenderedCashShowsTheChange() throws Exception {
        HomeBaseActivity home = homeWithItemInCart();
        StatusActivity status = pay(home);
        ((TextView) status.findViewById(R.id.status_tendered)).setText("20");
        TextView balance = status.findViewById(R.id.status_balance);
        assertEquals(View.VISIBLE, balance.getVisibility());
        assertTrue(balance.getText().toString(), balance.getText().toString().contains("7.50"));
        // The tender is kept as the sale's only payment, with tendered amount 20.
        Sale sale = status.saleViewModel.i().getValue();
        assertEquals(1, sale.state.getPayments().size());
        assertEquals(20.0, sale.state.getPayments().get(0).getTenderedAmount(), 0.0);
    }

    /** The home screen made again (a rotation) while the charge sheet is open keeps the sale in the cart. */
    @Test
    public void chargeSheetOutlivesARotation() throws Exception {
        HomeBaseActivity home = homeWithItemInCart();
        cart(home).getView().findViewById(R.id.l_itemTotals).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ActivityController<?> homeScreen = started.get(0);
        // recreate rebuilds the activity as a configuration change would, while the charge sheet
        // is open.
        homeScreen.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // After recreate the controller returns the new instance, so the cart is looked up on it
        // rather than on the old home.
        HomeBaseActivity again = (HomeBaseActivity) homeScreen.get();
        assertEquals(12.5, sale(cart(again)).state.getTotalAmount(), 0.001);
    }

    /** Pays the cart in cash and completes the sale on the status screen, once its sale is stored. */
    private void complete(HomeBaseActivity home) throws Exception {
        // Takes the cart through pay and then expands the status screen to complete it. It waits
        // for up to 50 settle passes until any stored sale is completed, so on a second call it
        // returns at once.
        StatusActivity status = pay(home);
        status.findViewById(R.id.counter_status_expand).performClick();
        for (int i = 0; i < 50 && !completed(); i++) {
            settle();
        }
    }

    /** Pays the cart in cash: the status screen, once it is ready. */
    private StatusActivity pay(HomeBaseActivity home) throws Exception {
        // Tapping the totals opens the charge sheet, which is found below by its tag "charge".
        cart(home).getView().findViewById(R.id.l_itemTotals).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView modes = home.getSupportFragmentManager().findFragmentByTag("charge").getView()
                .findViewById(R.id.charge_sheet_payment_list);
        layout(modes);
        modes.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The status screen is built from the recorded intent and added to started for teardown.
        Intent next = shadowOf(home).getNextStartedActivity();
        ActivityController<StatusActivity> statusScreen = Robolectric.buildActivity(StatusActivity.class, next).setup();
        started.add(statusScreen);
        StatusActivity status = statusScreen.get();
        // Waits for up to 100 settle passes for the status screen to report its printer ready, the
        // point at which tests act on it.
        for (int i = 0; i < 100 && !status.getPrinterReady(); i++) {
            settle();
        }
        return status;
    }

    /**
     * Counts the stored sales of business b1 whose status is completed.
     */
    private static int completedSales() {
        int count = 0;
        for (DocumentSnapshot sale : sales()) {
            count += "completed".equals(sale.getString("status")) ? 1 : 0;
        }
        return count;
    }

    /**
     * True as soon as one stored sale is completed, whatever the number of sales.
     */
    private static boolean completed() {
        for (DocumentSnapshot sale : sales()) {
            if ("completed".equals(sale.getString("status"))) {
                return true;
            }
        }
        return false;
    }

    /** Parks the cart under the customer's name; returns the saved-sales list once it shows the sale. */
    private static RecyclerView park(HomeBaseActivity home, String name) throws Exception {
        // The amend control opens the save-sale form, which is found by its tag "park" and
        // submitted under the given name.
        View cartView = cart(home).getView();
        cartView.findViewById(R.id.amend).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View park = home.getSupportFragmentManager().findFragmentByTag("park").getView();
        ((TextView) park.findViewById(R.id.park_name_view)).setText(name);
        park.findViewById(R.id.park_submit_park_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView saved = cartView.findViewById(R.id.billing_saved_list);
        for (int i = 0; i < 50 && saved.getChildCount() == 0; i++) {
            settle();
            layout(saved);
        }
        // Requires exactly one row, so callers park only while no other saved sale is listed.
        assertEquals(1, saved.getChildCount());
        return saved;
    }

    private static QuerySnapshot sales() {
        // Reads every sale of business b1 and idles the main looper so the task has finished
        // before its result is taken.
        Task<? extends QuerySnapshot> read = Reff.getBusinessSales("b1").get();
        shadowOf(Looper.getMainLooper()).idle();
        return read.getResult();
    }

    private static BillingBaseFragment cart(HomeBaseActivity home) {
        // The cart is found by its fragment tag "cart". The cast fails if the tag names another
        // fragment.
        return (BillingBaseFragment) home.getSupportFragmentManager().findFragmentByTag("cart");
    }

    private static Sale sale(BillingBaseFragment cart) {
        // Returns the sale the cart's view model currently holds, which can be null if none has
        // been set.
        return cart.saleViewModel.getSale().getValue();
    }

    /** The home screen's counter with one Ginger Tea (12.50) tapped into the cart. */
    private HomeBaseActivity homeWithItemInCart() throws Exception {
        HomeBaseActivity home = homeOnCounter();
        counterTile(home, "Ginger Tea").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // One tap adds a quantity of 1 at 12.5, so the cart total is 12.50.
        assertEquals(12.5, sale(cart(home)).state.getTotalAmount(), 0.001);
        return home;
    }

    /** The home screen of a business selling Ginger Tea, on its counter tab. */
    private HomeBaseActivity homeOnCounter() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Every test starts from a restarted store and cleared static state, so that sales,
        // customers or a park id from an earlier test cannot leak in.
        FirebaseFirestore.restart();
        StateValue.parkId = null;
        StateValue.clearCustomers();
        // Signs in as u1, the owner recorded on business b1 just below.
        FirebaseAuth.getInstance().signIn("u1", "owner@example.com", "Owner");
        Reff.business.S("b1").w(map("name", "Corner Shop", "owner", "u1"));
        // Ginger Tea has one variant, gv1, priced at 12.5, with a recipe of 0.1 Ginger and a stock
        // of 10. The stock and recipe tests count down from these figures.
        Reff.getBusinessItems("b1").S("g1").w(map("oId", "g1", "name", "Ginger Tea", "catId", "drinks",
                "price_unit", Collections.singletonList(map("id", "gv1", "price", 12.5, "u", true,
                        "recipe", Collections.singletonList(map("ingredientId", "ing-ginger", "ingredientName", "Ginger",
                                "qty", 0.1)))),
                "stocks", map("gv1", 10)));
        // Marks b1 as the selected business so the home screen loads it.
        LocalSave.saveSelectedBusinessId(context, "b1");

        HomeBaseActivity home = startHomeOnCounter(started);
        counterTile(home, "Ginger Tea");
        return home;
    }
}
