package com.synevik.library;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The base of the coroutine dispatchers (kotlinx.coroutines' CoroutineDispatcher): a dispatcher
 * runs the blocks handed to dispatch on its own threads.
 */
public abstract class BaseDispatcher extends CoroutineDispatcher {
}
