package com.eldevio.pos.business.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elnevia.cjbem.pos.R;
import com.eldevio.pos.business.fragment.PaymentSettingsFragment;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/** Business settings open for the selected business, save the round-off switch and list the payment modes. */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    @Test
    public void savesRoundOffAndListsPaymentModes() {
        Context context = RuntimeEnvironment.getApplication();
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

        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertEquals("No payment modes added",
                ((TextView) settings.findViewById(R.id.business_payment_modes_text)).getText().toString());
        // Delete all customers asks about customers.
        settings.findViewById(R.id.business_view_L).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.business_view_i1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ArrayList<View> shown = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(shown,
                "All customers of this business will be deleted. This cannot be undone.", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, shown.size());
        ShadowDialog.getLatestDialog().dismiss();
        ((Switch) settings.findViewById(R.id.business_round_off)).setChecked(true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Boolean.TRUE, FirebaseFirestore.getInstance().document("business/b1").get().getResult().get("roundOff"));

        settings.findViewById(R.id.business_view_S0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PaymentSettingsFragment payments = (PaymentSettingsFragment) settings.getSupportFragmentManager()
                .findFragmentByTag("PaymentSettingsFragment");
        assertNotNull(payments);
        RecyclerView list = payments.getView().findViewById(R.id.business_rv_list);
        assertEquals("Cash", payments.savedMethods.get(0));
        assertEquals(payments.savedMethods.size(), list.getAdapter().getItemCount());
    }
}
