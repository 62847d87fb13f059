package com.synevik.library;

import com.eldevio.pos.common.model.RecipeEntry;

import java.util.List;

/** Told the recipe saved in the recipe editor (ManageVariantRecipeDialog): the entries with a quantity. */
public interface h56 {
    void a(List<RecipeEntry> entries);
}
