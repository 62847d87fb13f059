package com.eldevio.pos.report.versiontwo.fragment;

import androidx.fragment.app.Fragment;

import com.synevik.library.hw3;
import com.synevik.library.ig8;
import com.synevik.library.ih3;
import com.synevik.library.wm2;

/**
 * Returns the host activity's view-model store, so the view model is kept for the activity's
 * lifetime rather than the fragment's.
 */
public final class ViewModelStoreProvider extends hw3<ig8> implements wm2<ig8> {
    public final Fragment $this_activityViewModels;

    public ViewModelStoreProvider(Fragment fragment) {
        super(0);
        $this_activityViewModels = fragment;
    }

    @Override
    public final ig8 c() {
        // requireActivity throws IllegalStateException if the fragment is not attached.
        ig8 viewModelStore = $this_activityViewModels.requireActivity().getViewModelStore();
        ih3.g(viewModelStore, "requireActivity().viewModelStore");
        return viewModelStore;
    }
}
