/*
 * Runs the parallel-login warning both ways from one trigger. Home is built with a signed-in owner
 * and a selected business, then the user record is given a different lastLoginDeviceId, and home
 * should start the warning. That single intent builds the warning screen twice. The first
 * instance's finish button must leave the session and business intact; the second instance's
 * log-out button must then remove the user, the saved id, home's held business and the
 * syncTestDummy record, and finish home. Because both screens share process state, the second
 * starts where the first left off.
 */
package com.eldevio.pos.common.activity;

import static com.elnevia.pos.TestSupport.map;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.eldevio.pos.common.activity.ui.main.WarnParallelLoginActivity;
import com.eldevio.pos.common.helper.LocalSave;
import com.eldevio.pos.common.helper.Reff;
import com.eldevio.pos.main.activity.HomeBaseActivity;
import com.elnevia.cjbem.pos.R;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

/**
 * The home screen opens the parallel-login warning when another device signs in to the account;
 * "continue here" only closes it, "log out here" signs this device out, drops the selected
 * business and leaves home.
 */
@RunWith(RobolectricTestRunner.class)
public class WarnParallelLoginActivityTest {

    @Test
    public void continueKeepsTheSessionAndLogOutEndsIt() {
        Context context = RuntimeEnvironment.getApplication();
        FirebaseFirestore.restart();
        FirebaseAuth.getInstance().signIn("u1", "owner@example.com", "Owner");
        Map<String, Object> business = new HashMap<>();
        business.put("oId", "b1");
        business.put("name", "Corner Shop");
        business.put("owner", "u1");
        Reff.business.S("b1").w(business);
        LocalSave.saveSelectedBusinessId(context, "b1");

        HomeBaseActivity home = Robolectric.buildActivity(HomeBaseActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // No activity started at load, so the warning checked below can come only from the later
        // device-id change.
        assertNull(shadowOf(home).getNextStartedActivity());
        // Another device signs in to this account: sign-in writes its id on the user's record.
        Reff.users.S("u1").w(map("lastLoginDeviceId", "other-phone"));
        // Idling lets home react on the main looper to the changed user record.
        shadowOf(Looper.getMainLooper()).idle();
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(WarnParallelLoginActivity.class.getName(), open.getComponent().getClassName());

        WarnParallelLoginActivity stay = Robolectric.buildActivity(WarnParallelLoginActivity.class, open).setup().get();
        stay.findViewById(R.id.common_finish_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Finishing while the user and the business id remain shows that this button only closed
        // the screen.
        assertTrue(stay.isFinishing());
        assertNotNull(FirebaseAuth.getInstance().getCurrentUser());
        assertEquals("b1", LocalSave.getSelectedBusinessId(context));

        WarnParallelLoginActivity leave = Robolectric.buildActivity(WarnParallelLoginActivity.class, open).setup().get();
        leave.findViewById(R.id.common_view_b0).performClick();
        // Log-out may take several posted steps, so the looper is idled up to 20 times, stopping
        // once the screen finishes.
        for (int i = 0; i < 20 && !leave.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(leave.isFinishing());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertNull(LocalSave.getSelectedBusinessId(context));
        // Beyond the saved id, the business held in home's repository must also read null after
        // log-out.
        assertNull(home.businessRepo.getBusiness().getValue());
        assertFalse(FirebaseFirestore.getInstance().document("syncTestDummy/u1").get().getResult().exists());
        assertTrue(home.isFinishing());
    }
}
