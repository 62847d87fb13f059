package com.eldevio.pos.report.versiontwo.fragment;

import androidx.fragment.app.Fragment;

import com.synevik.library.hw3;
import com.synevik.library.ih3;
import com.synevik.library.v61;
import com.synevik.library.wm2;

public final class ViewModelCreationExtrasProvider extends hw3<v61> implements wm2<v61> {
    public final wm2 extrasProducer;
    public final Fragment fragment;

    public ViewModelCreationExtrasProvider(wm2 extrasProducer, Fragment fragment) {
        super(0);
        this.extrasProducer = extrasProducer;
        this.fragment = fragment;
    }

    @Override
    public final v61 c() {
        v61 creationExtras;
        wm2 producer = this.extrasProducer;
        // Falls back to the activity's default extras when there is no producer or it yields null.
        // The fragment passes null, so the fallback is always taken there.
        if (producer == null || (creationExtras = (v61) producer.c()) == null) {
            v61 defaultViewModelCreationExtras = this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            ih3.g(defaultViewModelCreationExtras, "requireActivity().defaultViewModelCreationExtras");
            return defaultViewModelCreationExtras;
        }
        return creationExtras;
    }
}
