/*
 * Walks the printer list under Robolectric, building each next activity from the intent the
 * previous one started. The first test starts from the home screen's Printers menu and adds a
 * network printer through the ESC/POS and network fragments. It then checks the saved deviceInfo
 * document and the list rows. Finally it reopens the printer and checks the bytes a
 * PrinterStubServer receives from a test print. The second test starts with one stored printer and
 * checks that a new one is appended after it. Saves and prints finish asynchronously, so both
 * tests poll with short sleeps and main-looper idles.
 */
package com.eldevio.pos.printer.activity;

import static com.elnevia.pos.TestSupport.map;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elnevia.cjbem.pos.R;
import com.eldevio.pos.common.activity.HelpActivity;
import com.eldevio.pos.common.helper.LocalSave;
import com.eldevio.pos.common.helper.Reff;
import com.eldevio.pos.common.model.PrinterConfig;
import com.eldevio.pos.common.model.UserDeviceInfo;
import com.eldevio.pos.main.activity.HomeBaseActivity;
import com.eldevio.pos.printer.fragment.AddESCPOSPrintersFragment;
import com.eldevio.pos.printer.fragment.AddNetworkPrinterFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.synevik.library.PrinterIds;
import com.synevik.library.ys5;
import com.synevik.stubserver.PrinterStubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

