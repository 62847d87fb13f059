/*
 * Supplies the CreationExtras for the customers report's lazily resolved cc6. A non-null result
 * from the given extras producer wins; otherwise the host activity's default extras are used.
 * TopCustomersReportFragment passes a null producer, so there it always falls back to the
 * activity.
 */
package com.eldevio.pos.report.versiontwo.fragment;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.jvm.functions.Function0;

public final class CustomersCreationExtrasProducer extends Lambda<CreationExtras> implements Function0<CreationExtras> {
    public final Function0 $extrasProducer;
    /**
     * The fragment whose host activity provides the fallback extras.
     */
    public final Fragment $this_activityViewModels;

    public CustomersCreationExtrasProducer(Function0 extrasProducer, Fragment fragment) {
        super(0);
        this.$extrasProducer = extrasProducer;
        this.$this_activityViewModels = fragment;
    }

    @Override
    public final CreationExtras invoke() {
        CreationExtras extras;
        if (this.$extrasProducer != null) {
            extras = (CreationExtras)this.$extrasProducer.invoke();
            if (extras != null) {
                return extras;
            }
        }

        // requireActivity() throws IllegalStateException if the fragment is not attached, and the
        // check below throws NullPointerException instead of ever returning null.
        extras = this.$this_activityViewModels.requireActivity().getDefaultViewModelCreationExtras();
        Intrinsics.checkNotNullExpressionValue(extras, "requireActivity().defaultViewModelCreationExtras");
        return extras;
    }
}
