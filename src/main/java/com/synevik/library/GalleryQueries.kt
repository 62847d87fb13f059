package com.synevik.library

import android.database.Cursor
import android.net.Uri

/** MediaStore's external images table, as the gallery reader queries it (ExternalImageUris). */
internal val externalImageUri: Uri
    get() = ExternalImageUris.getExternalImageUri()

/** Runs [action] once for each row of the cursor, from the first; nothing when it has no rows. */
internal inline fun Cursor.forEachRow(action: (Cursor) -> Unit) {
    if (!moveToFirst()) return
    do {
        action(this)
    } while (moveToNext())
}
