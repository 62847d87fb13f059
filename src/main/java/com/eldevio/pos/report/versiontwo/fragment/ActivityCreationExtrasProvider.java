/*
 * Supplies the creation extras for an activity-scoped view model. It returns what the given
 * producer yields and falls back to the host activity's default extras when there is no producer
 * or it yields null. DiscountReportFragment passes a null producer, so it always receives the
 * activity's defaults.
 */
package com.eldevio.pos.report.versiontwo.fragment;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.jvm.functions.Function0;

public final class ActivityCreationExtrasProvider extends Lambda<CreationExtras> implements Function0<CreationExtras> {
    public final Function0 extrasProducer;
    public final Fragment fragment;

    public ActivityCreationExtrasProvider(Function0 producer, Fragment fragment) {
        super(0);
        extrasProducer = producer;
        this.fragment = fragment;
    }

    @Override
    public final CreationExtras invoke() {
        Function0 producer = extrasProducer;
        CreationExtras extras;
        // requireActivity throws IllegalStateException when the fragment is not attached, so this
        // must run only while it is.
        if (producer == null || (extras = (CreationExtras) producer.invoke()) == null) {
            extras = fragment.requireActivity().getDefaultViewModelCreationExtras();
            Intrinsics.checkNotNullExpressionValue(extras, "requireActivity().defaultViewModelCreationExtras");
        }

        return extras;
    }
}
