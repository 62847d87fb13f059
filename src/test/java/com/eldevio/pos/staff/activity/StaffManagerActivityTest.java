/*
 * Robolectric tests for the staff manager screen, each starting from seed(), which restarts
 * Firestore, signs in as u1 and puts business b1 both in Firestore and in StateValue.businessValue
 * with the same owner. Tests click views by id and call idle() after each click so queued
 * main-looper work runs. They then check the staff collection read back through Reff, along with
 * the activity's staffAccounts and demoStaffId fields. Only the first test reaches the screen from
 * the home screen's More tile; the others build StaffManagerActivity directly.
 */
package com.eldevio.pos.staff.activity;

import static com.elnevia.pos.TestSupport.pressMoreTile;
import static com.elnevia.pos.TestSupport.map;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.elnevia.cjbem.pos.R;
import com.eldevio.pos.common.helper.LocalSave;
import com.eldevio.pos.common.helper.Reff;
import com.eldevio.pos.common.helper.Subscribe;
import com.eldevio.pos.common.model.Business;
import com.eldevio.pos.common.singleton.StateValue;
import com.eldevio.pos.main.activity.HomeBaseActivity;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/**
 * The More tab's staff tile opens the staff list: its add form adds a member (a helper by default), a row reopens the
 * form with the member's role and permissions, and once the plan's staff limit is reached the form stays shut. The
 * support account is kept off the list and can be removed.
 */
@RunWith(RobolectricTestRunner.class)
public class StaffManagerActivityTest {

    /**
     * Application context, used for the local business selection and, in the limit test, for the
     * stored subscription limits.
     */
    private Context context;

    @Before
    public void seed() {
        context = RuntimeEnvironment.getApplication();
        // Runs first in every test, before sign-in and the seed writes below.
        FirebaseFirestore.restart();
        // The uid u1 matches the owner written for b1 and the owner id set on the in-memory
        // business, so the session, the stored business and StateValue agree on the owner.
        FirebaseAuth.getInstance().signIn("u1", "owner@example.com", "Owner");
        Reff.business.S("b1").w(map("name", "Corner Shop", "owner", "u1"));
        // Points the local selection at b1, the id whose staff collection every test reads back.
        LocalSave.saveSelectedBusinessId(context, "b1");
        Business business = new Business();
        business.setName("Corner Shop");
        business.setOwnerId("u1");
        business.setOwnerEmail("owner@example.com");
        // StateValue.businessValue is static, so it is reassigned before each test rather than
        // kept from the previous one.
        StateValue.businessValue = business;
    }

    @Test
    public void moreTileOpensTheListWhoseFormAddsAMember() {
        // A plan with room for staff: the free plan of the store's config leaves the business to its owner.
        FirebaseFirestore.getInstance().document("config/basic").update("freePlan.users", -1);
        // setup() takes the activity through create, start and resume, so the More tile exists
        // before it is pressed.
        ActivityController<HomeBaseActivity> home = Robolectric.buildActivity(HomeBaseActivity.class).setup();
        idle();
        pressMoreTile(home.get(), "staff");
        // Pressing the tile only records the started intent here, and the test builds the staff
        // screen from that intent itself.
        Intent started = shadowOf(home.get()).getNextStartedActivity();
        assertEquals(StaffManagerActivity.class.getName(), started.getComponent().getClassName());
        // Home is destroyed before the staff screen is built from the same intent, so only one
        // activity is live.
        home.destroy();

        StaffManagerActivity activity = Robolectric.buildActivity(StaffManagerActivity.class, started).setup().get();
        idle();
        activity.findViewById(R.id.staff_view_K).performClick();
        idle();
        activity.findViewById(R.id.staff_save_button).performClick();
        // Saving with an empty name shows this toast; name and email are filled only afterwards,
        // and exactly one member is expected in the end.
        assertEquals("Please enter a name", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.staff_name)).setText("Asha");
        ((EditText) activity.findViewById(R.id.staff_email)).setText("asha@example.com");
        activity.findViewById(R.id.staff_save_button).performClick();
        idle();

