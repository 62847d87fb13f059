package com.synevik.library.ui.screens.previewer_image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import com.synevik.library.HcResourceIds;
import com.synevik.library.ImageModel;
import com.synevik.library.core.SyneVikInitProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * Chat image preview (job 101): opened as the chat opens it, it shows the sender; the share action
 * downloads the image through DownloadManager and, once the download completes, opens the file
 * through the app's FileProvider.
 */
@RunWith(RobolectricTestRunner.class)
public class HCImagePreviewerActivityTest {
    @Rule
    public final TemporaryFolder storage = new TemporaryFolder();

    private ActivityController<HCImagePreviewerActivity> screen;

    @Before
    public void startSdk() {
        // One external storage, as on a device (Robolectric gives its root and its public folders two places).
        ShadowEnvironment.setExternalStorageDirectory(storage.getRoot().toPath());
        ShadowEnvironment.setExternalStoragePublicDirectory(storage.getRoot().toPath());
        // The OS creates the manifest's providers when the app starts; Robolectric leaves that to the test.
        Robolectric.setupContentProvider(SyneVikInitProvider.class, "com.elnevia.cjbem.pos.synevikinit");
        ShadowDownloadManager.reset();
    }

    @After
    public void close() {
        if (screen != null) {
            screen.pause().stop().destroy();
        }
    }

    @Test
    public void sharedImageIsDownloadedAndOpened() {
        Application app = RuntimeEnvironment.getApplication();
        ImageModel model = new ImageModel("https://help.example/files/receipt.jpg", null, "Support", System.currentTimeMillis());
        // The chat's screen opens the preview of a message's image.
        Activity chat = Robolectric.buildActivity(Activity.class).setup().get();
        HCImagePreviewerActivity.Companion.launch(chat, model);
        Intent opened = shadowOf(chat).getNextStartedActivity();
        screen = Robolectric.buildActivity(HCImagePreviewerActivity.class, opened).setup();
        HCImagePreviewerActivity preview = screen.get();
        assertEquals("Support", ((TextView) preview.findViewById(HcResourceIds.senderName)).getText().toString());

        preview.binding.actionShare.performClick();
        long id = 0; // the first download after ShadowDownloadManager.reset()
        DownloadManager.Request request = shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE)).getRequest(id);
        assertNotNull(request);
        assertEquals(Uri.parse("https://help.example/files/receipt.jpg"), shadowOf(request).getUri());

        // DownloadManager marks the download successful before it sends the completion broadcast.
        shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        shadowOf(Looper.getMainLooper()).idle();
        Intent chooser = shadowOf(preview).getNextStartedActivity();
        assertNotNull(chooser);
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("com.elnevia.cjbem.pos.provider", view.getData().getAuthority());
        assertEquals("receipt.jpg", view.getData().getLastPathSegment());
    }
}
