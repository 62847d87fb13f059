/*
 * Holds an immutable rectangle as four integer edges, built from raw coordinates or copied out of
 * an android.graphics.Rect, and converted back with toRect. Width and height are worked out on
 * each read, and equality and hashing compare all four edges.
 */
package com.synevik.library

import android.graphics.Rect

class Bounds {
    val left: Int
    val top: Int
    val right: Int
    val bottom: Int

    constructor(left: Int, top: Int, right: Int, bottom: Int) {
        this.left = left
        this.top = top
        this.right = right
        this.bottom = bottom
    }

    constructor(rect: Rect) {
        left = rect.left
        top = rect.top
        right = rect.right
        bottom = rect.bottom
    }

    val height: Int
        get() = bottom - top
    val width: Int
        get() = right - left

    /**
     * Empty only when both sides are zero: Bounds(0,0,5,0) has height 0 but width 5, so it is not
     * empty.
     */
    val isEmpty: Boolean
        get() = height == 0 && width == 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (Bounds::class.java != other?.javaClass) return false
        val r = other as Bounds
        if (left != r.left) return false
        if (top != r.top) return false
        return if (right != r.right) false else bottom == r.bottom
    }

    override fun hashCode(): Int {
        var hash = left
        hash = 31 * hash + top
        hash = 31 * hash + right
        hash = 31 * hash + bottom
        return hash
    }

    fun toRect(): Rect {
        return Rect(left, top, right, bottom)
    }

    override fun toString(): String {
        return Bounds::class.java.simpleName + " { [" + left + "," + top + "," + right + "," + bottom + "] }"
    }
}
