/*
 * Signs in u2, a user who is not b1's owner u1, stores a StaffAccount as that user's rights
 * through LocalSave, and opens InventoryMainActivity twice. With item view only, the screen stays
 * open, but neither add choice starts a screen. With a blank StaffAccount, the screen finishes
 * during setup.
 */
package com.eldevio.com.inventory;

import static com.elnevia.pos.TestSupport.map;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.elnevia.cjbem.pos.R;
import com.eldevio.com.inventory.activity.InventoryMainActivity;
import com.eldevio.pos.common.helper.LocalSave;
import com.eldevio.pos.common.helper.Reff;
import com.eldevio.pos.common.model.StaffAccount;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

/** Staff rights on items: view-only staff browse the inventory but open no editor; staff without item rights are turned away. */
@RunWith(RobolectricTestRunner.class)
public class InventoryStaffTest {

    @Test
    public void itemRightsGateTheInventory() {
        Context context = RuntimeEnvironment.getApplication();
        FirebaseFirestore.restart();
        FirebaseAuth.getInstance().signIn("u2", "staff@example.com", "Staff");
        Reff.business.S("b1").w(map("name", "Corner Shop", "owner", "u1"));
        LocalSave.saveSelectedBusinessId(context, "b1");
        StaffAccount viewer = new StaffAccount();
        // Item view is the only right this account has; it has none that allow adding.
        viewer.setItemView(true);
        LocalSave.saveBusinessPermissionV2(context, viewer, "b1");

        InventoryMainActivity inventory = Robolectric.buildActivity(InventoryMainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(inventory.isFinishing());
        // The add button opens a dialog each time, so the menu is opened again before the second
        // choice is clicked.
        inventory.findViewById(R.id.inventory_show_add_menu_button).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.inventory_add_item_button).performClick();
        inventory.findViewById(R.id.inventory_show_add_menu_button).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.inventory_add_category_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // No recorded Intent means that neither add item nor add category started an editor.
        assertNull(shadowOf(inventory).getNextStartedActivity());

        // A fresh StaffAccount has item view unset, so the second screen starts with no item
        // rights at all.
        LocalSave.saveBusinessPermissionV2(context, new StaffAccount(), "b1");
        InventoryMainActivity refused = Robolectric.buildActivity(InventoryMainActivity.class).setup().get();
        // This is checked straight after setup, so the screen refuses the user before any looper
        // idle.
        assertTrue(refused.isFinishing());
    }
}
