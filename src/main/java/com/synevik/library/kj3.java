package com.synevik.library;

/** The storefront items page's empty-list callback (ItemsFragment hands it to py6); it adds nothing. */
public interface kj3 extends EmptyContract {
}
