/*
 * Drives the onboarding activity under Robolectric through its fragment steps and checks what ends
 * up in Firestore and in LocalSave. Each test builds the activity and drains the main looper with
 * idle() after every tap, so posted work and fragment transactions run before the next step is
 * read. The current step is read through current(), which returns the fragment in the container
 * with id ws5.R. setUp sets the uid and email properties before resetting auth and restarting
 * Firestore, and tearDown clears them again, so no test starts with another test's identity.
 */
package com.eldevio.pos.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.eldevio.pos.common.dialog.SingleInputDialog;
import com.eldevio.pos.common.helper.LocalSave;
import com.eldevio.pos.common.helper.Reff;
import com.eldevio.pos.main.fragment.onboarding.BusinessBasicDetailsFragment;
import com.eldevio.pos.main.fragment.onboarding.BusinessLocationDetailsFragment;
import com.eldevio.pos.main.fragment.onboarding.SkipOnboardingTutorialDialog;
import com.elnevia.pos.activity.SplashScreenActivity;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.DocumentSnapshot;
import com.synevik.library.ws5;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** A signed-in user with no business creates the first business through onboarding. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {

    @Before
    public void setUp() {
        // Both properties are set before the resets run, and tearDown clears the same two, so
        // every test starts from the same uid and email.
        System.setProperty("pos.auth.uid", "u1");
        System.setProperty("pos.auth.email", "owner@example.com");
        FirebaseAuth.reset();
        FirebaseFirestore.restart();
    }

    @After
    public void tearDown() {
        System.clearProperty("pos.auth.uid");
        System.clearProperty("pos.auth.email");
        FirebaseAuth.reset();
    }

    @Test
    public void firstBusinessIsWrittenAndSelected() {
        // setup() takes the activity through create, start and resume. The idle() that follows
        // runs the work the first step posts, so current() can find that step.
        OnboardingActivity activity = Robolectric.buildActivity(OnboardingActivity.class).setup().get();
        idle();

        // name and type
        BusinessBasicDetailsFragment basic = (BusinessBasicDetailsFragment) current(activity);
        // The layout flag decides which of the two bindings holds the choice group. Checking that
        // group's first child picks the first option in either layout.
        basic.binding.k.setText("Corner Shop");
        (basic.isNewLayoutEnabled() ? basic.binding.c : basic.binding.d).check(
                (basic.isNewLayoutEnabled() ? basic.binding.c : basic.binding.d).getChildAt(0).getId());
        // The click only leads to the next step once the looper is drained, which is why idle()
        // runs before the cast below.
        basic.binding.b.performClick();
        idle();

        // country, time zone and currency, then save
        BusinessLocationDetailsFragment location = (BusinessLocationDetailsFragment) current(activity);
        // Country, time zone and currency are set through the fragment's setters rather than
        // through its pickers.
        location.setCountry("India", "IN");
        location.setTimezone("Asia/Kolkata");
        location.setCurrency("INR");
        location.binding.b.performClick();
        idle();

        // The selected id is read back from LocalSave. A null here means the business was never
        // selected, even if its document was written.
        String id = LocalSave.getSelectedBusinessId(activity);
        assertNotNull(id);
        // getResult() is called without waiting, so the preceding idle() must already have
        // completed the read.
        DocumentSnapshot business = Reff.business.S(id).l().getResult();
        assertTrue(business.exists());
        assertEquals("Corner Shop", business.getString("name"));
        assertEquals("Asia/Kolkata", business.getString("timezone"));
        // The user's link document, under the same id as the business, must carry role owner and
        // name the business in oId.
        DocumentSnapshot link = Reff.getUserBusiness(activity).S(id).l().getResult();
        assertEquals("owner", link.getString("role"));
        assertEquals(id, link.getString("oId"));
    }

    /** Leaving the location step before its writes finish still selects the new business in its currency. */
    @Test
    public void businessSavedAfterTheScreenIsLeftIsStillSelected() {
        // The controller is kept so that the test can end the activity's lifecycle by hand.
        ActivityController<OnboardingActivity> controller = Robolectric.buildActivity(OnboardingActivity.class).setup();
        OnboardingActivity activity = controller.get();
        idle();
        BusinessBasicDetailsFragment basic = (BusinessBasicDetailsFragment) current(activity);
        basic.binding.k.setText("Corner Shop");
        (basic.isNewLayoutEnabled() ? basic.binding.c : basic.binding.d).check(
                (basic.isNewLayoutEnabled() ? basic.binding.c : basic.binding.d).getChildAt(0).getId());
        basic.binding.b.performClick();
        idle();
        BusinessLocationDetailsFragment location = (BusinessLocationDetailsFragment) current(activity);
        location.setCountry("India", "IN");
        location.setTimezone("Asia/Kolkata");
        // USD is not India's currency. The final assertion therefore shows that the currency
        // picked on this step is the one saved, not one taken from the country.
        location.setCurrency("USD");

        location.binding.b.performClick();
        // The activity is paused, stopped and destroyed before idle(), so the save's queued work
        // can only run after the screen is gone. The test passes only if that work still selects
        // the business and stores its currency.
        controller.pause().stop().destroy();
        idle();

        String id = LocalSave.getSelectedBusinessId(activity);
        assertNotNull(id);
        assertEquals("Corner Shop", Reff.business.S(id).l().getResult().getString("name"));
        assertEquals("USD", LocalSave.getcurrencyCode(activity));
    }

    /** Back does nothing before the first business; after it, back offers to skip the tutorial, which opens home. */
    @Test
    public void backSkipsTheTutorialOnlyOnceABusinessExists() {
        OnboardingActivity activity = Robolectric.buildActivity(OnboardingActivity.class).setup().get();
        idle();
        // With no business saved yet, back must neither show the skip dialog nor finish the
        // activity.
        activity.onBackPressed();
        idle();
        assertTrue(activity.getSupportFragmentManager().getFragments().stream()
                .noneMatch(f -> f instanceof SkipOnboardingTutorialDialog));
        assertFalse(activity.isFinishing());

        // Saving the id b1 is enough for the second back press to offer the skip dialog. No
        // business document is written for it.
        LocalSave.saveSelectedBusinessId(activity, "b1");
        activity.onBackPressed();
        idle();
        SkipOnboardingTutorialDialog skip = (SkipOnboardingTutorialDialog) activity.getSupportFragmentManager()
                .getFragments().stream().filter(f -> f instanceof SkipOnboardingTutorialDialog).findFirst().get();
        // This click must start HomeBaseActivity and finish onboarding.
        skip.binding.c.performClick();
        idle();
        assertEquals(HomeBaseActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    /** The first step's logout, once confirmed, signs out, drops the selected business and restarts at the splash. */
    @Test
    public void logoutSignsOutAndRestartsTheRoute() throws Exception {
        OnboardingActivity activity = Robolectric.buildActivity(OnboardingActivity.class).setup().get();
        idle();
        LocalSave.saveSelectedBusinessId(activity, "b1");
        BusinessBasicDetailsFragment basic = (BusinessBasicDetailsFragment) current(activity);
        // The click opens a confirmation dialog. Its positive button confirms the logout.
        basic.binding.j.performClick();
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The restart is not recorded at once, so the loop polls. It runs up to 100 rounds of a 20
        // ms sleep and a looper drain, about 2 seconds in all, and stops at the first recorded
        // start. If none comes, next stays null and the assertion below throws.
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(20);
            idle();
            next = shadowOf(activity).getNextStartedActivity();
        }
        assertEquals(SplashScreenActivity.class.getName(), next.getComponent().getClassName());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertNull(LocalSave.getSelectedBusinessId(activity));
    }

    /** Rotating the screen while the other-type input is open leaves no input open that has no one to deliver to. */
    @Test
    public void otherTypeInputClosesWhenTheScreenIsRecreated() {
        ActivityController<OnboardingActivity> controller = Robolectric.buildActivity(OnboardingActivity.class).setup();
        idle();
        // Checking the n or m child, chosen by the layout flag, instead of the first child opens a
        // SingleInputDialog. The first assertion after idle() requires that dialog to be open.
        BusinessBasicDetailsFragment basic = (BusinessBasicDetailsFragment) current(controller.get());
        (basic.isNewLayoutEnabled() ? basic.binding.c : basic.binding.d).check(
                (basic.isNewLayoutEnabled() ? basic.binding.n : basic.binding.m).getId());
        idle();
        assertFalse(inputDialogs(controller.get()).isEmpty());

        // recreate() destroys and rebuilds the activity, and the fragment manager restores the
        // fragments it held. Any restored input dialog must have a listener again. An empty list
        // also passes, because allMatch is true when there are no elements.
        controller.recreate();
        idle();
        assertTrue(inputDialogs(controller.get()).stream().allMatch(dialog -> dialog.listener != null));
    }

    /**
     * Collects every SingleInputDialog among the activity's top-level fragments. Child fragments
     * are not searched.
     */
    private static List<SingleInputDialog> inputDialogs(OnboardingActivity activity) {
        return activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SingleInputDialog).map(f -> (SingleInputDialog) f).collect(Collectors.toList());
    }

    /**
     * Returns the fragment now in the container with id ws5.R, or null if that container is empty.
     */
    private static Fragment current(OnboardingActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(ws5.R);
    }

    /**
     * Runs the tasks already due on the main looper. Delayed tasks that fall due later are not
     * run.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
