/*
 * Robolectric tests of the business settings screens. Each test goes through seedBusiness, which
 * restarts Firestore, signs in as u1, sets up business b1, selects it in LocalSave and sets the
 * in-memory StateValue.businessValue. It then opens SettingsActivity, either directly through
 * openSettings or, in the delivery test, through the intent the cart's charge sheet starts. The
 * tests open a section by clicking its row, add or edit an entry in the section's dialog, and read
 * business/b1 or users/u1/business/b1 back to check the stored fields. The one test that opens
 * HomeBaseActivity keeps its controller in a field so that the @After method can shut it down.
 */
package com.eldevio.pos.business;

import static com.elnevia.pos.TestSupport.map;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elnevia.cjbem.pos.R;
import com.eldevio.pos.business.activity.SettingsActivity;
import com.eldevio.pos.business.fragment.PaymentSettingsFragment;
import com.eldevio.pos.business.fragment.SettingsFragment;
import com.eldevio.pos.common.helper.LocalSave;
import com.eldevio.pos.common.helper.Reff;
import com.eldevio.pos.common.model.Business;
import com.eldevio.pos.common.singleton.StateValue;
import com.eldevio.pos.main.activity.HomeBaseActivity;
import com.eldevio.pos.salescounter.billing.BillingBaseFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The business settings screen: receipt prefix, table mode, preset charges and payment methods. */
@RunWith(RobolectricTestRunner.class)
public class BusinessSettingsTest {

    /** The receipt prefix dialog saves prefix and counter; the table switch turns table mode on. */
    @Test
    public void receiptPrefixAndTableModeAreSaved() {
        Context context = RuntimeEnvironment.getApplication();
        SettingsActivity settings = openSettings(context);
        // The link document for u1 and b1 is written before saving, so the prefix and counter have
        // a document to be stored in and read back from.
        Map<String, Object> link = new HashMap<>();
        link.put("name", "Corner Shop");
        FirebaseFirestore.getInstance().document("users/u1/business/b1").set(link);

        // This row opens the receipt prefix dialog, which is a plain Dialog taken from
        // ShadowDialog.
        settings.findViewById(R.id.business_view_c1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.business_receipt_prefix_input)).setText("ab");
        ((EditText) dialog.findViewById(R.id.business_receipt_prefix_count_input)).setText("12");
        dialog.findViewById(R.id.business_btn_add).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The prefix is entered as "ab" and saved upper-cased as "AB"; with counter 12, the
        // settings row shows "AB-12".
        assertEquals("AB", LocalSave.getReceiptPrefix(context));
        assertEquals(12, LocalSave.getReceiptPrefixCount(context));
        Map<String, Object> stored = FirebaseFirestore.getInstance().document("users/u1/business/b1").get().getResult().getData();
        assertEquals("AB", stored.get("pt"));
        // Firestore may return whole numbers as Long, so the value is read as a Number and
        // compared through intValue().
        assertEquals(12, ((Number) stored.get("pn")).intValue());
        assertEquals("AB-12", ((TextView) settings.findViewById(R.id.business_receipt_prefix_text)).getText().toString());

