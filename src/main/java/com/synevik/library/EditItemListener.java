package com.synevik.library;

/**
 * Told what the ingredient editor (EditItemIngredientDialog) did: onChanged() after an ingredient
 * was added, edited or its stock changed, onDeleted(id) after it was deleted.
 */
public interface EditItemListener {
    void onChanged();

    void onDeleted(String id);
}
