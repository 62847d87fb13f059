package com.synevik.library;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Image-picker builder under its obfuscated name: new gr2().a(max).b(requestCode).d(activity).c()
 * opens the device's image picker; the result arrives in the activity's onActivityResult under the
 * request code, with extra "images" = the picked images copied to local files (paths, at most max).
 */
public class gr2 {
    public static final String EXTRA_MAX = "max";
    public static final String EXTRA_IMAGES = "images";

    private int max = 1;
    private int requestCode;
    private Activity activity;
    private androidx.fragment.app.Fragment fragment;

    /** Most images to pick. */
    public gr2 a(int max) {
        this.max = max;
        return this;
    }

    /** Request code the result comes back under. */
    public gr2 b(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    /** Activity that starts the picker and receives the result. */
    public gr2 d(Activity activity) {
        this.activity = activity;
        return this;
    }

    /** Fragment that starts the picker and receives the result. */
    public gr2 e(androidx.fragment.app.Fragment fragment) {
        this.fragment = fragment;
        return this;
    }

    /** Starts the picker. */
    public void c() {
        if (fragment != null) {
            Intent intent = new Intent(fragment.requireContext(), PickActivity.class);
            intent.putExtra(EXTRA_MAX, max);
            fragment.startActivityForResult(intent, requestCode);
            return;
        }
        Intent intent = new Intent(activity, PickActivity.class);
        intent.putExtra(EXTRA_MAX, max);
        activity.startActivityForResult(intent, requestCode);
    }

    /** Opens the system picker and hands back the picked images as local file paths. */
    public static class PickActivity extends Activity {
        private static final int PICK = 1;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (savedInstanceState == null) {
                Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
                pick.setType("image/*");
                pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, getIntent().getIntExtra(EXTRA_MAX, 1) > 1);
                startActivityForResult(pick, PICK);
            }
        }

        @Override
        protected void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (resultCode != RESULT_OK || data == null) {
                setResult(RESULT_CANCELED);
                finish();
                return;
            }
            List<Uri> uris = new ArrayList<>();
            if (data.getClipData() != null) {
                for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                    uris.add(data.getClipData().getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
            int max = getIntent().getIntExtra(EXTRA_MAX, 1);
            List<String> paths = new ArrayList<>();
            for (Uri uri : uris) {
                if (paths.size() >= max) {
                    break;
                }
                File file = new File(getCacheDir(), "picked_" + System.currentTimeMillis() + "_" + paths.size() + ".jpg");
                try (InputStream in = getContentResolver().openInputStream(uri);
                     OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        out.write(buffer, 0, n);
                    }
                    paths.add(file.getPath());
                } catch (Exception e) {
                    e.printStackTrace();
                    file.delete();
                    Toast.makeText(this, cw5.T, Toast.LENGTH_SHORT).show();
                }
            }
            Intent result = new Intent();
            result.putExtra(EXTRA_IMAGES, paths.toArray(new String[0]));
            setResult(paths.isEmpty() ? RESULT_CANCELED : RESULT_OK, result);
            finish();
        }
    }
}
