package com.synevik.library;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.activity.result.contract.ActivityResultContract;

/**
 * ActivityResultContracts.PickVisualMedia under its obfuscated name (the served activity 1.2.4 has
 * no photo-picker contract, so it is written here): launched with an ib5 request, it opens the
 * system photo picker (API 33+) or the document picker, and gives the picked Uri, or null when the
 * user cancels. Media types: b.a = images and videos, c.a = images only; f is their common type.
 */
public class o6 extends ActivityResultContract<ib5, Uri> {

    /** VisualMediaType */
    public interface f {
    }

    /** ImageAndVideo */
    public static final class b implements f {
        public static final b a = new b();

        private b() {
        }
    }

    /** ImageOnly */
    public static final class c implements f {
        public static final c a = new c();

        private c() {
        }
    }

    @Override
    public Intent createIntent(Context context, ib5 input) {
        f mediaType = input.getMediaType();
        if (Build.VERSION.SDK_INT >= 33) {
            Intent intent = new Intent(MediaStore.ACTION_PICK_IMAGES);
            if (mediaType instanceof c) {
                intent.setType("image/*");
            }
            return intent;
        }
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        if (mediaType instanceof c) {
            intent.setType("image/*");
        } else {
            intent.setType("*/*");
            intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
        }
        return intent;
    }

    @Override
    public Uri parseResult(int resultCode, Intent intent) {
        if (resultCode != Activity.RESULT_OK || intent == null) {
            return null;
        }
        return intent.getData();
    }
}
