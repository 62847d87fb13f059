/*
 * Checks that BarCodeReaderActivity, with camera permission granted, reads a QR code shown to it.
 * It must then finish with RESULT_OK and the decoded text under "scannedBarcode". Before the frame
 * is shown, the test advances both looper time and real time past the scanner's start-up window,
 * and afterwards it polls until the activity finishes.
 */
package com.eldevio.com.inventory.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

/**
 * The barcode reader films a code (the stand-in camera is shown a picture of it), reads it and
 * hands it back to the screen that asked.
 */
@RunWith(RobolectricTestRunner.class)
public class BarCodeReaderActivityTest {

    @Test
    public void returnsTheScannedCode() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Granted before setup(), which is where the activity is created.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);

        ActivityController<BarCodeReaderActivity> controller = Robolectric.buildActivity(BarCodeReaderActivity.class).setup();
        BarCodeReaderActivity activity = controller.get();
        // Results are taken from two seconds after the scanner starts (by the wall clock).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // A real 2.1 s sleep as well as the looper time, because the window is measured by the
        // wall clock.
        Thread.sleep(2100);

        // The 13-digit text encoded here is the value expected back in the result Intent.
        androidx.camera.lifecycle.b.showFrame(qrCode("8901234567890"));
        // Up to 50 rounds of a 20 ms sleep plus 200 ms of looper time, giving decoding and the
        // finish time to complete.
        for (int i = 0; i < 50 && !activity.isFinishing(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }

        assertTrue(activity.isFinishing());
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals("8901234567890", shadow.getResultIntent().getStringExtra("scannedBarcode"));
    }

    /**
     * Encodes the text as a 200 by 200 QR matrix and paints each cell black when set and white
     * otherwise.
     */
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
