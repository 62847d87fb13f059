/*
 * Robolectric tests that drive the inventory screen through its real views and then read the
 * stored Firestore documents back. The first two tests sign in as u1, set up business b1 and
 * select it in LocalSave before building InventoryMainActivity. They idle the main looper after
 * each click and after each get(), so the posted work and the reads have finished before views or
 * getResult() are checked. RecyclerViews create no rows until they are measured and laid out, so
 * the tests force a fixed 1080×1920 layout before reading child rows. The third test binds a
 * StockActivityAdapter directly, with no activity.
 */
package com.eldevio.com.inventory.fragment;

import static com.elnevia.pos.TestSupport.map;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.elnevia.cjbem.pos.R;
import com.eldevio.com.inventory.activity.InventoryMainActivity;
import com.eldevio.pos.common.helper.LocalSave;
import com.eldevio.pos.common.helper.Reff;
import com.eldevio.pos.common.model.IngredientActivity;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.synevik.library.StockActivityAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

/**
 * The inventory's add menu opens the ingredient editor, which saves a new ingredient with its
 * stock activity; the ingredients tab then lists it.
 */
@RunWith(RobolectricTestRunner.class)
public class IngredientsFragmentTest {

    @Test
    public void addsAnIngredientAndListsIt() {
        // The application context is the one LocalSave writes to, so the selected id below is what
        // the activity finds when it is built.
        Context context = RuntimeEnvironment.getApplication();
        FirebaseFirestore.restart();
        FirebaseAuth.getInstance().signIn("u1", "owner@example.com", "Owner");
        Reff.business.S("b1").w(map("name", "Corner Shop", "owner", "u1"));
        LocalSave.saveSelectedBusinessId(context, "b1");

        // setup() runs the activity through create, start and resume; the looper is then idled so
        // work it posted while starting has run before the add menu is clicked.
        InventoryMainActivity inventory = Robolectric.buildActivity(InventoryMainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        inventory.findViewById(R.id.inventory_show_add_menu_button).performClick();
        // The add menu opens as a plain Dialog, so its ingredient button is reached through the
        // latest dialog and not through the activity's views.
        ShadowDialog.getLatestDialog().findViewById(R.id.inventory_add_ingredient_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The ingredient editor is a DialogFragment looked up by its tag; its views live in
        // getDialog(), not in the activity.
        DialogFragment editor = (DialogFragment) inventory.getSupportFragmentManager()
                .findFragmentByTag("EditItemIngredientDialog");
        assertNotNull(editor);
        Dialog dialog = editor.getDialog();
        ((TextView) dialog.findViewById(R.id.ingredient_name)).setText("Milk");
        ((EditText) dialog.findViewById(R.id.ingredient_quantity)).setText("5");
        // Saving 5 should store the new ingredient with stock 5.0 and write one activity entry,
        // both checked below.
        dialog.findViewById(R.id.ingredient_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The ingredient's id is generated on save, so the test reads the whole collection,
        // expects exactly one document and takes its id from that.
        Task<? extends QuerySnapshot> read = Reff.getBusinessIngredients("b1").get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, read.getResult().size());
        QueryDocumentSnapshot ingredient = read.getResult().iterator().next();
        assertEquals("Milk", ingredient.getString("name"));
        assertEquals(5.0, ingredient.getDouble("stock"), 0.001);
        // The activity entries are a subcollection under the ingredient's own document, so the
        // path needs the id read above.
        Task<? extends QuerySnapshot> activity = Reff.getBusinessIngredients("b1")
                .document(ingredient.getId()).collection("activity").get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, activity.getResult().size());

        // The ingredients tab loads the saved ingredient when it resumes.
        inventory.viewPager.setCurrentItem(3);
        shadowOf(Looper.getMainLooper()).idle();
        IngredientsFragment tab = null;
        // There is no break, so if the fragment manager held more than one IngredientsFragment,
        // the last one would be used.
        for (Fragment f : inventory.getSupportFragmentManager().getFragments()) {
            if (f instanceof IngredientsFragment) {
                tab = (IngredientsFragment) f;
            }
        }
        assertNotNull(tab);
        // Calling setupAdapter directly reloads the list, so it holds the ingredient saved above
        // however early the pager created the tab.
        tab.setupAdapter();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = tab.getView().findViewById(R.id.inv_rv_items);
        // Without an exact measure and a layout the RecyclerView has no child views, and
        // getChildAt(0) would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // Each row shows the ingredient's name in the standard android.R.id.text1 view.
        assertEquals("Milk", ((TextView) list.getChildAt(0).findViewById(android.R.id.text1)).getText().toString());
    }

    /** A listed ingredient opens in the editor; removing 2.5 of its 10 saves 7.5 and an activity entry of the change. */
    @Test
    public void removedStockIsSavedWithItsActivity() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        FirebaseFirestore.restart();
        FirebaseAuth.getInstance().signIn("u1", "owner@example.com", "Owner");
        Reff.business.S("b1").w(map("name", "Corner Shop", "owner", "u1"));
        // Ingredient g1 starts with stock 10.0, the value the activity entry must record as
        // stockBefore.
        Reff.getBusinessIngredients("b1").S("g1").w(map("id", "g1", "name", "Milk", "stock", 10.0));
        LocalSave.saveSelectedBusinessId(context, "b1");

        InventoryMainActivity inventory = Robolectric.buildActivity(InventoryMainActivity.class).setup().get();
        // Page 3 of the pager is the ingredients tab, as in the first test.
        inventory.viewPager.setCurrentItem(3);
        shadowOf(Looper.getMainLooper()).idle();
        IngredientsFragment tab = null;
        for (Fragment f : inventory.getSupportFragmentManager().getFragments()) {
            if (f instanceof IngredientsFragment) {
                tab = (IngredientsFragment) f;
            }
        }
        assertNotNull(tab);
        RecyclerView list = tab.getView().findViewById(R.id.inv_rv_items);
        // The list fills asynchronously, so this polls up to 50 times, idling, relaying out and
        // sleeping 20 ms each time, about one second at most, and stops as soon as a row exists.
        for (int i = 0; i < 50 && list.getChildCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            Thread.sleep(20);
        }
        // Tapping the listed row opens the same editor dialog, this time for g1.
        list.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Dialog dialog = ((DialogFragment) inventory.getSupportFragmentManager()
                .findFragmentByTag("EditItemIngredientDialog")).getDialog();
        // The remove card turns the entered quantity into a decrease: 10.0 − 2.5 gives 7.5, so the
        // entry's delta is −2.5.
        dialog.findViewById(R.id.ingredient_remove_card).performClick();
        ((EditText) dialog.findViewById(R.id.ingredient_quantity)).setText("2.5");
        dialog.findViewById(R.id.ingredient_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Task<? extends DocumentSnapshot> read = Reff.getBusinessIngredients("b1").document("g1").get();
        Task<? extends QuerySnapshot> activity = Reff.getBusinessIngredients("b1").document("g1").collection("activity").get();
        // One idle completes both reads issued just above.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(7.5, read.getResult().getDouble("stock"), 0.001);
        assertEquals(1, activity.getResult().size());
        QueryDocumentSnapshot entry = activity.getResult().iterator().next();
        assertEquals(10.0, entry.getDouble("stockBefore"), 0.001);
        assertEquals(-2.5, entry.getDouble("delta"), 0.001);
        assertEquals(7.5, entry.getDouble("stockAfter"), 0.001);
    }

    /** A stock history row reused for an entry with no source, sale item or receipt shows none of the earlier entry's. */
    @Test
    public void reusedStockActivityRowDropsTheEarlierEntrysLines() {
        // The adapter is given a context wrapped in the inventory theme, so its rows inflate with
        // that theme's attributes.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Inventory);
        StockActivityAdapter adapter = new StockActivityAdapter(context);
        IngredientActivity sale = new IngredientActivity();
        sale.setSource("pos");
        sale.setItemName("Latte");
        sale.setReceiptNumber("7");
        adapter.getActivities().add(sale);
        // The second activity is empty, with no source, item name or receipt number.
        adapter.getActivities().add(new IngredientActivity());
        // One holder is created and bound twice, which reproduces a recycled row being rebound for
        // a different entry.
        StockActivityAdapter.StockActivityViewHolder row = adapter.onCreateViewHolder(new FrameLayout(context), 0);
        adapter.onBindViewHolder(row, 0);
        // After the first binding the source line is visible, so the GONE checks below prove the
        // second binding hides it again rather than leaving the old text on screen.
        assertEquals(View.VISIBLE, row.getSourceText().getVisibility());
        adapter.onBindViewHolder(row, 1);
        assertEquals(View.GONE, row.getSourceText().getVisibility());
        assertEquals(View.GONE, row.getItemText().getVisibility());
        assertEquals(View.GONE, row.getReceiptText().getVisibility());
    }
}
