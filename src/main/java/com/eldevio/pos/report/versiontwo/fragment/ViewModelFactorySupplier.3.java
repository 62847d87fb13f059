package com.eldevio.pos.report.versiontwo.fragment;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.n;

import com.synevik.library.hw3;
import com.synevik.library.ih3;
import com.synevik.library.wm2;

/**
 * Uses the activity's default factory, which matches the activity-scoped store. Throws
 * IllegalStateException if the fragment is detached.
 */
public final class ViewModelFactorySupplier extends hw3<n.b> implements wm2<n.b> {
  public final Fragment fragment;

  public ViewModelFactorySupplier(Fragment fragment) {
    super(0);
    this.fragment = fragment;
  }

  @Override
  public final n.b c() {
    n.b factory = fragment.requireActivity().getDefaultViewModelProviderFactory();
    ih3.g(factory, "requireActivity().defaultViewModelProviderFactory");
    return factory;
  }
}
