/*
 * Walks the business settings screen opened from the home screen. The test checks that the menu
 * starts SettingsActivity with no "type" extra and that the delete-customers option shows its
 * warning. It also checks that the round-off switch reaches business/b1, that the table switch
 * turns Common.isTable on, and that the payment fragment shows one row per saved method.
 * Controllers started through startHomeOnCounter are collected in screens, so the @After method
 * can pause, stop and destroy them and reset table mode, which is held by Common between tests.
 */
package com.eldevio.pos.business.activity;

import static com.elnevia.pos.TestSupport.map;
import static com.elnevia.pos.TestSupport.startHomeOnCounter;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elnevia.cjbem.pos.R;
import com.eldevio.pos.business.fragment.PaymentSettingsFragment;
import com.eldevio.pos.common.helper.LocalSave;
import com.eldevio.pos.common.helper.Reff;
import com.eldevio.pos.common.helper.Common;
import com.eldevio.pos.main.activity.HomeBaseActivity;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Business settings open from the home screen's menu as the settings list (no "type"), save the round-off and
 * table switches, table mode then holds in the app, and the list shows the payment modes.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    /**
     * Filled by startHomeOnCounter; only controllers added here are torn down after the test.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @After
    public void destroyScreens() {
        for (ActivityController<?> controller : screens) controller.pause().stop().destroy();
        // Table mode is turned on by a switch during the test and kept by Common, so it is reset
        // here to keep it from leaking into later tests.
        Common.setTable(false);
    }

    @Test
    public void savesRoundOffAndListsPaymentModes() {
        Context context = RuntimeEnvironment.getApplication();
        FirebaseFirestore.restart();
        FirebaseAuth.getInstance().signIn("u1", "owner@example.com", "Owner");
        Reff.business.S("b1").w(map("name", "Corner Shop", "owner", "u1"));
        LocalSave.saveSelectedBusinessId(context, "b1");

        // The list is passed in so the helper can record the home controller it starts for
        // teardown.
        HomeBaseActivity home = startHomeOnCounter(screens);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(home).clickMenuItem(R.id.menu_business_settings));
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), open.getComponent().getClassName());
        // No "type" extra means the plain settings list rather than one of the delete screens.
        assertNull(open.getStringExtra("type"));
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, open).setup().get();
        // Read straight after setup, before any payment mode has been written for b1.
        assertEquals("No payment modes added",
                ((TextView) settings.findViewById(R.id.business_payment_modes_text)).getText().toString());
        // Delete all customers asks about customers.
        settings.findViewById(R.id.business_view_L).performClick();
        // The i1 option is clicked inside the delete options dialog; after idling, the newest
        // dialog is the customers warning.
        ShadowDialog.getLatestDialog().findViewById(R.id.business_view_i1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ArrayList<View> shown = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(shown,
                "All customers of this business will be deleted. This cannot be undone.", View.FIND_VIEWS_WITH_TEXT);
        // Exactly one view in that dialog's window must carry the warning text.
        assertEquals(1, shown.size());
        ShadowDialog.getLatestDialog().dismiss();
        ((Switch) settings.findViewById(R.id.business_round_off)).setChecked(true);
        shadowOf(Looper.getMainLooper()).idle();
        // After the idle, the roundOff field of business/b1 must hold Boolean.TRUE, not just a
        // truthy value.
        assertEquals(Boolean.TRUE, FirebaseFirestore.getInstance().document("business/b1").get().getResult().get("roundOff"));
        ((Switch) settings.findViewById(R.id.business_table)).setChecked(true);
        shadowOf(Looper.getMainLooper()).idle();
        // Table mode is checked through Common rather than the stored document.
        assertTrue("the home screen's business turns table mode on", Common.isTable());

        // The S0 click adds PaymentSettingsFragment, which is looked up by its tag after the idle.
        settings.findViewById(R.id.business_view_S0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PaymentSettingsFragment payments = (PaymentSettingsFragment) settings.getSupportFragmentManager()
                .findFragmentByTag("PaymentSettingsFragment");
        assertNotNull(payments);
        RecyclerView list = payments.getView().findViewById(R.id.business_rv_list);
        assertEquals("Cash", payments.savedMethods.get(0));
        // Each saved method must map to one adapter row, so the counts must match.
        assertEquals(payments.savedMethods.size(), list.getAdapter().getItemCount());
    }
}
