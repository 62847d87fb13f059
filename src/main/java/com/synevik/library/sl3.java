package com.synevik.library;

/**
 * The storefront items page's callbacks (ItemsFragment): v() reloads the item list from the
 * activity, R0(text) filters it by the search text. StoreFrontHomeActivity calls them by their
 * readable names, refreshItems and onSearchTextChanged, which hand on to them.
 */
public interface sl3 {

  void v();

  void R0(CharSequence charSequence);

  default void refreshItems() {
    v();
  }

  default void onSearchTextChanged(CharSequence charSequence) {
    R0(charSequence);
  }
}
