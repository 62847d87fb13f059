/*
 * Three Robolectric tests drive TableActivity through its views and check what it shows and
 * stores. Each test signs in user u1, prepares business b1 with its tables, and saves b1 as the
 * selected business before the activity is built. The main looper is idled after each action so
 * that queued callbacks and fragment transactions run before anything is checked. Results are read
 * both from the adapters' item counts and from the documents under the business's table and dine
 * space collections, which the activity and the test share through one FirebaseFirestore instance.
 */
package com.eldevio.resto.tm.activity;

import static com.elnevia.pos.TestSupport.map;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elnevia.cjbem.pos.R;
import com.eldevio.pos.common.helper.LocalSave;
import com.eldevio.pos.common.helper.Reff;
import com.eldevio.resto.tm.fragment.ManageTableFragment;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

/** The tables screen lists the business's tables from the store, opens one and saves it. */
@RunWith(RobolectricTestRunner.class)
public class TableActivityTest {

    @Test
    public void listsTablesAndOpensOne() {
        Context context = RuntimeEnvironment.getApplication();
        FirebaseFirestore.restart();
        FirebaseAuth.getInstance().signIn("u1", "owner@example.com", "Owner");
        Reff.business.S("b1").w(map("name", "Cafe", "owner", "u1"));
        Reff.getBusinessTable("b1").S("t1").w(map("oId", "t1", "name", "Window", "size", 2, "position", 0));
        Reff.getBusinessTable("b1").S("t2").w(map("oId", "t2", "name", "Patio", "size", 6, "position", 1));
        // This is saved before the activity is built, so the screen's first load already finds b1
        // selected.
        LocalSave.saveSelectedBusinessId(context, "b1");

        TableActivity activity = Robolectric.buildActivity(TableActivity.class).setup().get();
        // Without idling, posted work such as the table query callbacks would not have run, and
        // the adapter could still be empty.
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView tables = activity.findViewById(R.id.tables_table_recycler_view);
        // Two items, one for each of the tables t1 and t2.
        assertEquals(2, tables.getAdapter().getItemCount());
        // A RecyclerView creates no child views until it is measured and laid out, so without
        // these two lines getChildAt(0) would be null.
        tables.measure(0, 0);
        tables.layout(0, 0, 480, 800);
        TextView firstName = tables.getChildAt(0).findViewById(R.id.tables_title);
        // Window has position 0 and Patio has position 1, so the first row is expected to show
        // Window.
        assertEquals("Window", firstName.getText().toString());

        tables.getChildAt(0).performClick();
        // Idling lets the fragment transaction started by the click commit, so that
        // findFragmentByTag finds the form.
        shadowOf(Looper.getMainLooper()).idle();
        ManageTableFragment form = (ManageTableFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("ManageTableFragment");
        EditText name = form.requireView().findViewById(R.id.manage_table_name);
        // The form opens filled with the tapped table's name.
        assertEquals("Window", name.getText().toString());

        name.setText("Window seat");
        form.requireView().findViewById(R.id.manage_table_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The count stays 2, so saving changed t1 rather than adding a third table.
        assertEquals(2, tables.getAdapter().getItemCount());
        // A one-element array lets the lambda set the result, since a lambda can only capture
        // effectively final locals; the listener runs only when the looper is idled on the next
        // line.
        String[] saved = new String[1];
        Reff.getBusinessTable("b1").S("t1").get().addOnSuccessListener(doc -> saved[0] = doc.getString("name"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Window seat", saved[0]);
    }

    /**
     * A dine space added from the add sheet is stored with an id made from its name; picked in the
     * space row it filters the tables, and a table added while it is picked belongs to it.
     */
    @Test
    public void dineSpaceHoldsTheTableAddedInIt() {
        Context context = RuntimeEnvironment.getApplication();
        FirebaseFirestore.restart();
        FirebaseAuth.getInstance().signIn("u1", "owner@example.com", "Owner");
        Reff.business.S("b1").w(map("name", "Cafe", "owner", "u1"));
        Reff.getBusinessTable("b1").S("t1").w(map("oId", "t1", "name", "Window", "size", 2, "position", 0));
        LocalSave.saveSelectedBusinessId(context, "b1");
        TableActivity activity = Robolectric.buildActivity(TableActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        activity.findViewById(R.id.tables_add_button).performClick();
        // The add button shows an option dialog, and the dine space option opens a second dialog,
        // which the next line takes as the latest one.
        ShadowDialog.getLatestDialog().findViewById(R.id.tables_add_dine_space_option_button).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((EditText) sheet.findViewById(R.id.tables_title)).setText("Roof Top!");
        ((RadioButton) sheet.findViewById(R.id.tables_set_has_restricted_items_only_action)).setChecked(true);
        sheet.findViewById(R.id.tables_save_dine_space_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // getResult() throws on a task that has not finished, so this assertion depends on the
        // read having completed by the time get() returns.
        QuerySnapshot spaces = FirebaseFirestore.getInstance().collection("business/b1/dinespace").get().getResult();
        assertEquals(1, spaces.size());
        DocumentSnapshot space = spaces.getDocuments().get(0);
        assertEquals("Roof Top!", space.getString("title"));
        // The uid is derived from the title; for example "Roof Top!" becomes "rooftop",
        // lower-cased with the space and the "!" gone.
        assertEquals("rooftop", space.getString("uid"));
        assertEquals(Boolean.TRUE, space.get("hasRestrictedItemsOnly"));

        RecyclerView spaceRow = activity.findViewById(R.id.tables_space_recycler_view);
        // The row has two entries while only one space is stored, so the new space is expected at
        // position 1.
        assertEquals(2, spaceRow.getAdapter().getItemCount());
        spaceRow.measure(0, 0);
        // findViewHolderForAdapterPosition returns null for a position that has not been laid out,
        // so the row is given a wide layout first.
        spaceRow.layout(0, 0, 1080, 200);
        spaceRow.findViewHolderForAdapterPosition(1).itemView.performClick();
        RecyclerView tables = activity.findViewById(R.id.tables_table_recycler_view);
        // Table t1 has no spaceId, so it is hidden while the new space is picked.
        assertEquals(0, tables.getAdapter().getItemCount());

        activity.findViewById(R.id.tables_add_button).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tables_add_table_option_button).performClick();
        // The add-table option opens the same ManageTableFragment that editing uses, under the
        // same tag.
        shadowOf(Looper.getMainLooper()).idle();
        ManageTableFragment form = (ManageTableFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("ManageTableFragment");
        ((EditText) form.requireView().findViewById(R.id.manage_table_name)).setText("Terrace 1");
        form.requireView().findViewById(R.id.manage_table_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The new table is counted under the picked space.
        assertEquals(1, tables.getAdapter().getItemCount());
        for (DocumentSnapshot table : FirebaseFirestore.getInstance().collection("business/b1/table").get().getResult().getDocuments()) {
            if ("Terrace 1".equals(table.getString("name"))) {
                // The table stores the space's document id as spaceId and its title, not its uid,
                // as spaceName.
                assertEquals(space.getId(), table.getString("spaceId"));
                assertEquals("Roof Top!", table.getString("spaceName"));
                // Returning here ends the test as passed, so the throw below is reached only when
                // no stored table is named Terrace 1.
                return;
            }
        }
        throw new AssertionError("the new table is not stored");
    }

    /** A table opened for editing is still edited, not added again, after the screen is re-created (a rotation). */
    @Test
    public void editedTableIsUpdatedAfterRotation() {
        Context context = RuntimeEnvironment.getApplication();
        FirebaseFirestore.restart();
        FirebaseAuth.getInstance().signIn("u1", "owner@example.com", "Owner");
        Reff.business.S("b1").w(map("name", "Cafe", "owner", "u1"));
        Reff.getBusinessTable("b1").S("t1").w(map("oId", "t1", "name", "Window", "size", 2, "position", 0));
        LocalSave.saveSelectedBusinessId(context, "b1");
        // The controller is kept so that the activity can be re-created later.
        ActivityController<TableActivity> screen = Robolectric.buildActivity(TableActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView tables = screen.get().findViewById(R.id.tables_table_recycler_view);
        tables.measure(0, 0);
        tables.layout(0, 0, 480, 800);
        // t1 is opened for editing before the re-creation.
        tables.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // recreate() destroys the activity and builds a new one, so the form is then looked up in
        // the new activity's fragment manager.
        screen.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        ManageTableFragment form = (ManageTableFragment) screen.get().getSupportFragmentManager()
                .findFragmentByTag("ManageTableFragment");
        ((EditText) form.requireView().findViewById(R.id.manage_table_name)).setText("Window seat");
        form.requireView().findViewById(R.id.manage_table_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        QuerySnapshot stored = FirebaseFirestore.getInstance().collection("business/b1/table").get().getResult();
        // Only one document exists, so the save after re-creation updated t1 instead of creating a
        // new table.
        assertEquals(1, stored.size());
        assertEquals("Window seat", stored.getDocuments().get(0).getString("name"));
    }
}
