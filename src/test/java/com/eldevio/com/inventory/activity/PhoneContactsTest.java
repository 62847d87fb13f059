/*
 * Checks that once READ_CONTACTS is granted the app fills StateValue.nameList with one "name :
 * number" string per contact, starting from the inventory screen, from the home screen when its
 * state listener is asked, and from the charge sheet's name field. seed registers DeviceContacts
 * under the contacts authority before each test, so every contacts query the app makes is answered
 * with the same two rows. Each test then grants the permission, delivers the result through
 * onRequestPermissionsResult, and polls with short sleeps and main-looper idles until nameList
 * holds two entries. The exact expected lists follow the order in which the provider returns its
 * rows.
 */
package com.eldevio.com.inventory.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.widget.AutoCompleteTextView;

import com.eldevio.pos.common.helper.LocalSave;
import com.eldevio.pos.common.helper.Reff;
import com.eldevio.pos.common.singleton.StateValue;
import com.eldevio.pos.main.activity.HomeBaseActivity;
import com.elnevia.cjbem.pos.R;
import com.elnevia.pos.TestSupport;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Once the contacts permission is granted, the inventory screen, and the home screen that the
 * counter asks, read the phone's contacts into the "name : number" suggestions that the charge
 * sheet offers for the customer.
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneContactsTest {

    /** The device's contacts: two phone rows (the query's columns), in the order the provider sorts them. */
    public static class DeviceContacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            // Returning true reports the provider as loaded, so the resolver sends queries to it.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // The cursor's columns are exactly the caller's projection, and selection, args and
            // sortOrder are ignored, so any filter or ordering the app asks for has no effect on
            // the two rows returned.
            MatrixCursor rows = new MatrixCursor(projection);
            for (String[] contact : new String[][]{{"+15550101", "Asha"}, {"+15550102", "Ravi"}}) {
                Object[] row = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    // Each requested column gets the number, the display name, or for any other
                    // column its own index i, so extra columns the app asks for still hold a
                    // value.
                    row[i] = projection[i].equals(ContactsContract.CommonDataKinds.Phone.NUMBER) ? contact[0]
                            : projection[i].equals(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME) ? contact[1] : i;
                }
                rows.addRow(row);
            }
            return rows;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        /**
         * The write operations change nothing: insert returns null, delete and update report zero
         * rows.
         */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Runs before each test. The provider is registered before any activity is built so their
     * queries reach it, and nameList and the item collections are cleared because they are static;
     * names left from an earlier test would end the size waits early and break the exact list
     * checks.
     */
    @Before
    public void seed() {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(DeviceContacts.class, ContactsContract.AUTHORITY);
        FirebaseFirestore.restart();
        FirebaseAuth.getInstance().signIn("u1", "owner@example.com", "Owner");
        Map<String, Object> business = new HashMap<>();
        business.put("name", "Corner Shop");
        business.put("owner", "u1");
        Reff.business.S("b1").w(business);
        LocalSave.saveSelectedBusinessId(app, "b1");
        StateValue.nameList.clear();
        StateValue.allItemsList.clear();
        StateValue.allItemsListTitle.clear();
        StateValue.allItemsMap.clear();
        StateValue.allItems.clear();
    }

    @Test
    public void grantedContactsBecomeNameSuggestions() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        InventoryMainActivity inventory = Robolectric.buildActivity(InventoryMainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The grant on the shadow application makes later permission checks succeed; the result
        // call after it delivers the answer an Android permission dialog would, since none runs
        // here.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);
        inventory.onRequestPermissionsResult(7, new String[]{Manifest.permission.READ_CONTACTS},
                new int[]{PackageManager.PERMISSION_GRANTED});
        // EasyPermissions' grant starts the read, which fills the list.
        for (int round = 0; round < 2; round++) {
            // The wait stops as soon as two names exist; the 300 ms pause and the second round
            // leave time for any further additions, so the exact comparison below also catches
            // duplicated entries.
            for (int i = 0; i < 100 && StateValue.nameList.size() < 2; i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            Thread.sleep(300);
        }

        assertEquals(Arrays.asList("Asha : +15550101", "Ravi : +15550102"), StateValue.nameList);
    }

    @Test
    public void counterAsksForTheContactsAndReadsThemOnceGranted() throws Exception {
        // Here the home screen itself must request the permission when asked through the state
        // listener.
        HomeBaseActivity home = Robolectric.buildActivity(HomeBaseActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // what the cart's customer sheet asks of the home screen
        StateValue.stateHomeBaseListener.checkContact();
        // The request the shadow recorded is answered with its own code and permissions, so the
        // home screen sees the same request it made.
        ShadowActivity.PermissionsRequest asked = shadowOf(home).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_CONTACTS, asked.requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        home.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        // Up to 100 rounds about 20 ms apart, roughly two seconds, for both contacts to be read.
        for (int i = 0; i < 100 && StateValue.nameList.size() < 2; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(Arrays.asList("Asha : +15550101", "Ravi : +15550102"), StateValue.nameList);
    }

    /** Contacts granted from the charge sheet's name field become that field's suggestions. */
    @Test
    public void grantedContactsAreSuggestedInTheChargeSheetsNameField() throws Exception {
        // One item is stored so the counter has a tile to tap, putting a line in the cart before
        // the totals bar opens the charge sheet.
        Reff.getBusinessItems("b1").S("i1").w(TestSupport.map("oId", "i1", "name", "Masala Tea", "catId", "drinks",
                "price_unit", Collections.singletonList(TestSupport.map("id", "v1", "price", 12.5))));
        List<ActivityController<?>> started = new ArrayList<>();
        // startHomeOnCounter adds the controllers it starts to started; index 0 is the home
        // screen's controller, paused and resumed around the permission answer.
        HomeBaseActivity home = TestSupport.startHomeOnCounter(started);
        TestSupport.counterTile(home, "Masala Tea").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.l_itemTotals).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AutoCompleteTextView name = home.getSupportFragmentManager().findFragmentByTag("charge").getView()
                .findViewById(R.id.charge_sheet_name_input);
        // No other step in this test asks for the permission, so typing into the name field must
        // make the request that getLastRequestedPermission returns.
        name.setText("A");
        // The permission screen covers the home screen while it asks.
        started.get(0).pause();
        ShadowActivity.PermissionsRequest asked = shadowOf(home).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        home.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        started.get(0).resume();
        for (int i = 0; i < 100 && StateValue.nameList.size() < 2; i++) {
            TestSupport.settle();
        }
        // Of the two loaded entries only the first matches "As", so exactly one suggestion must
        // remain.
        name.setText("As");
        // The adapter's count is polled because the filtered result only appears after further
        // settling.
        for (int i = 0; i < 100 && name.getAdapter().getCount() != 1; i++) {
            TestSupport.settle();
        }
        assertEquals(1, name.getAdapter().getCount());
        assertEquals("Asha : +15550101", name.getAdapter().getItem(0));
    }
}
