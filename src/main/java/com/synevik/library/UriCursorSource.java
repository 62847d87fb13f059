/*
 * Declares one method that returns a Cursor for a given Uri.
 */
package com.synevik.library;

import android.database.Cursor;
import android.net.Uri;

public interface UriCursorSource {
    Cursor query(Uri uri);
}
