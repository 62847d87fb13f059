package com.eldevio.pos.staff.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.widget.EditText;

import com.elnevia.cjbem.pos.R;
import com.eldevio.pos.common.helper.LocalSave;
import com.eldevio.pos.common.helper.Reff;
import com.eldevio.pos.common.model.Business;
import com.eldevio.pos.common.singleton.StateValue;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.synevik.library.fo1;
import com.synevik.library.pn5;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

/** The staff list opens the add form; saving it adds the member (a helper by default) to the business's staff. */
@RunWith(RobolectricTestRunner.class)
public class StaffManagerActivityTest {

    @Test
    public void addsAStaffMember() {
        Context context = RuntimeEnvironment.getApplication();
        FirebaseFirestore.restart();
        FirebaseAuth.getInstance().signIn("u1", "owner@example.com", "Owner");
        Reff.business.S("b1").w(map("name", "Corner Shop", "owner", "u1"));
        LocalSave.saveSelectedBusinessId(context, "b1");
        Business business = new Business();
        business.setName("Corner Shop");
        business.setOwnerId("u1");
        business.setOwnerEmail("owner@example.com");
        StateValue.businessValue = business;

        StaffManagerActivity activity = Robolectric.buildActivity(StaffManagerActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.staff_view_K).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        ((EditText) activity.findViewById(R.id.staff_name)).setText("Asha");
        ((EditText) activity.findViewById(R.id.staff_email)).setText("asha@example.com");
        activity.findViewById(R.id.staff_save_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        pn5 staff = Reff.getBusinessStaff("b1").l().getResult();
        assertEquals(1, staff.size());
        fo1 member = staff.iterator().next();
        assertEquals("Asha", member.t("name"));
        assertEquals("asha@example.com", member.t("email"));
        assertEquals("helper", member.t("type"));
        assertEquals(1, activity.staffAccounts.size());
        assertTrue(activity.findViewById(R.id.staff_view_K).isShown());
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }
}
