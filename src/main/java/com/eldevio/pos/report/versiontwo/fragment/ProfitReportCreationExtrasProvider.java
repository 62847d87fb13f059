package com.eldevio.pos.report.versiontwo.fragment;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.viewmodel.CreationExtras;
import com.synevik.library.wm2;

/**
 * Uses extras from extrasProducer when it is set and returns non-null. Otherwise it falls back to
 * the activity's default creation extras. ProfitReportFragment passes null, so it always gets the
 * activity defaults.
 */
public final class ProfitReportCreationExtrasProvider extends Lambda<CreationExtras> implements wm2<CreationExtras> {
    public final wm2 extrasProducer;
    public final Fragment fragment;

    public ProfitReportCreationExtrasProvider(wm2 extrasProducer, Fragment fragment) {
        super(0);
        this.extrasProducer = extrasProducer;
        this.fragment = fragment;
    }

    @Override
    public final CreationExtras c() {
        CreationExtras extras;
        wm2 producer = this.extrasProducer;
        if (producer != null && (extras = (CreationExtras) producer.c()) != null) {
            return extras;
        }
        CreationExtras defaultViewModelCreationExtras = this.fragment.requireActivity().getDefaultViewModelCreationExtras();
        Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "requireActivity().defaultViewModelCreationExtras");
        return defaultViewModelCreationExtras;
    }
}
