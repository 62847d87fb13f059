/*
 * Drives the app's start screens under Robolectric and checks which activity each state leads to.
 * Each test sets up state first: the saved language, the reseller flag, the selected business,
 * documents written through FirebaseFirestore, and a signed-in uid passed through a system
 * property. It then builds an activity and uses nextActivity to run the main looper until that
 * activity starts its next Intent. The REST server is started on the first setUp and kept in a
 * static field, so every later test shares it and its request log. signOut runs before and after
 * each test so that no uid carries over.
 */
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
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.eldevio.pos.common.helper.LocalSave;
import com.eldevio.pos.common.helper.SyneVikGo;
import com.eldevio.pos.main.activity.HomeBaseActivity;
import com.eldevio.pos.main.activity.LandingBaseV2Activity;
import com.eldevio.pos.main.activity.OnboardingActivity;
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
    /**
     * Static because JUnit makes a new test instance per test method, so the server outlives each
     * instance; nothing here stops it.
     */
    private static RestStubServer server;

    /**
     * The Robolectric application, fetched again in each setUp.
     */
    private Context context;

    @Before
    public void setUp() throws Exception {
        // Only the first test starts the server; later tests reuse it, so request counts must be
        // compared with a snapshot taken in the test itself.
        if (server == null) {
            server = RestStubServer.start();
        }
        context = RuntimeEnvironment.getApplication();
        // Clears any uid an earlier test left in the system property, so each test starts signed
        // out unless it calls signIn.
        signOut();
    }

    @After
    public void tearDown() {
        // System properties live for the whole JVM, so the uid is cleared again after each test as
        // well.
        signOut();
    }

    /** The app's start sets up the help SDK's event receiver as Android 14 wants it, with its export flag. */
    @Test
    public void helpEventsReceiverIsRegisteredWithTheExportFlagChecked() {
        // With this property Robolectric checks each receiver registration for the export flag;
        // the test has no assertion and passes as long as init does not throw under the check.
        System.setProperty("robolectric.validateReceiverExportFlags", "true");
        try {
            SyneVikGo.INSTANCE.init(null, RuntimeEnvironment.getApplication());
        } finally {
            // Cleared in finally so the stricter check does not reach later tests, even when init
            // throws.
            System.clearProperty("robolectric.validateReceiverExportFlags");
        }
    }

    @Test
    public void noSavedLanguageOpensInit() {
        // No language has been saved, so the splash is expected to send the user to the language
        // screen first.
        Intent next = nextActivity(Robolectric.buildActivity(SplashScreenActivity.class).setup().get());
        assertEquals(InitActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void languagePickSavesItAndGoesOn() {
        InitActivity init = Robolectric.buildActivity(InitActivity.class).setup().get();
        // Lets the init screen post its language picker before the test reads the latest dialog.
        idle();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView languages = picker.getListView();
        // English's name as written in English is matched against the picker's items, so the test
        // does not depend on the order of the list.
        String english = Locale.ENGLISH.getDisplayLanguage(Locale.ENGLISH);
        int position = -1;
        // Scans every item; if several matched, the last index would win.
        for (int i = 0; i < languages.getAdapter().getCount(); i++) {
            if (english.equals(languages.getAdapter().getItem(i))) {
                position = i;
            }
        }
        assertTrue(position >= 0);
        // Clicks the row at that position the way a user tap would; no row view is passed.
        languages.performItemClick(null, position, position);
        Intent next = nextActivity(init);
        // The pick is stored as the code "en", and the init screen hands control back to the
        // splash.
        assertEquals("en", LocalSave.getLangCode(init));
        assertEquals(SplashScreenActivity.class.getName(), next.getComponent().getClassName());
        // A fresh splash now finds a saved language and, with no user signed in, moves on to the
        // landing screen.
        Intent after = nextActivity(Robolectric.buildActivity(SplashScreenActivity.class).setup().get());
        assertEquals(LandingBaseV2Activity.class.getName(), after.getComponent().getClassName());
    }

    @Test
    public void signedOutOpensLanding() {
        // A language is saved and setUp left no uid, so the splash skips the language screen and
        // sends a signed-out user to landing.
        LocalSave.saveLangCode(context, "en");
        Intent next = nextActivity(Robolectric.buildActivity(SplashScreenActivity.class).setup().get());
        assertEquals(LandingBaseV2Activity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void resellerIdAskedOpensResellerScreen() {
        // A signed-in user with the reseller flag set is sent to the reseller code screen before
        // any routing by business.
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
        // Gives the reseller screen a users/<uid> document, which the test later reads back to
        // check the saved reseller id.
        FirebaseFirestore.getInstance().collection("users").document(uid).set(user);
        // Runs the main looper so the store write's callbacks complete before the activity is
        // built.
        idle();
        LocalSave.setAskForResellerId(context, true);

        ResellerIdActivity activity = Robolectric.buildActivity(ResellerIdActivity.class).setup().get();
        idle();
        ResellerIdInputFragment fragment = (ResellerIdInputFragment)
                activity.getSupportFragmentManager().findFragmentById(R.id.container);
        assertNotNull(fragment);
        // Snapshot of the shared server's request log; the empty-code check compares against it
        // because earlier tests may already have added requests.
        int before = server.getRequests().size();

        // An empty entry must produce neither a toast nor a request to the server.
        fragment.binding.g.setText("");
        fragment.binding.b.performClick();
        idle();
        assertNull(ShadowToast.getLatestToast());
        assertEquals(before, server.getRequests().size());

        // A known code: "elnv-1001" is expected to come back as reseller id "rsl_1001", be saved
        // locally and on the user document, clear the ask flag, and restart the splash.
        fragment.binding.g.setText("elnv-1001");
        fragment.binding.b.performClick();
        Intent next = nextActivity(activity);
        assertEquals(SplashScreenActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(server.getRequests().contains("POST /verifyResellerCode"));
        assertEquals("rsl_1001", LocalSave.getResellerId(activity));
        assertFalse(LocalSave.shouldAskForResellerId(activity));
        // A one-slot array lets the listener hand back the field, since a lambda can only capture
        // effectively final locals.
        Object[] saved = new Object[1];
        FirebaseFirestore.getInstance().collection("users").document(uid).get()
                .addOnSuccessListener(doc -> saved[0] = doc.getString("resellerId"));
        // Runs the looper so the read's success listener fires before the assertion.
        idle();
        assertEquals("rsl_1001", saved[0]);
    }

    /** An unknown code is answered 404: the screen says the registration is pending and asks again later. */
    @Test
    public void unknownResellerCodeIsPending() throws Exception {
        signIn("pending-user");
        LocalSave.setAskForResellerId(context, true);
        ResellerIdActivity activity = Robolectric.buildActivity(ResellerIdActivity.class).setup().get();
        idle();
        ResellerIdInputFragment fragment = (ResellerIdInputFragment)
                activity.getSupportFragmentManager().findFragmentById(R.id.container);
        fragment.binding.g.setText("nope-0000");
        fragment.binding.b.performClick();
        String pending = context.getString(R.string.reseller_registration_pending);
        // The toast follows an HTTP round trip off the main thread, so this polls up to 100 times
        // with a 50 ms sleep, about 5 seconds, until the pending text shows; the assertion below
        // fails if it never does.
        for (int i = 0; i < 100 && !pending.equals(ShadowToast.getTextOfLatestToast()); i++) {
            Thread.sleep(50);
            idle();
        }
        assertEquals(pending, ShadowToast.getTextOfLatestToast());
        // No activity started, no reseller id saved and the flag still set, so the user is asked
        // again on the next start.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNull(LocalSave.getResellerId(activity));
        assertTrue(LocalSave.shouldAskForResellerId(activity));
    }

    /** Signed in, the splash routes by the business: selected → home, none at all → onboarding, some → pick one. */
    @Test
    public void signedInRoutesByBusiness() {
        String uid = "route-user";
        signIn(uid);
        LocalSave.saveLangCode(context, "en");

        // The user has no documents under users/<uid>/business yet, so the splash sends them to
        // onboarding.
        Intent next = nextActivity(Robolectric.buildActivity(SplashScreenActivity.class).setup().get());
        assertEquals(OnboardingActivity.class.getName(), next.getComponent().getClassName());

        // Linking one business without selecting it sends the splash to InitActivity, the screen
        // that offers businesses to pick from.
        Map<String, Object> link = new HashMap<>();
        link.put("oId", "route-shop");
        link.put("role", "owner");
        FirebaseFirestore.getInstance().collection("users").document(uid).collection("business")
                .document("route-shop").set(link);
        idle();
        next = nextActivity(Robolectric.buildActivity(SplashScreenActivity.class).setup().get());
        assertEquals(InitActivity.class.getName(), next.getComponent().getClassName());

        // With the business selected, the splash goes home and carries the "tab" extra over from
        // its own start intent.
        LocalSave.saveSelectedBusinessId(context, "route-shop");
        Intent start = new Intent(context, SplashScreenActivity.class).putExtra("tab", "more");
        next = nextActivity(Robolectric.buildActivity(SplashScreenActivity.class, start).setup().get());
        assertEquals(HomeBaseActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("more", next.getStringExtra("tab"));
        assertTrue(next.hasExtra("reports"));
        // The default of true means this only passes when the extra is actually present and false.
        assertFalse(next.getBooleanExtra("reports", true));
    }

    /** A "link" extra wins over every other route and is opened as a plain view intent. */
    @Test
    public void deepLinkIsOpenedFirst() {
        // A "link" extra alone decides the route here; this test sets no language and no user.
        Intent start = new Intent(context, SplashScreenActivity.class).putExtra("link", "https://example.com/r/1");
        Intent next = nextActivity(Robolectric.buildActivity(SplashScreenActivity.class, start).setup().get());
        // The started intent has ACTION_VIEW and carries the link as its data, rather than naming
        // a component of the app.
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertEquals("https://example.com/r/1", next.getDataString());
    }

    /** The landing screen gets the landing config of the saved language, or the English one when it has none. */
    @Test
    public void landingConfigFollowsTheLanguage() {
        // config/landing holds one map per language code: "hi" has a video and "en" does not.
        Map<String, Object> en = new HashMap<>();
        en.put("welcome_message", "Welcome");
        Map<String, Object> hi = new HashMap<>();
        hi.put("welcome_message", "Swagat");
        hi.put("quick_video", "https://example.com/v.mp4");
        Map<String, Object> landing = new HashMap<>();
        landing.put("en", en);
        landing.put("hi", hi);
        FirebaseFirestore.getInstance().collection("config").document("landing").set(landing);
        idle();

        // With "hi" saved, the fields of that language's map become extras on the landing intent.
        LocalSave.saveLangCode(context, "hi");
        Intent next = nextActivity(Robolectric.buildActivity(SplashScreenActivity.class).setup().get());
        assertEquals("Swagat", next.getStringExtra("welcome_message"));
        assertEquals("https://example.com/v.mp4", next.getStringExtra("quick_video"));

        // "fr" has no map, so the English map is used, and since it has no video the quick_video
        // extra is not set.
        LocalSave.saveLangCode(context, "fr");
        next = nextActivity(Robolectric.buildActivity(SplashScreenActivity.class).setup().get());
        assertEquals("Welcome", next.getStringExtra("welcome_message"));
        assertFalse(next.hasExtra("quick_video"));
    }

    /** Signed in with businesses but none selected, the init screen offers them; the pick is saved and the splash goes on. */
    @Test
    public void businessPickSavesItAndGoesOn() {
        String uid = "pick-user";
        signIn(uid);
        LocalSave.saveLangCode(context, "en");
        // The link under users/<uid>/business together with business/pick-shop, whose name the
        // pick list shows.
        Map<String, Object> link = new HashMap<>();
        link.put("oId", "pick-shop");
        link.put("role", "owner");
        FirebaseFirestore.getInstance().collection("users").document(uid).collection("business")
                .document("pick-shop").set(link);
        Map<String, Object> business = new HashMap<>();
        business.put("name", "Pick Shop");
        FirebaseFirestore.getInstance().collection("business").document("pick-shop").set(business);
        idle();

        InitActivity init = Robolectric.buildActivity(InitActivity.class).setup().get();
        idle();
        // The pick list sits in a dialog that is never laid out on screen; measuring and laying it
        // out makes the RecyclerView bind its rows, and without that step
        // findViewHolderForAdapterPosition returns null.
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.business_list);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        assertEquals("Pick Shop", ((TextView) row.itemView.findViewById(R.id.business_name)).getText().toString());
        row.itemView.performClick();

        Intent next = nextActivity(init);
        assertEquals(SplashScreenActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("pick-shop", LocalSave.getSelectedBusinessId(init));
        // Once the pick is saved, the next splash goes straight to the home screen.
        assertEquals(HomeBaseActivity.class.getName(),
                nextActivity(Robolectric.buildActivity(SplashScreenActivity.class).setup().get()).getComponent().getClassName());
    }

    private static void signIn(String uid) {
        // The uid reaches FirebaseAuth through this system property, and FirebaseAuth is reset
        // after every change; signIn and signOut keep the two steps together.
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
        // Up to 100 rounds of idling followed by a 50 ms sleep, about 5 seconds in all, so work on
        // background threads can post back to the main looper; getNextStartedActivity removes the
        // intent it returns, so each call gets the next one.
        for (int i = 0; i < 100; i++) {
            idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and stops waiting; the method then fails with the
                // AssertionError below.
                Thread.currentThread().interrupt();
                break;
            }
        }
        throw new AssertionError("no activity was started");
    }
}
