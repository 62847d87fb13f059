/*
 * Static setters that each assign one dependency directly to a public field of EditSaleActivity.
 * Nothing links the setters, so whoever builds the activity must call each one before the activity
 * reads that field.
 */
package com.synevik.library;

import com.eldevio.pos.common.service.ServerTimeService;
import com.eldevio.pos.salescounter.activity.EditSaleActivity;

/** Sets the sale editor's injected fields (the role of Hilt's EditSaleActivity_MembersInjector). */
public final class EditSaleActivityInjector {
    private EditSaleActivityInjector() {
    }

    public static void injectLocaleUtil(EditSaleActivity instance, t34 localeUtil) {
        instance.localeUtil = localeUtil;
    }

    public static void injectSaleItemAdapter(EditSaleActivity instance, tn6 saleItemListAdapter) {
        instance.saleItemListAdapter = saleItemListAdapter;
    }

    /** The sale being edited. */
    public static void injectPrinterCache(EditSaleActivity instance, mt1 saleViewModel) {
        // Any mt1 can be stored, including EditedSaleViewModel, whose sale live data is kept
        // separate from the counter's own.
        instance.saleViewModel = saleViewModel;
    }

    public static void injectServerTimeService(EditSaleActivity instance, ServerTimeService serverTimeService) {
        instance.serverTimeService = serverTimeService;
    }
}
