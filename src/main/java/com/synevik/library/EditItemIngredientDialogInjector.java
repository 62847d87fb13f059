/*
 * Sets an EditItemIngredientDialog's ingredientActivityHelper field by direct assignment; it must
 * run before the dialog first uses that helper.
 */
package com.synevik.library;

import com.eldevio.com.inventory.dialog.EditItemIngredientDialog;
import com.eldevio.pos.common.helper.IngredientActivityHelper;

/** Sets the ingredient editor's injected helper. */
public final class EditItemIngredientDialogInjector {
    private EditItemIngredientDialogInjector() {
    }

    /**
     * Writes the helper into the dialog's ingredientActivityHelper field without a null check; a
     * later call replaces the earlier helper.
     */
    public static void injectPrinterSettings(EditItemIngredientDialog instance, IngredientActivityHelper helper) {
        instance.ingredientActivityHelper = helper;
    }
}
