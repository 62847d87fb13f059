/*
 * Exercises GeneralActivity under Robolectric in two ways. It is built directly to pick a date
 * format from a list dialog, and reached through the home screen's menu to pick a currency from a
 * recycler-based dialog. Each test restarts the in-memory Firestore and signs a user in before
 * building screens, and idles the main looper after clicks so posted dialog work runs. The date
 * test checks three places the choice lands: LocalSave, the screen's label and the user's
 * Firestore document. The currency test checks LocalSave and the label.
 */
package com.eldevio.pos.common.activity;

import static com.elnevia.pos.TestSupport.map;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elnevia.cjbem.pos.R;
import com.elnevia.pos.TestSupport;
import com.eldevio.pos.common.helper.LocalSave;
import com.eldevio.pos.common.helper.Reff;
import com.eldevio.pos.common.model.Basic;
import com.eldevio.pos.main.activity.HomeBaseActivity;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/** The general settings: the date format picked is kept on the device and in the user document; the currency row picks a currency. */
@RunWith(RobolectricTestRunner.class)
public class GeneralActivityTest {

    @Test
    public void picksTheDateFormat() {
        Context context = RuntimeEnvironment.getApplication();
        FirebaseFirestore.restart();
        FirebaseAuth.getInstance().signIn("u1", "owner@example.com", "Owner");
        Map<String, Object> user = new HashMap<>();
        user.put("name", "Owner");
        // The user document must exist before the pick, because the test later reads time_system
        // back from it.
        FirebaseFirestore.getInstance().document("users/u1").set(user);

        GeneralActivity screen = Robolectric.buildActivity(GeneralActivity.class).setup().get();
        screen.findViewById(R.id.common_show_date_format_dialog_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The picker is taken as the latest shown dialog. Its ListView is reached by walking the
        // decor view, since the dialog is held only as a plain Dialog.
        Dialog picker = ShadowDialog.getLatestDialog();
        ListView formats = findList(picker.getWindow().getDecorView());
        // Position 1 is clicked, and the assertions expect it to hold mm-dd-yyyy; reordering the
        // dialog's formats would change the value chosen.
        formats.performItemClick(formats.getChildAt(1), 1, 1);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("mm-dd-yyyy", LocalSave.getTimestampSystem(context));
        assertEquals("mm-dd-yyyy", ((TextView) screen.findViewById(R.id.general_timestamp_text)).getText().toString());
        // Task.getResult throws unless the task is complete, and it is read here with no wait, so
        // the store's read must already be done.
        assertEquals("mm-dd-yyyy", FirebaseFirestore.getInstance().document("users/u1").get().getResult().get("time_system"));
    }

    /** From the home screen's menu: the currency row (config_country_restricted_to is defined) picks a currency. */
    @Test
    public void menuOpensTheSettingsWhoseCurrencyRowPicksACurrency() {
        Context context = RuntimeEnvironment.getApplication();
        FirebaseFirestore.restart();
        FirebaseAuth.getInstance().signIn("u1", "owner@example.com", "Owner");
        Reff.business.S("b1").w(map("name", "Corner Shop", "owner", "u1"));
        LocalSave.saveSelectedBusinessId(context, "b1");
        Basic basic = new Basic();
        // A currency list with one entry gives the picker exactly one row, so child 0 below can
        // only be EUR.
        basic.setCurrencyList("{\"EUR\": \"Euro\"}");
        LocalSave.saveBasic(context, basic);

        HomeBaseActivity home = Robolectric.buildActivity(HomeBaseActivity.class).setup().get();
        // Clicking the menu item records the started intent on home's shadow, and that intent
        // builds the settings screen.
        shadowOf(home).clickMenuItem(R.id.menu_general_settings);
        GeneralActivity screen = Robolectric.buildActivity(GeneralActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        screen.findViewById(R.id.common_show_currency_picker_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ArrayList<View> titled = new ArrayList<>();
        // The dialog's title is found by its visible text; exactly one match is expected.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(titled, "Select currency", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, titled.size());
        RecyclerView currencies = ShadowDialog.getLatestDialog().findViewById(R.id.common_recycler_view);
        // A RecyclerView has no child views until it is laid out, so the layout call must come
        // before getChildAt(0) can return a row.
        TestSupport.layout(currencies);
        currencies.getChildAt(0).performClick();

        assertEquals("EUR", LocalSave.getcurrencyCode(context));
        // Only the end of the label is checked, so whatever precedes the space and code is not
        // asserted.
        assertTrue(((TextView) screen.findViewById(R.id.general_currency_text)).getText().toString().endsWith(" EUR"));
    }

    /**
     * Depth-first search that checks a view before its children and returns the first ListView
     * met. With no ListView in the tree it returns null, and the caller's performItemClick would
     * then throw a NullPointerException.
     */
    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
