/*
 * Receives recipe entries, re-enables editing and stores the entries on the fragment's variant
 * before refreshing the fragment.
 */
package com.eldevio.com.inventory.fragment

import com.synevik.library.h56
import com.eldevio.pos.common.model.RecipeEntry

class RecipeCallback(private val fragment: VariantEditFragment) : h56 {

    override fun a(entries: List<RecipeEntry>) {
        fragment.setEditable(true)
        if (!entries.isEmpty()) {
            fragment.variant.recipe = entries
        } else {
            // An empty recipe is stored as no recipe
            fragment.variant.recipe = null
        }
        // Runs after the recipe is set, so the views show the new value.
        fragment.bindVariantToViews()
        fragment.onRecipeChanged()
    }
}
