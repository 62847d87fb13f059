package com.synevik.library

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** This time (ms since the epoch) as a file-name-safe stamp, e.g. "20240131_154502". */
internal fun Long.formatTimestamp(): String =
    SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date(this))
