package com.synevik.library;

import androidx.lifecycle.SavedStateHandle;

/**
 * What a view-model component is built for: the saved state of the view model being made.
 */
public final class vq6 {
    private final SavedStateHandle savedStateHandle;

    public vq6(SavedStateHandle savedStateHandle) {
        this.savedStateHandle = savedStateHandle;
    }

    public SavedStateHandle getSavedStateHandle() {
        return savedStateHandle;
    }
}
