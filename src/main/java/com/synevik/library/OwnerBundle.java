package com.synevik.library;

import org.koin.androidx.viewmodel.ViewModelOwner;

/**
 * Koin's ViewModelOwner (org.koin.androidx.viewmodel.ViewModelOwner) as the help SDK's screens build
 * it: the store that keeps a view model and, optionally, the saved-state registry.
 */
public final class OwnerBundle {
    public static final Factory FACTORY = new Factory();

    private final ViewModelOwner owner;

    private OwnerBundle(ViewModelOwner owner) {
        this.owner = owner;
    }

    public ViewModelOwner getViewModelOwner() {
        return owner;
    }

    public static final class Factory {
        private Factory() {
        }

        /** stateRegistry may be null. */
        public OwnerBundle from(StoreOwner storeOwner, StateRegistryOwner stateRegistry) {
            return new OwnerBundle(ViewModelOwner.Companion.from(storeOwner, stateRegistry));
        }
    }
}
