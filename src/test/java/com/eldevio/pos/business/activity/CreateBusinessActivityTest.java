/*
 * Robolectric tests of CreateBusinessActivity in create mode, edit mode and delete, plus one test
 * that recreates the activity. A RestStubServer is started once for the class, and before each
 * test Firestore is restarted and u1 signed in. Edit tests seed business/b1 and its users/u1 link,
 * then open the screen with an "id" extra through openEditor. The form is filled through picker
 * sheets and single-choice dialogs with the helpers pickRow and pickChoice, which lay their lists
 * out so rows exist before tapping. Results are checked through doc, which fails on a missing
 * document, and through the activity's finishing state and result.
 */
package com.eldevio.pos.business.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.elnevia.cjbem.pos.R;
import com.eldevio.pos.common.dialog.SingleChoiceDialog;
import com.eldevio.pos.common.helper.LocalSave;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.synevik.stubserver.RestStubServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** Create another business, edit the business profile, delete the business. */
@RunWith(RobolectricTestRunner.class)
public class CreateBusinessActivityTest {

    private static RestStubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = RestStubServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Runs before each test, so every test starts from a restarted Firestore with u1 signed in.
     */
    @Before
    public void signIn() {
        FirebaseFirestore.restart();
        FirebaseAuth.getInstance().signIn("u1", "owner@example.com", "Owner");
    }

    /** Create mode (no "id" extra): the filled form writes users/u1/business/{bid}, then business/{bid}. */
    @Test
    public void createdBusinessIsStoredAndSelected() {
        Context context = RuntimeEnvironment.getApplication();
        CreateBusinessActivity screen = Robolectric.buildActivity(CreateBusinessActivity.class).setup().get();
        TextView country = screen.findViewById(R.id.business_country_text);
        // The country label is filled only after the screen has started, so the test waits for it,
        // up to about five seconds, before expecting "India".
        waitFor(() -> country.getText().length() > 0);
        assertEquals("India", country.getText().toString());

        ((EditText) screen.findViewById(R.id.business_name_edit)).setText("Second Shop");
        screen.findViewById(R.id.business_next_button).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.business_select_retail_button).performClick();
        idle();
        screen.findViewById(R.id.business_number_field_button).performClick();
        // The timezone picker is searched for "Asia/Kolkata", and the first remaining row is
        // tapped.
        pickRow(ShadowDialog.getLatestDialog(), "Asia/Kolkata");
        screen.findViewById(R.id.business_type_text).performClick();
        pickRow(ShadowDialog.getLatestDialog(), "INR");
        screen.findViewById(R.id.business_decimal_places_text).performClick();
        // The second row of the decimal-places choice is picked; the checks below expect
        // digitsAfterDecimal 2.
        pickChoice(screen, 1);
        screen.findViewById(R.id.business_phone_text).performClick();
        pickChoice(screen, 1);
        // The form is saved only after this box is toggled, since the click that follows it is the
        // save.
        screen.findViewById(R.id.business_toggle_first_check_box_button).performClick();
        screen.findViewById(R.id.business_btn_add).performClick();
        idle();

