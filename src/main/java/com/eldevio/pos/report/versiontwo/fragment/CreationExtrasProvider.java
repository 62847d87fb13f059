package com.eldevio.pos.report.versiontwo.fragment;

import androidx.fragment.app.Fragment;

import com.synevik.library.hw3;
import com.synevik.library.ih3;
import com.synevik.library.v61;
import com.synevik.library.wm2;

/**
 * Supplies creation extras for a view-model lookup.
 */
public final class CreationExtrasProvider extends hw3<v61> implements wm2<v61> {

    public final wm2 $extrasProducer;
    public final Fragment $this_viewModels;

    public CreationExtrasProvider(wm2 extrasProducer, Fragment fragment) {
        super(0);
        this.$extrasProducer = extrasProducer;
        this.$this_viewModels = fragment;
    }

    @Override // com.synevik.library.wm2
    public final v61 c() {
        // A non-null producer with a non-null result wins. Otherwise, including the null producer
        // passed by ExpiredStocksReportFragment, the activity's defaults are used.
        wm2 producer = this.$extrasProducer;
        v61 creationExtras;
        if (producer != null) {
            creationExtras = (v61) producer.c();
            if (creationExtras != null) {
                return creationExtras;
            }
        }
        v61 defaultViewModelCreationExtras = this.$this_viewModels.requireActivity().getDefaultViewModelCreationExtras();
        ih3.g(defaultViewModelCreationExtras, "requireActivity().defaultViewModelCreationExtras");
        return defaultViewModelCreationExtras;
    }
}
