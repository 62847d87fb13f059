package com.eldevio.pos.purchase.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.widget.EditText;

import com.elnevia.cjbem.pos.R;
import com.eldevio.pos.common.helper.LocalSave;
import com.eldevio.pos.common.helper.Reff;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.synevik.library.fo1;
import com.synevik.library.pn5;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

/** The suppliers screen opens the supplier form, and saving it adds the supplier to the business. */
@RunWith(RobolectricTestRunner.class)
public class SuppliersActivityTest {

    @Test
    public void addsASupplier() {
        Context context = RuntimeEnvironment.getApplication();
        FirebaseFirestore.restart();
        FirebaseAuth.getInstance().signIn("u1", "owner@example.com", "Owner");
        Reff.business.S("b1").w(map("name", "Corner Shop", "owner", "u1"));
        LocalSave.saveSelectedBusinessId(context, "b1");

        SuppliersActivity activity = Robolectric.buildActivity(SuppliersActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.purchase_suppliers_add).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        ((EditText) activity.findViewById(R.id.purchase_supplier_name)).setText("Fresh Farms");
        ((EditText) activity.findViewById(R.id.purchase_supplier_number)).setText("5550100");
        activity.findViewById(R.id.purchase_button_S0).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        pn5 suppliers = Reff.getBusinessSupplier("b1").l().getResult();
        assertEquals(1, suppliers.size());
        fo1 supplier = suppliers.iterator().next();
        assertEquals("Fresh Farms", supplier.t("name"));
        assertEquals("5550100", supplier.t("number"));
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }
}
