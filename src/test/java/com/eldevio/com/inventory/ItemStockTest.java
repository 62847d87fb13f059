/*
 * Drives ItemEditorActivity under Robolectric against data seeded for business b1, and checks what
 * ends up stored in Firestore. Each test builds the editor from an Intent that carries the item id
 * and, for the variant tests, the variant id. It then finds the variant sheet fragment by its tag
 * and clicks through the stock sheet, the recipe dialog or the delete confirmation. Every click is
 * followed by idling the main looper so the work it posted runs before the next step. Lists that
 * fill later are polled a bounded number of times. Results are read back from Firestore, and where
 * needed they are mapped onto Items so the first variant can be inspected.
 */
package com.eldevio.com.inventory;

import static com.elnevia.pos.TestSupport.map;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.elnevia.cjbem.pos.R;
import com.eldevio.com.inventory.activity.ItemEditorActivity;
import com.eldevio.com.inventory.dialog.ManageVariantRecipeDialog;
import com.eldevio.com.inventory.fragment.VariantEditFragment;
import com.eldevio.pos.common.helper.LocalSave;
import com.eldevio.pos.common.helper.Reff;
import com.eldevio.pos.common.model.FirestoreVariant;
import com.eldevio.pos.common.model.Items;
import com.eldevio.pos.common.model.RecipeEntry;
import com.eldevio.pos.common.singleton.StateValue;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The item editor, opened on a stored item as the stock lists open it (item id + variant id):
 * stock added and removed in the variant's stock sheet, the variant's recipe, and deleting the item.
 */
@RunWith(RobolectricTestRunner.class)
public class ItemStockTest {

    /**
     * Application context, used for LocalSave and for building the editor Intents.
     */
    private Context context;

    /**
     * Runs before each test. Firestore is restarted and the static StateValue.allItemsList is
     * cleared, so nothing from an earlier test is seen. Then user u1 is signed in, and business b1
     * is set up with category c1 and item i1, which has a single variant v1.
     */
    @Before
    public void seed() {
        context = RuntimeEnvironment.getApplication();
        FirebaseFirestore.restart();
        StateValue.allItemsList.clear();
        FirebaseAuth.getInstance().signIn("u1", "owner@example.com", "Owner");
        Reff.business.S("b1").w(map("name", "Corner Shop", "owner", "u1"));
        Reff.getBusinessCategory("b1").S("c1").w(map("oId", "c1", "name", "Drinks", "colour", "red"));
        // Variant v1 starts with 5 under "s", and the stock test's numbers build on it: 5 + 3 = 8,
        // then 8 - 2 = 6. It is also the only entry in price_unit, which storedVariant relies on.
        Reff.getBusinessItems("b1").S("i1").w(map("oId", "i1", "name", "Tea", "catId", "c1", "itemMode", "advanced",
                "price_unit", Collections.singletonList(map("id", "v1", "itemId", "i1", "unitString", "Cup",
                        "price", 10.0, "s", 5, "u", true))));
        // b1 is saved as the selected business, matching the business that every read in these
        // tests goes to.
        LocalSave.saveSelectedBusinessId(context, "b1");
    }

