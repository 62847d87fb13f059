package com.eldevio.pos.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import com.elnevia.cjbem.pos.R;
import com.eldevio.pos.business.activity.SettingsActivity;
import com.eldevio.pos.business.fragment.PaymentSettingsFragment;
import com.eldevio.pos.business.fragment.SettingsFragment;
import com.eldevio.pos.common.helper.LocalSave;
import com.eldevio.pos.common.helper.Reff;
import com.eldevio.pos.common.model.Business;
import com.eldevio.pos.common.singleton.StateValue;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The business settings screen: receipt prefix, table mode, preset charges and payment methods. */
@RunWith(RobolectricTestRunner.class)
public class BusinessSettingsTest {

    /** Job 80: the receipt prefix dialog saves prefix and counter; the table switch turns table mode on. */
    @Test
    public void receiptPrefixAndTableModeAreSaved() {
        Context context = RuntimeEnvironment.getApplication();
        SettingsActivity settings = openSettings(context);
        Map<String, Object> link = new HashMap<>();
        link.put("name", "Corner Shop");
        FirebaseFirestore.getInstance().document("users/u1/business/b1").set(link);

        settings.findViewById(R.id.business_view_c1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.business_receipt_prefix_input)).setText("ab");
        ((EditText) dialog.findViewById(R.id.business_receipt_prefix_count_input)).setText("12");
        dialog.findViewById(R.id.business_btn_add).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("AB", LocalSave.getReceiptPrefix(context));
        assertEquals(12, LocalSave.getReceiptPrefixCount(context));
        Map<String, Object> stored = FirebaseFirestore.getInstance().document("users/u1/business/b1").get().getResult().getData();
        assertEquals("AB", stored.get("pt"));
        assertEquals(12, ((Number) stored.get("pn")).intValue());
        assertEquals("AB-12", ((TextView) settings.findViewById(R.id.business_receipt_prefix_text)).getText().toString());

        ((Switch) settings.findViewById(R.id.business_table)).setChecked(true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Boolean.TRUE, FirebaseFirestore.getInstance().document("business/b1").get().getResult().get("table"));
    }

    /** Job 81: a tax preset added in the tax settings is stored under tax_setting, auto-applied. */
    @Test
    public void taxPresetIsStored() {
        SettingsActivity settings = openSettings(RuntimeEnvironment.getApplication());

        settings.findViewById(R.id.business_view_F1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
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

        Map<?, ?> presets = (Map<?, ?>) FirebaseFirestore.getInstance().document("business/b1").get().getResult().get("tax_setting");
        assertNotNull("tax_setting stored", presets);
        assertEquals(1, presets.size());
        Map<?, ?> gst = (Map<?, ?>) presets.values().iterator().next();
        assertEquals("GST", gst.get("name"));
        assertEquals(5.0, ((Number) gst.get("value")).doubleValue(), 0.0);
        assertEquals(Boolean.TRUE, gst.get("auto"));
        assertEquals(Boolean.TRUE, gst.get("percentage"));
    }

    /** Job 82: a payment method added from the payment settings joins the stored paymentSetting list. */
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
        ((EditText) dialog.findViewById(R.id.business_payment_name_input)).setText("Voucher");
        dialog.findViewById(R.id.business_btn_add).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        List<?> stored = (List<?>) FirebaseFirestore.getInstance().document("business/b1").get().getResult().get("paymentSetting");
        assertNotNull("paymentSetting stored", stored);
        assertTrue(stored.toString(), stored.contains("Voucher") && stored.contains("Cash"));
    }

    private static SettingsActivity openSettings(Context context) {
        FirebaseFirestore.restart();
        FirebaseAuth.getInstance().signIn("u1", "owner@example.com", "Owner");
        Map<String, Object> doc = new HashMap<>();
        doc.put("name", "Corner Shop");
        doc.put("owner", "u1");
        Reff.business.S("b1").w(doc);
        LocalSave.saveSelectedBusinessId(context, "b1");
        Business business = new Business();
        business.setName("Corner Shop");
        StateValue.businessValue = business;
        return Robolectric.buildActivity(SettingsActivity.class).setup().get();
    }
}
