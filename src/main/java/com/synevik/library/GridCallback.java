package com.synevik.library;

/** The storefront item grid's owner (ItemGridController): told of the changed variants. */
public interface GridCallback extends VariantChangeListener {
}
