package com.synevik.library

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** Dates as the help API writes them: ISO 8601 in UTC, e.g. 2026-12-17T05:00:00.000Z. */
object DateUtils {
    private const val API_PATTERN = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"

    @JvmStatic
    fun now(): Date = Date()

    @JvmStatic
    fun format(date: Date): String {
        val formatter = SimpleDateFormat(API_PATTERN, Locale.US)
        formatter.timeZone = TimeZone.getTimeZone("UTC")
        return formatter.format(date)
    }
}
