package com.synevik.library;

/** The controller behind the storefront item list (StoreFrontItemAdapter2 is handed it). */
public interface SelectionListener {
}
