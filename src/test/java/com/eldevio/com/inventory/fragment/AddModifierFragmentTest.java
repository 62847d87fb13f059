/*
 * Opens the inventory, shows the add-modifier form from its add dialog and checks what a save
 * stores in business b1's modifiers collection, and whether the modifiers tab then lists it. Both
 * tests restart Firestore, sign in as u1 and select b1 before building the inventory, so reads of
 * the modifiers collection see only what the form wrote. The form's option rows sit in a
 * RecyclerView that has no children until the layout helper at the end measures and lays it out.
 * Within a row, child 0 is the option's name field and child 1 its price field.
 */
package com.eldevio.com.inventory.fragment;

import static com.elnevia.pos.TestSupport.map;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elnevia.cjbem.pos.R;
import com.eldevio.com.inventory.activity.InventoryMainActivity;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/** The inventory's add menu opens the modifier form, which saves a modifier that the modifiers tab then lists. */
@RunWith(RobolectricTestRunner.class)
public class AddModifierFragmentTest {

    /**
     * The tab is checked on the same inventory instance after the save, without reopening
     * anything, so it must pick up the new modifier while it is already shown.
     */
    @Test
    public void savesAModifierAndListsIt() {
        Context context = RuntimeEnvironment.getApplication();
        FirebaseFirestore.restart();
        FirebaseAuth.getInstance().signIn("u1", "owner@example.com", "Owner");
        Reff.business.S("b1").w(map("name", "Corner Shop", "owner", "u1"));
        LocalSave.saveSelectedBusinessId(context, "b1");

        InventoryMainActivity inventory = Robolectric.buildActivity(InventoryMainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        inventory.findViewById(R.id.inventory_show_add_menu_button).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.inventory_add_modifier_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The form is found by the tag AddModifierFragment; it is null if the dialog's button did
        // not show it.
        AddModifierFragment form = (AddModifierFragment) inventory.getSupportFragmentManager()
                .findFragmentByTag("AddModifierFragment");
        assertNotNull(form);
        View root = form.getView();
        ((EditText) root.findViewById(R.id.inventory_name)).setText("Milk");
        RecyclerView options = root.findViewById(R.id.inv_rv_items);
        layout(options);
        // The row's fields are taken by position, 0 for the option name and 1 for its price.
        ViewGroup row = (ViewGroup) options.getChildAt(0);
        ((EditText) row.getChildAt(0)).setText("Oat milk");
        ((EditText) row.getChildAt(1)).setText("1.5");
        root.findViewById(R.id.inventory_save_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Task<? extends QuerySnapshot> read = Reff.getBusinessModifiers("b1").get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, read.getResult().size());
        QueryDocumentSnapshot modifier = read.getResult().iterator().next();
        assertEquals("Milk", modifier.getString("name"));
        // Options are stored as a list under the key list; the 1.5 typed into the price field
        // comes back as the number 1.5.
        Map<?, ?> option = (Map<?, ?>) ((List<?>) modifier.get("list")).get(0);
        assertEquals("Oat milk", option.get("name"));
        assertEquals(1.5, ((Number) option.get("price")).doubleValue(), 0.001);

        // The modifiers tab lists the saved modifier.
        ModifierFragment tab = null;
        // The tab is found by type among the inventory's fragments; if more than one matched, the
        // last one in the list would be used.
        for (androidx.fragment.app.Fragment f : inventory.getSupportFragmentManager().getFragments()) {
            if (f instanceof ModifierFragment) {
                tab = (ModifierFragment) f;
            }
        }
        assertNotNull(tab);
        RecyclerView list = tab.getView().findViewById(R.id.inv_rv_items);
        // A fresh layout is needed because the row for the new modifier only becomes a child view
        // after another layout pass.
        layout(list);
        assertEquals("Milk", ((TextView) list.getChildAt(0).findViewById(android.R.id.text1)).getText().toString());
    }

    /** A modifier without a name, or whose options are all unnamed, is refused: nothing is saved and the form stays open. */
    @Test
    public void modifierWithoutNamedOptionIsRefused() {
        Context context = RuntimeEnvironment.getApplication();
        FirebaseFirestore.restart();
        FirebaseAuth.getInstance().signIn("u1", "owner@example.com", "Owner");
        Reff.business.S("b1").w(map("name", "Corner Shop", "owner", "u1"));
        LocalSave.saveSelectedBusinessId(context, "b1");

        InventoryMainActivity inventory = Robolectric.buildActivity(InventoryMainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        inventory.findViewById(R.id.inventory_show_add_menu_button).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.inventory_add_modifier_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View root = inventory.getSupportFragmentManager().findFragmentByTag("AddModifierFragment").getView();
        // The first save has no name at all and must be refused by the name check, shown in the
        // latest toast.
        root.findViewById(R.id.inventory_save_button).performClick();
        assertEquals("Please enter a name", ShadowToast.getTextOfLatestToast());
        ((EditText) root.findViewById(R.id.inventory_name)).setText("Milk");
        RecyclerView options = root.findViewById(R.id.inv_rv_items);
        layout(options);
        ((EditText) ((ViewGroup) options.getChildAt(0)).getChildAt(1)).setText("1.5");
        root.findViewById(R.id.inventory_save_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Task<? extends QuerySnapshot> read = Reff.getBusinessModifiers("b1").get();
        shadowOf(Looper.getMainLooper()).idle();
        // Nothing stored and the form still found under its tag show this second save was refused
        // too; no message is checked for this case.
        assertEquals(0, read.getResult().size());
        assertNotNull(inventory.getSupportFragmentManager().findFragmentByTag("AddModifierFragment"));
    }

    /**
     * Measures exactly 1080 by 1920 and lays the list out at that size; Robolectric runs no layout
     * pass on its own, so a RecyclerView has no children until this is called, and it must be
     * called again after its data changes.
     */
    private static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }
}
