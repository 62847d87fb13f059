package com.synevik.library;

import com.eldevio.pos.common.helper.IngredientActivityHelper;

/** Sets the root activity's injected field (the role of Hilt's StockSyncActivity_MembersInjector). */
public final class BaseActivityInjector {
    private BaseActivityInjector() {
    }

    public static void injectIngredientActivityHelper(StockSyncActivity instance, IngredientActivityHelper helper) {
        instance.ingredientActivityHelper = helper;
    }
}
