package com.synevik.library;

import androidx.lifecycle.ViewModel;

/**
 * The storefront items page's view model (ItemsFragment gets it from ViewModelProviders). The page
 * reads its items from the activity, so this holds nothing of its own.
 */
public class hn3 extends ViewModel {
}
