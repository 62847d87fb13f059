// Stand-in for uCrop (com.yalantis:ucrop, not served on Maven Central): crops the source image to the requested aspect ratio and max size into the destination, no crop screen.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.URL;

/**
 * Same entry points and result contract as the real library: the result comes back to the
 * caller's onActivityResult with REQUEST_CROP, and RESULT_OK with the output Uri, or RESULT_ERROR
 * with the error. The image is read (file, content or http(s) Uri), cut centred to the aspect
 * ratio, scaled down to the max size and written as JPEG at the options' quality.
 */
public class UCrop {
    public static final int REQUEST_CROP = 69;
    public static final int RESULT_ERROR = 96;

    public static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";
    public static final String EXTRA_ERROR = "com.yalantis.ucrop.Error";

    private final Uri source;
    private final Uri destination;
    private float aspectX;
    private float aspectY;
    private int maxWidth;
    private int maxHeight;
    private int quality = 90;

    private UCrop(Uri source, Uri destination) {
        this.source = source;
        this.destination = destination;
    }

    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination);
    }

    public UCrop withAspectRatio(float x, float y) {
        aspectX = x;
        aspectY = y;
        return this;
    }

    public UCrop withMaxResultSize(int width, int height) {
        maxWidth = width;
        maxHeight = height;
        return this;
    }

    public UCrop withOptions(Options options) {
        quality = options.compressionQuality;
        return this;
    }

    /**
     * No crop screen is opened here: the crop runs on a background thread, then onActivityResult
     * is called on the main thread through reflection. The library instead starts its crop
     * activity for result.
     */
    public void start(Activity activity) {
        run(activity, (resultCode, data) -> {
            try {
                Method m = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
                m.setAccessible(true);
                m.invoke(activity, REQUEST_CROP, resultCode, data);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
    }

    public void start(Context context, Fragment fragment) {
        run(context, (resultCode, data) -> fragment.onActivityResult(REQUEST_CROP, resultCode, data));
    }

    public static Uri getOutput(Intent intent) {
        return intent.getParcelableExtra(EXTRA_OUTPUT_URI);
    }

    public static Throwable getError(Intent intent) {
        return (Throwable) intent.getSerializableExtra(EXTRA_ERROR);
    }

    private interface Result {
        void deliver(int resultCode, Intent data);
    }

    private void run(Context context, Result result) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            Intent data = new Intent();
            int code;
            try {
                crop(context);
                // Only the output Uri goes into the result, whereas the library's result also
                // carries the crop's aspect ratio, size and offsets.
                data.putExtra(EXTRA_OUTPUT_URI, destination);
                code = Activity.RESULT_OK;
            } catch (Throwable t) {
                data.putExtra(EXTRA_ERROR, t);
                code = RESULT_ERROR;
            }
            final int resultCode = code;
            main.post(() -> result.deliver(resultCode, data));
        }).start();
    }

    private void crop(Context context) throws Exception {
        Bitmap bitmap;
        String scheme = source.getScheme();
        try (InputStream in = "http".equals(scheme) || "https".equals(scheme)
                ? new URL(source.toString()).openStream()
                : context.getContentResolver().openInputStream(source)) {
            bitmap = BitmapFactory.decodeStream(in);
        }
        if (bitmap == null) {
            throw new IllegalArgumentException("Cannot decode image " + source);
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int cw = w;
        int ch = h;
        // The user picks no area, unlike on the library's screen, where the image can be moved and
        // zoomed: the crop is always centred. For example, a 4000x3000 image at 1:1 gives cw 3000
        // starting at x 500.
        if (aspectX > 0 && aspectY > 0) {
            if (w * aspectY > h * aspectX) {
                cw = Math.round(h * aspectX / aspectY);
            } else {
                ch = Math.round(w * aspectY / aspectX);
            }
        }
        Bitmap cropped = Bitmap.createBitmap(bitmap, (w - cw) / 2, (h - ch) / 2, cw, ch);
        float scale = 1f;
        if (maxWidth > 0 && cw > maxWidth) scale = Math.min(scale, maxWidth / (float) cw);
        if (maxHeight > 0 && ch > maxHeight) scale = Math.min(scale, maxHeight / (float) ch);
        if (scale < 1f) {
            cropped = Bitmap.createScaledBitmap(cropped, Math.max(1, Math.round(cw * scale)),
                    Math.max(1, Math.round(ch * scale)), true);
        }
        try (OutputStream out = context.getContentResolver().openOutputStream(destination)) {
            cropped.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
    }

    public static class Options {
        int compressionQuality = 90;

        public void setCompressionQuality(int quality) {
            compressionQuality = quality;
        }
    }
}
