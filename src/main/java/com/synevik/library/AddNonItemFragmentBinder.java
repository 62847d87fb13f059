/*
 * Injects the shared SaleViewModel into an AddNonItemFragment by assigning its saleViewModel field
 * directly.
 */
package com.synevik.library;

import com.eldevio.pos.salescounter.addnonitem.AddNonItemFragment;

public final class AddNonItemFragmentBinder {
    public static void bindState(AddNonItemFragment fragment, SaleViewModel viewModel) {
        fragment.saleViewModel = viewModel;
    }
}
