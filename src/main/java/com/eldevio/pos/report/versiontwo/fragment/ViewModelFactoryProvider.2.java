package com.eldevio.pos.report.versiontwo.fragment;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.synevik.library.hw3;
import com.synevik.library.ih3;
import com.synevik.library.wm2;

/**
 * Supplies the activity's default factory, so the view model is created the same way as other
 * activity-scoped ones.
 */
public final class ViewModelFactoryProvider extends hw3<ViewModelProvider.Factory> implements wm2<ViewModelProvider.Factory> {
    public final Fragment $this_activityViewModels;

    public ViewModelFactoryProvider(Fragment fragment) {
        super(0);
        $this_activityViewModels = fragment;
    }

    @Override
    public final ViewModelProvider.Factory c() {
        // requireActivity throws IllegalStateException if the fragment is detached when this runs.
        ViewModelProvider.Factory defaultViewModelProviderFactory = $this_activityViewModels.requireActivity().getDefaultViewModelProviderFactory();
        ih3.g(defaultViewModelProviderFactory, "requireActivity().defaultViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }
}
