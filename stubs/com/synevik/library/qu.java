package com.synevik.library;

import android.graphics.Bitmap;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the obfuscated name of ML Kit's BarcodeScanner (ML Kit is not served): f0(image)
 * is process(image); it reads the barcode or QR code in the frame with the served ZXing decoder
 * and gives the barcodes found (none when the frame shows none).
 */
public class qu {

    /** process */
    public Task<List<st>> f0(ee3 image) {
        List<st> found = new ArrayList<>();
        Bitmap bitmap = image == null ? null : image.bitmap;
        if (bitmap != null) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            BinaryBitmap binary = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
            try {
                Result result = new MultiFormatReader().decode(binary);
                found.add(new st(result.getText()));
            } catch (NotFoundException e) {
                // no barcode in this frame
            }
        }
        return Tasks.forResult(found);
    }

    /** close: this stand-in holds no decoder between frames, so there is nothing to release. */
    public void close() {
    }
}
