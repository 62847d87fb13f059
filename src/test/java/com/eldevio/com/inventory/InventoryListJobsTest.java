/*
 * Each test signs in the owner, seeds business b1 through Reff with two categories and two
 * single-variant items, and then lets HomeBaseActivity fill the shared StateValue caches before
 * any inventory screen opens. The tests drive InventoryMainActivity and the screens it starts by
 * clicking views. They idle the main looper after each step so posted work runs, then check the
 * rendered RecyclerView rows or read the documents back. The helpers find the shown items tab, tap
 * chips the way a user would, lay lists out at a fixed size so their view holders exist, and read
 * item documents.
 */
package com.eldevio.com.inventory;

import static com.elnevia.pos.TestSupport.map;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.elnevia.cjbem.pos.R;
import com.eldevio.com.inventory.activity.AddCategoryActivity;
import com.eldevio.com.inventory.activity.InventoryMainActivity;
import com.eldevio.com.inventory.activity.ItemEditorActivity;
import com.eldevio.com.inventory.fragment.ItemsListFragment;
import com.eldevio.com.inventory.fragment.ReorderCategoryFragment;
import com.eldevio.pos.common.helper.LocalSave;
import com.eldevio.pos.common.helper.Reff;
import com.eldevio.pos.common.singleton.StateValue;
import com.eldevio.pos.main.activity.HomeBaseActivity;
import com.google.android.gms.tasks.Task;
import com.google.android.material.chip.Chip;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The inventory as the app opens it once the home screen has loaded the business: the items tab's
 * search, stock chips and category filter (job 40), editing a listed item (job 41) and a listed
 * category (job 46).
 */
@RunWith(RobolectricTestRunner.class)
public class InventoryListJobsTest {

    private Context context;
    /**
     * Kept so close() can take the home screen through pause, stop and destroy after each test.
     */
    private ActivityController<HomeBaseActivity> home;