        // The screen generates the business id itself, so it is read from LocalSave and used to
        // build both document paths below.
        String bid = LocalSave.getSelectedBusinessId(context);
        assertNotNull(bid);
        assertTrue(screen.isFinishing());
        Map<String, Object> link = doc("users/u1/business/" + bid);
        assertEquals("owner", link.get("role"));
        assertEquals(bid, link.get("oId"));
        Map<String, Object> business = doc("business/" + bid);
        assertEquals("Second Shop", business.get("name"));
        assertEquals("Retail", business.get("type"));
        assertEquals("u1", business.get("ownerId"));
        assertEquals("IN", business.get("countryCode"));
        assertEquals("India", business.get("country"));
        assertEquals("INR", business.get("isoCurrencyCode"));
        assertEquals("Asia/Kolkata", business.get("timezone"));
        assertEquals(2, ((Number) business.get("digitsAfterDecimal")).intValue());
        // numberSystem is the grouping pattern "#,###,##0" with two decimal places appended,
        // matching digitsAfterDecimal 2.
        assertEquals("#,###,##0", business.get("newNumberSystem"));
        assertEquals("#,###,##0.00", business.get("numberSystem"));
    }

    /** Edit mode ("id" extra): the stored profile fills the form and a changed name is saved. */
    @Test
    public void editedNameIsSaved() {
        seedBusiness();
        CreateBusinessActivity screen = openEditor();
        EditText name = screen.findViewById(R.id.business_name_edit);
        // The form is filled from the stored business/b1 profile, with currency INR shown in
        // business_type_text.
        assertEquals("Corner Shop", name.getText().toString());
        assertEquals("INR", ((TextView) screen.findViewById(R.id.business_type_text)).getText().toString());

        name.setText("Corner Store");
        screen.findViewById(R.id.business_btn_add).performClick();
        idle();

        Map<String, Object> business = doc("business/b1");
        assertEquals("Corner Store", business.get("name"));
        // Fields the test leaves alone, such as type and currency, keep their stored values after
        // the save.
        assertEquals("Retail", business.get("type"));
        assertEquals("INR", business.get("isoCurrencyCode"));
        assertTrue(screen.isFinishing());
    }

    /** Edit mode: an emptied name fails the form's check, so nothing is saved and the editor stays open. */
    @Test
    public void emptiedNameIsNotSaved() {
        seedBusiness();
        CreateBusinessActivity screen = openEditor();
        ((EditText) screen.findViewById(R.id.business_name_edit)).setText("");
        screen.findViewById(R.id.business_btn_add).performClick();
        idle();

        // The stored name is still "Corner Shop" and the screen is not finishing, so the empty
        // name was rejected before any write.
        assertEquals("Corner Shop", doc("business/b1").get("name"));
        assertFalse(screen.isFinishing());
    }

    /** Delete, confirmed: deleteBusiness removes the business and its link; the screen ends with isDeleted. */
    @Test
    public void deletedBusinessIsRemoved() {
        seedBusiness();
        CreateBusinessActivity screen = openEditor();
        View delete = screen.findViewById(R.id.business_delete_business_button);
        // The delete button is visible only in edit mode, which openEditor's "id" extra provides.
        assertEquals(View.VISIBLE, delete.getVisibility());

        delete.performClick();
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();

        assertFalse(FirebaseFirestore.getInstance().document("business/b1").get().getResult().exists());
        assertFalse(FirebaseFirestore.getInstance().document("users/u1/business/b1").get().getResult().exists());
        // Deleting also clears the selected business id in LocalSave.
        assertNull(LocalSave.getSelectedBusinessId(screen));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // The caller learns of the deletion through RESULT_OK with an isDeleted extra set to true.
        assertTrue(shadowOf(screen).getResultIntent().getBooleanExtra("isDeleted", false));
        assertTrue(screen.isFinishing());
    }

    /** Rotating the screen while the decimal-places choice is open closes the choice instead of crashing. */
    @Test
    public void choiceDialogOpenWhenTheScreenIsRecreated() {
        ActivityController<CreateBusinessActivity> controller = Robolectric.buildActivity(CreateBusinessActivity.class).setup();
        idle();
        controller.get().findViewById(R.id.business_decimal_places_text).performClick();
        idle();
        assertTrue(hasChoiceDialog(controller.get()));

        // recreate() rebuilds the activity as a configuration change would; afterwards no
        // SingleChoiceDialog may remain in the new activity's fragment manager.
        controller.recreate();
        idle();
        assertFalse(hasChoiceDialog(controller.get()));
    }

    private static boolean hasChoiceDialog(CreateBusinessActivity screen) {
        // Returns true at the first SingleChoiceDialog; with none among the fragments it returns
        // false.
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SingleChoiceDialog) {
                return true;
            }
        }
        return false;
    }

    private static void seedBusiness() {
        Map<String, Object> business = new HashMap<>();
        business.put("oId", "b1");
        business.put("name", "Corner Shop");
        business.put("type", "Retail");
        business.put("ownerId", "u1");
        business.put("country", "India");
        business.put("countryCode", "IN");
        business.put("timezone", "Asia/Kolkata");
        business.put("isoCurrencyCode", "INR");
        business.put("newNumberSystem", "##,##,##0");
        // The stored profile uses the grouping pattern "##,##,##0" and two decimal digits, which
        // the editor loads into the form.
        business.put("digitsAfterDecimal", 2);
        FirebaseFirestore.getInstance().document("business/b1").set(business);
        Map<String, Object> link = new HashMap<>();
        link.put("oId", "b1");
        link.put("role", "owner");
        FirebaseFirestore.getInstance().document("users/u1/business/b1").set(link);
        // b1 is selected locally, as after a normal sign-in, so deletedBusinessIsRemoved can check
        // that the selection is cleared.
        LocalSave.saveSelectedBusinessId(RuntimeEnvironment.getApplication(), "b1");
    }

    /**
     * The "id" extra is what puts the screen in edit mode for b1; the looper is idled so the
     * stored profile has loaded into the form before the screen is returned.
     */
    private static CreateBusinessActivity openEditor() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreateBusinessActivity.class)
                .putExtra("id", "b1");
        CreateBusinessActivity screen = Robolectric.buildActivity(CreateBusinessActivity.class, intent).setup().get();
        idle();
        return screen;
    }

    /** Taps the first row of a picker sheet's list after searching for the text. */
    private static void pickRow(Dialog sheet, String search) {
        // Idling first lets the sheet fill its list; the search then leaves the match at position
        // 0.
        idle();
        ((EditText) sheet.findViewById(R.id.business_search_view)).setText(search);
        RecyclerView list = sheet.findViewById(R.id.business_rv_list);
        // Without a layout the list has no view holders, and findViewHolderForAdapterPosition
        // would return null.
        layout(list);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
    }

    /** Taps a row of the single-choice dialog the screen shows. */
    private static void pickChoice(CreateBusinessActivity screen, int position) {
        idle();
        SingleChoiceDialog<?> dialog = null;
        // With no break, the last SingleChoiceDialog among the fragments is used, and the test
        // fails if there is none.
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SingleChoiceDialog) {
                dialog = (SingleChoiceDialog<?>) fragment;
            }
        }
        assertNotNull(dialog);
        layout(dialog.binding.c);
        ((SingleChoiceDialog.ItemAdapter.ItemViewHolder) dialog.binding.c
                .findViewHolderForAdapterPosition(position)).textView.performClick();
        idle();
    }

    private static void layout(RecyclerView list) {
        // The list is measured and laid out at exactly 480×2000 px; only rows that fit inside this
        // height get view holders.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
    }

    private static Map<String, Object> doc(String path) {
        Map<String, Object> data = FirebaseFirestore.getInstance().document(path).get().getResult().getData();
        // Fails with the path as message when the document is missing, so callers never get a null
        // map.
        assertNotNull(path, data);
        return data;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitFor(BooleanSupplier done) {
        // Polls up to 200 times, idling and sleeping 25 ms each time, about five seconds in all,
        // and stops as soon as the condition holds.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            idle();
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                // The interrupt flag is restored and the method returns early without the final
                // timeout assertion.
                Thread.currentThread().interrupt();
                return;
            }
        }
        // Checked once more after the loop, so the test fails with "timed out" if the condition
        // never became true.
        assertTrue("timed out", done.getAsBoolean());
    }
}
