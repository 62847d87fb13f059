package com.eldevio.pos.report.versiontwo.fragment;

import androidx.fragment.app.Fragment;

import com.synevik.library.hw3;
import com.synevik.library.ig8;
import com.synevik.library.ih3;
import com.synevik.library.wm2;

/**
 * Gives the fragment's ViewModel the host activity's store, so the instance is scoped to the
 * activity. requireActivity() throws if the fragment is not attached.
 */
public final class ActivityViewModelStoreProvider extends hw3<ig8> implements wm2<ig8> {
    public final /* synthetic */ Fragment fragment;

    public ActivityViewModelStoreProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final ig8 c() {
        ig8 viewModelStore = this.fragment.requireActivity().getViewModelStore();
        ih3.g(viewModelStore, "requireActivity().viewModelStore");
        return viewModelStore;
    }
}
