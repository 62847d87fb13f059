/*
 * Drives the blocked-business flow end to end under Robolectric. The test sets up an in-memory
 * Firestore and a signed-in owner, then builds the home screen. It saves a block flag and runs the
 * block check against the home activity, then feeds the intent that check starts into a real
 * BusinessBlockActivity. The main looper is idled after each step because the screens post their
 * work to it. The last assertions read the device store and the home activity's finishing state.
 */
package com.eldevio.pos.common.activity;

import static com.elnevia.pos.TestSupport.map;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.eldevio.pos.common.helper.LocalSave;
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

import java.util.Map;

/** A blocked business opens the blocked screen over home; its "leave this business" button drops the business and leaves home. */
@RunWith(RobolectricTestRunner.class)
public class BusinessBlockActivityTest {

    @Test
    public void leaveButtonDropsTheBlockedBusiness() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Firestore is restarted before any record is given, so the business home loads is the one
        // this test supplies.
        FirebaseFirestore.restart();
        FirebaseAuth.getInstance().signIn("u1", "owner@example.com", "Owner");
        Reff.business.S("b1").w(map("oId", "b1", "name", "Corner Shop", "owner", "u1"));
        LocalSave.saveSelectedBusinessId(context, "b1");

        HomeBaseActivity home = Robolectric.buildActivity(HomeBaseActivity.class).setup().get();
        // Idling runs the work home posted to the main looper while loading, before the block is
        // raised.
        shadowOf(Looper.getMainLooper()).idle();
        // The flag is saved before the check so the check finds the business blocked. The check is
        // given the home activity, and the next started activity is read from home's shadow.
        Subscribe.saveBlock(context, true);
        Subscribe.isBusinessBlocked(home);
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(BusinessBlockActivity.class.getName(), open.getComponent().getClassName());

        // The block screen is built from the very intent home started, so it receives the same
        // extras.
        BusinessBlockActivity blocked = Robolectric.buildActivity(BusinessBlockActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        blocked.findViewById(R.id.common_leave_business_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Both effects of the leave button are checked: the saved business id reads null and home
        // is finishing.
        assertNull(LocalSave.getSelectedBusinessId(context));
        assertTrue(home.isFinishing());
    }
}
