package com.eldevio.com.inventory.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;

import com.elnevia.cjbem.pos.R;
import com.eldevio.pos.common.helper.LocalSave;
import com.eldevio.pos.common.helper.Reff;
import com.eldevio.pos.main.activity.HomeBaseActivity;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

/** The web admin login, from the home screen's menu: the screen films the web admin's QR code and the authenticateQR callable signs that session in for this user's business. */
@RunWith(RobolectricTestRunner.class)
public class WebAdminActivityTest {

    @Test
    public void scanningTheQrSignsTheWebAdminIn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        FirebaseFirestore.restart();
        FirebaseAuth.getInstance().signIn("u1", "owner@example.com", "Owner");
        Map<String, Object> business = new HashMap<>();
        business.put("name", "Corner Shop");
        business.put("owner", "u1");
        Reff.business.S("b1").w(business);
        LocalSave.saveSelectedBusinessId(app, "b1");

        // From the home screen's menu.
        HomeBaseActivity home = Robolectric.buildActivity(HomeBaseActivity.class).setup().get();
        assertTrue(shadowOf(home).clickMenuItem(R.id.menu_web_admin));
        WebAdminActivity activity = Robolectric.buildActivity(WebAdminActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        // Results are taken from two seconds after the scanner starts (by the wall clock).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Thread.sleep(2100);

        androidx.camera.lifecycle.b.showFrame(qrCode("web-session-42"));
        DocumentSnapshot login = null;
        for (int i = 0; i < 50 && (login == null || !login.exists()); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            login = FirebaseFirestore.getInstance().document("qrLogins/web-session-42").get().getResult();
        }

        assertTrue(login.exists());
        assertEquals("u1", login.getString("uid"));
        assertEquals("b1", login.getString("bId"));
    }

    /**
     * Once a code is read the reader holds still until the rescan tap: another web admin's code
     * in front of the camera is not signed in before then, and is once the user taps rescan.
     */
    @Test
    public void aReadCodeHoldsTheReaderUntilRescan() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        FirebaseFirestore.restart();
        FirebaseAuth.getInstance().signIn("u1", "owner@example.com", "Owner");
        Map<String, Object> business = new HashMap<>();
        business.put("name", "Corner Shop");
        business.put("owner", "u1");
        Reff.business.S("b1").w(business);
        LocalSave.saveSelectedBusinessId(app, "b1");
        WebAdminActivity activity = Robolectric.buildActivity(WebAdminActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Thread.sleep(2100);
        assertTrue(filmUntilSignedIn(qrCode("web-session-42"), "web-session-42"));

        // Well past the two seconds between reads, the camera films a second code.
        Bitmap second = qrCode("web-session-43");
        for (int i = 0; i < 16; i++) {
            androidx.camera.lifecycle.b.showFrame(second);
            Thread.sleep(250);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        assertFalse(FirebaseFirestore.getInstance().document("qrLogins/web-session-43").get().getResult().exists());

        activity.findViewById(R.id.inv_web_admin_disconnect).performClick();
        assertTrue(filmUntilSignedIn(second, "web-session-43"));
    }

    /** Films the code until its session is signed in, for about ten seconds at most; says whether it was. */
    private static boolean filmUntilSignedIn(Bitmap code, String session) throws Exception {
        for (int i = 0; i < 50; i++) {
            if (FirebaseFirestore.getInstance().document("qrLogins/" + session).get().getResult().exists()) {
                return true;
            }
            androidx.camera.lifecycle.b.showFrame(code);
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        return FirebaseFirestore.getInstance().document("qrLogins/" + session).get().getResult().exists();
    }

    private static Bitmap qrCode(String text) throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 200; x++) {
            for (int y = 0; y < 200; y++) {
                bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        return bitmap;
    }
}
