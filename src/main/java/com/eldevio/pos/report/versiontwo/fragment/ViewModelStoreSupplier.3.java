package com.eldevio.pos.report.versiontwo.fragment;

import androidx.fragment.app.Fragment;

import com.synevik.library.hw3;
import com.synevik.library.ig8;
import com.synevik.library.ih3;
import com.synevik.library.wm2;

/**
 * Supplies the activity's store rather than the fragment's. This lets the view model outlive the
 * fragment and be shared within the activity.
 */
public final class ViewModelStoreSupplier extends hw3<ig8> implements wm2<ig8> {
  public final Fragment fragment;

  public ViewModelStoreSupplier(Fragment fragment) {
    super(0);
    this.fragment = fragment;
  }

  @Override
  public final ig8 c() {
    // Throws IllegalStateException when the fragment is not attached to an activity.
    ig8 viewModelStore = fragment.requireActivity().getViewModelStore();
    ih3.g(viewModelStore, "requireActivity().viewModelStore");
    return viewModelStore;
  }
}
