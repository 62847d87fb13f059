package com.synevik.library

/**
 * A context that knows whether it was destroyed (see isContextAlive), for contexts that are not
 * activities.
 */
interface Destroyable {
    val isDestroyed: Boolean
}
