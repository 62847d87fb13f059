/*
 * Robolectric test of the inventory's categories tab. It signs in as u1, sets up business b1 with
 * one category and one item that belongs to that category, and selects b1 before building
 * InventoryMainActivity. The test switches to the categories page, lays the list out so its rows
 * exist and deletes the category from its row. Confirming the dialog must leave both the category
 * and the item collections empty.
 */
package com.eldevio.com.inventory.fragment;

import static com.elnevia.pos.TestSupport.map;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import androidx.appcompat.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.elnevia.cjbem.pos.R;
import com.eldevio.com.inventory.activity.InventoryMainActivity;
import com.eldevio.pos.common.helper.LocalSave;
import com.eldevio.pos.common.helper.Reff;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.Map;

/** The categories tab lists the business's categories; deleting one with its items removes both. */
@RunWith(RobolectricTestRunner.class)
public class ReorderCategoryFragmentTest {

    @Test
    public void listsAndDeletesACategoryWithItsItems() {
        Context context = RuntimeEnvironment.getApplication();
        FirebaseFirestore.restart();
        FirebaseAuth.getInstance().signIn("u1", "owner@example.com", "Owner");
        Reff.business.S("b1").w(map("name", "Corner Shop", "owner", "u1"));
        // Category "drinks" sits at position 0, so it is the first row the list shows.
        Reff.getBusinessCategory("b1").S("drinks").w(map("oId", "drinks", "name", "Drinks", "position", 0));
        // The item's catId points at "drinks", so the category is not empty; that is what makes
        // the delete dialog offer to remove its items as well.
        Reff.getBusinessItems("b1").S("i1").w(map("oId", "i1", "name", "Masala Tea", "catId", "drinks",
                "price_unit", Collections.singletonList(map("id", "v1", "price", 12.5))));
        LocalSave.saveSelectedBusinessId(context, "b1");

        InventoryMainActivity inventory = Robolectric.buildActivity(InventoryMainActivity.class).setup().get();
        // Page 1 of the pager is the categories tab.
        inventory.viewPager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        ReorderCategoryFragment tab = null;
        // The tab is found by type among all fragments; with no break, the last match is kept.
        for (Fragment f : inventory.getSupportFragmentManager().getFragments()) {
            if (f instanceof ReorderCategoryFragment) {
                tab = (ReorderCategoryFragment) f;
            }
        }
        assertNotNull(tab);
        RecyclerView list = tab.getView().findViewById(R.id.inv_rv_items);
        // The list has no child rows until it is measured and laid out, so a fixed size is forced
        // before row 0 is read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View row = list.getChildAt(0);
        assertEquals("Drinks", ((TextView) row.findViewById(R.id.itemName)).getText().toString());

        // The remove button only opens a confirmation dialog; nothing is deleted until a button of
        // that dialog is clicked.
        row.findViewById(R.id.item_remove).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The category holds one item: the "yes, delete" button (the neutral one) deletes it with the category.
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Both collections are read in full and then settled by one idle; size 0 for each proves
        // the category and its item were both deleted.
        Task<? extends QuerySnapshot> categories = Reff.getBusinessCategory("b1").get();
        Task<? extends QuerySnapshot> items = Reff.getBusinessItems("b1").get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, categories.getResult().size());
        assertEquals(0, items.getResult().size());
    }
}
