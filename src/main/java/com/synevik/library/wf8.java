package com.synevik.library;

import androidx.lifecycle.ViewModel;

/**
 * The app's view models: what the component's view-model map holds (a ViewModel).
 */
public abstract class wf8 extends ViewModel {
}
