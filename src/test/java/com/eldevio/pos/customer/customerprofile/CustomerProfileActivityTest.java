package com.eldevio.pos.customer.customerprofile;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.elnevia.cjbem.pos.R;
import com.eldevio.pos.common.helper.LocalSave;
import com.eldevio.pos.common.helper.Reff;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.synevik.library.fo1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

/** A customer's profile opens on its id, shows the customer with its balance, and records a payment. */
@RunWith(RobolectricTestRunner.class)
public class CustomerProfileActivityTest {

    @Test
    public void profileShowsTheCustomer() {
        Context context = RuntimeEnvironment.getApplication();
        FirebaseFirestore.restart();
        FirebaseAuth.getInstance().signIn("u1", "owner@example.com", "Owner");
        Reff.business.S("b1").w(map("name", "Corner Shop", "owner", "u1"));
        LocalSave.saveSelectedBusinessId(context, "b1");
        Reff.getBusinessCustomers("b1").S("+15550101").w(map("name", "Asha", "number", "5550101",
                "phoneCode", "+1", "due", -40.0, "orderCount", 3));

        Intent open = new Intent(context, CustomerProfileActivity.class).putExtra("id", "+15550101");
        CustomerProfileActivity activity = Robolectric.buildActivity(CustomerProfileActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Asha", activity.customer.getName());
        assertEquals("Asha", ((TextView) activity.findViewById(R.id.customer_profile_title)).getText().toString());
        assertEquals("+15550101", ((TextView) activity.findViewById(R.id.customer_profile_number)).getText().toString());
        assertEquals(-40.0f, activity.customer.getDue(), 0.001f);

        // the customer pays 100: the balance turns into an advance of 60, with a due entry
        activity.findViewById(R.id.customer_check_can_edit_customer_action_c).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.sheetBinding.z.setText("100");
        activity.sheetBinding.F.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        fo1 saved = Reff.getBusinessCustomers("b1").S("+15550101").l().getResult();
        assertEquals(60.0, ((Number) saved.get("due")).doubleValue(), 0.001);
        assertEquals(1, Reff.getBusinessCustomers("b1").S("+15550101").i("t").l().getResult().size());
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }
}
