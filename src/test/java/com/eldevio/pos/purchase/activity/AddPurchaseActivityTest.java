/*
 * Drives one purchase end to end under Robolectric. It seeds a business owned by the signed-in
 * user with one stocked item, opens the purchase list and follows the intent it starts into the
 * purchase form. There it picks the item through the bottom picker, fills quantity and cost in the
 * sheet that opens, and saves. The stored purchase is then read back field by field, and a freshly
 * built list must count it. Each UI step is followed by idling the main looper, so queued
 * callbacks and store results reach the views before the next assertion.
 */
package com.eldevio.pos.purchase.activity;

import static com.elnevia.pos.TestSupport.map;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.elnevia.cjbem.pos.R;
import com.eldevio.pos.common.helper.LocalSave;
import com.eldevio.pos.common.helper.Reff;
import com.eldevio.pos.purchase.fragment.SelectItemButtomFragment;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/** From the purchase list, the purchase form picks an item from the store, takes its quantity and cost, and saves the purchase, which the list then shows. */
@RunWith(RobolectricTestRunner.class)
public class AddPurchaseActivityTest {

    @Test
    public void savesAPurchase() {
        Context context = RuntimeEnvironment.getApplication();
        FirebaseFirestore.restart();
        FirebaseAuth.getInstance().signIn("u1", "owner@example.com", "Owner");
        Reff.business.S("b1").w(map("name", "Corner Shop", "owner", "u1"));
        LocalSave.saveSelectedBusinessId(context, "b1");
        // The item has one price unit, v1, with five in stock, so the form's item list must hold
        // exactly one entry and the picker's first row is this item.
        Reff.getBusinessItems("b1").S("i1").w(map("oId", "i1", "name", "Rice", "f", false,
                "price_unit", Collections.singletonList(map("id", "v1", "price", 50.0, "cost", 40.0, "unitString", "1kg")),
                "stocks", map("v1", 5)));

        PurchaseActivity list = Robolectric.buildActivity(PurchaseActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // No purchase exists yet, so the list's adapter call must return 0 here; the same call
        // must return 1 at the end of the test.
        assertEquals(0, list.purchaseAdapter.k());
        list.binding.y.performClick();
        Intent started = shadowOf(list).getNextStartedActivity();
        assertEquals(AddPurchaseActivity.class.getName(), started.getComponent().getClassName());

        // The form is built from the very intent the list started, so any extras the list put on
        // it reach the form.
        AddPurchaseActivity activity = Robolectric.buildActivity(AddPurchaseActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, activity.itemList.size());

        activity.binding.x.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        SelectItemButtomFragment picker = activity.selectItemFragment;
        RecyclerView items = picker.binding.y;
        // A RecyclerView creates no rows until it is measured and laid out, so without these calls
        // position 0 has no view holder to click; 1080 by 2000 leaves room for the first row.
        items.measure(0, 0);
        items.layout(0, 0, 1080, 2000);
        items.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Dialog sheet = ShadowDialog.getLatestDialog();
        ((EditText) sheet.findViewById(R.id.purchase_input_b1)).setText("3");
        ((EditText) sheet.findViewById(R.id.purchase_cost)).setText("40");
        sheet.findViewById(R.id.purchase_button_S0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Confirming the sheet stages one entry in prePurchaseMap, and the store is checked only
        // after the form's save below.
        assertEquals(1, activity.prePurchaseMap.size());

        activity.binding.Q.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        QuerySnapshot purchases = Reff.getBusinessPurchase("b1").l().getResult();
        assertEquals(1, purchases.size());
        DocumentSnapshot saved = purchases.iterator().next();
        // The total follows from the sheet: 3 units at cost 40 give 3 × 40 = 120, compared within
        // 0.001 because the stored number is read as a double.
        assertEquals(120.0, ((Number) saved.get("total")).doubleValue(), 0.001);
        List<?> lines = (List<?>) saved.get("items");
        assertEquals(1, lines.size());
        assertEquals("i1", ((Map<?, ?>) lines.get(0)).get("iId"));
        // The quantity field s is read through Number, so the check holds whether the store
        // returns it as an Integer or a Long.
        assertEquals(3L, ((Number) ((Map<?, ?>) lines.get(0)).get("s")).longValue());
        assertNotNull(saved.get("cAt"));

        // A list built after the save must count the stored purchase, which ties the saved
        // document to what the list shows.
        PurchaseActivity again = Robolectric.buildActivity(PurchaseActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, again.purchaseAdapter.k());
    }
}
