/*
 * Before each test, the owner u1 is signed in and b1 is seeded and selected. Each test then writes
 * its own categories, items or modifiers and works through a tab of InventoryMainActivity. The
 * tests click rows and dialog buttons, idle the main looper after each step, and then read the
 * Firestore documents back through Reff to check what was saved, moved or deleted. The helpers
 * find a fragment by type, search a dialog's views for its ListView, and lay lists out at a fixed
 * size.
 */
package com.eldevio.com.inventory;

import static com.elnevia.pos.TestSupport.map;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.elnevia.cjbem.pos.R;
import com.eldevio.com.inventory.activity.InventoryMainActivity;
import com.eldevio.com.inventory.fragment.AddModifierFragment;
import com.eldevio.com.inventory.fragment.ModifierFragment;
import com.eldevio.com.inventory.fragment.ReorderCategoryFragment;
import com.eldevio.pos.common.helper.LocalSave;
import com.eldevio.pos.common.helper.Reff;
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
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.Map;

/** The inventory's categories and modifiers tabs: moving a deleted category's items, editing and deleting a modifier. */
@RunWith(RobolectricTestRunner.class)
public class InventoryTabsTest {

    @Before
    public void seed() {
        Context context = RuntimeEnvironment.getApplication();
        FirebaseFirestore.restart();
        FirebaseAuth.getInstance().signIn("u1", "owner@example.com", "Owner");
        Reff.business.S("b1").w(map("name", "Corner Shop", "owner", "u1"));
        LocalSave.saveSelectedBusinessId(context, "b1");
    }

    /** A category moved down gets the new order; deleting one that holds an item, choosing "move" and a target, moves the item. */
    @Test
    public void reorderedCategoryDeletedMovesItsItems() {
        // Drinks starts at position 0 above Food, and it holds the only item, i1.
        Reff.getBusinessCategory("b1").S("drinks").w(map("oId", "drinks", "name", "Drinks", "position", 0));
        Reff.getBusinessCategory("b1").S("food").w(map("oId", "food", "name", "Food", "position", 1));
        Reff.getBusinessItems("b1").S("i1").w(map("oId", "i1", "name", "Masala Tea", "catId", "drinks",
                "price_unit", Collections.singletonList(map("id", "v1", "price", 12.5))));

        InventoryMainActivity inventory = Robolectric.buildActivity(InventoryMainActivity.class).setup().get();
        // Page 1 holds ReorderCategoryFragment; its view only exists after the looper idles.
        inventory.viewPager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        ReorderCategoryFragment tab = find(inventory, ReorderCategoryFragment.class);
        RecyclerView list = tab.getView().findViewById(R.id.inv_rv_items);
        layout(list);
        // Drinks moves below Food; then Drinks (now second) is deleted.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_down).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The list is laid out again so the view holders reflect the new order before row 1 is
        // read.
        layout(list);
        View drinks = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Drinks", ((TextView) drinks.findViewById(R.id.itemName)).getText().toString());
        // The first dialog asks what to do with the category's items; its positive button is the
        // move choice this test expects.
        drinks.findViewById(R.id.item_remove).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The second dialog lists the categories the items can move to; its ListView is found by
        // walking the window's views.
        AlertDialog targets = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView choices = findListView(targets.getWindow().getDecorView());
        assertNotNull(choices);
        // The first entry is chosen; the check below expects i1 to end up in food, so that entry
        // must be Food.
        choices.performItemClick(null, 0, 0);
        targets.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Task<? extends DocumentSnapshot> item = Reff.getBusinessItems("b1").S("i1").get();
        Task<? extends QuerySnapshot> categories = Reff.getBusinessCategory("b1").get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("food", item.getResult().getString("catId"));
        assertEquals(1, categories.getResult().size());
        assertEquals("food", categories.getResult().iterator().next().getId());
        // Food, which was at position 1, is expected to sit at position 0 once it is the only
        // category left.
        assertEquals(0L, (long) categories.getResult().iterator().next().getLong("position"));
    }

    /** A listed modifier opens in the form; its new name is saved, then delete removes it. */
    @Test
    public void modifierIsEditedThenDeleted() {
        // A single modifier at position 0 with one option, so it is the first and only row in the
        // modifiers tab.
        Reff.getBusinessModifiers("b1").S("m1").w(map("id", "m1", "name", "Milk", "position", 0,
                "list", Collections.singletonList(map("name", "Oat milk", "price", 1.5))));

        InventoryMainActivity inventory = Robolectric.buildActivity(InventoryMainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Page 2 is the modifiers tab; idling after the switch creates its fragment view.
        inventory.viewPager.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        ModifierFragment tab = find(inventory, ModifierFragment.class);
        RecyclerView list = tab.getView().findViewById(R.id.inv_rv_items);
        layout(list);
        list.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Clicking the row shows the form under the tag AddModifierFragment, so the form is found
        // by that tag.
        View form = inventory.getSupportFragmentManager().findFragmentByTag("AddModifierFragment").getView();
        ((EditText) form.findViewById(R.id.inventory_name)).setText("Dairy");
        form.findViewById(R.id.inventory_save_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Task<? extends DocumentSnapshot> read = Reff.getBusinessModifiers("b1").S("m1").get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Dairy", read.getResult().getString("name"));

        // The list is laid out again before the second click so the row is in place after the
        // save.
        layout(list);
        list.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The form is looked up again instead of reusing the earlier view, since this click shows
        // it afresh.
        AddModifierFragment again = (AddModifierFragment) inventory.getSupportFragmentManager()
                .findFragmentByTag("AddModifierFragment");
        again.getView().findViewById(R.id.inv_modifier_delete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Task<? extends QuerySnapshot> all = Reff.getBusinessModifiers("b1").get();
        shadowOf(Looper.getMainLooper()).idle();
        // An empty collection means the confirmed delete removed m1.
        assertEquals(0, all.getResult().size());
    }

    /**
     * This returns the first fragment of the given type and fails the test if none is attached.
     */
    private static <T extends Fragment> T find(InventoryMainActivity inventory, Class<T> type) {
        for (Fragment f : inventory.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * A depth-first search that returns the first ListView under the view, or null if the tree
     * holds none.
     */
    private static ListView findListView(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ListView found = findListView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * This is the same fixed 1080 by 1920 layout as in the other inventory tests, so rows exist
     * for lookup by position.
     */
    private static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }
}
