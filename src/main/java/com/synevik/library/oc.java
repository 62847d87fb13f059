package com.synevik.library;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

/**
 * androidx.lifecycle.AndroidViewModel under its obfuscated name: the base of the view models that
 * need the application (CustomerViewModel, ReceiptViewModel).
 */
public class oc extends AndroidViewModel {

    public oc(Application application) {
        super(application);
    }
}
