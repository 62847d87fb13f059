package com.eldevio.pos.report.versiontwo.fragment;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import com.synevik.library.wm2;

public final class ViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory> implements wm2<ViewModelProvider.Factory> {

    public final Fragment $this_viewModels;

    public ViewModelFactoryProvider(Fragment fragment) {
        super(0);
        this.$this_viewModels = fragment;
    }

    @Override // com.synevik.library.wm2
    public final ViewModelProvider.Factory c() {
        // The factory comes from the activity, so this fragment's own
        // getDefaultViewModelProviderFactory override is not consulted here.
        ViewModelProvider.Factory defaultViewModelProviderFactory = this.$this_viewModels.requireActivity().getDefaultViewModelProviderFactory();
        Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "requireActivity().defaultViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }
}
