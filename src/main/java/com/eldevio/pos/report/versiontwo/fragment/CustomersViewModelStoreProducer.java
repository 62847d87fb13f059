package com.eldevio.pos.report.versiontwo.fragment;

import androidx.fragment.app.Fragment;

import com.synevik.library.hw3;
import com.synevik.library.ig8;
import com.synevik.library.ih3;
import com.synevik.library.wm2;

/**
 * Supplies the activity's ViewModelStore, so the view model outlives this fragment and is shared
 * across the activity. requireActivity throws when detached.
 */
public final class CustomersViewModelStoreProducer extends hw3<ig8> implements wm2<ig8> {
    public final Fragment $this_activityViewModels;

    public CustomersViewModelStoreProducer(Fragment fragment) {
        super(0);
        this.$this_activityViewModels = fragment;
    }

    @Override
    public final ig8 c() {
        ig8 viewModelStore = this.$this_activityViewModels.requireActivity().getViewModelStore();
        ih3.g(viewModelStore, "requireActivity().viewModelStore");
        return viewModelStore;
    }
}
