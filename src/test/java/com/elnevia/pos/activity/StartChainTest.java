package com.elnevia.pos.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.eldevio.pos.common.helper.LocalSave;
import com.eldevio.pos.main.activity.LandingBaseV2Activity;
import com.elnevia.cjbem.pos.R;
import com.elnevia.pos.fragment.ResellerIdInputFragment;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.synevik.stubserver.RestStubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The start chain: where SplashScreenActivity sends the user, and the reseller code screen
 * against the REST stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class StartChainTest {
    private static RestStubServer server;

    private Context context;

    @Before
    public void setUp() throws Exception {
        if (server == null) {
            server = RestStubServer.start();
        }
        context = RuntimeEnvironment.getApplication();
        signOut();
    }

    @After
    public void tearDown() {
        signOut();
    }

    @Test
    public void noSavedLanguageOpensInit() {
        Intent next = nextActivity(Robolectric.buildActivity(SplashScreenActivity.class).setup().get());
        assertEquals(InitActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void languagePickSavesItAndGoesOn() {
        InitActivity init = Robolectric.buildActivity(InitActivity.class).setup().get();
        idle();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView languages = picker.getListView();
        String english = Locale.ENGLISH.getDisplayLanguage(Locale.ENGLISH);
        int position = -1;
        for (int i = 0; i < languages.getAdapter().getCount(); i++) {
            if (english.equals(languages.getAdapter().getItem(i))) {
                position = i;
            }
        }
        assertTrue(position >= 0);
        languages.performItemClick(null, position, position);
        Intent next = nextActivity(init);
        assertEquals("en", LocalSave.getLangCode(init));
        assertEquals(SplashScreenActivity.class.getName(), next.getComponent().getClassName());
        Intent after = nextActivity(Robolectric.buildActivity(SplashScreenActivity.class).setup().get());
        assertEquals(LandingBaseV2Activity.class.getName(), after.getComponent().getClassName());
    }

    @Test
    public void signedOutOpensLanding() {
        LocalSave.saveLangCode(context, "en");
        Intent next = nextActivity(Robolectric.buildActivity(SplashScreenActivity.class).setup().get());
        assertEquals(LandingBaseV2Activity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void resellerIdAskedOpensResellerScreen() {
        signIn("start-user");
        LocalSave.saveLangCode(context, "en");
        LocalSave.setAskForResellerId(context, true);
        Intent next = nextActivity(Robolectric.buildActivity(SplashScreenActivity.class).setup().get());
        assertEquals(ResellerIdActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void resellerScreenRefusesEmptyCodeAndAcceptsKnownOne() {
        String uid = "reseller-user";
        signIn(uid);
        Map<String, Object> user = new HashMap<>();
        user.put("name", "Reseller User");
        FirebaseFirestore.getInstance().collection("users").document(uid).set(user);
        idle();
        LocalSave.setAskForResellerId(context, true);

        ResellerIdActivity activity = Robolectric.buildActivity(ResellerIdActivity.class).setup().get();
        idle();
        ResellerIdInputFragment fragment = (ResellerIdInputFragment)
                activity.getSupportFragmentManager().findFragmentById(R.id.container);
        assertNotNull(fragment);
        int before = server.getRequests().size();

        fragment.binding.g.setText("");
        fragment.binding.b.performClick();
        idle();
        assertNull(ShadowToast.getLatestToast());
        assertEquals(before, server.getRequests().size());

        fragment.binding.g.setText("elnv-1001");
        fragment.binding.b.performClick();
        Intent next = nextActivity(activity);
        assertEquals(SplashScreenActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(server.getRequests().contains("POST /verifyResellerCode"));
        assertEquals("rsl_1001", LocalSave.getResellerId(activity));
        assertFalse(LocalSave.shouldAskForResellerId(activity));
        Object[] saved = new Object[1];
        FirebaseFirestore.getInstance().collection("users").document(uid).get()
                .addOnSuccessListener(doc -> saved[0] = doc.getString("resellerId"));
        idle();
        assertEquals("rsl_1001", saved[0]);
    }

    private static void signIn(String uid) {
        System.setProperty("pos.auth.uid", uid);
        FirebaseAuth.reset();
    }

    private static void signOut() {
        System.clearProperty("pos.auth.uid");
        FirebaseAuth.reset();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the main looper and the background work (store, HTTP) run until an activity is started. */
    private static Intent nextActivity(Activity activity) {
        for (int i = 0; i < 100; i++) {
            idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        }
        throw new AssertionError("no activity was started");
    }
}
