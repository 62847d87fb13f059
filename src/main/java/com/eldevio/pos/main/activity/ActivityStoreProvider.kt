/*
 * Returns the activity's ViewModelStore on each invocation, so the store is looked up when called
 * rather than held.
 */
package com.eldevio.pos.main.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * Used to help delegate ViewModel creation
 */
internal class ActivityStoreProvider(private val activity: ComponentActivity) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
