/*
 * Produces ViewModel creation extras, using the optional producer when one was given and otherwise
 * falling back to the activity's default extras.
 */
package com.eldevio.pos.main.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras as v61

/**
 * Used to help delegate ViewModel creation
 */
internal class ActivityCreationExtrasProvider(
    private val extrasProducer: (() -> v61)?,
    private val activity: ComponentActivity
) :
    () -> v61 {
    override fun invoke(): v61 {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }

}
