package com.synevik.library

import androidx.activity.result.ActivityResultLauncher

/** androidx.activity.result.ActivityResultLauncher under its obfuscated name (Kotlin callers; its a(input) is launch(input)). */
typealias r6<I> = ActivityResultLauncher<I>
