package com.synevik.library;

import android.content.ContentResolver;
import android.content.Context;
import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Loads the device's media for the picker: args as PhotoScanTask reads them (EXTRA_BUCKET_ID,
 * EXTRA_FILE_TYPE); the folders reach the handler on the main thread.
 */
public final class MediaLoader {
    private MediaLoader() {
    }

    @SuppressWarnings("unchecked")
    public static void load(Context context, ContentResolver contentResolver, Bundle args, ResultHandler handler) {
        new PhotoScanTask(context, contentResolver, args, (Function1<Object, Unit>) handler).execute();
    }
}
