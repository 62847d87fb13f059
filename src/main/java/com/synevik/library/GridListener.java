package com.synevik.library;

/** The storefront item grid (ItemGridController): filter(text) shows the items matching the text. */
public interface GridListener extends SelectionListener {

    void filter(String filter);
}
