package com.eldevio.pos.report.versiontwo.fragment;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.viewmodel.CreationExtras;
import com.synevik.library.wm2;

public final class ViewModelCreationExtrasProvider extends Lambda<CreationExtras> implements wm2<CreationExtras> {
    public final wm2 extrasProducer;
    public final Fragment fragment;

    public ViewModelCreationExtrasProvider(wm2 extrasProducer, Fragment fragment) {
        super(0);
        this.extrasProducer = extrasProducer;
        this.fragment = fragment;
    }

    @Override
    public final CreationExtras c() {
        CreationExtras creationExtras;
        wm2 producer = this.extrasProducer;
        // Falls back to the activity's default extras when there is no producer or it yields null.
        // The fragment passes null, so the fallback is always taken there.
        if (producer == null || (creationExtras = (CreationExtras) producer.c()) == null) {
            CreationExtras defaultViewModelCreationExtras = this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "requireActivity().defaultViewModelCreationExtras");
            return defaultViewModelCreationExtras;
        }
        return creationExtras;
    }
}