        ((Switch) settings.findViewById(R.id.business_table)).setChecked(true);
        shadowOf(Looper.getMainLooper()).idle();
        // The table switch writes straight to business/b1 on change; no save button is involved.
        assertEquals(Boolean.TRUE, FirebaseFirestore.getInstance().document("business/b1").get().getResult().get("table"));
    }

    /** A tax preset added in the tax settings is stored under tax_setting, auto-applied. */
    @Test
    public void taxPresetIsStored() {
        SettingsActivity settings = openSettings(RuntimeEnvironment.getApplication());

        settings.findViewById(R.id.business_view_F1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Each charge section opens as a SettingsFragment under the same tag, so the tag alone
        // tells no section from another.
        SettingsFragment tax = (SettingsFragment) settings.getSupportFragmentManager().findFragmentByTag("SettingsFragment");
        assertNotNull(tax);
        tax.getView().findViewById(R.id.business_add_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.business_payment_name_input)).setText("GST");
        ((EditText) dialog.findViewById(R.id.business_value_text)).setText("5");
        ((android.widget.CheckBox) dialog.findViewById(R.id.business_auto_check)).setChecked(true);
        dialog.findViewById(R.id.business_btn_add).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Presets are stored as a map under tax_setting with a key the test does not control, so
        // the single entry is reached through values().
        Map<?, ?> presets = (Map<?, ?>) FirebaseFirestore.getInstance().document("business/b1").get().getResult().get("tax_setting");
        assertNotNull("tax_setting stored", presets);
        assertEquals(1, presets.size());
        Map<?, ?> gst = (Map<?, ?>) presets.values().iterator().next();
        assertEquals("GST", gst.get("name"));
        assertEquals(5.0, ((Number) gst.get("value")).doubleValue(), 0.0);
        assertEquals(Boolean.TRUE, gst.get("auto"));
        // The test never sets a percentage flag, yet the stored GST preset has percentage true;
        // the test relies on that value.
        assertEquals(Boolean.TRUE, gst.get("percentage"));
    }

    /** A payment method added from the payment settings joins the stored paymentSetting list. */
    @Test
    public void addedPaymentMethodIsStored() {
        SettingsActivity settings = openSettings(RuntimeEnvironment.getApplication());

        settings.findViewById(R.id.business_view_S0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PaymentSettingsFragment payments = (PaymentSettingsFragment) settings.getSupportFragmentManager()
                .findFragmentByTag("PaymentSettingsFragment");
        payments.getView().findViewById(R.id.business_add_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Saved with no name: it asks for one.
        dialog.findViewById(R.id.business_btn_add).performClick();
        assertEquals("Enter a name for the payment mode", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.business_payment_name_input)).setText("Voucher");
        dialog.findViewById(R.id.business_btn_add).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        List<?> stored = (List<?>) FirebaseFirestore.getInstance().document("business/b1").get().getResult().get("paymentSetting");
        assertNotNull("paymentSetting stored", stored);
        // The stored list must keep "Cash", which the test never added, next to the new "Voucher";
        // the message prints the whole list if the check fails.
        assertTrue(stored.toString(), stored.contains("Voucher") && stored.contains("Cash"));
    }

    /**
     * As the app opens it: the cart's delivery fee sheet links to the delivery presets
     * (SettingsActivity with the charge type), where an added preset is stored under delivery_setting.
     */
    @Test
    public void deliveryPresetAddedFromTheCartsChargeSheet() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // seedBusiness is used here instead of openSettings, because this test reaches
        // SettingsActivity through the cart and not by building it directly.
        seedBusiness(context);
        Reff.getBusinessItems("b1").S("i1").w(map("oId", "i1", "name", "Masala Tea", "catId", "drinks",
                "price_unit", Collections.singletonList(map("id", "v1", "price", 12.5, "u", true))));
        // The controller is kept in the field, so destroyHome can shut the home activity down
        // after the test.
        home = Robolectric.buildActivity(HomeBaseActivity.class).setup();
        ((BottomNavigationView) home.get().findViewById(R.id.home_bottom_nav)).setSelectedItemId(R.id.home_tab_counter);
        RecyclerView grid = null;
        // The counter grid fills asynchronously; this polls up to 100 times with a 50 ms sleep,
        // about five seconds at most, until the grid exists and has a row.
        for (int i = 0; i < 100 && (grid == null || grid.getChildCount() == 0); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            grid = home.get().findViewById(R.id.counter_items_recycler);
            if (grid != null) {
                // A measure spec of 0 is UNSPECIFIED with size 0, which lets the grid size itself
                // before the fixed layout creates its rows.
                grid.measure(0, 0);
                grid.layout(0, 0, 1080, 1920);
            }
            Thread.sleep(50);
        }
        // Tapping the first item puts it in the cart, so the cart fragment and its charge selector
        // become available.
        grid.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        BillingBaseFragment cart = (BillingBaseFragment) home.get().getSupportFragmentManager().findFragmentByTag("cart");
        cart.getView().findViewById(R.id.l_chargeSelector).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView types = ShadowDialog.getLatestDialog().findViewById(R.id.rvList);
        types.measure(0, 0);
        types.layout(0, 0, 1080, 1920);
        types.getChildAt(0).performClick(); // Delivery Fee
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.charge_entry_examples).performClick();
        // The settings screen is not started automatically; the intent it would start is captured
        // here, and its class name is checked.
        Intent started = shadowOf(home.get()).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), started.getComponent().getClassName());

        // Building SettingsActivity from the captured intent passes on its extras, so the screen
        // opens directly on the delivery presets.
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        SettingsFragment delivery = (SettingsFragment) settings.getSupportFragmentManager().findFragmentByTag("SettingsFragment");
        assertNotNull(delivery);
        delivery.getView().findViewById(R.id.business_add_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.business_payment_name_input)).setText("Courier");
        ((EditText) dialog.findViewById(R.id.business_value_text)).setText("3");
        dialog.findViewById(R.id.business_btn_add).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Map<?, ?> presets = (Map<?, ?>) FirebaseFirestore.getInstance().document("business/b1").get().getResult().get("delivery_setting");
        assertNotNull("delivery_setting stored", presets);
        Map<?, ?> courier = (Map<?, ?>) presets.values().iterator().next();
        assertEquals("Courier", courier.get("name"));
        assertEquals(3.0, ((Number) courier.get("value")).doubleValue(), 0.0);
    }

    /** An edited delivery preset stored as a percentage stays one; a lone "." as value is refused. */
    @Test
    public void editedPercentagePresetKeepsItsPercentage() {
        SettingsActivity settings = openSettings(RuntimeEnvironment.getApplication());
        Map<String, Object> courier = new HashMap<>();
        courier.put("name", "Courier");
        courier.put("value", 10.0);
        courier.put("percentage", true);
        // delivery_setting is filled in memory after the screen is built but before the delivery
        // section opens, so the list shows preset d1 as already stored with percentage true.
        StateValue.businessValue.delivery_setting = new HashMap<>(Collections.singletonMap("d1", courier));

        settings.findViewById(R.id.business_view_N).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        SettingsFragment delivery = (SettingsFragment) settings.getSupportFragmentManager().findFragmentByTag("SettingsFragment");
        RecyclerView list = delivery.getView().findViewById(R.id.business_rv_list);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // Tapping the row opens the edit dialog for d1, so the save below writes to key d1 and
        // does not add a new entry.
        list.getChildAt(0).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.business_value_text)).setText(".");
        dialog.findViewById(R.id.business_btn_add).performClick();
        // A lone "." is not a number, so the save is refused and the dialog stays open for another
        // value.
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.business_value_text)).setText("12");
        dialog.findViewById(R.id.business_btn_add).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Map<?, ?> presets = (Map<?, ?>) FirebaseFirestore.getInstance().document("business/b1").get().getResult().get("delivery_setting");
        Map<?, ?> stored = (Map<?, ?>) presets.get("d1");
        assertEquals(12.0, ((Number) stored.get("value")).doubleValue(), 0.0);
        // Only the value changed from 10 to 12, and the percentage flag from the stored preset
        // comes through the edit unchanged.
        assertEquals(Boolean.TRUE, stored.get("percentage"));
    }

    /** In India the payment modes offer UPI, whose details need an id and a name before they are stored. */
    @Test
    public void upiDetailsNeedIdAndNameThenAreStored() {
        Context context = RuntimeEnvironment.getApplication();
        seedBusiness(context);
        // With India as the country the payment list includes "UPI / BHIM", at index 4 of
        // savedMethods.
        LocalSave.saveCountrySettings(context, "India", "+91", "IN", "\u20b9", "INR");
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.business_view_S0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PaymentSettingsFragment payments = (PaymentSettingsFragment) settings.getSupportFragmentManager()
                .findFragmentByTag("PaymentSettingsFragment");
        int upi = payments.savedMethods.indexOf("UPI / BHIM");
        assertEquals(4, upi);
        RecyclerView list = payments.getView().findViewById(R.id.business_rv_list);
        list.measure(0, 0);
        // The layout is 4000 px tall so that the row at position 4 is laid out and has a view
        // holder.
        list.layout(0, 0, 1080, 4000);
        android.view.View row = list.findViewHolderForAdapterPosition(upi).itemView;
        assertEquals(context.getString(R.string.upi_not_configured),
                ((TextView) row.findViewById(R.id.upi_details)).getText().toString());

        row.findViewById(R.id.edit_upi_button).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((EditText) sheet.findViewById(R.id.upi_id)).setText("shop@upi");
        // Saving with only the id set is refused with a toast and the sheet stays open, as the
        // checks below show.
        sheet.findViewById(R.id.save_button).performClick();
        assertEquals(context.getString(R.string.upi_details_required), ShadowToast.getTextOfLatestToast());
        assertTrue(sheet.isShowing());
        ((EditText) sheet.findViewById(R.id.upi_name)).setText("Corner Shop");
        sheet.findViewById(R.id.save_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Map<?, ?> stored = (Map<?, ?>) FirebaseFirestore.getInstance().document("business/b1").get().getResult().get("upiConfig");
        assertNotNull("upiConfig stored", stored);
        assertEquals("shop@upi", stored.get("id"));
        assertEquals("Corner Shop", stored.get("name"));
        assertEquals("", stored.get("mid"));
        assertEquals("shop@upi", LocalSave.getUPIID(context));
        // The list is laid out again so the UPI row is rebound with the saved id in its details
        // text.
        list.layout(0, 0, 1080, 4000);
        row = list.findViewHolderForAdapterPosition(upi).itemView;
        assertTrue(((TextView) row.findViewById(R.id.upi_details)).getText().toString().contains("UPI ID : shop@upi"));
    }

    /**
     * Set only by the delivery test; it stays null in the other tests, and destroyHome then does
     * nothing.
     */
    private ActivityController<HomeBaseActivity> home;

    @After
    public void destroyHome() {
        if (home != null) {
            // The home activity is taken through pause, stop and destroy, in lifecycle order, so
            // it does not remain running after its test.
            home.pause().stop().destroy();
        }
    }

    /**
     * Seeds b1 first, so the activity is built with the business already selected and
     * StateValue.businessValue already set.
     */
    private static SettingsActivity openSettings(Context context) {
        seedBusiness(context);
        return Robolectric.buildActivity(SettingsActivity.class).setup().get();
    }

    private static void seedBusiness(Context context) {
        // Firestore is restarted before seeding, and the user signed in, so users/u1 paths belong
        // to the signed-in user.
        FirebaseFirestore.restart();
        FirebaseAuth.getInstance().signIn("u1", "owner@example.com", "Owner");
        Map<String, Object> doc = new HashMap<>();
        doc.put("name", "Corner Shop");
        doc.put("owner", "u1");
        Reff.business.S("b1").w(doc);
        LocalSave.saveSelectedBusinessId(context, "b1");
        // The in-memory Business has only its name set; any section that reads presets from
        // StateValue starts without them unless a test fills them in, as the percentage test does.
        Business business = new Business();
        business.setName("Corner Shop");
        StateValue.businessValue = business;
    }
}
