package com.synevik.library;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContracts;

/**
 * The create-document contract (ActivityResultContracts.CreateDocument) under the name its caller
 * uses: a(context, title) builds the picker intent, and subclasses may add to it.
 */
public class m6 extends ActivityResultContracts.CreateDocument {

    @Override
    public Intent createIntent(Context context, String input) {
        return a(context, input);
    }

    public Intent a(Context context, String input) {
        return super.createIntent(context, input);
    }
}
