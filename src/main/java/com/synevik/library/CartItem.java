/*
 * Holds an item id, a variant id and a display name in public mutable fields, set once by the
 * constructor.
 */
package com.synevik.library;

public final class CartItem {
  public String itemId;
  public String variantId;
  public String itemName;
  public CartItem(String itemId, String varientId, String itemName) {
    this.itemId = itemId;
    this.variantId = varientId;
    this.itemName = itemName;
  }

  public final String getItemName() {
    return itemName;
  }
}