/**
 * From the home screen's Printers menu: the printer list adds a network printer (host, name, text
 * receipts), saves it to this device's info and lists it, and offers the printer help; opened
 * again, it prints a test receipt on the printer stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class PrinterHomeActivityTest {

    @Test
    public void addsNetworkPrinterAndListsIt() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Firestore is restarted before the sign-in and business write, and the selected business
        // id is stored last.
        FirebaseFirestore.restart();
        FirebaseAuth.getInstance().signIn("u1", "owner@example.com", "Owner");
        Reff.business.S("b1").w(map("name", "Corner Shop", "owner", "u1"));
        LocalSave.saveSelectedBusinessId(context, "b1");

        HomeBaseActivity home = Robolectric.buildActivity(HomeBaseActivity.class).setup().get();
        idle();
        // The menu item only starts an intent, so the list activity is built from it by hand.
        home.onOptionsItemSelected(new RoboMenuItem(R.id.menu_printers));
        Intent toList = shadowOf(home).getNextStartedActivity();
        ActivityController<PrinterHomeActivity> listScreen =
                Robolectric.buildActivity(PrinterHomeActivity.class, toList).setup();
        PrinterHomeActivity list = listScreen.get();
        idle();

        // "+" opens the add screen; the network option asks for the printer's address.
        list.findViewById(ys5.a).performClick();
        PrinterActivity add = Robolectric.buildActivity(PrinterActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        idle();
        ((AddESCPOSPrintersFragment) add.getSupportFragmentManager().findFragmentById(ys5.n)).binding.e.performClick();
        idle();
        AddNetworkPrinterFragment network =
                (AddNetworkPrinterFragment) add.getSupportFragmentManager().findFragmentById(ys5.n);
        // The test print below expects its bytes at PrinterStubServer, so the printer is pointed
        // at this host.
        network.binding.e.setText("127.0.0.1");
        network.binding.d.performClick();
        idle();

        // The printer settings screen: name it, print text receipts, save.
        ((TextView) add.findViewById(R.id.printer_name_input)).setText("Counter printer");
        TabLayout format = add.findViewById(R.id.printer_format_tabs);
        // Tab 0 is text, which the printContentType assertion below reads back as "text".
        format.selectTab(format.getTabAt(0));
        add.findViewById(R.id.printer_save_button).performClick();
        // Saving finishes the activity once the write is done; up to 100 rounds of 20 ms.
        for (int i = 0; i < 100 && !add.isFinishing(); i++) {
            Thread.sleep(20);
            idle();
        }

        // Read from the same users/u1/deviceInfo/<device id> path that the save wrote.
        UserDeviceInfo info = FirebaseFirestore.getInstance().collection("users").document("u1")
                .collection("deviceInfo").document(LocalSave.getDeviceId(context))
                .get().getResult().toObject(UserDeviceInfo.class);
        assertNotNull(info);
        List<PrinterConfig> printers = info.getPrinters();
        assertEquals(1, printers.size());
        assertEquals("Counter printer", printers.get(0).getName());
        assertEquals("network", printers.get(0).getConnectionMode());
        assertEquals("127.0.0.1", printers.get(0).getNetworkIpAddress());
        assertEquals("text", printers.get(0).getPrintContentType());

        // Back on the list, it shows the saved printer under the "Default Printer" (Android printing) row.
        listScreen.pause().resume();
        RecyclerView rows = list.findViewById(ys5.n0);
        for (int i = 0; i < 50 && rows.getAdapter().getItemCount() < 2; i++) {
            Thread.sleep(20);
            idle();
        }
        assertEquals(2, rows.getAdapter().getItemCount());
        // Its help button opens the printer help.
        list.findViewById(ys5.B).performClick();
        Intent help = shadowOf(list).getNextStartedActivity();
        assertEquals(HelpActivity.class.getName(), help.getComponent().getClassName());
        assertEquals("printer", help.getStringExtra("type"));

        // Opening it from the list and tapping "test print" prints a sample receipt on it.
        try (PrinterStubServer printer = PrinterStubServer.start()) {
            // Laid out by hand so view holders exist for rows 0 and 1.
            rows.measure(0, 0);
            rows.layout(0, 0, 1080, 1920);
            View defaultRow = rows.findViewHolderForAdapterPosition(0).itemView;
            // Row 0 is the Android printing row, so the saved printer sits at position 1.
            assertEquals("Default printer", ((TextView) defaultRow.findViewById(PrinterIds.printer_name)).getText().toString());
            assertTrue(((TextView) defaultRow.findViewById(PrinterIds.printer_details)).getText().toString().startsWith("Android print"));
            rows.findViewHolderForAdapterPosition(1).itemView.performClick();
            PrinterActivity edit = Robolectric.buildActivity(PrinterActivity.class,
                    shadowOf(list).getNextStartedActivity()).setup().get();
            idle();
            assertEquals("Counter printer",
                    ((TextView) edit.findViewById(R.id.printer_name_input)).getText().toString());
            edit.findViewById(R.id.printer_test_button).performClick();
            byte[] bytes = printer.received();
            // Up to 250 rounds, each asking awaitBytes for one byte more than already held with a
            // 20 ms wait, until the shop name appears.
            for (int i = 0; i < 250 && !new String(bytes, StandardCharsets.ISO_8859_1).contains("Corner Shop"); i++) {
                bytes = printer.awaitBytes(bytes.length + 1, 20);
                idle();
            }
            String text = new String(bytes, StandardCharsets.ISO_8859_1);
            assertTrue(text, text.contains("Corner Shop"));
            // The printer helper's status before printing reads as printing, not as an error.
            assertEquals("Printing…", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void addsASecondNetworkPrinterBesideAStoredOne() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        FirebaseFirestore.restart();
        FirebaseAuth.getInstance().signIn("u1", "owner@example.com", "Owner");
        Reff.business.S("b1").w(map("name", "Corner Shop", "owner", "u1"));
        LocalSave.saveSelectedBusinessId(context, "b1");
        // One printer is already in this device's document, so saving the new one must keep it.
        FirebaseFirestore.getInstance().document("users/u1/deviceInfo/" + LocalSave.getDeviceId(context))
                .set(map("printers", List.of(map("id", "p1", "name", "Counter", "modelType", "escpos",
                        "connectionMode", "network", "networkIpAddress", "127.0.0.1", "bluetoothMacAddress", "", "printReceipt", true))));
        Robolectric.buildActivity(HomeBaseActivity.class).setup();
        idle();

        // Clearing the static makes PrinterActivity open on the ESC/POS add fragment instead of an
        // existing printer.
        PrinterActivity.pendingPrinterConfig = null;
        PrinterActivity add = Robolectric.buildActivity(PrinterActivity.class).setup().get();
        idle();
        ((AddESCPOSPrintersFragment) add.getSupportFragmentManager().findFragmentById(ys5.n)).binding.e.performClick();
        idle();
        AddNetworkPrinterFragment network =
                (AddNetworkPrinterFragment) add.getSupportFragmentManager().findFragmentById(ys5.n);
        network.binding.e.setText("127.0.0.2");
        network.binding.d.performClick();
        idle();
        ((TextView) add.findViewById(R.id.printer_name_input)).setText("Kitchen printer");
        View save = add.findViewById(R.id.printer_save_button);
        // Save can start disabled; the loop waits up to about 2 seconds for it to be enabled,
        // since clicking a disabled view does nothing.
        for (int i = 0; i < 100 && !save.isEnabled(); i++) {
            Thread.sleep(20);
            idle();
        }
        save.performClick();
        for (int i = 0; i < 100 && !add.isFinishing(); i++) {
            Thread.sleep(20);
            idle();
        }

        List<PrinterConfig> printers = FirebaseFirestore.getInstance().collection("users").document("u1")
                .collection("deviceInfo").document(LocalSave.getDeviceId(context))
                .get().getResult().toObject(UserDeviceInfo.class).getPrinters();
        assertEquals(2, printers.size());
        // Index 1: the new printer follows the stored Counter entry rather than replacing it.
        assertEquals("Kitchen printer", printers.get(1).getName());
    }

    private static void idle() {
        // Runs every task queued on the main looper, which Robolectric otherwise leaves unrun.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
