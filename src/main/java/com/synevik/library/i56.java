package com.synevik.library;

/** Told by the recipe rows (kb8) that the quantity of an ingredient was changed. */
public interface i56 {
    void i0(String ingredientId, double qty);
}
