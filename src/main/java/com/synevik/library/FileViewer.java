package com.synevik.library;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

/**
 * Opens a downloaded file in an app that views its type, through the system chooser.
 */
public final class FileViewer {

    private FileViewer() {
    }

    /** A null title gives the chooser its own; with no app for the type, a toast says so. */
    public static void open(Context context, Uri uri, String title, String mimeType) {
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, mimeType)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Intent chooser = Intent.createChooser(intent, title);
        if (!(context instanceof android.app.Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(chooser);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, mimeType, Toast.LENGTH_SHORT).show();
        }
    }

    /** open with Kotlin's default-argument mask: bit 2 leaves the title null. */
    public static void open$default(Context context, Uri uri, String title, String mimeType, int mask, Object marker) {
        open(context, uri, (mask & 2) != 0 ? null : title, mimeType);
    }
}
