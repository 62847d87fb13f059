package com.synevik.library

import kotlinx.coroutines.sync.Mutex

/** A coroutine mutex (kotlinx Mutex), also used as a plain lock (StateValue.itemsSyncMutex). */
class qm4 internal constructor(private val mutex: Mutex) : Mutex by mutex
