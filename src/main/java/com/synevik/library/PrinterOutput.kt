package com.synevik.library

/** Where the command-by-command (legacy) receipt printer writes: raw ESC/POS bytes and text lines. */
interface PrinterOutput {

    /** Prints one line of text; alignment may be ignored (alignment commands are written as bytes). */
    fun printLine(message: String, alignment: String?)

    /** Sends raw bytes to the printer. */
    fun write(data: ByteArray?)
}
