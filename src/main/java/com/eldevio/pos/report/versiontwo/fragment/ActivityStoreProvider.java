/*
 * Supplies the host activity's view model store. This scopes a view model to the activity rather
 * than the fragment, so fragments of one activity share it and it survives the fragment's view
 * being recreated. Must be invoked only while the fragment is attached.
 */
package com.eldevio.pos.report.versiontwo.fragment;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.ViewModelStore;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;

public final class ActivityStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final Fragment fragment;
    public ActivityStoreProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final ViewModelStore invoke() {
        ViewModelStore viewModelStore = fragment.requireActivity().getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
        return viewModelStore;
    }
}