    /** +3 then -2 in the stock sheet saves stock 6 and two history entries, which the sheet then lists. */
    @Test
    public void stockAddedAndRemovedIsSavedWithHistory() throws Exception {
        ItemEditorActivity editor = openEditor();
        View form = variantSheet(editor).requireView();

        // First pass: opens the stock sheet from the variant form. The idle lets the click's
        // posted work run before the newest dialog is taken as the sheet.
        form.findViewById(R.id.variant_edit_cap_p1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((EditText) sheet.findViewById(R.id.inventory_stock_entry_input)).setText("3");
        ((EditText) sheet.findViewById(R.id.inventory_reason)).setText("Delivery");
        sheet.findViewById(R.id.inventory_ok_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Second pass: reopens the sheet and switches to the remove tab before 2 is entered. No
        // reason is typed this time, so only the added entry is checked for "com".
        form.findViewById(R.id.variant_edit_cap_p1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.inventory_tab_remove).performClick();
        ((EditText) sheet.findViewById(R.id.inventory_stock_entry_input)).setText("2");
        sheet.findViewById(R.id.inventory_ok_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Stored stock is read only after this click on the variant form, so the two sheet changes
        // are checked as saved once it has run.
        form.findViewById(R.id.variant_edit_w).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // 5 seeded + 3 added - 2 removed = 6.
        assertEquals(6, (int) storedVariant().getS());
        // History is read from the item's "activity" subcollection, and the query task completes
        // on the next idle.
        Task<? extends QuerySnapshot> history = Reff.getBusinessItems("b1").S("i1").collection("activity").get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, history.getResult().size());
        int added = 0;
        int removed = 0;
        // No order is asserted for the entries, so each one is classified by its flag. An entry
        // flagged "a" counts as an addition and one flagged "rm" as a removal. Its "nu" must equal
        // the running total after that change: 8 after the delivery and 6 after the removal.
        for (DocumentSnapshot entry : history.getResult()) {
            assertEquals("v1", entry.getString("oId"));
            if (Boolean.TRUE.equals(entry.getBoolean("a"))) {
                added++;
                assertEquals("Delivery", entry.getString("com"));
                assertEquals(8, entry.getLong("nu").intValue());
            } else if (Boolean.TRUE.equals(entry.getBoolean("rm"))) {
                removed++;
                assertEquals(6, entry.getLong("nu").intValue());
            }
        }
        assertEquals(1, added);
        assertEquals(1, removed);

        // Reopened, the variant's stock sheet lists the stored entries.
        ItemEditorActivity again = openEditor();
        variantSheet(again).requireView().findViewById(R.id.variant_edit_cap_p1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView entries = ShadowDialog.getLatestDialog().findViewById(R.id.inventory_recycler_view);
        // One idle is not enough for the stored entries to reach the adapter. This idles and
        // sleeps up to 50 times, about a second of sleeping in all, until two rows are present;
        // the assert below fails if they never arrive.
        for (int i = 0; i < 50 && entries.getAdapter().getItemCount() < 2; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(2, entries.getAdapter().getItemCount());
    }

    /** The variant sheet's recipe button; the quantity of an ingredient is saved with the variant, one left at zero is not. */
    @Test
    public void variantRecipeIsSaved() throws Exception {
        // Two ingredients are available, Milk g1 and Sugar g2, and only Milk is given a quantity
        // below.
        Reff.getBusinessIngredients("b1").S("g1").w(map("id", "g1", "name", "Milk", "stock", 10.0));
        Reff.getBusinessIngredients("b1").S("g2").w(map("id", "g2", "name", "Sugar", "stock", 5.0));
        ItemEditorActivity editor = openEditor();
        View form = variantSheet(editor).requireView();

        // The recipe button opens ManageVariantRecipeDialog, which is then found by its fragment
        // tag.
        form.findViewById(R.id.variant_edit_u0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ManageVariantRecipeDialog recipe = (ManageVariantRecipeDialog) editor.getSupportFragmentManager()
                .findFragmentByTag("ManageVariantRecipeDialog");
        assertNotNull(recipe);
        RecyclerView rows = recipe.getBinding().f;
        // Rows exist only once the RecyclerView is measured and laid out. Each round therefore
        // idles, lays the list out and sleeps, until both ingredient rows exist or 50 rounds have
        // passed.
        for (int i = 0; i < 50 && rows.getChildCount() < 2; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            layout(rows);
            Thread.sleep(20);
        }
        ((EditText) ((ViewGroup) rows.getChildAt(0)).getChildAt(1)).setText("0.2");
        recipe.getBinding().h.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // As in the stock test, the stored variant is read only after this click on the variant
        // form.
        form.findViewById(R.id.variant_edit_w).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        List<RecipeEntry> saved = storedVariant().getRecipe();
        assertEquals(1, saved.size());
        assertEquals("g1", saved.get(0).getIngredientId());
        assertEquals(0.2, saved.get(0).getQty(), 0.0001);
    }

    /** The editor recreated (a rotation) while the recipe dialog is open comes back without it, since its caller is gone. */
    @Test
    public void recipeDialogOpenWhenTheEditorIsRecreated() {
        // Built through an ActivityController rather than openEditor, because the controller is
        // what recreates the activity.
        Intent open = new Intent(context, ItemEditorActivity.class);
        open.putExtra("id", "i1");
        open.putExtra("oid", "v1");
        ActivityController<ItemEditorActivity> editor = Robolectric.buildActivity(ItemEditorActivity.class, open).setup();
        shadowOf(Looper.getMainLooper()).idle();
        variantSheet(editor.get()).requireView().findViewById(R.id.variant_edit_u0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(editor.get().getSupportFragmentManager().findFragmentByTag("ManageVariantRecipeDialog"));

        // recreate() destroys and rebuilds the activity as a configuration change does.
        // editor.get() afterwards returns the new instance, whose fragment manager must no longer
        // hold the dialog.
        editor.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(editor.get().getSupportFragmentManager().findFragmentByTag("ManageVariantRecipeDialog"));
    }

    /** The editor's delete button, confirmed, removes the item. */
    @Test
    public void deletedItemIsRemoved() {
        // Only the item id is passed here, because deleting works on the whole item.
        Intent open = new Intent(context, ItemEditorActivity.class);
        open.putExtra("id", "i1");
        ItemEditorActivity editor = Robolectric.buildActivity(ItemEditorActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Delete asks for confirmation first. The newest dialog is that AlertDialog, and its
        // positive button confirms.
        editor.findViewById(R.id.item_editor_delete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Querying the whole items collection checks that i1, the only item seeded, is gone.
        Task<? extends QuerySnapshot> items = Reff.getBusinessItems("b1").get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, items.getResult().size());
        assertTrue(editor.isFinishing());
    }

    /** Fractional units: 1.5 added to a variant sold in fractions keeps the fraction in its stock and history. */
    @Test
    public void fractionalStockKeepsItsFraction() {
        // Item i2 is seeded inside this test as Rice, flagged "f", with a fractions map for v2.
        // Its variant v2 is marked soldInFraction and has 2.0 under "f".
        Map<String, Object> fractions = new HashMap<>();
        fractions.put("v2", 2.0);
        Reff.getBusinessItems("b1").S("i2").w(map("oId", "i2", "name", "Rice", "catId", "c1", "itemMode", "advanced",
                "f", true, "fractions", fractions, "price_unit", Collections.singletonList(map("id", "v2", "itemId", "i2",
                        "unitString", "Kg", "price", 60.0, "f", 2.0, "soldInFraction", true, "u", true))));
        Intent open = new Intent(context, ItemEditorActivity.class);
        open.putExtra("id", "i2");
        open.putExtra("oid", "v2");
        ItemEditorActivity editor = Robolectric.buildActivity(ItemEditorActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View form = variantSheet(editor).requireView();

        form.findViewById(R.id.variant_edit_cap_p1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((EditText) sheet.findViewById(R.id.inventory_stock_entry_input)).setText("1.5");
        // The add tab is left as it opened, as in the stock test, so 1.5 is added and no reason is
        // given.
        sheet.findViewById(R.id.inventory_ok_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        form.findViewById(R.id.variant_edit_w).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Task<? extends DocumentSnapshot> read = Reff.getBusinessItems("b1").S("i2").get();
        Task<? extends QuerySnapshot> history = Reff.getBusinessItems("b1").S("i2").collection("activity").get();
        shadowOf(Looper.getMainLooper()).idle();
        // The variant's "f" goes from 2.0 to 2.0 + 1.5 = 3.5. Comparing as a double with a
        // tolerance of 0.001 shows that the half was not rounded away.
        assertEquals(3.5, read.getResult().toObject(Items.class).getPrice_unit().get(0).getF(), 0.001);
        assertEquals(1, history.getResult().size());
        DocumentSnapshot entry = history.getResult().iterator().next();
        // The single history entry carries the flag "f" and the new total 3.5 under "nf".
        assertEquals(Boolean.TRUE, entry.getBoolean("f"));
        assertEquals(3.5, entry.getDouble("nf"), 0.001);
    }

    /**
     * Opens the editor on item i1, variant v1, as the stock lists open it. It idles so that the
     * work posted during setup has run before the caller looks for fragments.
     */
    private ItemEditorActivity openEditor() {
        Intent open = new Intent(context, ItemEditorActivity.class);
        open.putExtra("id", "i1");
        open.putExtra("oid", "v1");
        ItemEditorActivity editor = Robolectric.buildActivity(ItemEditorActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return editor;
    }

    /**
     * Finds the variant sheet by the tag "variant_edit_fragment". The assert makes a missing sheet
     * fail here, instead of as a NullPointerException in the caller.
     */
    private static VariantEditFragment variantSheet(ItemEditorActivity editor) {
        VariantEditFragment sheet = (VariantEditFragment) editor.getSupportFragmentManager()
                .findFragmentByTag("variant_edit_fragment");
        assertNotNull(sheet);
        return sheet;
    }

    /**
     * Reads item i1 back and idles so the get task has a result. It maps the result onto Items and
     * returns the first variant, which is v1 because it is the only one seeded.
     */
    private static FirestoreVariant storedVariant() {
        Task<? extends DocumentSnapshot> read = Reff.getBusinessItems("b1").S("i1").get();
        shadowOf(Looper.getMainLooper()).idle();
        return read.getResult().toObject(Items.class).getPrice_unit().get(0);
    }

    /**
     * Measures the list at exactly 1080 by 1920 pixels and lays it out at that size so that it
     * creates its row views. Without a layout pass, getChildAt finds no rows.
     */
    private static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }
}
