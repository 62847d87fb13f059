package com.synevik.library

import androidx.activity.result.contract.ActivityResultContracts

/** ActivityResultContracts.RequestMultiplePermissions under its obfuscated name (Kotlin callers). */
typealias p6 = ActivityResultContracts.RequestMultiplePermissions
