package com.eldevio.pos.business.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.widget.Switch;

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
