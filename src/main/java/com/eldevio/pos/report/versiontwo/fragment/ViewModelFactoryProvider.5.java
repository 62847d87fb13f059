package com.eldevio.pos.report.versiontwo.fragment;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.n;

import com.synevik.library.hw3;
import com.synevik.library.ih3;
import com.synevik.library.wm2;

/**
 * Supplies the activity's default factory to match the activity-scoped store. requireActivity
 * throws IllegalStateException when the fragment is not attached.
 */
public final class ViewModelFactoryProvider extends hw3<n.b> implements wm2<n.b> {
    public final Fragment fragment;

    public ViewModelFactoryProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final n.b c() {
        n.b defaultViewModelProviderFactory = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
        ih3.g(defaultViewModelProviderFactory, "requireActivity().defaultViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }
}
