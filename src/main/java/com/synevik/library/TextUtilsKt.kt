/*
 * Small text helpers: formatting a string resource while keeping argument spans, capitalizing,
 * adding a URL protocol, deriving name initials and turning blank strings into null.
 */
package com.synevik.library

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import androidx.annotation.StringRes
import java.util.Locale

/**
 * Arguments are located in order, each search starting after the previous match, so equal texts
 * map to successive places. A miss sets the start to -1, which restarts the next search at the
 * beginning.
 */
fun Context.formatSpanned(@StringRes resId: Int, vararg formatArgs: Any): Spanned {
    val builder = SpannableStringBuilder(getString(resId, *formatArgs))

    var lastFindStart = 0
    for (arg in formatArgs) {
        val argString = arg.toString()
        lastFindStart = builder.indexOf(argString, lastFindStart)
        if (lastFindStart != -1) {
            // Put the original CharSequence back so its spans survive the formatting
            if (arg is CharSequence) {
                builder.replace(lastFindStart, lastFindStart + argString.length, arg)
            }

            lastFindStart += argString.length
        }
    }

    return builder
}

/**
 * Blank strings come back unchanged; "abc" gives "Abc".
 */
fun String.capitalizeFirst(): String {
    if (this.isBlank()) return this
    val c = first().toUpperCase()
    return when (length) {
        1 -> c.toString()
        else -> c + substring(1)
    }
}

fun prefixProtocol(input: String?, protocol: String = "http://"): String? {
    if (input == null) {
        return null
    }
    var result = input
    val regexHttpProtocol = Regex("^(http[s]?://).+")
    if (!regexHttpProtocol.matches(input)) {
        val regex = Regex("(/*).*")
        if (regex.matches(input)) {
            // Group 1 holds the leading slashes, which are dropped before the protocol is added
            val matchedGroup = regex.find(input)?.groups?.get(1)
            result = if (matchedGroup != null) {
                protocol + input.substring(matchedGroup.range.last + 1)
            } else {
                protocol + input
            }
        } else {
            // Reached only for inputs containing a line terminator, which "." does not match.
            result = protocol + input
        }
    }
    return result
}

/**
 * Splits on single spaces: "Ada Lovelace" gives "AL" and a single word "ada" gives "AD". " Bob"
 * gives "B", because the empty first token adds nothing.
 */
fun extractInitials(name: String?, uppercase: Boolean = true): String {
    if (name == null || name.isBlank()) {
        return "?"
    }

    val tokens = name.split(" ")
    val trimmedTokens = tokens.dropLastWhile { it.isEmpty() }.toTypedArray()

    val firstLetter = if (trimmedTokens[0].isNotEmpty()) trimmedTokens[0][0].toString() else ""
    val secondLetter = when {
        trimmedTokens.size > 1 -> {
            if (trimmedTokens[1].isNotEmpty()) trimmedTokens[1][0].toString() else ""
        }
        trimmedTokens[0].length > 1 -> trimmedTokens[0][1].toString()
        else -> ""
    }

    val initials = (firstLetter + secondLetter).let {
        if (it.isNotEmpty()) {
            it
        } else {
            "?"
        }
    }

    return if (uppercase) {
        val localeDefault = Locale.getDefault()
        initials.toUpperCase(locale = localeDefault)
    } else {
        initials
    }
}

fun String?.nullIfBlank() = if (this != null && this.isBlank()) null else this
