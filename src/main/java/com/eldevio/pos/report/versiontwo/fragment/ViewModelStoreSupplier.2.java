package com.eldevio.pos.report.versiontwo.fragment;

import androidx.fragment.app.Fragment;

import com.synevik.library.hw3;
import com.synevik.library.ig8;
import com.synevik.library.wm2;

/**
 * Supplies the activity's store, so the view model survives this fragment being recreated.
 */
public final class ViewModelStoreSupplier extends hw3<ig8> implements wm2<ig8> {
    public final Fragment val$fragment;

    public ViewModelStoreSupplier(Fragment fragment) {
        super(0);
        this.val$fragment = fragment;
    }

    @Override
    public final ig8 c() {
        ig8 viewModelStore = this.val$fragment.requireActivity().getViewModelStore();
        return viewModelStore;
    }
}
