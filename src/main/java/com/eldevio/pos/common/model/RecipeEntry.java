/*
 * Holds one ingredient line of a recipe: an ingredient id and name, both empty by default and
 * guarded against null by their setters, and a quantity that defaults to 0.0.
 */
package com.eldevio.pos.common.model;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

/**
 * Implements Serializable and has only String and double fields, so default Java serialization
 * covers every field.
 */
public final class RecipeEntry implements Serializable {
    private String ingredientId = "";

    public final String getIngredientId() {
        return this.ingredientId;
    }

    public final String getIngredientName() {
        return this.ingredientName;
    }

    public final double getQty() {
        return this.qty;
    }

    public final void setIngredientId(String ingredientId) {
        Intrinsics.checkNotNullParameter(ingredientId, "<set-?>");
        this.ingredientId = ingredientId;
    }

    public final void setIngredientName(String ingredientName) {
        Intrinsics.checkNotNullParameter(ingredientName, "<set-?>");
        this.ingredientName = ingredientName;
    }

    public final void setQty(double qty) {
        this.qty = qty;
    }

    private String ingredientName = "";
    private double qty;
}
