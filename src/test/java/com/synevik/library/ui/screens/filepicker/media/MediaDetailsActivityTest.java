/*
 * Tests the media picker screen against a content provider registered under the 'media' authority,
 * which serves three fixed rows filtered by bucket id. Before each test, setUp registers that
 * provider, grants permission to read storage and resets the SelectionManager singleton so nothing
 * starts selected. The test opens the picker for bucket b1 and waits for the grid to show that
 * bucket's two pictures. It then taps one and expects its path in the selection and the count in
 * the toolbar title. Finally the send action must finish the activity with RESULT_OK.
 */
package com.synevik.library.ui.screens.filepicker.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.synevik.library.MediaItem;
import com.synevik.library.R;
import com.synevik.library.SelectionManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

import java.util.Collections;
import java.util.function.BooleanSupplier;

/**
 * Media picker (job 100): the folder's pictures from the device's media store show in the grid,
 * newest first; a tap picks one and the send action ends the picker with it picked.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaDetailsActivityTest {

    /** The device's media store, with two pictures in folder b1 and one in b2. */
    public static final class MediaStoreStandIn extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[] {"_id", "bucket_id", "bucket_display_name", "_data", "title", "media_type", "date_added"});
            // The rows are listed with the higher date_added first (2000 before 1000 in bucket
            // b1).
            Object[][] rows = {
                    {12, "b1", "Camera", "/sdcard/DCIM/new.jpg", "new", 1, 2000},
                    {11, "b1", "Camera", "/sdcard/DCIM/old.jpg", "old", 1, 1000},
                    {10, "b2", "Other", "/sdcard/Other/x.jpg", "x", 1, 500},
            };
            for (Object[] row : rows) {
                // For bucket 'b1' this keeps ids 12 and 11 and drops id 10, giving the grid its
                // two children.
                if (selectionArgs == null || row[1].equals(selectionArgs[0])) {
                    cursor.addRow(row);
                }
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    @Before
    public void setUp() {
        Robolectric.setupContentProvider(MediaStoreStandIn.class, "media");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // SelectionManager is a singleton that keeps picks, mode and limit across tests, so all
        // three are reset before each test.
        SelectionManager.INSTANCE.clear();
        SelectionManager.INSTANCE.setMode(0);
        SelectionManager.INSTANCE.setMaxSelectedItems(-1);
    }

    @Test
    public void pickedPictureIsKeptAndSent() {
        MediaItem bucket = new MediaItem();
        bucket.setBucketId("b1");
        bucket.setBucketName("Camera");
        // The bucket travels to the screen as an extra keyed by MediaItem's simple class name.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MediaDetailsActivity.class)
                .putExtra(MediaItem.class.getSimpleName(), bucket);
        MediaDetailsActivity activity = Robolectric.buildActivity(MediaDetailsActivity.class, intent).setup().get();
        RecyclerView grid = activity.findViewById(R.id.rv_attachment_list);
        waitFor(() -> grid.getAdapter() != null && grid.getChildCount() == 2);
        assertEquals("/sdcard/DCIM/new.jpg", activity.adapter.getDataHC().get(0).getPath());

        // Child 1 is the second row, old.jpg. The selection becomes exactly that path and the
        // title reads '1 selected'.
        grid.getChildAt(1).performClick();
        assertEquals(Collections.singletonList("/sdcard/DCIM/old.jpg"), SelectionManager.INSTANCE.getSelectedItems());
        assertEquals("1 selected", String.valueOf(activity.binding.mediaDetailsToolbar.getTitle()));

        // Calls the menu handler directly with a menu item that carries the send id, without
        // inflating a menu.
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_send_files));
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    /**
     * Uses the same polling as the other screen tests: up to 200 rounds of idle-then-check with 25
     * ms sleeps, then the 'timed out' assertion.
     */
    private static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        assertTrue("timed out", done.getAsBoolean());
    }
}
