package com.synevik.library;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.contract.ActivityResultContracts;

/**
 * The open-document-tree contract (ActivityResultContracts.OpenDocumentTree) under the name its
 * caller uses: a(context, startUri) builds the folder picker intent, and subclasses may add to it.
 */
public class n6 extends ActivityResultContracts.OpenDocumentTree {

    @Override
    public Intent createIntent(Context context, Uri input) {
        return a(context, input);
    }

    public Intent a(Context context, Uri input) {
        return super.createIntent(context, input);
    }
}
