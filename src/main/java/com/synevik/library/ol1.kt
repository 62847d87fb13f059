package com.synevik.library

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher

/**
 * kotlinx.coroutines.Dispatchers under its obfuscated name: a() = Default, b() = IO, c() = Main.
 */
object ol1 {
    @JvmStatic
    fun a(): CoroutineDispatcher = Dispatchers.Default

    @JvmStatic
    fun b(): CoroutineDispatcher = Dispatchers.IO

    @JvmStatic
    fun c(): MainCoroutineDispatcher = Dispatchers.Main
}
