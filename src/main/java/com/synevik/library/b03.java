package com.synevik.library;

import androidx.lifecycle.ViewModel;

/**
 * The storefront home page's view model (HomeFragment gets it from its ViewModelProvider). The
 * page keeps its state in StateValue, so this holds nothing of its own.
 */
public class b03 extends ViewModel {
}
