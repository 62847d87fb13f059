/*
 * Seeds a signed-in owner, business documents that carry printerSettings maps and the user's
 * business links, then opens HomeBaseActivity. It polls the users/u1/deviceInfo document for this
 * device's LocalSave id until the migration has written it. The tests expect each old printer once
 * in a printers list, with the connection type in lowercase and the paper width as a number. A
 * device-info document that was already there must stay as it was. Each poll round sleeps 20 ms
 * and drains the main looper, for up to 100 rounds, because setup() returns before the migration's
 * writes are done.
 */
package com.eldevio.pos.main.activity;

import static com.elnevia.pos.TestSupport.map;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.Menu;

import androidx.appcompat.widget.Toolbar;

import com.elnevia.cjbem.pos.R;

import com.eldevio.pos.common.helper.LocalSave;
import com.eldevio.pos.common.helper.Reff;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Opening the home screen moves the old per-business printer settings to the device info,
 * a printer shared by two businesses once, and leaves device info that is already there.
 */
@RunWith(RobolectricTestRunner.class)
public class PrinterMigrationTest {

    @Test
    public void oldBusinessPrintersMoveToDeviceInfo() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The class has no setUp, so each test restarts Firestore and signs in on its own.
        FirebaseFirestore.restart();
        FirebaseAuth.getInstance().signIn("u1", "owner@example.com", "Owner");
        // The printer sits under key p1 of the printerSettings map. Its size string 80mm is
        // expected back as paperWidthInMm 80.
        Reff.business.S("b1").w(map("name", "Corner Shop", "owner", "u1", "printerSettings",
                map("p1", map("id", "p1", "type", "Bluetooth", "address", "AA:BB", "name", "Front", "size", "80mm"))));
        // Writes the user's link to b1 with role owner, in the same shape onboarding writes.
        FirebaseFirestore.getInstance().document("users/u1/business/b1").set(map("oId", "b1", "role", "owner"));
        LocalSave.saveSelectedBusinessId(context, "b1");

