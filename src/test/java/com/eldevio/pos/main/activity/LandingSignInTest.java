package com.eldevio.pos.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.elnevia.pos.activity.ResellerIdActivity;
import com.elnevia.pos.activity.SplashScreenActivity;
import com.eldevio.pos.common.helper.LocalSave;
import com.firebase.ui.auth.StandInSignInActivity;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.synevik.library.ws5;
import com.synevik.stubserver.RestStubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Signed out, the landing screen's sign-in button opens the sign-in screen; its result writes
 * the user record and sends the user back through the splash, which then routes by the businesses.
 */
@RunWith(RobolectricTestRunner.class)
public class LandingSignInTest {

    private static RestStubServer server;

    @Before
    public void setUp() throws Exception {
        if (server == null) {
            server = RestStubServer.start();
        }
        System.setProperty("pos.auth.uid", "landing-user");
        System.setProperty("pos.auth.email", "landing@example.com");
        System.setProperty("pos.auth.name", "Landing User");
        FirebaseAuth.reset();
        FirebaseAuth.getInstance().signOut();
    }

    @After
    public void tearDown() {
        System.clearProperty("pos.auth.uid");
        System.clearProperty("pos.auth.email");
        System.clearProperty("pos.auth.name");
        FirebaseAuth.reset();
    }

    /** A new user of this reseller build, with no reseller id anywhere, is asked for a reseller code next. */
    @Test
    public void signInWritesTheUserAndRestartsTheRoute() throws Exception {
        LandingBaseV2Activity landing = signIn();
        Intent next = routeFrom(landing);
        assertEquals(SplashScreenActivity.class.getName(), next.getComponent().getClassName());

        Task<? extends DocumentSnapshot> read = FirebaseFirestore.getInstance().document("users/landing-user").get();
        shadowOf(Looper.getMainLooper()).idle();
        DocumentSnapshot user = read.getResult();
        assertTrue(user.exists());
        assertEquals("landing@example.com", user.getString("email"));
        assertEquals("Landing User", user.getString("name"));
        assertEquals("landing-user", user.getString("oId"));
        assertTrue(LocalSave.shouldAskForResellerId(landing));

        LocalSave.saveLangCode(landing, "en");
        Intent after = routeFrom(Robolectric.buildActivity(SplashScreenActivity.class, next).setup().get());
        assertEquals(ResellerIdActivity.class.getName(), after.getComponent().getClassName());
    }

    /** A returning user whose record holds a reseller id keeps it: it is saved here and the splash goes on to onboarding. */
    @Test
    public void returningUserKeepsTheResellerOnTheRecord() throws Exception {
        Map<String, Object> record = new HashMap<>();
        record.put("name", "Landing User");
        record.put("resellerId", "rsl_2002");
        FirebaseFirestore.getInstance().document("users/landing-user").set(record);
        LandingBaseV2Activity landing = signIn();
        Intent next = routeFrom(landing);
        assertEquals("rsl_2002", LocalSave.getResellerId(landing));
        assertFalse(LocalSave.shouldAskForResellerId(landing));

        LocalSave.saveLangCode(landing, "en");
        Intent after = routeFrom(Robolectric.buildActivity(SplashScreenActivity.class, next).setup().get());
        assertEquals(OnboardingActivity.class.getName(), after.getComponent().getClassName());
    }

    /** Taps the sign-in button and hands the stand-in sign-in screen's result back to the landing screen. */
    private static LandingBaseV2Activity signIn() {
        LandingBaseV2Activity landing = Robolectric.buildActivity(LandingBaseV2Activity.class).setup().get();
        landing.findViewById(ws5.I2).performClick();
        ShadowActivity.IntentForResult signIn = shadowOf(landing).getNextStartedActivityForResult();
        assertEquals(StandInSignInActivity.class.getName(), signIn.intent.getComponent().getClassName());

        StandInSignInActivity screen = Robolectric.buildActivity(StandInSignInActivity.class, signIn.intent).setup().get();
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        shadowOf(landing).receiveResult(signIn.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        return landing;
    }

    /** The next screen the activity starts, once the store and the background work have answered. */
    private static Intent routeFrom(Activity activity) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("no screen was started");
    }
}
