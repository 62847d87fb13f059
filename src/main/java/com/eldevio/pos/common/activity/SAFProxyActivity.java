/*
 * Runs a Storage Access Framework picker on behalf of callers. saveFile or pickDirectory store the
 * request in static fields and start this activity with the system action as an extra. onCreate
 * registers both result launchers, then launches the create-document or open-tree picker that
 * matches the extra. A chosen save target is filled by CopyDocumentThread, which reads the static
 * pendingUri and finishes this activity; a chosen tree gets persistable read/write access and is
 * handed to pendingCallback. The static fields hold one request at a time, so a second call before
 * completion replaces the first.
 */
package com.eldevio.pos.common.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.FragmentActivity;
import com.synevik.library.iu5;
import com.synevik.library.m6;
import com.synevik.library.n6;
import com.synevik.library.pn1;
import com.synevik.library.pv;

import java.io.File;

public class SAFProxyActivity extends pv {

    public interface ResultCallback {
        void onPicked(pn1 picked);
    }

    public static Uri pendingUri;
    public static ResultCallback pendingCallback;
    public static String pendingFileName;

    public static String actionExtra = "action";

    public ActivityResultLauncher<String> createDocumentLauncher;
    public ActivityResultLauncher<Uri> openTreeLauncher;

    private void writeToPickedFile(Uri uri) {
        // A null uri comes back when the picker is dismissed. Either that or an already cleared
        // pendingUri closes the proxy with nothing copied.
        if (uri == null || SAFProxyActivity.pendingUri == null) {
            System.out.println("Pick Document Failed");
            finish();
            return;
        }
        // The copy runs off the main thread, and this activity stays open until the thread
        // finishes it after a successful copy.
        new CopyDocumentThread(this, uri).start();
    }

    private void handleTreePicked(Uri uri) {
        try {
            if (uri == null) {
                finish();
                return;
            }
            grantUriPermission(getPackageName(), uri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            // takePersistableUriPermission keeps access to the tree across app restarts, beyond
            // this activity's lifetime.
            getContentResolver().takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            if (pendingCallback != null) {
                pendingCallback.onPicked(pn1.c(this, uri));
            }
            // Cleared after use, so a later tree result without a new pickDirectory call reaches
            // no earlier callback.
            pendingCallback = null;
            finish();
        } catch (Exception e) {
            // If granting fails, the proxy closes and pendingCallback is kept.
            e.printStackTrace();
            finish();
        }
    }

    public static void pickDirectory(FragmentActivity activity, ResultCallback callback) {
        pendingCallback = callback;
        activity.startActivity(new Intent(activity, SAFProxyActivity.class).putExtra(actionExtra, Intent.ACTION_OPEN_DOCUMENT_TREE));
    }

    public static void saveFile(FragmentActivity activity, File fileToCopy) {
        SAFProxyActivity.pendingUri = Uri.fromFile(fileToCopy);
        pendingFileName = fileToCopy.getName();
        activity.startActivity(new Intent(activity, SAFProxyActivity.class).putExtra(actionExtra, Intent.ACTION_CREATE_DOCUMENT));
    }

    public static String getFileName() {
        return pendingFileName;
    }

    public void registerResultLaunchers() {
        SAFProxyActivity activity = this;

        createDocumentLauncher = registerForActivityResult(new m6() {
            @Override
            public Intent a(Context context, String input) {
                Intent intent = super.a(context, input);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                // The suggested file name is read from the static pendingFileName set by saveFile.
                intent.putExtra(Intent.EXTRA_TITLE, getFileName());
                return intent;
            }
        }, uri -> activity.writeToPickedFile(uri));

        openTreeLauncher = registerForActivityResult(new n6() {
            @Override
            public Intent a(Context context, Uri input) {
                Intent intent = super.a(context, input);
                intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                return intent;
            }
        }, uri -> activity.handleTreePicked(uri));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(iu5.f);

        if (getIntent().getStringExtra(actionExtra) == null) {
            finish();
            return;
        }

        // Launchers must be registered in onCreate, before the activity is started, as
        // registerForActivityResult requires.
        registerResultLaunchers();

        if (savedInstanceState != null) {
            // The picker launched before recreation still delivers its result to the launchers.
        } else if (getIntent().getStringExtra(actionExtra).equals(Intent.ACTION_CREATE_DOCUMENT)) {
            createDocumentLauncher.launch("");
        } else if (getIntent().getStringExtra(actionExtra).equals(Intent.ACTION_OPEN_DOCUMENT_TREE)) {
            openTreeLauncher.launch(null);
        } else {
            finish();
        }

        // API level 26 is the only level where orientation is left unlocked.
        if (Build.VERSION.SDK_INT != 26) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }
}
