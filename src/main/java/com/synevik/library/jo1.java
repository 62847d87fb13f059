package com.synevik.library;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.text.TextUtils;

/**
 * Queries on storage-access-framework documents.
 */
public final class jo1 {

    private jo1() {
    }

    /**
     * Whether the document can be written: the app holds write permission on it and the provider
     * lets it be deleted, written, or (for a directory) have files created in it.
     */
    public static boolean a(Context context, Uri uri) {
        if (context.checkCallingOrSelfUriPermission(uri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        String type = null;
        int flags = 0;
        try (Cursor cursor = context.getContentResolver().query(uri,
                new String[]{DocumentsContract.Document.COLUMN_MIME_TYPE, DocumentsContract.Document.COLUMN_FLAGS},
                null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                type = cursor.isNull(0) ? null : cursor.getString(0);
                flags = cursor.isNull(1) ? 0 : cursor.getInt(1);
            }
        } catch (Exception e) {
            return false;
        }
        if (TextUtils.isEmpty(type)) {
            return false;
        }
        if ((flags & DocumentsContract.Document.FLAG_SUPPORTS_DELETE) != 0) {
            return true;
        }
        if (DocumentsContract.Document.MIME_TYPE_DIR.equals(type)) {
            return (flags & DocumentsContract.Document.FLAG_DIR_SUPPORTS_CREATE) != 0;
        }
        return (flags & DocumentsContract.Document.FLAG_SUPPORTS_WRITE) != 0;
    }
}
