package com.synevik.library

/**
 * A named marker value, compared by identity (ThreadContextKt's NO_THREAD_ELEMENTS).
 */
class Scheduler(@JvmField val symbol: String) {
    override fun toString(): String = "<$symbol>"
}