        QuerySnapshot staff = Reff.getBusinessStaff("b1").l().getResult();
        assertEquals(1, staff.size());
        DocumentSnapshot member = staff.iterator().next();
        assertEquals("Asha", member.getString("name"));
        assertEquals("asha@example.com", member.getString("email"));
        // No role was picked on the form, so helper is the type stored by default.
        assertEquals("helper", member.getString("type"));
        assertEquals(1, activity.staffAccounts.size());
        // The add control is visible again once the save has finished.
        assertTrue(activity.findViewById(R.id.staff_view_K).isShown());
    }

    @Test
    public void rowRestoresThePermissionsAndSavesTheChange() throws InterruptedException {
        // Seeded with type custom and two permissions set true; discount is absent, and the form
        // must show it unchecked.
        Reff.getBusinessStaff("b1").S("s1").w(map("id", "s1", "name", "Ravi", "email", "ravi@example.com",
                "type", "custom", "customerView", true, "report", true));
        StaffManagerActivity activity = Robolectric.buildActivity(StaffManagerActivity.class).setup().get();
        idle();
        RecyclerView list = activity.findViewById(R.id.staff_staff_list);
        // The list is measured and laid out by hand at 1080 by 2000; until it is,
        // findViewHolderForAdapterPosition(0) returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 2000);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        EditText name = activity.findViewById(R.id.staff_name);
        // Polls up to 100 rounds, sleeping 20 ms and draining the main looper each time (about 2 s
        // at most), until the name field is filled, so work finishing off the main thread can post
        // back between rounds.
        for (int i = 0; i < 100 && name.getText().length() == 0; i++) {
            Thread.sleep(20);
            idle();
        }

        assertEquals("Ravi", name.getText().toString());
        // An existing member's email is shown but cannot be edited.
        assertFalse(activity.findViewById(R.id.staff_email).isEnabled());
        // The stored type custom is shown as staff_view_U being checked.
        assertTrue(((RadioButton) activity.findViewById(R.id.staff_view_U)).isChecked());
        assertTrue(checkbox(activity, R.id.staff_customer_view).isChecked());
        assertTrue(checkbox(activity, R.id.staff_report).isChecked());
        assertFalse(checkbox(activity, R.id.staff_discount).isChecked());
        // expenses imply adding them
        checkbox(activity, R.id.staff_expense).setChecked(true);
        // Checking expense also checks expenseAdd and disables it, so both are stored true below.
        assertTrue(checkbox(activity, R.id.staff_expense_add).isChecked());
        assertFalse(checkbox(activity, R.id.staff_expense_add).isEnabled());
        activity.findViewById(R.id.staff_save_button).performClick();
        idle();

        QuerySnapshot staff = Reff.getBusinessStaff("b1").l().getResult();
        assertEquals(1, staff.size());
        DocumentSnapshot member = staff.iterator().next();
        // The save keeps document id s1 instead of adding a member, so the count stays at 1.
        assertEquals("s1", member.getId());
        assertEquals("custom", member.getString("type"));
        assertEquals(Boolean.TRUE, member.get("expense"));
        assertEquals(Boolean.TRUE, member.get("expenseAdd"));
        assertEquals(Boolean.TRUE, member.get("customerView"));
        assertEquals(Boolean.TRUE, member.get("report"));
        // discount was missing from the seed yet is stored as false, so the save writes the
        // unchecked boxes too.
        assertEquals(Boolean.FALSE, member.get("discount"));
    }

    @Test
    public void reachedStaffLimitKeepsTheFormShut() {
        // A user limit of 2 with the hard limit on, together with the one seeded member, is the
        // state in which the banner must show.
        Subscribe.saveLimits(context, 2, Subscribe.USER);
        Subscribe.saveHardLimit(context, true);
        Reff.getBusinessStaff("b1").S("s1").w(map("id", "s1", "name", "Ravi", "type", "helper"));

        StaffManagerActivity activity = Robolectric.buildActivity(StaffManagerActivity.class).setup().get();
        idle();
        assertTrue(activity.findViewById(R.id.staff_limit_banner_button).isShown());
        activity.findViewById(R.id.staff_view_K).performClick();
        idle();

        // No fragment under the tag AddStaffFragment means the add form never opened.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("AddStaffFragment"));
        assertTrue(activity.findViewById(R.id.staff_view_K).isShown());
    }

    @Test
    public void supportAccountIsAddedOffTheListAndRemoved() {
        StaffManagerActivity activity = Robolectric.buildActivity(StaffManagerActivity.class).setup().get();
        idle();
        // staff_view_f0 opens a dialog whose staff_view_i0 control adds the support account.
        activity.findViewById(R.id.staff_view_f0).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.staff_view_i0).performClick();
        idle();

        QuerySnapshot staff = Reff.getBusinessStaff("b1").l().getResult();
        assertEquals(1, staff.size());
        DocumentSnapshot support = staff.iterator().next();
        assertEquals("partner", support.getString("type"));
        // The one stored member has type partner and its id is kept in demoStaffId, while
        // staffAccounts stays empty: the account exists in Firestore but not on the list.
        assertEquals(support.getId(), activity.demoStaffId);
        assertEquals(0, activity.staffAccounts.size());

        activity.findViewById(R.id.staff_view_f0).performClick();
        idle();
        // Reopening the dialog now shows staff_view_a0, which deletes the account and clears
        // demoStaffId.
        View remove = ShadowDialog.getLatestDialog().findViewById(R.id.staff_view_a0);
        assertTrue(remove.isShown());
        remove.performClick();
        idle();
        assertEquals(0, Reff.getBusinessStaff("b1").l().getResult().size());
        assertNull(activity.demoStaffId);
    }

    /**
     * The generic findViewById return is taken as a CheckBox, so the id passed in must name one.
     */
    private static CheckBox checkbox(StaffManagerActivity activity, int id) {
        return activity.findViewById(id);
    }

    private static void idle() {
        // Runs the main-looper tasks that are due, so click handlers' posted work finishes before
        // the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
