/*
 * Static setters that each assign one collaborator straight into a field of a BarcodeBaseActivity.
 * The three setters touch different fields, so they can be called in any order.
 */
package com.synevik.library;

import com.eldevio.pos.common.service.ItemService;

public final class ItemFieldSetters {
    public static void injectItemService(BarcodeBaseActivity activity, ItemService itemService) {
        activity.itemService = itemService;
    }

    public static void injectLocaleUtil(BarcodeBaseActivity activity, LocaleUtil localeUtil) {
        activity.localeUtil = localeUtil;
    }

    public static void injectSaleViewModel(BarcodeBaseActivity activity, SaleViewModel saleViewModel) {
        activity.saleViewModel = saleViewModel;
    }
}
