package com.eldevio.pos.report.versiontwo.fragment;

import androidx.fragment.app.Fragment;

import com.synevik.library.hw3;
import com.synevik.library.v61;
import com.synevik.library.wm2;

/**
 * TaxReportFragment passes a null producer, so there the activity's default extras are always
 * used. requireActivity throws when the fragment is not attached.
 */
public final class ViewModelCreationExtrasProvider extends hw3<v61> implements wm2<v61> {
    public final wm2 function0;
    public final Fragment fragment;

    public ViewModelCreationExtrasProvider(wm2 extrasProducer, Fragment fragment) {
        super(0);
        this.function0 = extrasProducer;
        this.fragment = fragment;
    }

    @Override
    public final v61 c() {
        v61 creationExtras;
        wm2 extrasProducer = this.function0;
        // Falls back to the activity's extras when no producer is given or it yields null
        return (extrasProducer == null || (creationExtras = (v61) extrasProducer.c()) == null) ? this.fragment.requireActivity().getDefaultViewModelCreationExtras() : creationExtras;
    }
}
