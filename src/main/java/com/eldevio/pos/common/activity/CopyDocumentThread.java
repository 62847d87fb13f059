/*
 * Copies the file at SAFProxyActivity's static pendingUri into the document at outputUri on a
 * background thread. On the main thread it then calls show() on du7.e(...), clears pendingUri and
 * finishes the proxy activity.
 */
package com.eldevio.pos.common.activity;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.InputStream;
import java.io.OutputStream;

import com.synevik.library.du7;
import com.synevik.library.ew5;
import com.synevik.library.l33;

public class CopyDocumentThread extends Thread {
    public final SAFProxyActivity outerActivity;
    public final Uri outputUri;

    public CopyDocumentThread(SAFProxyActivity activity, Uri outputUri) {
        this.outerActivity = activity;
        this.outputUri = outputUri;
    }

    private void showDoneAndFinish() {
        du7.e(outerActivity, ew5.P).show();
        SAFProxyActivity.pendingUri = null;
        outerActivity.finish();
    }

    @Override
    public void run() {
        super.run();
        try {
            // try-with-resources closes both streams, even when l33.a throws.
            try (InputStream in = outerActivity.getContentResolver().openInputStream(SAFProxyActivity.pendingUri);
                 OutputStream out = outerActivity.getContentResolver().openOutputStream(outputUri)) {
                l33.a(in, out);
            }
            new Handler(Looper.getMainLooper()).post(() -> showDoneAndFinish());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
