package com.synevik.library;

import com.eldevio.com.inventory.dialog.EditItemIngredientDialog;

/**
 * Injector of EditItemIngredientDialog (the role of its Hilt generated injector): the fragment
 * component that implements it fills the ingredient editor's injected fields.
 */
public interface rs1 {
    void l(EditItemIngredientDialog instance);
}
