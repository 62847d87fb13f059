/*
 * Queries the MediaStore files table in the background for images or videos, optionally limited to
 * one bucket, and groups the rows into MediaItems. doInBackground builds the selection from the
 * Bundle args, checks read-storage permission, queries by id in descending order and hands the
 * cursor to queryImages. onPostExecute then passes the result through CollectionUtils.toList to
 * the optional callback on the main thread.
 */
package com.synevik.library;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PhotoScanTask extends AsyncTask<Void, Void, List<MediaItem>> {

    public final Context context;

    public final ContentResolver resolver;

    public final Bundle args;

    public final Function1<List<MediaItem>, Unit> callback;

    /**
     * context, contentResolver and args must not be null; callback may be null, in which case
     * results are not delivered.
     */
    public PhotoScanTask(Context context, ContentResolver contentResolver, Bundle args, Function1<? super List<MediaItem>, Unit> callback) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(contentResolver, "contentResolver");
        Intrinsics.checkNotNullParameter(args, "args");
        this.context = context;
        this.resolver = contentResolver;
        this.args = args;
        this.callback = (Function1<List<MediaItem>, Unit>) callback;
    }

    /**
     * Each row builds a MediaItem carrying its bucket id and name. If an equal item is already in
     * the list, the row's media is added to that item. Otherwise the new item takes the media and
     * its date added and is appended. With rows sorted by id descending, each item's date comes
     * from its highest-id row.
     */
    public final List<MediaItem> queryImages(Cursor cursor) {
        ArrayList<MediaItem> mediaItems = new ArrayList<>();

        while (cursor.moveToNext()) {
            try {
                // Column lookups throw when a column is missing, and the catch below then drops
                // just this row while the loop continues.
                int mediaColumnIndex = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID);
                int bucketIdColumnIndex = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.BUCKET_ID);
                int folderNameColumnIndex = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.BUCKET_DISPLAY_NAME);
                int pathColumnIndex = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA);
                int titleColumnIndex = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.TITLE);
                int mediaTypeColumnIndex = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.MEDIA_TYPE);
                int mediaId = cursor.getInt(mediaColumnIndex);

                // Video rows get the video content URI and all other rows the image URI; the row
                // id, say 42, is then appended as the last path segment.
                Uri baseUri = cursor.getInt(mediaTypeColumnIndex) == MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO
                        ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                String contentUri = ContentUris.withAppendedId(baseUri, mediaId).toString();
                Intrinsics.checkNotNullExpressionValue(contentUri, "withAppendedId(\n        \u2026             ).toString()");

                MediaItem mediaItem = new MediaItem();
                String bucketId = cursor.getString(bucketIdColumnIndex);
                mediaItem.setBucketId(bucketId);
                mediaItem.setBucketName(cursor.getString(folderNameColumnIndex));
                if (!mediaItems.contains(mediaItem)) {
                    mediaItem.addMedia(mediaId, cursor.getString(titleColumnIndex), cursor.getString(pathColumnIndex), cursor.getInt(mediaTypeColumnIndex), contentUri);
                    mediaItem.setDateAdded(cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATE_ADDED)));
                    mediaItems.add(mediaItem);
                } else {
                    MediaItem item = mediaItems.get(mediaItems.indexOf(mediaItem));
                    item.addMedia(mediaId, cursor.getString(titleColumnIndex), cursor.getString(pathColumnIndex), cursor.getInt(mediaTypeColumnIndex), contentUri);
                }

            } catch (Exception e) {
                // Any exception in a row, not only a missing column, is logged and that row is
                // skipped.
                LogHelper.logDebug("PhotoScannerTask", "cant find column");
            }
        }

        return mediaItems;
    }

    @Override
    public List<MediaItem> doInBackground(Void... voids) {
        Intrinsics.checkNotNullParameter(voids, "voids");
        // Without EXTRA_BUCKET_ID every bucket is scanned; EXTRA_FILE_TYPE defaults to 1, meaning
        // images.
        String bucketId = args.getString("EXTRA_BUCKET_ID", null);
        int type = args.getInt("EXTRA_FILE_TYPE", 1);
        Uri contentUri = MediaStore.Files.getContentUri("external");
        // Type 3 selects videos, anything else selects images.
        String selection = "media_type=" + (type == 3 ? 3 : 1);
        String[] selectionArgs = null;

        if (bucketId != null) {
            // The bucket id is bound as a selection argument rather than concatenated into the
            // SQL.
            selection = selection + " AND bucket_id=?";
            selectionArgs = new String[] { bucketId };
        }
        // Any result other than -1 lets the query run; -1 falls through to the empty list.
        if (ColorResolver.checkSelfPermission(this.context, "android.permission.READ_EXTERNAL_STORAGE") != -1) {
            // A null projection returns every column, which queryImages then looks up by name.
            Cursor cursor = this.resolver.query(contentUri, null, selection, selectionArgs, MediaStore.Files.FileColumns._ID + " DESC");
            if (cursor != null) {
                List<MediaItem> resultList = this.queryImages(cursor);
                cursor.close();
                return resultList;
            }
        }

        return new ArrayList<>();
    }

    @Override
    public void onPostExecute(List<MediaItem> mediaItems) {
        super.onPostExecute(mediaItems);
        // doInBackground here never returns null, so in practice only a null callback skips
        // delivery.
        if (mediaItems != null) {
            Function1<List<MediaItem>, Unit> callback = this.callback;
            if (callback != null) {
                callback.invoke(CollectionUtils.toList(mediaItems));
            }
        }
    }
}
