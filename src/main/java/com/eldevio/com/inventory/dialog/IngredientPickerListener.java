/*
 * Callback handed to the ingredient editor from ManageVariantRecipeDialog: a() reloads that
 * dialog's ingredient list, while b only checks that itemId is non-null.
 */
package com.eldevio.com.inventory.dialog;

import com.synevik.library.fz4;
import kotlin.jvm.internal.Intrinsics;

public final class IngredientPickerListener implements fz4 {
   public final ManageVariantRecipeDialog dialog;

   public IngredientPickerListener(ManageVariantRecipeDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public void a() {
      ManageVariantRecipeDialog.reloadIngredients(this.dialog);
   }

   @Override
   public void b(String itemId) {
      Intrinsics.checkNotNullParameter(itemId, "itemId");
   }
}