    @Before
    public void seed() throws Exception {
        context = RuntimeEnvironment.getApplication();
        FirebaseFirestore.restart();
        // The StateValue collections are static, so rows loaded by an earlier test would otherwise
        // still be there when this test loads.
        StateValue.allItemsList.clear();
        StateValue.allItemsListTitle.clear();
        StateValue.allItemsMap.clear();
        StateValue.allItems.clear();
        StateValue.lowStock.clear();
        // The signed-in uid u1 matches the owner field written for b1 on the next line.
        FirebaseAuth.getInstance().signIn("u1", "owner@example.com", "Owner");
        Reff.business.S("b1").w(map("name", "Corner Shop", "owner", "u1"));
        Reff.getBusinessCategory("b1").S("drinks").w(map("oId", "drinks", "name", "Drinks", "colour", "red", "position", 0));
        Reff.getBusinessCategory("b1").S("food").w(map("oId", "food", "name", "Food", "colour", "blue", "position", 1));
        // Only i2's s of 2 is below its sa of 5.0; the wait loop below expects StateValue.lowStock
        // to hold i2__v2, the item id and variant id joined by two underscores.
        Reff.getBusinessItems("b1").S("i1").w(map("oId", "i1", "name", "Masala Tea", "catId", "drinks",
                "itemMode", "simple", "price_unit", Collections.singletonList(map("id", "v1", "price", 12.5, "s", 40, "sa", 5.0, "u", true))));
        Reff.getBusinessItems("b1").S("i2").w(map("oId", "i2", "name", "Lemon Cake", "catId", "food",
                "itemMode", "simple", "price_unit", Collections.singletonList(map("id", "v2", "price", 30.0, "s", 2, "sa", 5.0, "u", true))));
        // The inventory screens read the selected business from LocalSave, so this must be set
        // before any of them is built.
        LocalSave.saveSelectedBusinessId(context, "b1");

        // The home screen loads the business's items, categories and low stocks into StateValue.
        home = Robolectric.buildActivity(HomeBaseActivity.class).setup();
        // This waits up to 100 rounds of idling plus 50 ms of sleep, about 5 seconds, until both
        // items, the food category and the low-stock entry are loaded. The sleep gives work on
        // other threads time to post its results back to the looper.
        for (int i = 0; i < 100 && !(StateValue.allItemsMap.containsKey("i1") && StateValue.allItemsMap.containsKey("i2")
                && StateValue.categoryUnit.containsKey("food") && StateValue.lowStock.containsKey("i2__v2")); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // If loading timed out, this fails the setup here instead of letting a later assertion
        // fail for an unclear reason.
        assertTrue(StateValue.allItemsMap.containsKey("i2") && StateValue.categoryUnit.containsKey("food"));
    }

    @After
    public void close() {
        home.pause().stop().destroy();
    }

    /** Search narrows to the matching name; the low-stock chip and a picked category narrow the items tab. */
    @Test
    public void searchStockChipAndCategoryFilterNarrowTheList() {
        InventoryMainActivity inventory = Robolectric.buildActivity(InventoryMainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // Opening search through the menu shows the search input, which fills
        // inventory.itemsRecyclerView rather than the items tab's list.
        shadowOf(inventory).clickMenuItem(R.id.inv_menu_search);
        ((EditText) inventory.findViewById(R.id.inv_search_input)).setText("TEA");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList("Masala Tea"), titles(inventory.itemsRecyclerView));
        // Search mode is left before the tab's list is checked, so both items are listed again.
        inventory.exitSearchMode();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = itemsTab(inventory).getView().findViewById(R.id.inv_rv_items);
        assertEquals(2, titles(list).size());
        // The chips act when pressed by the user: the "Low stock" chip, then "All".
        tap(inventory.findViewById(R.id.inv_filter_chip_all));
        assertEquals(Collections.singletonList("Lemon Cake"), titles(list));
        tap(inventory.findViewById(R.id.inv_filter_chip_low_stock));
        assertEquals(2, titles(list).size());

        // The filter sheet is the latest dialog once it opens; its category chips exist only after
        // the list inside it is laid out.
        inventory.findViewById(R.id.inventory_show_filter_sheet_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView categories = sheet.findViewById(R.id.inventory_rv_list);
        layout(categories);
        Chip drinks = null;
        // The Drinks chip is found by its text, so the test does not depend on the order of the
        // categories in the sheet.
        for (int i = 0; i < categories.getChildCount(); i++) {
            Chip chip = (Chip) categories.getChildAt(i);
            if ("Drinks".contentEquals(chip.getText())) {
                drinks = chip;
            }
        }
        assertNotNull(drinks);
        drinks.performClick();
        // Ticking a chip alone does not filter; the apply button makes the list show only the
        // Drinks item.
        sheet.findViewById(R.id.inv_bulk_apply_first).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList("Masala Tea"), titles(list));
    }

    /** A listed item opens in the editor; its new name is saved and its price kept. */
    @Test
    public void listedItemIsRenamed() {
        InventoryMainActivity inventory = Robolectric.buildActivity(InventoryMainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = itemsTab(inventory).getView().findViewById(R.id.inv_rv_items);
        // The list is laid out first so that findViewHolderForAdapterPosition returns a row.
        layout(list);
        // The row is looked up by its title, so the item order in the list does not matter.
        list.findViewHolderForAdapterPosition(titles(list).indexOf("Masala Tea")).itemView
                .findViewById(R.id.root).performClick();
        // Robolectric records started activities instead of running them, so the editor is built
        // below from the recorded Intent; its id extra carries the item document id.
        Intent started = shadowOf(inventory).getNextStartedActivity();
        assertEquals(ItemEditorActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("i1", started.getStringExtra("id"));

        ItemEditorActivity editor = Robolectric.buildActivity(ItemEditorActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        EditText name = editor.findViewById(R.id.inventory_name_b5);
        assertEquals("Masala Tea", name.getText().toString());
        name.setText("Ginger Tea");
        editor.findViewById(R.id.item_editor_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        DocumentSnapshot stored = read("i1");
        assertEquals("Ginger Tea", stored.getString("name"));
        // The fields left unedited, the category and the first variant's price of 12.5, must come
        // through the save unchanged.
        assertEquals("drinks", stored.getString("catId"));
        Map<?, ?> variant = (Map<?, ?>) ((List<?>) stored.get("price_unit")).get(0);
        assertEquals(12.5, ((Number) variant.get("price")).doubleValue(), 0.001);
        // A finished editor shows that the save closed the screen.
        assertTrue(editor.isFinishing());
    }

    /** A category in the categories tab opens in the category screen, which saves its new name in place. */
    @Test
    public void listedCategoryIsRenamed() {
        InventoryMainActivity inventory = Robolectric.buildActivity(InventoryMainActivity.class).setup().get();
        // Page 1 of the pager is the categories tab; it is selected before idling so that its
        // fragment and view get created.
        inventory.viewPager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        ReorderCategoryFragment tab = null;
        for (Fragment f : inventory.getSupportFragmentManager().getFragments()) {
            if (f instanceof ReorderCategoryFragment) {
                tab = (ReorderCategoryFragment) f;
            }
        }
        RecyclerView list = tab.getView().findViewById(R.id.inv_rv_items);
        layout(list);
        // Row 1 is Food, seeded with position 1; the name check on the opened screen confirms
        // this.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent started = shadowOf(inventory).getNextStartedActivity();
        assertEquals(AddCategoryActivity.class.getName(), started.getComponent().getClassName());

        AddCategoryActivity screen = Robolectric.buildActivity(AddCategoryActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        EditText name = screen.findViewById(R.id.nameTextView);
        assertEquals("Food", name.getText().toString());
        name.setText("Bakery");
        screen.findViewById(R.id.saveButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Task<? extends DocumentSnapshot> food = Reff.getBusinessCategory("b1").S("food").get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Bakery", food.getResult().getString("name"));
        // The category keeps position 1, and the count of two below shows the rename updated the
        // food document instead of adding a new one.
        assertEquals(1L, (long) food.getResult().getLong("position"));
        assertEquals(2, Reff.getBusinessCategory("b1").get().getResult().size());
    }

    /**
     * This returns the first ItemsListFragment that has a view, so fragments without a view are
     * passed over.
     */
    private static ItemsListFragment itemsTab(InventoryMainActivity inventory) {
        for (Fragment f : inventory.getSupportFragmentManager().getFragments()) {
            if (f instanceof ItemsListFragment && f.getView() != null) {
                return (ItemsListFragment) f;
            }
        }
        throw new AssertionError("no items tab");
    }

    /**
     * The pressed state is held around the click because the chips react only to clicks made while
     * pressed, as a user's tap would be.
     */
    private static void tap(Chip chip) {
        chip.setPressed(true);
        chip.performClick();
        chip.setPressed(false);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * This lays the list out and reads each row's title; every row must fit in the 1920-pixel
     * height, or its view holder is null and the loop throws.
     */
    private static List<String> titles(RecyclerView list) {
        layout(list);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            names.add(((TextView) row.itemView.findViewById(R.id.title)).getText().toString().trim());
        }
        return names;
    }

    /**
     * get() only returns a Task, so the looper is idled before getResult, which throws if the task
     * has not completed.
     */
    private static DocumentSnapshot read(String id) {
        Task<? extends DocumentSnapshot> read = Reff.getBusinessItems("b1").S(id).get();
        shadowOf(Looper.getMainLooper()).idle();
        return read.getResult();
    }

    /**
     * The exact 1080 by 1920 size gives the RecyclerView a real area to lay its rows into during
     * the test.
     */
    private static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }
}
