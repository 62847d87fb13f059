package com.synevik.library

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

/**
 * Base of the help SDK's view models: the application context, the chat data they work on, and a
 * coroutine scope (launch { }) that ends when the view model is cleared.
 */
abstract class BaseViewModel(
    context: Context,
    protected val repository: ChatRepository
) : ViewModel(), CoroutineScope {

    protected val context: Context = context.applicationContext ?: context

    override val coroutineContext: CoroutineContext
        get() = viewModelScope.coroutineContext
}
