/*
 * Supplies the CreationExtras for a view model lookup. It asks the optional supplier first, and
 * when that supplier is absent or returns null it falls back to the host activity's default
 * extras, so requireActivity throws if the fragment is not attached when invoke runs.
 */
package com.eldevio.pos.report.versiontwo.fragment;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.jvm.functions.Function0;

public final class CreationExtrasSupplier extends Lambda<CreationExtras> implements Function0<CreationExtras> {
    public final Function0 val$supplier;
    public final Fragment val$fragment;

    public CreationExtrasSupplier(Function0 function0, Fragment fragment) {
        super(0);
        this.val$supplier = function0;
        this.val$fragment = fragment;
    }

    @Override
    public final CreationExtras invoke() {
        Function0 function0 = this.val$supplier;
        // A null supplier, which is what ReportBaseFragment passes, skips straight to the activity
        // fallback.
        CreationExtras creationExtras = function0 != null ? (CreationExtras) function0.invoke() : null;
        if (creationExtras != null) {
            return creationExtras;
        }
        CreationExtras defaultViewModelCreationExtras = this.val$fragment.requireActivity().getDefaultViewModelCreationExtras();
        return defaultViewModelCreationExtras;
    }
}
