package com.eldevio.pos.report.versiontwo.fragment;

import androidx.fragment.app.Fragment;

import com.synevik.library.hw3;
import com.synevik.library.ih3;
import com.synevik.library.v61;
import com.synevik.library.wm2;

/**
 * A non-null producer whose result is non-null takes precedence. Otherwise the activity's default
 * extras are used. The fragment passes null, so it always gets the activity defaults.
 */
public final class CreationExtrasProvider extends hw3<v61> implements wm2<v61> {
    public final wm2 $extrasProducer;
    public final Fragment $this_activityViewModels;

    public CreationExtrasProvider(wm2 extrasProducer, Fragment fragment) {
        super(0);
        $extrasProducer = extrasProducer;
        $this_activityViewModels = fragment;
    }

    @Override
    public final v61 c() {
        wm2 producer = $extrasProducer;
        v61 extras;
        if (producer != null) {
            extras = (v61) producer.c();
            if (extras != null) {
                return extras;
            }
        }
        // This throws IllegalStateException when the fragment is not attached to an activity.
        extras = $this_activityViewModels.requireActivity().getDefaultViewModelCreationExtras();
        ih3.g(extras, "requireActivity().defaultViewModelCreationExtras");
        return extras;
    }
}
