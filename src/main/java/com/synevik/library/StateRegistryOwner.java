package com.synevik.library;

import androidx.savedstate.SavedStateRegistryOwner;

/** androidx SavedStateRegistryOwner as the help SDK's screens name it. */
public interface StateRegistryOwner extends SavedStateRegistryOwner {
}
