/*
 * Drives the home activity under Robolectric against seeded business, item, user and message
 * records. It covers tab switching, the counter's toolbar actions, in-app message popups, table
 * mode, and the business list kept after the screen closes. Records are seeded before the activity
 * is built, since the home screen reads them as it starts. startOnCounter holds the shared setup:
 * a business with two items, opened on the counter tab. Item and business data collect in static
 * StateValue collections that outlive one activity. Where delivery happens off the main thread,
 * the tests poll with short sleeps between main-looper idles.
 */
package com.eldevio.pos.main.activity;

import static com.elnevia.pos.TestSupport.map;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.elnevia.cjbem.pos.R;
import com.elnevia.pos.TestSupport;
import com.eldevio.pos.business.activity.CreateBusinessActivity;
import com.eldevio.pos.common.helper.Common;
import com.eldevio.pos.common.helper.LocalSave;
import com.eldevio.pos.common.helper.Reff;
import com.eldevio.pos.common.singleton.StateValue;
import com.eldevio.pos.salescounter.activity.BarcodeActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.synevik.library.SalesCounterGridAdapter;
import com.synevik.library.SalesCounterSingleTapGridAdapter;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

/** Signed in with a selected business, the home screen starts, listens for the app and opens its tabs. */
@RunWith(RobolectricTestRunner.class)
public class HomeBaseActivityTest {

    @Test
    public void startsAndOpensItsTabs() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        FirebaseFirestore.restart();
        FirebaseAuth.getInstance().signIn("u1", "owner@example.com", "Owner");
        Reff.business.S("b1").w(map("name", "Corner Shop", "owner", "u1"));
        // Tea has a single price variant. The test later waits for it in StateValue.allItemsMap as
        // proof that the item listeners ran.
        Reff.getBusinessItems("b1").S("home-tea").w(map("oId", "home-tea", "name", "Tea", "catId", "drinks",
                "price_unit", Collections.singletonList(map("id", "v1", "price", 10.0))));
        Reff.users.S("u1").w(map("name", "Owner"));
        Reff.users.S("u1").i("business").S("b1").w(map("oId", "b1", "role", "owner"));
        LocalSave.saveSelectedBusinessId(context, "b1");

