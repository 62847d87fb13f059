package com.synevik.library

/**
 * A link as a browser takes it: surrounding blanks cut, and "http://" put before a link that names
 * no scheme ("synevik.com/help"). Links with a scheme (https:, mailto:, tel: ...) stay as they are.
 */
internal fun normalizeUrl(url: String): String {
    val trimmed = url.trim()
    return if (Regex("^(?![a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)+:\\d+([/?#]|$))[a-zA-Z][a-zA-Z0-9+.-]*:").containsMatchIn(trimmed)) {
        trimmed
    } else {
        "http://$trimmed"
    }
}
