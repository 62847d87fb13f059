/*
 * Supplies the activity's default ViewModelProvider.Factory on each invocation, so the factory is
 * read when called rather than captured at construction.
 */
package com.eldevio.pos.main.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * Used to help delegate ViewModel creation
 */
internal class ActivityFactoryProvider(private val activity: ComponentActivity) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }

}
