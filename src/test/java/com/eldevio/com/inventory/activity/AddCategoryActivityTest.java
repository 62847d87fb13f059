/*
 * Runs AddCategoryActivity under Robolectric with business b1 selected: it types a category name,
 * clicks save and reads the business's categories back from Firestore. One test checks that a
 * padded name is stored trimmed and that the screen finishes. The other checks that a name made
 * only of spaces leaves the collection empty and the screen open.
 */
package com.eldevio.com.inventory.activity;

import static com.elnevia.pos.TestSupport.map;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.widget.EditText;

import com.elnevia.cjbem.pos.R;
import com.eldevio.pos.common.helper.LocalSave;
import com.eldevio.pos.common.helper.Reff;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

/** The add-category screen saves a named category into the business's categories and closes. */
@RunWith(RobolectricTestRunner.class)
public class AddCategoryActivityTest {

    @Test
    public void savesANewCategory() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Firestore is restarted so that the category count below starts from none.
        FirebaseFirestore.restart();
        FirebaseAuth.getInstance().signIn("u1", "owner@example.com", "Owner");
        Reff.business.S("b1").w(map("name", "Corner Shop", "owner", "u1"));
        LocalSave.saveSelectedBusinessId(context, "b1");

        AddCategoryActivity activity = Robolectric.buildActivity(AddCategoryActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) activity.findViewById(R.id.nameTextView)).setText("  Drinks ");
        // The typed name "  Drinks " has spaces on both sides, and the stored name must be
        // "Drinks", so the surrounding spaces are trimmed before saving.
        activity.findViewById(R.id.saveButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The get task is idled to completion before its result is read.
        Task<? extends QuerySnapshot> read = Reff.getBusinessCategory("b1").get();
        shadowOf(Looper.getMainLooper()).idle();
        QuerySnapshot categories = read.getResult();
        // Exactly one category document must result from one save.
        assertEquals(1, categories.size());
        QueryDocumentSnapshot category = categories.iterator().next();
        assertEquals("Drinks", category.getString("name"));
        assertTrue(activity.isFinishing());
    }

    /** A name of only spaces is refused: nothing is stored and the screen stays open. */
    @Test
    public void blankNameIsNotSaved() {
        Context context = RuntimeEnvironment.getApplication();
        FirebaseFirestore.restart();
        // No sign-in or business document is set up here, so the refusal is checked against an
        // empty categories collection for b1.
        LocalSave.saveSelectedBusinessId(context, "b1");

        AddCategoryActivity activity = Robolectric.buildActivity(AddCategoryActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.nameTextView)).setText("   ");
        activity.findViewById(R.id.saveButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Task<? extends QuerySnapshot> read = Reff.getBusinessCategory("b1").get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, read.getResult().size());
        // Not finishing means the screen stays open so the name can be corrected.
        assertFalse(activity.isFinishing());
    }
}
