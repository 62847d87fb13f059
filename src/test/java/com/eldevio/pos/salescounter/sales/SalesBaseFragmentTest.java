/*
 * Checks the counter tab's item lists in each sale layout. Each test puts business b1 with its
 * items and categories in place and opens home on the counter with startHomeOnCounter. Rows are
 * then found by polling: the counter fragment in home_fragment_container is looked up again each
 * round, its list is measured and laid out at 1080 by 1920, and a row is taken once one of its
 * texts starts with the wanted string. Tests that switch layout with saveSaleLayout put gridTap
 * back in a finally block, and cart totals are read from the cart fragment's saleViewModel.
 */
package com.eldevio.pos.salescounter.sales;

import static com.elnevia.pos.TestSupport.map;
import static com.elnevia.pos.TestSupport.startHomeOnCounter;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elnevia.cjbem.pos.R;
import com.eldevio.pos.common.helper.LocalSave;
import com.eldevio.pos.common.singleton.StateValue;
import com.eldevio.pos.common.helper.Reff;
import com.eldevio.pos.common.model.Sale;
import com.eldevio.pos.main.activity.HomeBaseActivity;
import com.eldevio.pos.salescounter.billing.BillingBaseFragment;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** The counter tab shows the business's items from the store, and tapping one puts it in the cart. */
@RunWith(RobolectricTestRunner.class)
public class SalesBaseFragmentTest {

