package com.synevik.library;

/**
 * The counter screen as its item grids see it: told when a grid changed the cart by itself, for
 * example after a quick-added item. The counter answers with handleBack: the home screen shows the
 * cart again (in sale editing, the edit screen goes back).
 */
public interface CartChangeListener extends ef3 {
    void handleBack();

    default void onCartChanged() {
        handleBack();
    }

    @Override
    default void S() {
        onCartChanged();
    }
}
