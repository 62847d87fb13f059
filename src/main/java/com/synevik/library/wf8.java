package com.synevik.library;

import androidx.lifecycle.ViewModel;

/**
 * The app's view models: what the component's view-model map holds (a ViewModel).
 */
public abstract class wf8 extends ViewModel {

    @Override
    protected void onCleared() {
        y();
    }

    /** ViewModel.onCleared under its obfuscated name: subclasses override it and call super. */
    public void y() {
    }
}
