package com.eldevio.pos.report.versiontwo.fragment;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.viewmodel.CreationExtras;
import com.synevik.library.wm2;

public final class CreationExtrasProducer extends Lambda<CreationExtras> implements wm2<CreationExtras> {
    public final wm2 producer;
    public final Fragment fragment;

    public CreationExtrasProducer(wm2 function0, Fragment fragment) {
        super(0);
        this.producer = function0;
        this.fragment = fragment;
    }

    /**
     * Uses the given producer's extras when it exists and returns non-null. Otherwise it falls
     * back to the activity's default extras, which is always the case when the producer is null.
     */
    @Override
    public final CreationExtras c() {
        wm2 function0 = this.producer;
        CreationExtras creationExtras;
        if (function0 != null) {
            creationExtras = (CreationExtras) function0.c();
            if (creationExtras != null) {
                return creationExtras;
            }
        }
        creationExtras = this.fragment.requireActivity().getDefaultViewModelCreationExtras();
        Intrinsics.checkNotNullExpressionValue(creationExtras, "requireActivity().defaultViewModelCreationExtras");
        return creationExtras;
    }
}
