package com.synevik.library;

/**
 * The items tab of the inventory screen, as InventoryMainActivity calls it (its items listener):
 * m() shows the items again, w() follows the items' processing state, r0(visible) tells it the
 * search list was shown or hidden.
 */
public interface dn3 {
    void r0(boolean isVisible);

    void m();

    void w();
}
