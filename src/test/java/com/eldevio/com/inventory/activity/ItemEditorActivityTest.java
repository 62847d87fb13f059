/*
 * Tests the item editor through its form: each case has a signed-in owner u1, business b1 saved as
 * the selected business, and opens ItemEditorActivity from the inventory's add menu, directly, or
 * on a stored item through the id extra. It fills the form, saves, and reads the business's items
 * collection back to check what was stored or that nothing was. pickFirstCategory and
 * editorOnCoffee hold the steps several tests share; editorOnCoffee also does the Firestore and
 * StateValue reset itself. Writes and queries here only complete once the main looper is idled, so
 * each save and each read is followed by an idle before its result is inspected.
 */
package com.eldevio.com.inventory.activity;

import static com.elnevia.pos.TestSupport.layout;
import static com.elnevia.pos.TestSupport.map;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elnevia.cjbem.pos.R;
import com.eldevio.pos.common.helper.LocalSave;
import com.eldevio.pos.common.helper.Reff;
import com.eldevio.com.inventory.fragment.VariantEditFragment;
import com.eldevio.pos.common.singleton.StateValue;
import com.synevik.library.nt1;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** The inventory's add menu opens the item editor; a new item with name, category and price is saved. */
@RunWith(RobolectricTestRunner.class)
public class ItemEditorActivityTest {

    /**
     * Unlike the other tests this one reaches the editor through the inventory's add dialog, so it
     * also checks which activity the add-item button starts before building the editor from that
     * same intent.
     */
    @Test
    public void addItemIsSaved() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        FirebaseFirestore.restart();
        StateValue.allItemsList.clear();
        FirebaseAuth.getInstance().signIn("u1", "owner@example.com", "Owner");
        Reff.business.S("b1").w(map("name", "Corner Shop", "owner", "u1"));
        // c1 is the only category, so pickFirstCategory's first row is c1 and the stored item's
        // catId must be c1.
        Reff.getBusinessCategory("b1").S("c1").w(map("oId", "c1", "name", "Drinks", "colour", "red"));
        LocalSave.saveSelectedBusinessId(context, "b1");

        InventoryMainActivity inventory = Robolectric.buildActivity(InventoryMainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // getLatestDialog returns the most recently shown dialog, which is the add menu here
        // because nothing else has shown one since the click before.
        inventory.findViewById(R.id.inventory_show_add_menu_button).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.inventory_add_item_button).performClick();
        Intent started = shadowOf(inventory).getNextStartedActivity();
        assertEquals(ItemEditorActivity.class.getName(), started.getComponent().getClassName());

