/*
 * Checks that SubscriptionActivity never marks business b1 as paid. A free-trial request started
 * with IS_FREE_TRIAL_CLICKED is confirmed and then ends in a failure toast with the screen
 * finishing. In the reseller build the screen either closes at once or starts an ACTION_VIEW
 * intent carrying a prefilled request. Both subscription tests end by reading business/b1 and
 * requiring no "subscription" value and no "currentPlanId" key. The last test only requires that
 * LogEvent.Create returns without throwing while signed out.
 */
package com.eldevio.pos.business.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.eldevio.pos.common.helper.LocalSave;
import com.eldevio.pos.common.helper.LogEvent;
import com.eldevio.pos.common.helper.Reff;
import com.eldevio.pos.common.helper.Subscribe;
import com.eldevio.pos.main.activity.HomeBaseActivity;
import com.elnevia.cjbem.pos.R;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

/** A free trial asked for from the subscription screen is refused: the business stays unpaid. */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionActivityTest {

    @Test
    public void freeTrialIsRefusedAndTheBusinessStaysUnpaid() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        FirebaseFirestore.restart();
        FirebaseAuth.getInstance().signIn("u1", "owner@example.com", "Owner");
        Map<String, Object> doc = new HashMap<>();
        doc.put("name", "Corner Shop");
        doc.put("owner", "u1");
        Reff.business.S("b1").w(doc);
        LocalSave.saveSelectedBusinessId(context, "b1");

        Intent intent = new Intent(context, SubscriptionActivity.class).putExtra("IS_FREE_TRIAL_CLICKED", true);
        SubscriptionActivity screen = Robolectric.buildActivity(SubscriptionActivity.class, intent).setup().get();
        // The confirmation is already showing once setup returns, so it is taken without idling
        // first.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        String failure = "Some thing Went Wrong, Try again, Contact Support";
        // The failure toast can take several rounds of posted work to appear, so the loop idles
        // and sleeps 20 ms up to 50 times, roughly one second, and stops as soon as the latest
        // toast matches; the assertion below then reports whatever toast was last shown.
        for (int i = 0; i < 50 && !failure.equals(ShadowToast.getTextOfLatestToast()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(failure, ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, screen.binding.O.getVisibility());
        assertTrue(screen.isFinishing());
        Map<String, Object> stored = FirebaseFirestore.getInstance().document("business/b1").get().getResult().getData();
        // "subscription" may be absent or null, while "currentPlanId" must not be present as a key
        // at all.
        assertNull(stored.get("subscription"));
        assertFalse(stored.containsKey("currentPlanId"));
    }

    /**
     * Subscribing in this reseller build (from the home screen's menu): without a reseller id the screen closes and opens
     * nothing; with one, the request goes to the reseller's WhatsApp and nothing is paid.
     */
    @Test
    public void resellerBuildHandsTheRequestToWhatsApp() {
        Context context = RuntimeEnvironment.getApplication();
        FirebaseFirestore.restart();
        FirebaseAuth.getInstance().signIn("u1", "owner@example.com", "Owner");
        // Map.of returns an immutable map, so it is copied into a HashMap before being written.
        Reff.business.S("b1").w(new HashMap<>(Map.of("name", "Corner Shop", "owner", "u1", "ownerEmail", "owner@example.com")));
        LocalSave.saveSelectedBusinessId(context, "b1");

        // No reseller id has been saved yet and no extras are given, so the screen must finish
        // without starting anything.
        SubscriptionActivity closed = Robolectric.buildActivity(SubscriptionActivity.class).setup().get();
        assertTrue(closed.isFinishing());
        assertNull(shadowOf(closed).getNextStartedActivity());

        // The reseller id and its WhatsApp number are saved before the home screen is built, so
        // the second start of the subscription screen sees them.
        LocalSave.setResellerId(context, "r1");
        Subscribe.saveResellerWhatsappContact(context, "r1", "919800000000");
        // From the home screen's menu, which has the business loaded.
        HomeBaseActivity home = Robolectric.buildActivity(HomeBaseActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // clickMenuItem returns true only if the menu item was found and handled.
        assertTrue(shadowOf(home).clickMenuItem(R.id.menu_subscription));
        SubscriptionActivity screen = Robolectric.buildActivity(SubscriptionActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        // The WhatsApp intent is the one the subscription screen started during its own setup.
        Intent whatsapp = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, whatsapp.getAction());
        Uri link = whatsapp.getData();
        assertEquals("api.whatsapp.com", link.getHost());
        assertEquals("919800000000", link.getQueryParameter("phone"));
        // Both the name and the email in the text match the fields written to b1 at the start of
        // the test.
        assertEquals("Requesting premium subscription for business: Corner Shop (email: owner@example.com)",
                link.getQueryParameter("text"));
        assertTrue(screen.isFinishing());
        Map<String, Object> stored = FirebaseFirestore.getInstance().document("business/b1").get().getResult().getData();
        assertNull(stored.get("subscription"));
        assertFalse(stored.containsKey("currentPlanId"));
    }

    /** An event logged while no user is signed in has no token to go with it: it is dropped without an error. */
    @Test
    public void eventLoggedSignedOutIsDropped() {
        FirebaseAuth.getInstance().signOut();
        // There is no assertion: the test passes as long as Create returns without throwing.
        new LogEvent().Create(RuntimeEnvironment.getApplication(), new HashMap<>(Map.of("eventName", "clickedMonthly")));
    }
}
