package com.eldevio.pos.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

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

import java.util.HashMap;
import java.util.Map;

/** Job 77: opening the home screen moves the old per-business printer settings to the device info. */
@RunWith(RobolectricTestRunner.class)
public class PrinterMigrationTest {

    @Test
    public void oldBusinessPrintersMoveToDeviceInfo() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        FirebaseFirestore.restart();
        FirebaseAuth.getInstance().signIn("u1", "owner@example.com", "Owner");
        Reff.business.S("b1").w(map("name", "Corner Shop", "owner", "u1", "printerSettings",
                map("p1", map("id", "p1", "type", "Bluetooth", "address", "AA:BB", "name", "Front", "size", "80mm"))));
        FirebaseFirestore.getInstance().document("users/u1/business/b1").set(map("oId", "b1", "role", "owner"));
        LocalSave.saveSelectedBusinessId(context, "b1");

        Robolectric.buildActivity(HomeBaseActivity.class).setup();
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
        String printers = String.valueOf(info.get("printers"));
        assertTrue(printers, printers.contains("AA:BB") && printers.contains("bluetooth"));
        assertEquals(80L, ((Number) ((Map<?, ?>) ((java.util.List<?>) info.get("printers")).get(0)).get("paperWidthInMm")).longValue());
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }
}