        ItemEditorActivity editor = Robolectric.buildActivity(ItemEditorActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) editor.findViewById(R.id.inventory_name_b5)).setText("Lemon Soda");
        ((EditText) editor.findViewById(R.id.item_editor_price)).setText("25");
        // Name and price are already typed, so after the category the save has all three fields it
        // needs.
        pickFirstCategory(editor);
        editor.findViewById(R.id.item_editor_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Reads the whole items collection; since the test started from a restarted Firestore, the
        // new item must be its only document.
        Task<? extends QuerySnapshot> read = Reff.getBusinessItems("b1").get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, read.getResult().size());
        QueryDocumentSnapshot item = read.getResult().iterator().next();
        assertEquals("Lemon Soda", item.getString("name"));
        assertEquals("c1", item.getString("catId"));
        // The price is not a field of the item but of the first entry in its price_unit list; it
        // is read through Number so an integer or a floating-point value both pass, 25 typed
        // comparing as 25.0.
        Map<?, ?> variant = (Map<?, ?>) ((List<?>) item.get("price_unit")).get(0);
        assertEquals(25.0, ((Number) variant.get("price")).doubleValue(), 0.001);
        // A successful save closes the editor, so isFinishing must be true.
        assertTrue(editor.isFinishing());
    }

    /** The editor's add-variant button opens the variant sheet; the variant saved there is stored with the item. */
    @Test
    public void addedVariantIsSaved() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        FirebaseFirestore.restart();
        StateValue.allItemsList.clear();
        FirebaseAuth.getInstance().signIn("u1", "owner@example.com", "Owner");
        Reff.business.S("b1").w(map("name", "Corner Shop", "owner", "u1"));
        Reff.getBusinessCategory("b1").S("c1").w(map("oId", "c1", "name", "Drinks", "colour", "red"));
        LocalSave.saveSelectedBusinessId(context, "b1");

        Intent open = new Intent(context, ItemEditorActivity.class);
        ItemEditorActivity editor = Robolectric.buildActivity(ItemEditorActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) editor.findViewById(R.id.inventory_name_b5)).setText("Coffee");
        editor.findViewById(R.id.inv_mode_variant_box).performClick();
        editor.findViewById(R.id.item_editor_add_variant).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The sheet is looked up by the tag the editor shows it under; null here means the
        // add-variant click showed no sheet.
        VariantEditFragment sheet = (VariantEditFragment) editor.getSupportFragmentManager()
                .findFragmentByTag("variant_edit_fragment");
        assertNotNull(sheet);
        View form = sheet.requireView();
        // These texts check the sheet's wording as well as its controls: the price field's hint
        // and the two recipe labels.
        assertEquals("Selling price", ((EditText) form.findViewById(R.id.variant_edit_cap_r0)).getHint().toString());
        assertEquals("Use a recipe", ((TextView) form.findViewById(R.id.variant_edit_a1)).getText().toString());
        assertEquals("Manage recipe", ((TextView) form.findViewById(R.id.variant_edit_u0)).getText().toString());
        ((EditText) form.findViewById(R.id.variant_edit_n2)).setText("Large");
        ((EditText) form.findViewById(R.id.variant_edit_cap_r0)).setText("40");
        // The variant is kept by the editor and only reaches the store with the item's save
        // further down, where exactly one item with one variant must be found.
        form.findViewById(R.id.variant_edit_w).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        pickFirstCategory(editor);
        editor.findViewById(R.id.item_editor_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Task<? extends QuerySnapshot> read = Reff.getBusinessItems("b1").get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, read.getResult().size());
        QueryDocumentSnapshot item = read.getResult().iterator().next();
        assertEquals("Coffee", item.getString("name"));
        List<?> variants = (List<?>) item.get("price_unit");
        assertEquals(1, variants.size());
        Map<?, ?> variant = (Map<?, ?>) variants.get(0);
        // The name typed in the sheet is stored as unitString, and the 40 typed as price comes
        // back as 40.0.
        assertEquals("Large", variant.get("unitString"));
        assertEquals(40.0, ((Number) variant.get("price")).doubleValue(), 0.001);
    }

    /**
     * A saved item's variant list shows each variant by its own name; a tap opens the variant's
     * sheet, whose generate button fills in the barcode.
     */
    @Test
    public void savedVariantOpensFromTheListAndGetsABarcode() throws Exception {
        // The stored Coffee item has this single variant, so the variant list has one row at
        // position 0.
        ItemEditorActivity editor = editorOnCoffee(Collections.singletonList(map("id", "v1", "price", 40.0, "unitString", "Large")));
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView variants = editor.findViewById(R.id.item_editor_variant_list);
        // Without a layout pass the RecyclerView has no view holders and
        // findViewHolderForAdapterPosition(0) would return null.
        layout(variants);
        TextView row = (TextView) variants.findViewHolderForAdapterPosition(0).itemView;
        // The row shows the variant name, two spaces, then the price with two decimals, so 40.0
        // shows as "Large  40.00".
        assertEquals("Large  40.00", row.getText().toString());
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        VariantEditFragment sheet = (VariantEditFragment) editor.getSupportFragmentManager()
                .findFragmentByTag("variant_edit_fragment");
        assertNotNull(sheet);
        View form = sheet.requireView();
        // Only the presence of a value in variant_edit_cap_f is checked, not the value itself;
        // variant_edit_p1 must stay empty after the same click.
        form.findViewById(R.id.variant_edit_p0).performClick();
        assertFalse(((EditText) form.findViewById(R.id.variant_edit_cap_f)).getText().toString().isEmpty());
        assertEquals("", ((EditText) form.findViewById(R.id.variant_edit_p1)).getText().toString());
    }

    /** Removing a variant whose item is gone from the store by the time it is written says the removal failed. */
    @Test
    public void failedVariantRemovalIsReported() throws Exception {
        ItemEditorActivity editor = editorOnCoffee(Arrays.asList(map("id", "v1", "price", 40.0, "unitString", "Large"),
                map("id", "v2", "price", 30.0, "unitString", "Small")));
        shadowOf(Looper.getMainLooper()).idle();
        editor.b0("v1", new nt1() {
            @Override
            public void a() {
            }

            @Override
            public void onError(String message) {
            }
        });
        // Deleted elsewhere after the item was read, so its write is refused.
        Reff.getBusinessItems("b1").S("i1").delete();
        shadowOf(Looper.getMainLooper()).idle();
        // showedToast searches every toast shown so far, not just the latest, so a later toast
        // cannot hide the failure message.
        assertTrue(ShadowToast.showedToast("Could not delete, please try again"));
    }

    /** The editor refuses to save an item without a name, without a category, or with no price above zero, saying which. */
    @Test
    public void incompleteItemIsNotSaved() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        FirebaseFirestore.restart();
        StateValue.allItemsList.clear();
        FirebaseAuth.getInstance().signIn("u1", "owner@example.com", "Owner");
        Reff.business.S("b1").w(map("name", "Corner Shop", "owner", "u1"));
        Reff.getBusinessCategory("b1").S("c1").w(map("oId", "c1", "name", "Drinks", "colour", "red"));
        LocalSave.saveSelectedBusinessId(context, "b1");

        // No id extra is passed, unlike editorOnCoffee, so there is no stored item to load and the
        // form starts empty.
        ItemEditorActivity editor = Robolectric.buildActivity(ItemEditorActivity.class,
                new Intent(context, ItemEditorActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) editor.findViewById(R.id.item_editor_price)).setText("25");
        // Each refusal is read from the latest toast, so the checks are met one at a time: a price
        // but no name fails on the name, then with a name it fails on the category, and with both
        // it fails on the emptied price.
        editor.findViewById(R.id.item_editor_save).performClick();
        assertEquals("Please enter a name", ShadowToast.getTextOfLatestToast());
        ((EditText) editor.findViewById(R.id.inventory_name_b5)).setText("Lemon Soda");
        editor.findViewById(R.id.item_editor_save).performClick();
        assertEquals("Please choose a category", ShadowToast.getTextOfLatestToast());
        pickFirstCategory(editor);
        ((EditText) editor.findViewById(R.id.item_editor_price)).setText("");
        editor.findViewById(R.id.item_editor_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Please enter the price", ShadowToast.getTextOfLatestToast());

        Task<? extends QuerySnapshot> read = Reff.getBusinessItems("b1").get();
        shadowOf(Looper.getMainLooper()).idle();
        // None of the three saves may reach the store, and a refused save leaves the editor open.
        assertEquals(0, read.getResult().size());
        assertFalse(editor.isFinishing());
    }

    /** The editor opened on the stored item Coffee, with the given variants, for the owner of Corner Shop. */
    private static ItemEditorActivity editorOnCoffee(List<Map<String, Object>> variants) {
        Context context = RuntimeEnvironment.getApplication();
        FirebaseFirestore.restart();
        StateValue.allItemsList.clear();
        FirebaseAuth.getInstance().signIn("u1", "owner@example.com", "Owner");
        Reff.business.S("b1").w(map("name", "Corner Shop", "owner", "u1"));
        // The item is stored with catId c1 and itemMode advanced and the given maps as its
        // price_unit list; no category document is written here.
        Reff.getBusinessItems("b1").S("i1").w(map("oId", "i1", "name", "Coffee", "catId", "c1", "itemMode", "advanced",
                "price_unit", variants));
        LocalSave.saveSelectedBusinessId(context, "b1");
        // The id extra i1 opens the editor on the stored item; the activity comes back straight
        // after setup, so callers idle the main looper before reading its views.
        return Robolectric.buildActivity(ItemEditorActivity.class,
                new Intent(context, ItemEditorActivity.class).putExtra("id", "i1")).setup().get();
    }

    /** Opens the editor's category picker and taps its first category, once the list shows it. */
    private static void pickFirstCategory(ItemEditorActivity editor) throws InterruptedException {
        editor.findViewById(R.id.item_editor_category_row).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The picker shows in a dialog whose list fills only after its categories arrive, so it is
        // idled and laid out up to 50 times about 20 ms apart, about one second in all.
        RecyclerView categories = ShadowDialog.getLatestDialog().findViewById(R.id.inventory_recycler_view);
        for (int i = 0; i < 50 && categories.getChildCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            layout(categories);
            Thread.sleep(20);
        }
        // If no row appeared in that time, getChildAt(0) is null and the click throws, failing the
        // calling test at this point.
        categories.getChildAt(0).performClick();
    }
}
