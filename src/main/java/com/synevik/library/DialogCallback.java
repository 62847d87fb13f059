/*
 * Single-method callback that receives an EditItemIngredientDialog through onDialogReady.
 */
package com.synevik.library;

import com.eldevio.com.inventory.dialog.EditItemIngredientDialog;

public interface DialogCallback {
    void onDialogReady(EditItemIngredientDialog dialog);
}
