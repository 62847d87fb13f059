package com.synevik.library;

import com.eldevio.pos.common.service.ItemService;

public final class ItemFieldSetters {
    public static void setItemService(BarcodeBaseActivity activity, ItemService itemService) {
        activity.itemService = itemService;
    }

    public static void setPricing(BarcodeBaseActivity activity, LocalizedMoneyFormatter moneyFormatter) {
        activity.moneyFormatter = moneyFormatter;
    }

    public static void setTaxRate(BarcodeBaseActivity activity, TaxRate taxRate) {
        activity.taxRate = taxRate;
    }
}
