package com.eldevio.pos.report.versiontwo.fragment;

import androidx.fragment.app.Fragment;

import com.synevik.library.hw3;
import com.synevik.library.ig8;
import com.synevik.library.ih3;
import com.synevik.library.wm2;

public final class ViewModelStoreProvider extends hw3<ig8> implements wm2<ig8> {
    public final Fragment fragment;

    public ViewModelStoreProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final ig8 c() {
        // Returns the activity's store rather than the fragment's, so the view model outlives this
        // fragment. requireActivity throws when detached.
        ig8 viewModelStore = this.fragment.requireActivity().getViewModelStore();
        ih3.g(viewModelStore, "requireActivity().viewModelStore");
        return viewModelStore;
    }
}
