package com.eldevio.pos.report.versiontwo.fragment;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.synevik.library.hw3;
import com.synevik.library.ih3;
import com.synevik.library.wm2;

public final class ViewModelFactoryProvider extends hw3<ViewModelProvider.Factory> implements wm2<ViewModelProvider.Factory> {
    public final Fragment fragment;

    public ViewModelFactoryProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final ViewModelProvider.Factory c() {
        // Uses the activity's default factory, to match the activity-scoped store. requireActivity
        // throws IllegalStateException if the fragment is not attached.
        ViewModelProvider.Factory defaultViewModelProviderFactory = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
        ih3.g(defaultViewModelProviderFactory, "requireActivity().defaultViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }
}
