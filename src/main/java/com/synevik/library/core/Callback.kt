package com.synevik.library.core

/**
 * Result of an asynchronous help-chat SDK call. Both methods are open with empty bodies, so a
 * caller overrides only the outcome it cares about.
 */
abstract class Callback<T> {

    open fun onSuccess(data: T) {}

    open fun onError(message: String) {}
}
