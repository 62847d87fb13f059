package com.synevik.library;

/**
 * The owner of a variant's image list (VariantImagesAdapter is handed it): the storefront item
 * list whose variant sheet shows the images.
 */
public interface VariantImagesCallback {
}