        HomeBaseActivity home = Robolectric.buildActivity(HomeBaseActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The started home activity must register itself as the app-wide home listener.
        assertSame(home, StateValue.stateHomeBaseListener);
        // The receipt numbers get a prefix, kept on the user's document for this business.
        assertNotNull(LocalSave.getReceiptPrefix(context));
        assertEquals(LocalSave.getReceiptPrefix(context), Reff.users.S("u1").l().getResult().t("b1"));

        BottomNavigationView tabs = home.findViewById(R.id.home_bottom_nav);
        // Both arrays are read by the same index: each tab id is paired with the simple class name
        // of the fragment it must place in the container. The sequence ends on the counter tab.
        int[] tabIds = {R.id.home_tab_transactions, R.id.home_tab_reports, R.id.home_tab_more, R.id.home_tab_counter};
        String[] shown = {"TransactionsBaseFragment", "ReportsBaseFragment", "MoreBaseFragment", "SalesBaseFragment"};
        for (int i = 0; i < tabIds.length; i++) {
            tabs.setSelectedItemId(tabIds[i]);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(tabIds[i], tabs.getSelectedItemId());
            androidx.fragment.app.Fragment tab = home.getSupportFragmentManager().findFragmentById(R.id.home_fragment_container);
            // Mapping an empty container to null makes a missing fragment fail with the expected
            // class name in the message rather than with a NullPointerException.
            assertEquals(shown[i], tab == null ? null : tab.getClass().getSimpleName());
        }
        // The item listeners fill the app's item state.
        for (int i = 0; i < 100 && !StateValue.allItemsMap.containsKey("home-tea"); i++) {
            // Up to 100 rounds of 20 ms, about two seconds in all. The sleep gives background
            // delivery time, and each idle runs whatever that delivery posted to the main looper.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("Tea", StateValue.allItemsMap.get("home-tea").getName());
    }

    @Test
    public void toolbarSearchFiltersTheCounterItems() throws Exception {
        HomeBaseActivity home = startOnCounter();
        RecyclerView grid = counterGrid(home, 2);
        assertTrue(shownTitles(grid).contains("Coffee"));
        // before is 2, for Masala Tea and Coffee. The wait below ends as soon as the filter
        // changes that count.
        int before = grid.getAdapter().getItemCount();

        MenuItem search = ((Toolbar) home.findViewById(R.id.home_toolbar)).getMenu().findItem(R.id.menu_search);
        assertTrue(search.isVisible());
        search.expandActionView();
        ((SearchView) search.getActionView()).setQuery("tea", false);
        for (int i = 0; i < 100 && grid.getAdapter().getItemCount() == before; i++) {
            // idleFor advances the main looper's clock by 100 ms each round, which releases
            // delayed posts such as a deferred filter. If the count never changes, the loop gives
            // up after 100 rounds and the assertion below fails.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        // The query tea matches Masala Tea only when case is ignored, since the title holds Tea
        // with a capital letter. Coffee has no match and drops out.
        assertEquals(Collections.singletonList("Masala Tea"), shownTitles(grid));
    }

    /** An unseen message of this business pops up; its link button opens the link and it is marked seen. */
    @Test
    public void inAppMessagePopsUpOnceAndItsButtonOpensTheLink() {
        Context context = RuntimeEnvironment.getApplication();
        FirebaseFirestore.restart();
        FirebaseAuth.getInstance().signIn("u1", "owner@example.com", "Owner");
        Reff.business.S("b1").w(map("name", "Corner Shop", "owner", "u1"));
        // The message belongs to b1, is not yet seen, and its first button is set to open a link.
        Reff.users.S("u1").i("inAppMessages").S("m1").w(map("id", "m1", "type", "imageCard", "open", false,
                "businessId", "b1", "cAt", new Date(), "buttonText1", "See offers", "buttonAction1", "url",
                "buttonClick1", "https://example.com/offers"));
        LocalSave.saveSelectedBusinessId(context, "b1");

        HomeBaseActivity home = Robolectric.buildActivity(HomeBaseActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        TextView button = popup.findViewById(R.id.common_button_text1);
        assertEquals(View.VISIBLE, button.getVisibility());
        assertEquals("See offers", button.getText().toString());
        // Showing the popup marks the message seen at once, before any button is pressed.
        assertEquals(Boolean.TRUE, Reff.users.S("u1").i("inAppMessages").S("m1").get().getResult().get("open"));

        button.performClick();
        // The url action becomes an ACTION_VIEW intent with the link as its data, and the click
        // also dismisses the popup.
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("https://example.com/offers", started.getDataString());
        assertFalse(popup.isShowing());
    }

    /** A message button that opens a screen hands a text value on to it. */
    @Test
    public void screenButtonPassesATextValueOn() {
        Context context = RuntimeEnvironment.getApplication();
        FirebaseFirestore.restart();
        FirebaseAuth.getInstance().signIn("u1", "owner@example.com", "Owner");
        Reff.business.S("b1").w(map("name", "Corner Shop", "owner", "u1"));
        Reff.users.S("u1").i("inAppMessages").S("m2").w(map("id", "m2", "type", "imageCard", "open", false,
                "businessId", "b1", "cAt", new Date(), "buttonText2", "New shop", "buttonAction2", "class",
                "buttonClick2", CreateBusinessActivity.class.getName(), "buttonMap2", map("plan", "gold")));
        LocalSave.saveSelectedBusinessId(context, "b1");

        HomeBaseActivity home = Robolectric.buildActivity(HomeBaseActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.common_button_text2).performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(CreateBusinessActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("gold", started.getStringExtra("plan"));
    }

    /** An expired message is only marked seen; an always-shown one pops up and stays unseen for the next start. */
    @Test
    public void expiredMessagesAreSkippedAndAlwaysMessagesStayUnseen() {
        Context context = RuntimeEnvironment.getApplication();
        FirebaseFirestore.restart();
        FirebaseAuth.getInstance().signIn("u1", "owner@example.com", "Owner");
        Reff.business.S("b1").w(map("name", "Corner Shop", "owner", "u1"));
        Date now = new Date();
        // The old message's expiry lies one minute in the past, so it must not pop up.
        Reff.users.S("u1").i("inAppMessages").S("old").w(map("id", "old", "type", "imageCard", "open", false,
                "businessId", "b1", "cAt", now, "expiryDate", new Date(now.getTime() - 60_000),
                "buttonText1", "Old offer"));
        // The pinned message is marked always and is one second older than now; it is the one
        // expected in the popup.
        Reff.users.S("u1").i("inAppMessages").S("pinned").w(map("id", "pinned", "type", "imageCard", "open", false,
                "always", true, "businessId", "b1", "cAt", new Date(now.getTime() - 1000), "buttonText1", "Pinned"));
        LocalSave.saveSelectedBusinessId(context, "b1");

        Robolectric.buildActivity(HomeBaseActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        assertEquals("Pinned", ((TextView) popup.findViewById(R.id.common_button_text1)).getText().toString());
        // The expired message is marked seen without ever being shown. The always-shown one stays
        // unseen, so it pops up again on the next start.
        assertEquals(Boolean.TRUE, Reff.users.S("u1").i("inAppMessages").S("old").get().getResult().get("open"));
        assertEquals(Boolean.FALSE, Reff.users.S("u1").i("inAppMessages").S("pinned").get().getResult().get("open"));
    }

    /** The counter's layout action saves the picked layout and the counter is built again with it. */
    @Test
    public void layoutPickerSavesTheLayoutAndRedrawsTheCounter() throws Exception {
        HomeBaseActivity home = startOnCounter();
        // With no layout saved yet, the counter uses the single-tap grid adapter.
        assertTrue(counterGrid(home, 2).getAdapter() instanceof SalesCounterSingleTapGridAdapter);

        assertTrue(shadowOf(home).clickMenuItem(R.id.menu_layout));
        // The layout choices open in a material bottom sheet whose first child is the list of
        // layouts.
        ViewGroup sheet = ShadowDialog.getLatestDialog().findViewById(com.google.android.material.R.id.design_bottom_sheet);
        RecyclerView choices = (RecyclerView) sheet.getChildAt(0);
        choices.measure(0, 0);
        choices.layout(0, 0, 1080, 1920);
        // The choice at position 2 is saved as gridWithOutCategory, and the rebuilt counter
        // switches to SalesCounterGridAdapter.
        choices.findViewHolderForAdapterPosition(2).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("gridWithOutCategory", LocalSave.getSaleLayout(home));
        assertTrue(counterGrid(home, 2).getAdapter() instanceof SalesCounterGridAdapter);
    }

    /** The toolbar's business profile entry opens the business editor on the selected business. */
    @Test
    public void businessProfileOpensTheBusinessEditor() {
        HomeBaseActivity home = startOnCounter();
        assertTrue(shadowOf(home).clickMenuItem(R.id.menu_business_profile));
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(CreateBusinessActivity.class.getName(), started.getComponent().getClassName());
        // The editor receives the selected business's id in the id extra.
        assertEquals("b1", started.getStringExtra("id"));
    }

    /** The business's table mode, once on, holds in the app: the cart offers "Select table" in place of save. */
    @Test
    public void tableModeOfTheBusinessShowsSelectTableInTheCart() throws Exception {
        HomeBaseActivity home = startOnCounter();
        try {
            Reff.business.S("b1").z("table", true);
            // Tapping a tile puts the item in the cart, whose fragment is then found by its cart
            // tag.
            TestSupport.counterTile(home, "Coffee").performClick();
            shadowOf(Looper.getMainLooper()).idle();
            View cart = home.getSupportFragmentManager().findFragmentByTag("cart").getView();
            assertEquals(View.VISIBLE, cart.findViewById(R.id.l_table).getVisibility());
            assertEquals(View.GONE, cart.findViewById(R.id.amend).getVisibility());
        } finally {
            // Table mode lives in app-wide state, so it is switched off here even if an assertion
            // fails, keeping it out of later tests.
            Common.setTable(false);
        }
    }

    /** Once the home screen is closed, a business added to the user's list (as creating one does) is taken in without a crash. */
    @Test
    public void businessAddedAfterHomeClosesIsTakenIn() {
        Context context = RuntimeEnvironment.getApplication();
        FirebaseFirestore.restart();
        FirebaseAuth.getInstance().signIn("u1", "owner@example.com", "Owner");
        Reff.business.S("b1").w(map("name", "Corner Shop", "owner", "u1"));
        Reff.users.S("u1").w(map("name", "Owner"));
        Reff.users.S("u1").i("business").S("b1").w(map("oId", "b1", "role", "owner"));
        LocalSave.saveSelectedBusinessId(context, "b1");
        // The activity runs its full lifecycle and is destroyed before the new business appears.
        Robolectric.buildActivity(HomeBaseActivity.class).setup().pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();

        Reff.users.S("u1").i("business").S("b2").w(map("oId", "b2", "role", "owner"));
        shadowOf(Looper.getMainLooper()).idle();
        // b2 reaching StateValue shows that the user's business list is still followed after the
        // home screen is gone.
        assertTrue(StateValue.currentUserTotalBusinessIds.contains("b2"));
    }

    /** The titles of the item tiles the grid draws. */
    private static List<String> shownTitles(RecyclerView grid) {
        // Exact specs of 1080 by 1920 give the grid a real size, so layout creates the child views
        // read below. Only tiles laid out inside that area are counted.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView title = grid.getChildAt(i).findViewById(R.id.counter_tile_title);
            // Hidden titles, and titles inside hidden parents, are skipped, so only titles a user
            // would see are returned.
            if (title != null && title.getVisibility() == View.VISIBLE && title.isShown()) {
                titles.add(title.getText().toString());
            }
        }
        return titles;
    }

    @Test
    public void scanActionOpensTheBarcodeScreen() throws Exception {
        HomeBaseActivity home = startOnCounter();
        assertTrue(shadowOf(home).clickMenuItem(R.id.menu_scan));
        Intent started = shadowOf(home).getNextStartedActivity();
        // The null check gives a clear failure when no screen was started at all, before the
        // component is read.
        assertNotNull(started);
        assertEquals(BarcodeActivity.class.getName(), started.getComponent().getClassName());
    }

    /** The home screen of a business with two items, on its counter tab. */
    private static HomeBaseActivity startOnCounter() {
        Context context = RuntimeEnvironment.getApplication();
        FirebaseFirestore.restart();
        // These four item collections are static, so entries left by an earlier test, such as Tea,
        // would otherwise appear on this counter.
        StateValue.allItemsList.clear();
        StateValue.allItemsListTitle.clear();
        StateValue.allItemsMap.clear();
        StateValue.allItems.clear();
        FirebaseAuth.getInstance().signIn("u1", "owner@example.com", "Owner");
        Reff.business.S("b1").w(map("name", "Corner Shop", "owner", "u1"));
        // Masala Tea at 12.5 and Coffee at 20.0 are the two items the search and layout tests
        // expect.
        Reff.getBusinessItems("b1").S("i1").w(map("oId", "i1", "name", "Masala Tea", "catId", "drinks",
                "price_unit", Collections.singletonList(map("id", "v1", "price", 12.5))));
        Reff.getBusinessItems("b1").S("i2").w(map("oId", "i2", "name", "Coffee", "catId", "drinks",
                "price_unit", Collections.singletonList(map("id", "v2", "price", 20.0))));
        LocalSave.saveSelectedBusinessId(context, "b1");
        HomeBaseActivity home = Robolectric.buildActivity(HomeBaseActivity.class).setup().get();
        ((BottomNavigationView) home.findViewById(R.id.home_bottom_nav)).setSelectedItemId(R.id.home_tab_counter);
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    /** The counter's item grid once it lists the given number of items. */
    private static RecyclerView counterGrid(HomeBaseActivity home, int count) throws Exception {
        RecyclerView grid = null;
        // Polls up to 100 times, about five seconds with the 50 ms sleeps, until the container's
        // fragment has a view holding the item grid with at least count items.
        for (int i = 0; i < 100 && (grid == null || grid.getAdapter() == null
                || grid.getAdapter().getItemCount() < count); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            androidx.fragment.app.Fragment counter = home.getSupportFragmentManager()
                    .findFragmentById(R.id.home_fragment_container);
            // The grid is looked up again each round, since the fragment or its view may not exist
            // yet on early rounds.
            grid = counter == null || counter.getView() == null ? null
                    : counter.getView().findViewById(R.id.counter_items_recycler);
            Thread.sleep(50);
        }
        // Only the grid's presence is asserted. If fewer than count items arrive in time, the grid
        // is still returned and the caller's own checks catch the shortfall.
        assertNotNull(grid);
        return grid;
    }
}
