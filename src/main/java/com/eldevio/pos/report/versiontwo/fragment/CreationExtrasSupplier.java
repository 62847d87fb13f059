package com.eldevio.pos.report.versiontwo.fragment;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.viewmodel.CreationExtras;
import com.synevik.library.wm2;

/**
 * Supplies creation extras for the view model. A non-null result from the wrapped supplier wins.
 */
public final class CreationExtrasSupplier extends Lambda<CreationExtras> implements wm2<CreationExtras> {
    public final wm2 val$supplier;
    public final Fragment val$fragment;

    public CreationExtrasSupplier(wm2 function0, Fragment fragment) {
        super(0);
        this.val$supplier = function0;
        this.val$fragment = fragment;
    }

    @Override
    public final CreationExtras c() {
        wm2 function0 = this.val$supplier;
        CreationExtras creationExtras = function0 != null ? (CreationExtras) function0.c() : null;
        if (creationExtras != null) {
            return creationExtras;
        }
        // Used whenever no supplier was given or it returned null. The fragment passes null, so it
        // always gets the activity's defaults.
        CreationExtras defaultViewModelCreationExtras = this.val$fragment.requireActivity().getDefaultViewModelCreationExtras();
        return defaultViewModelCreationExtras;
    }
}
