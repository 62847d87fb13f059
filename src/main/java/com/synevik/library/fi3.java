package com.synevik.library;

/** The inventory screen (StateValue.inventoryMainActivityListener), implemented by InventoryMainActivity. */
public interface fi3 {
    /** Items changed: show them again. */
    void m();

    /** Hands on to the items list (InventoryMainActivity passes it to its items listener). */
    void w();
}
