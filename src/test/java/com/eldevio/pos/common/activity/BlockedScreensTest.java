package com.eldevio.pos.common.activity;

import static com.elnevia.pos.TestSupport.map;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.eldevio.pos.common.helper.FirebaseFunctionsReff;
import com.eldevio.pos.common.helper.LocalSave;
import com.eldevio.pos.common.helper.Reff;
import com.eldevio.pos.common.helper.Subscribe;
import com.eldevio.pos.common.singleton.StateValue;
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

/**
 * Job 8: the business's init info (the callable the app asks) opens the staff-removed screen for a
 * staff member of a business with a user limit, and the user-blocked screen when the free plan is
 * not allowed; each screen's leave button drops the business and leaves home.
 */
@RunWith(RobolectricTestRunner.class)
public class BlockedScreensTest {

    @Test
    public void staffOfALimitedBusinessIsSentToTheStaffScreen() throws Exception {
        HomeBaseActivity home = startHome("staff");
        FirebaseFirestore.getInstance().document("config/basic").update("freePlan", map("users", 1));
        FirebaseFunctionsReff.getBusinessInitInfo(map("businessId", "b1"), home, null);
        Intent open = next(home);
        assertEquals(StaffBlockActivity.class.getName(), open.getComponent().getClassName());

        StaffBlockActivity blocked = Robolectric.buildActivity(StaffBlockActivity.class, open).setup().get();
        String message = ((TextView) blocked.findViewById(R.id.business_block_message_text)).getText().toString();
        assertTrue(message, message.contains("Corner Shop") && message.contains("owner@example.com"));
        blocked.findViewById(R.id.common_view_b0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(LocalSave.getSelectedBusinessId(home));
        assertTrue(home.isFinishing());
    }

    @Test
    public void noFreePlanSendsTheUserToTheBlockedScreen() throws Exception {
        HomeBaseActivity home = startHome("owner");
        Subscribe.saveBusinessInitInfoV2(map("entitlement", map("items", -1, "reports", -1, "users", 1, "sf_items", -1),
                "allowFreePlan", false, "limitType", "hard", "currentPlanId", "free", "currentAddOnIds", new java.util.ArrayList<>()), home);
        Intent open = next(home);
        assertEquals(BlockedActivity.class.getName(), open.getComponent().getClassName());

        BlockedActivity blocked = Robolectric.buildActivity(BlockedActivity.class, open).setup().get();
        blocked.findViewById(R.id.common_leave_business_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(blocked.isFinishing());
        assertNull(LocalSave.getSelectedBusinessId(home));
        assertTrue(home.isFinishing());
    }

    private static HomeBaseActivity startHome(String role) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        FirebaseFirestore.restart();
        FirebaseAuth.getInstance().signIn("u1", "staff@example.com", "Staff");
        Reff.business.S("b1").w(map("oId", "b1", "name", "Corner Shop", "owner", "u0",
                "ownerEmail", "owner@example.com"));
        FirebaseFirestore.getInstance().document("users/u1/business/b1").set(map("oId", "b1", "role", role));
        LocalSave.saveSelectedBusinessId(context, "b1");
        StateValue.businessValue = null;
        HomeBaseActivity home = Robolectric.buildActivity(HomeBaseActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < 100 && StateValue.businessValue == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        while (shadowOf(home).getNextStartedActivity() != null) { }
        return home;
    }

    private static Intent next(HomeBaseActivity home) throws InterruptedException {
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
