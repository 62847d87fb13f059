package com.eldevio.pos.main.activity

import androidx.activity.ComponentActivity
import com.synevik.library.ig8

/**
 * Used to help delegate ViewModel creation
 */
internal class ActivityStoreProvider(private val activity: ComponentActivity) :
    () -> ig8 {
    /**
     * The store is read on each call, so ViewModels live in this activity's store.
     */
    override fun invoke(): ig8 {
        return activity.viewModelStore
    }
}
