package com.eldevio.pos.report.versiontwo.fragment;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.synevik.library.hw3;
import com.synevik.library.ih3;
import com.synevik.library.wm2;

/**
 * Uses the activity's default factory, matching the activity-scoped store, so the model is created
 * the same way whether this fragment or the activity asks first.
 */
public final class ViewModelFactoryProvider extends hw3<ViewModelProvider.Factory> implements wm2<ViewModelProvider.Factory> {
    public final /* synthetic */ Fragment fragment;

    public ViewModelFactoryProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final ViewModelProvider.Factory c() {
        ViewModelProvider.Factory defaultViewModelProviderFactory = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
        ih3.g(defaultViewModelProviderFactory, "requireActivity().defaultViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }
}
