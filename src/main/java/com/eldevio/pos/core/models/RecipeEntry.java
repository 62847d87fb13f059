/*
 * Holds one recipe line: an ingredient's id and name and a quantity, and can go through Java
 * serialization. The two strings start empty and their setters reject null, while qty starts at
 * 0.0 and accepts any double, including zero or negative values.
 */
package com.eldevio.pos.core.models;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class RecipeEntry implements Serializable {
    private double qty;
    private String ingredientId = "";
    private String ingredientName = "";

    public final String getIngredientId() {
        return ingredientId;
    }

    public final String getIngredientName() {
        return ingredientName;
    }

    public final double getQty() {
        return qty;
    }

    public final void setIngredientId(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        ingredientId = value;
    }

    public final void setIngredientName(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        ingredientName = value;
    }

    public final void setQty(double value) {
        qty = value;
    }
}
