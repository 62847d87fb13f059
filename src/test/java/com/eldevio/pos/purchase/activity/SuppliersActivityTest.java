/*
 * Exercises the suppliers screen along three paths. In the first it is opened from the purchase
 * list and adds a supplier. In the second it is opened from the home screen's More tile, and one
 * of two seeded suppliers is edited and then deleted. In the third it is built directly, to check
 * that a value kept from its view model stops changing once the screen is destroyed. The helpers
 * seed the signed-in owner and business b1, idle the main looper so store results and dialogs are
 * delivered, and find a supplier's row by its shown name, so no test depends on list order.
 */
package com.eldevio.pos.purchase.activity;

import static com.elnevia.pos.TestSupport.map;
import static com.elnevia.pos.TestSupport.pressMoreTile;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.elnevia.cjbem.pos.R;
import com.eldevio.pos.common.helper.LocalSave;
import com.eldevio.pos.common.helper.Reff;
import com.eldevio.pos.common.model.Supplier;
import com.eldevio.pos.main.activity.HomeBaseActivity;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.Timestamp;
import com.google.firebase.firestore.QuerySnapshot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Date;
import java.util.Map;

/**
 * The purchase list's suppliers button opens the suppliers screen, whose form adds a supplier; the More tab's tile
 * opens the list of the business's suppliers, a row opens the form on that supplier to change it, and the form's delete removes it.
 */
@RunWith(RobolectricTestRunner.class)
public class SuppliersActivityTest {

    @Test
    public void purchaseListOpensSuppliersWhoseFormAddsOne() {
        // The supplier collection starts empty after seeding, so exactly one document must exist
        // after the save.
        seed();
        PurchaseActivity purchases = Robolectric.buildActivity(PurchaseActivity.class).setup().get();
        purchases.binding.z.performClick();
        Intent started = shadowOf(purchases).getNextStartedActivity();
        assertEquals(SuppliersActivity.class.getName(), started.getComponent().getClassName());
        SuppliersActivity activity = Robolectric.buildActivity(SuppliersActivity.class, started).setup().get();
        idle();
        // The form's fields are then found through the activity's own findViewById, so they live
        // in the activity's view tree rather than in a separate dialog.
        activity.findViewById(R.id.purchase_suppliers_add).performClick();
        idle();
        ((EditText) activity.findViewById(R.id.purchase_supplier_name)).setText("Fresh Farms");
        ((EditText) activity.findViewById(R.id.purchase_supplier_number)).setText("5550100");
        activity.findViewById(R.id.purchase_button_S0).performClick();
        idle();

        QuerySnapshot suppliers = Reff.getBusinessSupplier("b1").l().getResult();
        assertEquals(1, suppliers.size());
        DocumentSnapshot supplier = suppliers.iterator().next();
        assertEquals("Fresh Farms", supplier.getString("name"));
        assertEquals("5550100", supplier.getString("number"));
        // The screen's adapter must reflect the new supplier without the screen being rebuilt.
        assertEquals(1, activity.adapter.k());
    }

