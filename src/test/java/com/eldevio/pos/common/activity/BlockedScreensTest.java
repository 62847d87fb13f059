/*
 * Each test builds the home screen for user u1 through startHome. startHome writes business b1,
 * owned by u0, with the given blocked and allowFreePlan flags, plus u1's membership document with
 * the given role, then waits for StateValue.businessValue to be filled. The helper next polls for
 * the activity the home screen starts, and the test builds that screen from the returned intent to
 * press its leave or upgrade controls. A leave button counts as working when the selected business
 * id reads back null and the home screen is finishing.
 */
package com.eldevio.pos.common.activity;

import static com.elnevia.pos.TestSupport.map;
import static com.elnevia.pos.TestSupport.pressMoreTile;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.eldevio.pos.common.helper.LocalSave;
import com.eldevio.pos.common.helper.Reff;
import com.eldevio.pos.common.singleton.StateValue;
import com.eldevio.pos.business.activity.SubscriptionActivity;
import com.eldevio.pos.main.activity.HomeBaseActivity;
import com.eldevio.pos.staff.activity.StaffManagerActivity;
import com.elnevia.cjbem.pos.R;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

/**
 * The business's init info, which the home screen asks of the callable as it starts,
 * opens the staff-removed screen for a staff member of a business with a user limit, the
 * business-blocked screen for a blocked business, and the user-blocked screen when the free plan is
 * not allowed; each screen's leave button drops the business and leaves home. The free plan's user
 * limit turns the owner's add-staff into the upgrade prompt, which opens the plans.
 */
@RunWith(RobolectricTestRunner.class)
public class BlockedScreensTest {

    @Test
    public void staffOfALimitedBusinessIsSentToTheStaffScreen() throws Exception {
        // Staff role, business not blocked and free plan allowed.
        HomeBaseActivity home = startHome("staff", false, true);
        Intent open = next(home);
        assertEquals(StaffBlockActivity.class.getName(), open.getComponent().getClassName());

        StaffBlockActivity blocked = Robolectric.buildActivity(StaffBlockActivity.class, open).setup().get();
        String message = ((TextView) blocked.findViewById(R.id.business_block_message_text)).getText().toString();
        assertTrue(message, message.contains("Corner Shop") && message.contains("owner@example.com"));
        blocked.findViewById(R.id.common_view_b0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Leaving must clear the saved business selection as well as close the home screen.
        assertNull(LocalSave.getSelectedBusinessId(home));
        assertTrue(home.isFinishing());
    }

    @Test
    public void noFreePlanSendsTheUserToTheBlockedScreen() throws Exception {
        // Owner role with allowFreePlan false, so the user-blocked screen is expected instead of
        // the staff one.
        HomeBaseActivity home = startHome("owner", false, false);
        Intent open = next(home);
        assertEquals(BlockedActivity.class.getName(), open.getComponent().getClassName());

        BlockedActivity blocked = Robolectric.buildActivity(BlockedActivity.class, open).setup().get();
        blocked.findViewById(R.id.common_leave_business_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(blocked.isFinishing());
        assertNull(LocalSave.getSelectedBusinessId(home));
        assertTrue(home.isFinishing());
    }

    @Test
    public void blockedBusinessIsSentToTheBusinessBlockedScreen() throws Exception {
        HomeBaseActivity home = startHome("owner", true, true);
        // Only the screen that gets opened is checked for a blocked business; its leave button is
        // not pressed.
        assertEquals(BusinessBlockActivity.class.getName(), next(home).getComponent().getClassName());
    }

    @Test
    public void staffLimitPromptOpensThePlans() throws Exception {
        // Same owner setup as a normal business with the free plan allowed.
        HomeBaseActivity home = startHome("owner", false, true);
        pressMoreTile(home, "staff");
        StaffManagerActivity staff = Robolectric.buildActivity(StaffManagerActivity.class, next(home)).setup().get();
        staff.findViewById(R.id.staff_view_K).performClick();
        // X0 is clicked in the newest dialog, which is the prompt shown after the add-staff click;
        // the started intent is then read through next(home).
        ShadowDialog.getLatestDialog().findViewById(R.id.common_view_X0).performClick();
        assertEquals(SubscriptionActivity.class.getName(), next(home).getComponent().getClassName());
    }

    /** The home screen of business b1 ("blocked" and "allowFreePlan" as given) for u1 in the given role, the store's free plan in force. */
    private static HomeBaseActivity startHome(String role, boolean blocked, boolean freePlan) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        FirebaseFirestore.restart();
        // u1 signs in while b1's owner field names u0, so u1 is never the recorded owner whatever
        // role it is given.
        FirebaseAuth.getInstance().signIn("u1", "staff@example.com", "Staff");
        Reff.business.S("b1").w(map("oId", "b1", "name", "Corner Shop", "owner", "u0",
                "ownerEmail", "owner@example.com", "blocked", blocked, "allowFreePlan", freePlan));
        // The membership document under users/u1 carries the role under test.
        FirebaseFirestore.getInstance().document("users/u1/business/b1").set(map("oId", "b1", "role", role));
        LocalSave.saveSelectedBusinessId(context, "b1");
        // Cleared so the loop below can tell when the home screen has loaded b1.
        StateValue.businessValue = null;
        HomeBaseActivity home = Robolectric.buildActivity(HomeBaseActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Waits up to 100 rounds of 20 ms, about two seconds; if the business never loads, the
        // home screen is still returned and the later assertions fail.
        for (int i = 0; i < 100 && StateValue.businessValue == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return home;
    }

    private static Intent next(HomeBaseActivity home) throws InterruptedException {
        // Each round idles the main looper before asking for a started intent, so starts posted to
        // the looper are recorded first; after 100 rounds of 20 ms it gives up with an
        // AssertionError.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent started = shadowOf(home).getNextStartedActivity();
            if (started != null) {
                return started;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("no screen was opened");
    }
}
