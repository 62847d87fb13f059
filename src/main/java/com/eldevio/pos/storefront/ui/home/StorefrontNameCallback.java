/*
 * Handles the result of the name check started by HomeFragment: on success it logs the typed name
 * and creates the storefront under its lowercased form, and on failure it does nothing.
 */
package com.eldevio.pos.storefront.ui.home;

import com.synevik.library.np8;
import com.eldevio.pos.common.helper.Analytics;

public class StorefrontNameCallback implements np8 {

    public final HomeFragment homeFragment;

    public StorefrontNameCallback(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void onSuccess() {
        Analytics.logAddStoreFromt(HomeFragment.getBinding(homeFragment).u0.getText().toString(), homeFragment.getActivity());
        HomeFragment.createStoreFrontFor(homeFragment, HomeFragment.getBinding(homeFragment).u0.getText().toString().toLowerCase());
    }

    @Override
    public void onFail() {

    }
}