    /**
     * A fresh list for each test instance, since JUnit makes a new instance per test method.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @After
    public void destroyScreens() {
        // Each screen is paused, stopped and destroyed in lifecycle order.
        for (ActivityController<?> controller : screens) {
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void showsItemsAndTapAddsToCart() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        FirebaseFirestore.restart();
        // a fresh process: no items of an earlier test's business in memory
        StateValue.allItemsList.clear();
        StateValue.allItemsListTitle.clear();
        StateValue.allItemsMap.clear();
        StateValue.allItems.clear();
        FirebaseAuth.getInstance().signIn("u1", "owner@example.com", "Owner");
        Reff.business.S("b1").w(map("name", "Corner Shop", "owner", "u1"));
        Reff.getBusinessItems("b1").S("i1").w(map("oId", "i1", "name", "Masala Tea", "catId", "drinks",
                "price_unit", Collections.singletonList(map("id", "v1", "price", 12.5))));
        LocalSave.saveSelectedBusinessId(context, "b1");

        HomeBaseActivity home = startHomeOnCounter(screens);
        SalesBaseFragment counter = null;
        RecyclerView grid = null;
        // Up to 100 rounds of about 50 ms wait for the grid to have a row; the fragment is looked
        // up again each round because it may not yet be in the container or have a view.
        for (int i = 0; i < 100 && (grid == null || grid.getChildCount() == 0); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            counter = (SalesBaseFragment) home.getSupportFragmentManager()
                    .findFragmentById(R.id.home_fragment_container);
            grid = counter == null || counter.getView() == null ? null
                    : counter.getView().findViewById(R.id.counter_items_recycler);
            if (grid != null) {
                // EXACTLY specs give the grid a fixed 1080 by 1920 area, so layout binds its rows.
                grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
                grid.layout(0, 0, 1080, 1920);
            }
            Thread.sleep(50);
        }
        // If the fragment never showed, grid is null and the test fails here; a grid with no rows
        // fails on the tile check next.
        assertNotNull(grid);
        View tile = grid.getChildAt(0);
        assertNotNull("the counter shows the item", tile);
        assertEquals("Masala Tea", ((TextView) tile.findViewById(R.id.counter_tile_title)).getText().toString());

        tile.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The sale is read from the counter fragment's own view model, not from the cart.
        Sale sale = counter.counterSaleViewModel.getSaleLiveData().getValue();
        assertNotNull(sale);
        // i1|v1 joins item id i1 and variant id v1 with a bar; one tap gives quantity 1.
        assertTrue(sale.state.getItem("i1|v1") != null);
        assertEquals(1.0, sale.state.getItem("i1|v1").getQuantity(), 0.0);
    }

    /** The category layout lists the business's categories; tapping one opens it on its items, whose + adds one each time. */
    @Test
    public void categoryLayoutOpensACategoryOnItsItems() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        FirebaseFirestore.restart();
        FirebaseAuth.getInstance().signIn("u1", "owner@example.com", "Owner");
        Reff.business.S("b1").w(map("name", "Corner Shop", "owner", "u1"));
        // Category hot, named Hot Drinks at position 1, is the header tapped below, and sm1
        // belongs to it by catId.
        Reff.getBusinessCategory("b1").S("hot").w(map("oId", "hot", "name", "Hot Drinks", "position", 1));
        Reff.getBusinessItems("b1").S("sm1").w(map("oId", "sm1", "name", "Saffron Milk", "catId", "hot",
                "price_unit", Collections.singletonList(map("id", "smv1", "price", 30.0))));
        // Ginger Shot has catId instant and the unit shot; the row found by the text instant opens
        // its section later.
        Reff.getBusinessItems("b1").S("gs1").w(map("oId", "gs1", "name", "Ginger Shot", "catId", "instant", "instant", true,
                "price_unit", Collections.singletonList(map("id", "gsv1", "price", 15.0, "unitString", "shot"))));
        LocalSave.saveSelectedBusinessId(context, "b1");
        LocalSave.saveSaleLayout(context, "gridWithCategory");
        // The finally puts gridTap back, so later tests don't start in gridWithCategory.
        try {
            HomeBaseActivity home = startHomeOnCounter(screens);
            // The header names the category, with a count after it.
            View header = rowShowing(home, "Hot Drinks");
            assertNotNull("the counter lists the category", header);
            // rowShowing matches by prefix, so the count after the category name doesn't stop the
            // match.
            header.performClick();
            View item = rowShowing(home, "Saffron Milk");
            assertNotNull("the opened category shows its item", item);
            item.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // The item's sheet lists its variant; one more on it puts the item in the cart.
            RecyclerView variants = ShadowDialog.getLatestDialog().findViewById(R.id.variant_list);
            // The variant list sits in a dialog, outside the counter lists rowShowing searches, so
            // it is laid out here by hand before its first row is read.
            variants.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            variants.layout(0, 0, 1080, 1920);
            variants.getChildAt(0).findViewById(R.id.increment_quantity).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            BillingBaseFragment cart = (BillingBaseFragment) home.getSupportFragmentManager().findFragmentByTag("cart");
            // One Saffron Milk at 30.0; the 0.001 delta absorbs floating-point rounding.
            assertEquals(30.0, cart.saleViewModel.getSale().getValue().state.getTotalAmount(), 0.001);
            // Opened again, the item now in the cart: + makes two of it.
            ShadowDialog.getLatestDialog().dismiss();
            item.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            variants = ShadowDialog.getLatestDialog().findViewById(R.id.variant_list);
            variants.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            variants.layout(0, 0, 1080, 1920);
            variants.getChildAt(0).findViewById(R.id.increment_quantity).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // Two at 30.0 each gives 60.0.
            assertEquals(60.0, cart.saleViewModel.getSale().getValue().state.getTotalAmount(), 0.001);

            // An instant item's unit button opens its dialog; cancel closes it.
            ShadowDialog.getLatestDialog().dismiss();
            // Taps the row whose text starts with instant so that Ginger Shot can then be found.
            rowShowing(home, "instant").performClick();
            View instant = rowShowing(home, "Ginger Shot");
            assertNotNull("the instant section shows its item", instant);
            instant.findViewById(R.id.unit_button).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            android.app.Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            dialog.findViewById(R.id.dialog_cancel_button).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // Cancel must close the dialog; nothing about the cart is checked here.
            assertTrue(!dialog.isShowing());
        } finally {
            LocalSave.saveSaleLayout(context, "gridTap");
        }
    }

    /**
     * The grid layout without categories opens an item's options sheet, where one more on
     * its variant puts it in the cart; an instant item's unit button builds its quantity dialog.
     */
    @Test
    public void gridLayoutOptionsSheetAddsTheItem() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        FirebaseFirestore.restart();
        FirebaseAuth.getInstance().signIn("u1", "owner@example.com", "Owner");
        Reff.business.S("b1").w(map("name", "Corner Shop", "owner", "u1"));
        Reff.getBusinessItems("b1").S("cc1").w(map("oId", "cc1", "name", "Cardamom Chai", "catId", "hot",
                "price_unit", Collections.singletonList(map("id", "ccv1", "price", 20.0))));
        LocalSave.saveSelectedBusinessId(context, "b1");
        LocalSave.saveSaleLayout(context, "gridWithOutCategory");
        try {
            HomeBaseActivity home = startHomeOnCounter(screens);
            // Searched in counter_items_recycler rather than in the category list.
            View tile = rowShowing(home, R.id.counter_items_recycler, "Cardamom Chai");
            assertNotNull("the grid shows the item", tile);
            tile.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            android.app.Dialog sheet = ShadowDialog.getLatestDialog();
            assertEquals("Cardamom Chai", ((TextView) sheet.findViewById(R.id.item_name)).getText().toString());
            RecyclerView variants = sheet.findViewById(R.id.recycler_view);
            variants.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            variants.layout(0, 0, 1080, 1920);
            // One more on the only variant, then done; both clicks run before the looper idle, and
            // the 20.0 total follows from them.
            variants.getChildAt(0).findViewById(R.id.increment_quantity).performClick();
            sheet.findViewById(R.id.done).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            BillingBaseFragment cart = (BillingBaseFragment) home.getSupportFragmentManager().findFragmentByTag("cart");
            assertEquals(20.0, cart.saleViewModel.getSale().getValue().state.getTotalAmount(), 0.001);

            // A search with no match offers the text as an instant item.
            android.view.MenuItem search = ((androidx.appcompat.widget.Toolbar) home.findViewById(R.id.home_toolbar))
                    .getMenu().findItem(R.id.menu_search);
            search.expandActionView();
            ((androidx.appcompat.widget.SearchView) search.getActionView()).setQuery("rose water", false);
            // past the search box's debounce
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            // The typed rose water is expected back as Rose Water, found by prefix among the
            // grid's rows.
            View instant = rowShowing(home, R.id.counter_items_recycler, "Rose Water");
            assertNotNull("the search offers the typed text as an instant item", instant);
            instant.findViewById(R.id.unit).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // The total stays 20.0, so tapping unit on the instant row adds nothing to the cart by
            // itself.
            assertEquals(20.0, cart.saleViewModel.getSale().getValue().state.getTotalAmount(), 0.001);
        } finally {
            LocalSave.saveSaleLayout(context, "gridTap");
        }
    }

    /** In the grid layout's options sheet, + and - step an item sold in fractions by one whole unit. */
    @Test
    public void gridLayoutOptionsSheetStepsAFractionByOne() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        FirebaseFirestore.restart();
        FirebaseAuth.getInstance().signIn("u1", "owner@example.com", "Owner");
        Reff.business.S("b1").w(map("name", "Corner Shop", "owner", "u1"));
        // One variant, brv1, at 90.0 per KG.
        Reff.getBusinessItems("b1").S("br1").w(map("oId", "br1", "name", "Basmati Rice", "catId", "grocery", "f", true,
                "price_unit", Collections.singletonList(map("id", "brv1", "price", 90.0, "unitString", "KG"))));
        LocalSave.saveSelectedBusinessId(context, "b1");
        LocalSave.saveSaleLayout(context, "gridWithOutCategory");
        try {
            HomeBaseActivity home = startHomeOnCounter(screens);
            View tile = rowShowing(home, R.id.counter_items_recycler, "Basmati Rice");
            assertNotNull("the grid shows the item", tile);
            tile.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            android.app.Dialog sheet = ShadowDialog.getLatestDialog();
            RecyclerView variants = sheet.findViewById(R.id.recycler_view);
            variants.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            variants.layout(0, 0, 1080, 1920);
            View row = variants.getChildAt(0);
            // Plus, plus, minus leaves one unit, 1 x 90.0 = 90.0; a fractional step would give a
            // different total.
            row.findViewById(R.id.increment_quantity).performClick();
            row.findViewById(R.id.increment_quantity).performClick();
            row.findViewById(R.id.decrement_quantity).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            BillingBaseFragment cart = (BillingBaseFragment) home.getSupportFragmentManager().findFragmentByTag("cart");
            assertEquals(90.0, cart.saleViewModel.getSale().getValue().state.getTotalAmount(), 0.001);
        } finally {
            LocalSave.saveSaleLayout(context, "gridTap");
        }
    }

    /** The row of the counter's category list showing a text that starts with this, once it does. */
    private static View rowShowing(HomeBaseActivity home, String text) throws Exception {
        return rowShowing(home, R.id.counter_category_recycler, text);
    }

    /** The row of this counter list showing a text that starts with this, once it does. */
    private static View rowShowing(HomeBaseActivity home, int listId, String text) throws Exception {
        // Up to 100 rounds of about 20 ms. Each round idles the looper, looks up the fragment
        // again, lays out the list and checks its current children in order, returning the first
        // match. After the last round it returns null.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            SalesBaseFragment counter = (SalesBaseFragment) home.getSupportFragmentManager()
                    .findFragmentById(R.id.home_fragment_container);
            RecyclerView list = counter == null || counter.getView() == null ? null
                    : counter.getView().findViewById(listId);
            if (list != null) {
                list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
                list.layout(0, 0, 1080, 1920);
                // getChildCount counts only the rows laid out in the 1920-high area, so a row
                // further down is not found.
                for (int c = 0; c < list.getChildCount(); c++) {
                    if (shows(list.getChildAt(c), text)) {
                        return list.getChildAt(c);
                    }
                }
            }
            Thread.sleep(20);
        }
        return null;
    }

    /**
     * Searches depth-first: a TextView matches when its text starts with text, a ViewGroup when
     * any descendant does, and any other view never matches. An empty text matches any TextView,
     * since every string starts with the empty string.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString().startsWith(text);
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                if (shows(((android.view.ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
