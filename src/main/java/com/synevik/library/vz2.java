package com.synevik.library;

/**
 * The storefront home page's refresh callback: b0(edit) redraws the page from the shared
 * StateValue.storeFront / businessValue; with edit false it also picks the section to show.
 * StoreFrontHomeActivity calls it by its readable name, refreshStoreFront, which hands on to b0.
 */
public interface vz2 {

  void b0(boolean edit);

  default void refreshStoreFront(boolean edit) {
    b0(edit);
  }
}