        // setup() alone does not finish the migration. The loop below waits for its write.
        Robolectric.buildActivity(HomeBaseActivity.class).setup();
        DocumentSnapshot info = null;
        // The looper is drained both before and after each fresh get(). This gives the migration's
        // queued work and the read's completion a chance to run in the same round. A read that is
        // still incomplete counts as not yet written.
        for (int i = 0; i < 100 && (info == null || !info.exists()); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            Task<? extends DocumentSnapshot> read = FirebaseFirestore.getInstance()
                    .document("users/u1/deviceInfo/" + LocalSave.getDeviceId(context)).get();
            shadowOf(Looper.getMainLooper()).idle();
            info = read.isComplete() ? read.getResult() : null;
        }
        assertTrue("device info is written", info != null && info.exists());
        String printers = String.valueOf(info.get("printers"));
        // The type Bluetooth must be stored in lowercase, and the address AA:BB must carry over.
        assertTrue(printers, printers.contains("AA:BB") && printers.contains("bluetooth"));
        // The first list entry's paperWidthInMm is read as a Number, so an int or a long stored
        // value both pass. The value 80mm becomes 80.
        assertEquals(80L, ((Number) ((Map<?, ?>) ((java.util.List<?>) info.get("printers")).get(0)).get("paperWidthInMm")).longValue());
    }

    @Test
    public void aPrinterSharedByTwoBusinessesMovesOnce() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        FirebaseFirestore.restart();
        FirebaseAuth.getInstance().signIn("u1", "owner@example.com", "Owner");
        // The address AA:BB appears in both b1 and b2, under the different ids p1 and p2. Together
        // with the USB printer p3, the expected list holds 2 entries, so the two AA:BB entries
        // must count once.
        Reff.business.S("b1").w(map("name", "Corner Shop", "owner", "u1", "printerSettings",
                map("p1", map("id", "p1", "type", "Bluetooth", "address", "AA:BB", "name", "Front"))));
        Reff.business.S("b2").w(map("name", "Second Shop", "owner", "u1", "printerSettings", map(
                "p2", map("id", "p2", "type", "Bluetooth", "address", "AA:BB", "name", "Front again"),
                "p3", map("id", "p3", "type", "USB", "vid", "1208", "pid", "514", "modelName", "TM-T20", "name", "Till"))));
        FirebaseFirestore.getInstance().document("users/u1/business/b1").set(map("oId", "b1", "role", "owner"));
        FirebaseFirestore.getInstance().document("users/u1/business/b2").set(map("oId", "b2", "role", "owner"));
        // Only b1 is selected, yet the USB printer from b2 must still appear. The migration must
        // therefore cover every linked business.
        LocalSave.saveSelectedBusinessId(context, "b1");

        Robolectric.buildActivity(HomeBaseActivity.class).setup();
        DocumentSnapshot info = awaitDeviceInfo(context);
        List<?> printers = (List<?>) info.get("printers");
        assertEquals(String.valueOf(printers), 2, printers.size());
        assertTrue(String.valueOf(printers), String.valueOf(printers).contains("usb"));
    }

    @Test
    public void deviceInfoAlreadyThereIsKept() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        FirebaseFirestore.restart();
        FirebaseAuth.getInstance().signIn("u1", "owner@example.com", "Owner");
        Reff.business.S("b1").w(map("name", "Corner Shop", "owner", "u1", "printerSettings",
                map("p1", map("id", "p1", "type", "Bluetooth", "address", "AA:BB", "name", "Front"))));
        FirebaseFirestore.getInstance().document("users/u1/business/b1").set(map("oId", "b1", "role", "owner"));
        // Device info already holds a network printer before the activity opens. It must be kept,
        // and the old Bluetooth printer must not be added to it.
        FirebaseFirestore.getInstance().document("users/u1/deviceInfo/" + LocalSave.getDeviceId(context))
                .set(map("printers", Collections.singletonList(map("id", "n1", "name", "Kitchen",
                        "modelType", "escpos", "connectionMode", "network", "networkIpAddress", "127.0.0.1"))));
        LocalSave.saveSelectedBusinessId(context, "b1");

        // The document exists from the start, so it cannot show that the migration has run. The
        // test waits on the toolbar's printers title instead.
        HomeBaseActivity home = Robolectric.buildActivity(HomeBaseActivity.class).setup().get();
        // The printers menu counts the printers the migration leaves, once it has run.
        String title = "";
        // Polls for up to 100 rounds of 20 ms until the menu title gains a count in parentheses.
        for (int i = 0; i < 100 && !title.contains("("); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            Menu menu = ((Toolbar) home.findViewById(R.id.home_toolbar)).getMenu();
            title = String.valueOf(menu.findItem(R.id.menu_printers).getTitle());
        }
        // The kept printer and Android's default printer.
        assertTrue(title, title.endsWith("(2)"));
        // The document already exists, so awaitDeviceInfo returns after its first round.
        String printers = String.valueOf(awaitDeviceInfo(context).get("printers"));
        assertTrue(printers, printers.contains("Kitchen") && !printers.contains("AA:BB"));
    }

    /**
     * Polls the device-info document of u1 for this device. Each of up to 100 rounds does a 20 ms
     * sleep, a looper drain, a fresh get() and another drain, and stops once a completed read
     * finds the document. The test fails if the document never appears; otherwise the last
     * snapshot is returned.
     */
    private static DocumentSnapshot awaitDeviceInfo(Context context) throws InterruptedException {
        DocumentSnapshot info = null;
        for (int i = 0; i < 100 && (info == null || !info.exists()); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            Task<? extends DocumentSnapshot> read = FirebaseFirestore.getInstance()
                    .document("users/u1/deviceInfo/" + LocalSave.getDeviceId(context)).get();
            shadowOf(Looper.getMainLooper()).idle();
            info = read.isComplete() ? read.getResult() : null;
        }
        assertTrue("device info is written", info != null && info.exists());
        return info;
    }
}
