/*
 * Drives the delete flow under Robolectric. Each test restarts the Firestore instance, signs in
 * u1, writes business b1 with items or categories and selects b1 locally. It then either walks
 * from SettingsActivity's delete options into DeleteActivity, or starts DeleteActivity directly
 * with a "type" extra. The confirmation AlertDialog that DeleteActivity shows after setup is
 * answered with its positive or negative button. The result is read back from the business/b1
 * collections. The main looper is idled after each click so that work posted to it runs before the
 * next step looks at dialogs or data.
 */
package com.eldevio.pos.business.activity;

import static com.elnevia.pos.TestSupport.map;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.eldevio.pos.common.helper.LocalSave;
import com.eldevio.pos.common.helper.Reff;
import com.eldevio.pos.common.model.Business;
import com.eldevio.pos.common.singleton.StateValue;
import com.elnevia.cjbem.pos.R;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

/** Settings, delete, "all items": once confirmed, the business's items are gone from the store. */
@RunWith(RobolectricTestRunner.class)
public class DeleteActivityTest {

    @Test
    public void confirmedDeleteRemovesAllItems() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The store is restarted before anything is written, so the collection checks at the end
        // count only what this test put there.
        FirebaseFirestore.restart();
        FirebaseAuth.getInstance().signIn("u1", "owner@example.com", "Owner");
        Reff.business.S("b1").w(map("name", "Corner Shop", "owner", "u1"));
        // Two items are written so the confirmed delete has to remove more than a single document
        // before the collection counts as empty.
        Reff.getBusinessItems("b1").S("i1").w(map("oId", "i1", "name", "Tea"));
        Reff.getBusinessItems("b1").S("i2").w(map("oId", "i2", "name", "Coffee"));
        // b1 is saved as the selected business before any screen is built.
        LocalSave.saveSelectedBusinessId(context, "b1");
        Business business = new Business();
        business.setName("Corner Shop");
        // Only the name is set on this Business, and it goes into StateValue.businessValue before
        // SettingsActivity is built; the cancel test, which never opens settings, leaves it alone.
        StateValue.businessValue = business;

        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The click opens the delete options as a dialog; the idle lets it appear so
        // getLatestDialog returns it rather than an older one.
        settings.findViewById(R.id.business_view_L).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TextView option = ShadowDialog.getLatestDialog().findViewById(R.id.business_view_k1);
        // Checking the label before clicking makes the test fail if the k1 view ever stops being
        // the all-items option.
        assertEquals("Delete all items", option.getText().toString());
        option.performClick();
        // The intent settings tried to start is reused as-is to build DeleteActivity, so whatever
        // extras settings put on it reach the delete screen.
        Intent open = shadowOf(settings).getNextStartedActivity();
        assertEquals(DeleteActivity.class.getName(), open.getComponent().getClassName());

        DeleteActivity delete = Robolectric.buildActivity(DeleteActivity.class, open).setup().get();
        // Idling lets the confirmation dialog be shown, so the latest dialog is the delete
        // question and not the options dialog from settings.
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Both results are required: the screen closes after the positive answer, and b1's items
        // collection reads back empty.
        assertTrue(delete.isFinishing());
        assertTrue(FirebaseFirestore.getInstance().collection("business/b1/items").get().getResult().isEmpty());
    }

    /** Cancel in the delete screen's question leaves the items and closes the screen. */
    @Test
    public void cancelKeepsTheItemsAndClosesTheScreen() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        FirebaseFirestore.restart();
        FirebaseAuth.getInstance().signIn("u1", "owner@example.com", "Owner");
        Reff.business.S("b1").w(map("name", "Corner Shop", "owner", "u1"));
        Reff.getBusinessItems("b1").S("i1").w(map("oId", "i1", "name", "Tea"));
        LocalSave.saveSelectedBusinessId(context, "b1");

        // Settings is skipped here; the screen gets the "item" type directly in a hand-built
        // intent.
        DeleteActivity delete = Robolectric.buildActivity(DeleteActivity.class,
                new Intent(context, DeleteActivity.class).putExtra("type", "item")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The screen must still be open before the answer, so the finishing check below shows that
        // the negative button is what closed it.
        assertFalse(delete.isFinishing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(delete.isFinishing());
        // Exactly one document, i1, is still in the collection after cancelling.
        assertEquals(1, FirebaseFirestore.getInstance().collection("business/b1/items").get().getResult().size());
    }

    /** Settings, delete, "all categories": once confirmed, the categories are gone and the items stay. */
    @Test
    public void confirmedDeleteRemovesAllCategories() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        FirebaseFirestore.restart();
        FirebaseAuth.getInstance().signIn("u1", "owner@example.com", "Owner");
        Reff.business.S("b1").w(map("name", "Corner Shop", "owner", "u1"));
        Reff.getBusinessCategory("b1").S("c1").w(map("oId", "c1", "name", "Drinks"));
        Reff.getBusinessCategory("b1").S("c2").w(map("oId", "c2", "name", "Food"));
        // The item points at c1 through catId, so the last assertion also shows that removing
        // categories leaves items that referred to them in place.
        Reff.getBusinessItems("b1").S("i1").w(map("oId", "i1", "name", "Tea", "catId", "c1"));
        LocalSave.saveSelectedBusinessId(context, "b1");
        Business business = new Business();
        business.setName("Corner Shop");
        StateValue.businessValue = business;

        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        settings.findViewById(R.id.business_view_L).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The h1 option in the delete options dialog is the all-categories choice; unlike the
        // items test, its label is not checked.
        ShadowDialog.getLatestDialog().findViewById(R.id.business_view_h1).performClick();
        Intent open = shadowOf(settings).getNextStartedActivity();
        assertEquals(DeleteActivity.class.getName(), open.getComponent().getClassName());
        // The "category" extra is what distinguishes this start from the items delete.
        assertEquals("category", open.getStringExtra("type"));

        DeleteActivity delete = Robolectric.buildActivity(DeleteActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(delete.isFinishing());
        assertTrue(FirebaseFirestore.getInstance().collection("business/b1/category").get().getResult().isEmpty());
        // The categories collection is empty while the single item remains.
        assertEquals(1, FirebaseFirestore.getInstance().collection("business/b1/items").get().getResult().size());
    }
}
