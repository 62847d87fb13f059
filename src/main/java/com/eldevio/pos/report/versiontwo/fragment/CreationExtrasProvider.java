package com.eldevio.pos.report.versiontwo.fragment;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.viewmodel.CreationExtras;
import com.synevik.library.wm2;

/**
 * Supplies creation extras for a view-model lookup.
 */
public final class CreationExtrasProvider extends Lambda<CreationExtras> implements wm2<CreationExtras> {

    public final wm2 $extrasProducer;
    public final Fragment $this_viewModels;

    public CreationExtrasProvider(wm2 extrasProducer, Fragment fragment) {
        super(0);
        this.$extrasProducer = extrasProducer;
        this.$this_viewModels = fragment;
    }

    @Override // com.synevik.library.wm2
    public final CreationExtras c() {
        // A non-null producer with a non-null result wins. Otherwise, including the null producer
        // passed by ExpiredStocksReportFragment, the activity's defaults are used.
        wm2 producer = this.$extrasProducer;
        CreationExtras creationExtras;
        if (producer != null) {
            creationExtras = (CreationExtras) producer.c();
            if (creationExtras != null) {
                return creationExtras;
            }
        }
        CreationExtras defaultViewModelCreationExtras = this.$this_viewModels.requireActivity().getDefaultViewModelCreationExtras();
        Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "requireActivity().defaultViewModelCreationExtras");
        return defaultViewModelCreationExtras;
    }
}
