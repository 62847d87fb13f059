package com.eldevio.pos.report.versiontwo.fragment;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.synevik.library.hw3;
import com.synevik.library.wm2;

/**
 * Uses the activity's default factory, to match the activity-scoped store.
 */
public final class ViewModelFactorySupplier extends hw3<ViewModelProvider.Factory> implements wm2<ViewModelProvider.Factory> {
    public final Fragment val$fragment;

    public ViewModelFactorySupplier(Fragment fragment) {
        super(0);
        this.val$fragment = fragment;
    }

    @Override
    public final ViewModelProvider.Factory c() {
        ViewModelProvider.Factory defaultViewModelProviderFactory = this.val$fragment.requireActivity().getDefaultViewModelProviderFactory();
        return defaultViewModelProviderFactory;
    }
}
