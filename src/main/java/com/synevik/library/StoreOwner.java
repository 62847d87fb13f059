package com.synevik.library;

import androidx.lifecycle.ViewModelStoreOwner;

/** androidx ViewModelStoreOwner as the help SDK's screens name it: what keeps their view models. */
public interface StoreOwner extends ViewModelStoreOwner {
}
