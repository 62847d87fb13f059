/*
 * Checks the charge sheet that the home screen shows for the sale in the counter's cart.
 * homeWithItemInCart puts business b1 and one item, Masala Tea at 12.5, in place, opens home on
 * the counter and taps the item in. Each test then calls openPayment with that 12.5 and works the
 * sheet tagged charge. Customer details live on StateValue and carry from one test to the next, so
 * teardown clears them.
 */
package com.eldevio.pos.salescounter.charge;

import static com.elnevia.pos.TestSupport.map;
import static com.elnevia.pos.TestSupport.counterTile;
import static com.elnevia.pos.TestSupport.layout;
import static com.elnevia.pos.TestSupport.startHomeOnCounter;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elnevia.cjbem.pos.R;
import com.eldevio.pos.common.helper.LocalSave;
import com.eldevio.pos.common.helper.Reff;
import com.eldevio.pos.common.model.SalePayment;
import com.eldevio.pos.common.singleton.StateValue;
import com.eldevio.pos.main.activity.HomeBaseActivity;
import com.eldevio.pos.salescounter.status.StatusActivity;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * With an item in the counter's sale, the charge sheet opens over the home screen with the
 * business's payment modes; choosing Cash keeps the customer typed on the sheet for the sale.
 */
@RunWith(RobolectricTestRunner.class)
public class ChargeBaseFragmentTest {

    /**
     * JUnit makes a new instance for each test method, so this list starts empty each time and
     * needs no clearing.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @After
    public void destroyScreens() {
        for (ActivityController<?> controller : screens) {
            controller.pause().stop().destroy();
        }
        // The customer fields are set on the StateValue class itself and would otherwise carry
        // Asha or Ravi into the next test.
        StateValue.clearCustomers();
    }

    @Test
    public void chargeSheetOpensWithSaleAndCashKeepsCustomer() throws Exception {
        HomeBaseActivity home = homeWithItemInCart();

        // The cart's total opens the payment (BillingBaseFragment calls this with the sale's total).
        StateValue.stateHomeBaseListener.openPayment(12.5);
        shadowOf(Looper.getMainLooper()).idle();

        ChargeBaseFragment charge = (ChargeBaseFragment) home.getSupportFragmentManager()
                .findFragmentByTag("charge");
        assertNotNull("the charge sheet is shown", charge);
        // 12.5 is one Masala Tea at its price.
        assertEquals(12.5, charge.getSale().state.getTotalAmount(), 0.0);

        View sheet = charge.getView();
        ((TextView) sheet.findViewById(R.id.charge_sheet_name_input)).setText("Asha");
        RecyclerView modes = sheet.findViewById(R.id.charge_sheet_payment_list);
        // Rows exist only after layout, so getChildAt(0) relies on this call.
        layout(modes);
        View cash = modes.getChildAt(0);
        assertEquals("Cash", ((TextView) cash.findViewById(R.id.payment_mode_name)).getText().toString());

        cash.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Asha", StateValue.customerName);
    }

    /** The customer selected for the sale fills the sheet, and split payment, turned on in the cart, shows. */
    @Test
    public void selectedCustomerFillsTheSheetAndSplitShows() throws Exception {
        HomeBaseActivity home = homeWithItemInCart();
        // Set before the sheet opens, so the sheet fills its name and number inputs from them; the
        // phone code is set but not checked.
        StateValue.customerName = "Ravi";
        StateValue.customerPhoneCode = "+91";
        StateValue.customerNumber = "9876543210";
        View split = home.getSupportFragmentManager().findFragmentByTag("cart").getView().findViewById(R.id.l_splitRecipt);
        assertTrue("the cart shows the split payment row", split.isShown());
        // The split click in the cart comes before openPayment and is what the visible split panel
        // is checked against.
        split.performClick();
        StateValue.stateHomeBaseListener.openPayment(12.5);
        shadowOf(Looper.getMainLooper()).idle();

        View sheet = home.getSupportFragmentManager().findFragmentByTag("charge").getView();
        assertEquals("Ravi", ((TextView) sheet.findViewById(R.id.charge_sheet_name_input)).getText().toString());
        assertEquals("9876543210", ((TextView) sheet.findViewById(R.id.charge_sheet_number_input)).getText().toString());
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.charge_sheet_split_panel).getVisibility());

        // Two parts, 5 in cash and 7.5 by card, then the sheet's save: the sale takes both payments.
        RecyclerView parts = sheet.findViewById(R.id.charge_sheet_payment_list);
        layout(parts);
        ((TextView) parts.getChildAt(0).findViewById(R.id.split_payment_amount)).setText("5");
        ((android.widget.Spinner) parts.getChildAt(1).findViewById(R.id.split_payment_mode)).setSelection(1);
        ((TextView) parts.getChildAt(1).findViewById(R.id.split_payment_amount)).setText("7.5");
        // The fragment is held while still tagged charge, because its sale is read after saving
        // has started the status screen.
        ChargeBaseFragment charge = (ChargeBaseFragment) home.getSupportFragmentManager().findFragmentByTag("charge");
        sheet.findViewById(R.id.counter_toggle_split_visibility_action).performClick();
        sheet.findViewById(R.id.counter_customer_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(StatusActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // Row 0 keeps its default mode, expected Cash, and row 1 takes spinner entry 1; 5 plus 7.5
        // makes the 12.5 total.
        List<SalePayment> payments = charge.getSale().state.getPayments();
        assertEquals(2, payments.size());
        assertEquals("Cash", payments.get(0).getModeId());
        assertEquals(5.0, payments.get(0).getAmount(), 0.0);
        assertEquals(7.5, payments.get(1).getAmount(), 0.0);
    }

    /**
     * Unlike the billing test's helper, the item here has no stock and no u flag.
     */
    private HomeBaseActivity homeWithItemInCart() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        FirebaseFirestore.restart();
        FirebaseAuth.getInstance().signIn("u1", "owner@example.com", "Owner");
        Reff.business.S("b1").w(map("name", "Corner Shop", "owner", "u1"));
        Reff.getBusinessItems("b1").S("i1").w(map("oId", "i1", "name", "Masala Tea", "catId", "drinks",
                "price_unit", Collections.singletonList(map("id", "v1", "price", 12.5))));
        LocalSave.saveSelectedBusinessId(context, "b1");

        // Handed the instance's screens list, the one destroyScreens walks.
        HomeBaseActivity home = startHomeOnCounter(screens);
        counterTile(home, "Masala Tea").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }
}
