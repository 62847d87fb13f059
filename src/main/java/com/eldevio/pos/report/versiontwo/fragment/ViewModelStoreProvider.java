package com.eldevio.pos.report.versiontwo.fragment;

import androidx.fragment.app.Fragment;

import com.synevik.library.hw3;
import com.synevik.library.ig8;
import com.synevik.library.ih3;
import com.synevik.library.wm2;

public final class ViewModelStoreProvider extends hw3<ig8> implements wm2<ig8> {

    public final Fragment $this_viewModels;

    public ViewModelStoreProvider(Fragment fragment) {
        super(0);
        this.$this_viewModels = fragment;
    }

    @Override // com.synevik.library.wm2
    public final ig8 c() {
        // The activity's store is used, so view models obtained through it outlive this fragment.
        // This throws if the fragment is detached.
        ig8 viewModelStore = this.$this_viewModels.requireActivity().getViewModelStore();
        ih3.g(viewModelStore, "requireActivity().viewModelStore");
        return viewModelStore;
    }
}
