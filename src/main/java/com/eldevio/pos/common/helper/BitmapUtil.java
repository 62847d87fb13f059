package com.eldevio.pos.common.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.pdf.PdfDocument;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.util.Log;
import android.view.View;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Bitmaps of views, bitmaps as base64 PNG (for HTML receipts), and PDF files made of bitmaps
 * (report and receipt exports). PDFs are written off the main thread; the callback runs on the
 * main thread with whether it worked and the file.
 */
public class BitmapUtil {

    private static final String TAG = "BitmapUtil";

    /** Told when a PDF file is written (or failed to be). */
    public interface PdfCallback {
        void onDone(boolean success, File file);
    }

    /** The view as drawn now, at its laid-out size, on white. */
    public static Bitmap viewToBitmap(View view) {
        int width = Math.max(view.getWidth(), 1);
        int height = Math.max(view.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }

    /** PNG bytes of the bitmap in base64, without line breaks (for a data: URL). */
    public static String convertToBase64(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    /** A PDF with one page for each bitmap, each page the size of its bitmap. */
    public static void writeBitmapToPDFFile(Context context, List<Bitmap> bitmaps, File file, PdfCallback callback) {
        List<Bitmap> pages = new ArrayList<>(bitmaps);
        run(file, callback, () -> writePages(pages, file));
    }

    /** A PDF with one page holding the bitmaps one under another (e.g. a chart over its table). */
    public static void stitchBitmapsToPDFFile(Context context, List<Bitmap> bitmaps, File file, PdfCallback callback) {
        List<Bitmap> parts = new ArrayList<>(bitmaps);
        run(file, callback, () -> {
            List<Bitmap> one = new ArrayList<>();
            one.add(stitch(parts));
            writePages(one, file);
        });
    }

    /** The bitmaps one under another, as wide as the widest, on white. */
    static Bitmap stitch(List<Bitmap> bitmaps) {
        int width = 1;
        int height = 0;
        for (Bitmap bitmap : bitmaps) {
            width = Math.max(width, bitmap.getWidth());
            height += bitmap.getHeight();
        }
        Bitmap result = Bitmap.createBitmap(width, Math.max(height, 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawColor(Color.WHITE);
        int top = 0;
        for (Bitmap bitmap : bitmaps) {
            canvas.drawBitmap(bitmap, 0, top, null);
            top += bitmap.getHeight();
        }
        return result;
    }

    private interface Job {
        void run() throws IOException;
    }

    private static void run(File file, PdfCallback callback, Job job) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            boolean success;
            try {
                job.run();
                success = true;
            } catch (IOException | RuntimeException e) {
                Log.e(TAG, "PDF not written: " + file, e);
                success = false;
            }
            boolean done = success;
            if (callback != null) {
                main.post(() -> callback.onDone(done, file));
            }
        }, "pdf-writer").start();
    }

    private static void writePages(List<Bitmap> bitmaps, File file) throws IOException {
        PdfDocument document = new PdfDocument();
        try {
            int number = 1;
            for (Bitmap bitmap : bitmaps) {
                PdfDocument.PageInfo info = new PdfDocument.PageInfo.Builder(
                        bitmap.getWidth(), bitmap.getHeight(), number++).create();
                PdfDocument.Page page = document.startPage(info);
                page.getCanvas().drawColor(Color.WHITE);
                page.getCanvas().drawBitmap(bitmap, 0, 0, null);
                document.finishPage(page);
            }
            File parent = file.getParentFile();
            if (parent != null && !parent.exists() && !parent.mkdirs()) {
                throw new IOException("no folder " + parent);
            }
            try (OutputStream out = new FileOutputStream(file)) {
                document.writeTo(out);
            }
        } finally {
            document.close();
        }
    }
}
