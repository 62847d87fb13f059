/*
 * Robolectric tests of the barcode scan screen. Each test seeds a restarted Firestore with a
 * business and one item whose single variant carries a barcode, then opens the home screen so the
 * business and its items load, and opens BarcodeActivity over it. One test types the code as key
 * events, as a hardware scanner would. The other grants the camera permission, turns continuous
 * scan on and feeds a generated QR code image in a loop. Both poll the scan screen's sale until it
 * holds one line, then check that line's variant id.
 */
package com.eldevio.pos.salescounter.activity;

import static com.elnevia.pos.TestSupport.map;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import com.eldevio.pos.common.helper.LocalSave;
import com.eldevio.pos.common.helper.Reff;
import com.eldevio.pos.common.model.Sale;
import com.eldevio.pos.main.activity.HomeBaseActivity;
import com.google.firebase.auth.FirebaseAuth;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** A code read by a scanner on the barcode screen puts its item into the sale, which the screen then lists. */
@RunWith(RobolectricTestRunner.class)
public class BarcodeActivityTest {

    /**
     * Screens opened by the running test, destroyed in order by destroyScreens.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    @After
    public void destroyScreens() {
        for (ActivityController<?> controller : started) {
            controller.pause().stop().destroy();
        }
    }

    /**
     * The counter's scan action opens the scan screen; with continuous scan on, a code the
     * camera films is looked up and its item added to the sale.
     */
    @Test
    public void cameraScanAddsTheItemToTheSale() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The camera permission is granted before any screen starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        FirebaseFirestore.restart();
        FirebaseAuth.getInstance().signIn("u1", "owner@example.com", "Owner");
        Reff.business.S("b1").w(map("oId", "b1", "name", "Corner Shop", "owner", "u1"));
        Map<String, Object> variant = map("id", "cv1", "uId", "cv1", "itemId", "ci1", "itemName", "Camera Soap",
                "price", 40.0, "barcode", "5012345678900");
        Reff.getBusinessItems("b1").S("ci1").w(map("oId", "ci1", "name", "Camera Soap", "catId", "soap",
                "barcode", "5012345678900", "price_unit", Collections.singletonList(variant)));
        LocalSave.saveSelectedBusinessId(context, "b1");

        ActivityController<HomeBaseActivity> homeScreen = Robolectric.buildActivity(HomeBaseActivity.class).setup();
        started.add(homeScreen);
        HomeBaseActivity home = homeScreen.get();
        ((BottomNavigationView) home.findViewById(com.elnevia.cjbem.pos.R.id.home_bottom_nav))
                .setSelectedItemId(com.elnevia.cjbem.pos.R.id.home_tab_counter);
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(home).clickMenuItem(com.elnevia.cjbem.pos.R.id.menu_scan);
        // The scan screen is built from the intent that home recorded for the scan action.
        ActivityController<BarcodeActivity> scanScreen = Robolectric.buildActivity(BarcodeActivity.class,
                shadowOf(home).getNextStartedActivity()).setup();
        started.add(scanScreen);
        BarcodeActivity scanner = scanScreen.get();
        shadowOf(Looper.getMainLooper()).idle();
        ((SwitchCompat) scanner.findViewById(com.elnevia.cjbem.pos.R.id.barcode_continuous)).setChecked(true);
        // The reader takes results from two seconds after it starts (by the wall clock).
        Thread.sleep(2100);

        // The same code as the variant's barcode, drawn as a 200 by 200 QR image.
        Bitmap code = qrCode("5012345678900");
        Sale sale = null;
        // Up to 250 passes, each with a 20 ms real sleep and 200 ms of main-looper time, so real
        // waiting is at most about 5 s. The loop stops as soon as the sale holds a line.
        for (int i = 0; i < 250 && (sale == null || sale.state.getItems().isEmpty()); i++) {
            androidx.camera.lifecycle.b.showFrame(code);
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            sale = scanner.saleViewModel.i().getValue();
        }
        assertNotNull(sale);
        assertEquals(1, sale.state.getItems().size());
        // The line belongs to the variant whose barcode was filmed.
        assertEquals("cv1", sale.state.getItems().get(0).getVariantId());
    }

    @Test
    public void scannedCodeAddsTheItemToTheSale() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        FirebaseFirestore.restart();
        FirebaseAuth.getInstance().signIn("u1", "owner@example.com", "Owner");
        Reff.business.S("b1").w(map("oId", "b1", "name", "Corner Shop", "owner", "u1"));
        Map<String, Object> variant = map("id", "v1", "uId", "v1", "itemId", "i1", "itemName", "Tea",
                "price", 10.0, "barcode", "8901");
        Reff.getBusinessItems("b1").S("i1").w(map("oId", "i1", "name", "Tea", "catId", "drinks", "barcode", "8901",
                "price_unit", Collections.singletonList(variant)));
        LocalSave.saveSelectedBusinessId(context, "b1");

        // The home screen loads the business and its items; the scanner screen opens over it.
        ActivityController<HomeBaseActivity> homeScreen = Robolectric.buildActivity(HomeBaseActivity.class).setup();
        started.add(homeScreen);
        HomeBaseActivity home = homeScreen.get();
        shadowOf(Looper.getMainLooper()).idle();
        ActivityController<BarcodeActivity> scanScreen = Robolectric.buildActivity(BarcodeActivity.class,
                new Intent(home, BarcodeActivity.class)).setup();
        started.add(scanScreen);
        BarcodeActivity scanner = scanScreen.get();
        shadowOf(Looper.getMainLooper()).idle();

        // The keys spell 8901, the variant's barcode, and Enter ends the code.
        for (int keyCode : new int[] {KeyEvent.KEYCODE_8, KeyEvent.KEYCODE_9, KeyEvent.KEYCODE_0,
                KeyEvent.KEYCODE_1, KeyEvent.KEYCODE_ENTER}) {
            scanner.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        }

        // The lookup runs on a background dispatcher and hands the result back to the main thread.
        Sale sale = null;
        // Real sleeps give the background work time to finish. Idling then runs the results it
        // posted to the main thread, for at most 100 × 50 ms = 5 s.
        for (int i = 0; i < 100 && (sale == null || sale.state.getItems().isEmpty()); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            sale = scanner.saleViewModel.i().getValue();
        }
        assertNotNull(sale);
        assertEquals(1, sale.state.getItems().size());
        // The line belongs to variant v1, whose barcode was typed.
        assertEquals("v1", sale.state.getItems().get(0).getVariantId());
        // The sale's list and the done button show once it has an item.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, scanner.findViewById(com.elnevia.cjbem.pos.R.id.barcode_done).getVisibility());
    }

    private static Bitmap qrCode(String text) throws Exception {
        // Encodes the text as a 200 by 200 grid of true and false modules.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 200; x++) {
            for (int y = 0; y < 200; y++) {
                // Copies each module to a pixel, black where the module is set and white
                // elsewhere, so the image is a plain two-colour code.
                bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        return bitmap;
    }
}
