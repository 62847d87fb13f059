package com.synevik.library

/** The ESC/POS commands the legacy receipt printer writes, as raw bytes. */
object EscPosCommands {
    /** ESC @: initialize (reset) the printer. */
    @JvmField val INIT = EscPosConstants.RESET_PRINTER
    @JvmField val ALIGN_LEFT = EscPosConstants.TEXT_ALIGN_LEFT
    @JvmField val ALIGN_CENTER = EscPosConstants.TEXT_ALIGN_CENTER
    @JvmField val ALIGN_RIGHT = EscPosConstants.TEXT_ALIGN_RIGHT
    @JvmField val BOLD_ON = EscPosConstants.TEXT_WEIGHT_BOLD
    @JvmField val BOLD_OFF = EscPosConstants.TEXT_WEIGHT_NORMAL
    /** GS !: double width and height. */
    @JvmField val FONT_LARGE = byteArrayOf(0x1D, 0x21, 0x11)
    /** GS !: double height. */
    @JvmField val DOUBLE_HEIGHT = byteArrayOf(0x1D, 0x21, 0x01)
    @JvmField val LF = byteArrayOf(EscPosConstants.LF)
    /** ESC d 4: feed four lines. */
    @JvmField val FEED = byteArrayOf(0x1B, 0x64, 0x04)
    /** GS V 66 0: feed to the cutter and cut. */
    @JvmField val CUT = byteArrayOf(0x1D, 0x56, 0x42, 0x00)
}
