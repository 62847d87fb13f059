package com.synevik.library

/** How a printer prints a document: as formatted text or as an image. */
enum class PrintContentType {
    TEXT,
    GRAPHICAL
}
