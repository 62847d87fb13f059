/*
 * Checks the purchase list reached from the home screen's menu. A purchase seeded with bill 17,
 * quantities 5 and 2, and total 120 must appear as one row. Tapping that row must open a details
 * dialog showing the formatted bill and quantity, and the dialog's edit button must start the
 * purchase form carrying the purchase's id. Each step idles the main looper so that store reads
 * and dialogs settle first.
 */
package com.eldevio.pos.purchase.activity;

import static com.elnevia.pos.TestSupport.map;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elnevia.cjbem.pos.R;
import com.eldevio.pos.common.helper.LocalSave;
import com.eldevio.pos.common.helper.Reff;
import com.eldevio.pos.main.activity.HomeBaseActivity;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.synevik.library.ViewIds;
import com.google.firebase.Timestamp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Date;
import java.util.Map;

/** The purchase list (from the home screen's menu) shows the business's purchases; a row opens its details, whose edit opens the purchase form on it. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseActivityTest {

    @Test
    public void rowShowsThePurchaseDetails() {
        Context context = RuntimeEnvironment.getApplication();
        FirebaseFirestore.restart();
        FirebaseAuth.getInstance().signIn("u1", "owner@example.com", "Owner");
        Reff.business.S("b1").w(map("name", "Corner Shop", "owner", "u1"));
        LocalSave.saveSelectedBusinessId(context, "b1");
        Reff.getBusinessPurchase("b1").S("p1").w(map("oId", "p1", "bill", "17", "status", "pending",
                "cAt", new Timestamp(new Date()), "quantity", 5.0, "quantityM", 2.0, "total", 120.0));

        // The home screen's menu opens the purchase list.
        HomeBaseActivity home = Robolectric.buildActivity(HomeBaseActivity.class).setup().get();
        // clickMenuItem returns whether the item was handled, so this fails if the menu no longer
        // takes the purchases entry; the list is then built from the intent home started.
        assertTrue(shadowOf(home).clickMenuItem(R.id.menu_purchases));
        PurchaseActivity activity = Robolectric.buildActivity(PurchaseActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.binding.D;
        assertEquals(1, list.getAdapter().getItemCount());
        // Rows exist only after measure and layout, which lets the view holder at position 0 be
        // found and clicked.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 2000);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Dialog sheet = ShadowDialog.getLatestDialog();
        // The seeded bill 17 is shown with a #P- prefix, giving #P-17.
        assertEquals("#P-17", ((TextView) sheet.findViewById(ViewIds.billNumber)).getText().toString());
        // The label pairs quantityM 2.0 with quantity 5.0, printed as whole numbers: 2 of 5.
        assertEquals("2 of 5", ((TextView) sheet.findViewById(ViewIds.quantityLabel)).getText().toString());
        sheet.findViewById(ViewIds.editButton).performClick();
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddPurchaseActivity.class.getName(), edit.getComponent().getClassName());
        // The form learns which purchase to edit through the id extra, here the seeded document's
        // p1.
        assertEquals("p1", edit.getStringExtra("id"));
    }
}