    @Test
    public void rowOpensTheFormThatEditsAndDeletesTheSupplier() throws InterruptedException {
        seed();
        // Two suppliers are seeded with different uAt times, 1000 and 2000 ms, so the list holds
        // two rows; their order is not relied on.
        Reff.getBusinessSupplier("b1").S("s1").w(map("id", "s1", "name", "Fresh Farms", "number", "5550100",
                "uAt", new Timestamp(new Date(1000L))));
        Reff.getBusinessSupplier("b1").S("s2").w(map("id", "s2", "name", "Grain House", "number", "5550200",
                "uAt", new Timestamp(new Date(2000L))));
        // The home screen's More tab has a suppliers tile.
        HomeBaseActivity home = Robolectric.buildActivity(HomeBaseActivity.class).setup().get();
        pressMoreTile(home, "suppliers");
        SuppliersActivity activity = Robolectric.buildActivity(SuppliersActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        idle();
        RecyclerView list = activity.findViewById(R.id.purchase_suppliers_list);
        assertEquals(2, list.getAdapter().getItemCount());
        list.measure(0, 0);
        list.layout(0, 0, 1080, 2000);
        // The row is looked up by its name because the test fixes no order for the two suppliers.
        int row = rowOf(list, "Fresh Farms");
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        idle();
        EditText name = activity.findViewById(R.id.purchase_supplier_name);
        // The form may be filled only after the looper first goes idle, so the loop sleeps 20 ms
        // and idles again, at most 100 times (about two seconds), until the name field has text.
        for (int i = 0; i < 100 && name.getText().length() == 0; i++) {
            Thread.sleep(20);
            idle();
        }
        assertEquals("Fresh Farms", name.getText().toString());
        name.setText("Fresh Farm Co");
        activity.findViewById(R.id.purchase_button_S0).performClick();
        idle();
        // Saving an opened supplier must update document s1 in place: its name changes, and the
        // collection still holds two documents rather than three.
        assertEquals("Fresh Farm Co", Reff.getBusinessSupplier("b1").S("s1").l().getResult().t("name"));
        assertEquals(2, Reff.getBusinessSupplier("b1").l().getResult().size());

        // The list is measured and laid out again because the edited row's text changed, and rowOf
        // reads the bound views.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 2000);
        list.findViewHolderForAdapterPosition(rowOf(list, "Fresh Farm Co")).itemView.performClick();
        idle();
        activity.findViewById(R.id.purchase_supplier_delete).performClick();
        idle();
        ArrayList<View> titled = new ArrayList<>();
        // The confirmation is found by its text in the dialog's decor view, and exactly one view
        // showing it is expected.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(titled, "Are you sure?", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, titled.size());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Only the supplier whose form was open is removed; s2 must remain in the store.
        assertFalse(Reff.getBusinessSupplier("b1").S("s1").l().getResult().exists());
        assertTrue(Reff.getBusinessSupplier("b1").S("s2").l().getResult().exists());
    }

    /** Once the suppliers screen is closed, a supplier changed in the store no longer reaches its list. */
    @Test
    public void closedScreenNoLongerFollowsTheSuppliers() {
        seed();
        Reff.getBusinessSupplier("b1").S("s1").w(map("id", "s1", "name", "Fresh Farms", "number", "5550100",
                "uAt", new Timestamp(new Date(1000L))));
        // setup() runs create, start and resume, so the screen is live when the view model's
        // LiveData is read.
        ActivityController<SuppliersActivity> screen = Robolectric.buildActivity(SuppliersActivity.class).setup();
        idle();
        LiveData<Supplier> suppliers = screen.get().viewModel.C();
        assertEquals("Fresh Farms", suppliers.getValue().getName());
        // The screen goes through pause, stop and destroy in that order, while the test keeps its
        // own reference to the LiveData.
        screen.pause().stop().destroy();

        Reff.getBusinessSupplier("b1").S("s1").w(map("id", "s1", "name", "Fresh Farm Co", "number", "5550100",
                "uAt", new Timestamp(new Date(2000L))));
        idle();
        // After the store change and an idle, the kept value must still hold the old name, showing
        // the destroyed screen no longer follows the store.
        assertEquals("Fresh Farms", suppliers.getValue().getName());
    }

    /**
     * Returns the adapter position of the first row whose supplier_row_name text equals name, and
     * throws AssertionError when no row matches. The list must already be measured and laid out so
     * that each position has a view holder.
     */
    private static int rowOf(RecyclerView list, String name) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            TextView text = list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.supplier_row_name);
            if (name.equals(text.getText().toString())) {
                return i;
            }
        }
        throw new AssertionError(name + " is not listed");
    }

    /**
     * Resets the store, signs in u1, writes business b1 owned by u1 and saves b1 as the selected
     * business; each test calls it first.
     */
    private static void seed() {
        Context context = RuntimeEnvironment.getApplication();
        FirebaseFirestore.restart();
        FirebaseAuth.getInstance().signIn("u1", "owner@example.com", "Owner");
        Reff.business.S("b1").w(map("name", "Corner Shop", "owner", "u1"));
        LocalSave.saveSelectedBusinessId(context, "b1");
    }

    /**
     * Runs the tasks queued on the main looper, so posted callbacks and delivered results take
     * effect before the next assertion.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
