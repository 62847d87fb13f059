package com.synevik.library

/** How a receipt is printed: formatted text, an image of it, or the older command-by-command text. */
enum class PrintMode {
    TEXT,
    GRAPHICAL,
    TEXT_LEGACY
}
