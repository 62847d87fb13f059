/*
 * Orders RecipeEntry objects by ingredient name with compareValues, which puts a null name before
 * any non-null one.
 */
package com.eldevio.com.inventory.dialog;

import kotlin.comparisons.ComparisonsKt;
import com.eldevio.pos.common.model.RecipeEntry;

import java.util.Comparator;

public final class NameComparator<T> implements Comparator {
   @Override
   public final int compare(Object first, Object second) {
      return ComparisonsKt.compareValues(((RecipeEntry)first).getIngredientName(), ((RecipeEntry)second).getIngredientName());
   }
}
