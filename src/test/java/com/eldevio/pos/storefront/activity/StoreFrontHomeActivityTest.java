/*
 * Follows the storefront manager from the main home screen. HomeBaseActivity is set up with
 * business b1 selected, its More grid's storefront tile starts StoreFrontHomeActivity, and that
 * screen fills the shared static StateValue.storeFront from the business's storefront document.
 * Each test restarts Firestore, signs in and seeds documents through Reff. It then checks either
 * what the order settings page shows and writes back, what the shared storefront holds once the
 * screen is destroyed, or the variant flag written by updateItemVariant.
 */
package com.eldevio.pos.storefront.activity;

import static com.elnevia.pos.TestSupport.pressMoreTile;
import static com.elnevia.pos.TestSupport.map;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;


import com.elnevia.cjbem.pos.R;
import com.eldevio.pos.common.helper.LocalSave;
import com.eldevio.pos.common.helper.Reff;
import com.eldevio.pos.common.singleton.StateValue;
import com.eldevio.pos.main.activity.HomeBaseActivity;
import com.eldevio.pos.storefront.ui.ordersetting.OrderSettingFragment;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Map;

/**
 * The More grid's storefront tile opens the storefront home, which loads the business's
 * storefront; its order settings page shows the stored settings and saves a changed one.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreFrontHomeActivityTest {

    @Test
    public void moreGridOpensTheStorefrontAndOrderSettingsSave() {
        Context context = RuntimeEnvironment.getApplication();
        FirebaseFirestore.restart();
        FirebaseAuth.getInstance().signIn("u1", "owner@example.com", "Owner");
        // The business's sfId "corner" names the storefront document written next.
        Reff.business.S("b1").w(map("name", "Corner Shop", "owner", "u1", "sfId", "corner"));
        Reff.getBusinessStoreFront("b1").S("corner").w(map(
                "orderConfig", map("orderEnabled", true, "pickupEnabled", false, "deliveryEnabled", false),
                "localeConfig", map("currencySign", "$")));
        LocalSave.saveSelectedBusinessId(context, "b1");

        // The home screen is set up and idled first, so the business is loaded before the More
        // tile is pressed.
        HomeBaseActivity home = Robolectric.buildActivity(HomeBaseActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        pressMoreTile(home, "storefront");
        // Robolectric only records the started intent; the storefront screen is built from that
        // same intent below.
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(StoreFrontHomeActivity.class.getName(), started.getComponent().getClassName());

        StoreFrontHomeActivity screen = Robolectric.buildActivity(StoreFrontHomeActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // A non-null StateValue.storeFront shows the screen loaded the seeded storefront.
        assertNotNull(StateValue.storeFront);
        assertTrue(StateValue.storeFront.getOrderConfig().getOrderEnabled());

        screen.binding.F.setSelectedItemId(R.id.sf_nav_settings);
        shadowOf(Looper.getMainLooper()).idle();
        OrderSettingFragment settings = screen.getOrderSettingFragment();
        assertNotNull(settings);
        // In the seed, orderEnabled is true and the other two flags are false; q0 starts checked
        // and j1 unchecked.
        assertTrue(settings.binding.q0.isChecked());
        assertFalse(settings.binding.j1.isChecked());

        settings.binding.j1.setChecked(true);
        settings.binding.A.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Map<String, Object> saved = Reff.getBusinessStoreFront("b1").S("corner").get().getResult().getData();
        // After j1 is checked and A clicked, pickupEnabled is stored as true, and orderEnabled
        // stays true.
        assertEquals(Boolean.TRUE, ((Map<?, ?>) saved.get("orderConfig")).get("pickupEnabled"));
        assertEquals(Boolean.TRUE, ((Map<?, ?>) saved.get("orderConfig")).get("orderEnabled"));
    }

    /** A closed storefront home no longer follows the stored storefront. */
    @Test
    public void closedScreenStopsFollowingTheStorefront() {
        Context context = RuntimeEnvironment.getApplication();
        FirebaseFirestore.restart();
        FirebaseAuth.getInstance().signIn("u1", "owner@example.com", "Owner");
        Reff.business.S("b1").w(map("name", "Corner Shop", "owner", "u1", "sfId", "corner"));
        Reff.getBusinessStoreFront("b1").S("corner").w(map("orderConfig", map("orderEnabled", true)));
        LocalSave.saveSelectedBusinessId(context, "b1");
        Robolectric.buildActivity(HomeBaseActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // The shared storefront is cleared after the home screen has settled, so the value checked
        // below is one loaded after the storefront home starts.
        StateValue.storeFront = null;
        ActivityController<StoreFrontHomeActivity> screen = Robolectric.buildActivity(StoreFrontHomeActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // The lifecycle runs in the order Android uses, ending in destroy.
        screen.pause().stop().destroy();
        // The value loaded before closing is still in place.
        assertTrue(StateValue.storeFront.getOrderConfig().getOrderEnabled());

        // The stored flag is flipped to false only after the screen is destroyed.
        Reff.getBusinessStoreFront("b1").S("corner").w(map("orderConfig", map("orderEnabled", false)));
        shadowOf(Looper.getMainLooper()).idle();
        // After idling, the shared storefront still reads true, so the later write did not reach
        // it.
        assertTrue(StateValue.storeFront.getOrderConfig().getOrderEnabled());
    }

    /** A variant switched off the storefront is stored as unpublished. */
    @Test
    public void variantTakenOffTheStorefrontIsSaved() {
        Context context = RuntimeEnvironment.getApplication();
        FirebaseFirestore.restart();
        FirebaseAuth.getInstance().signIn("u1", "owner@example.com", "Owner");
        // This business has no sfId; only the item document matters here.
        Reff.business.S("b1").w(map("name", "Corner Shop", "owner", "u1"));
        Reff.getBusinessItems("b1").S("i1").w(map("oId", "i1", "name", "Masala Tea",
                "variantConfig", map("v1", map("sf", true))));
        LocalSave.saveSelectedBusinessId(context, "b1");
        Robolectric.buildActivity(HomeBaseActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        StoreFrontHomeActivity screen = Robolectric.buildActivity(StoreFrontHomeActivity.class).setup().get();

        // Called directly on the screen, so no list row or switch is involved.
        screen.updateItemVariant("i1", "v1", false);
        shadowOf(Looper.getMainLooper()).idle();

        Map<String, Object> item = Reff.getBusinessItems("b1").S("i1").get().getResult().getData();
        // The variant's sf flag is written as false, not removed.
        assertEquals(Boolean.FALSE, ((Map<?, ?>) ((Map<?, ?>) item.get("variantConfig")).get("v1")).get("sf"));
    }
}
