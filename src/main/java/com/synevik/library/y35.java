package com.synevik.library;

import androidx.lifecycle.ViewModel;

/**
 * The storefront order-settings page's view model (OrderSettingFragment gets it from
 * ViewModelProviders). The page edits StateValue.storeFront directly, so this holds nothing of
 * its own.
 */
public class y35 extends ViewModel {
}
