package com.synevik.library

/** androidx.lifecycle.ViewModelStore under its obfuscated name (Kotlin callers; Java callers name ViewModelStore). */
typealias ig8 = androidx.lifecycle.ViewModelStore
