/*
 * Orders integer ranges by last minus first, so shorter ranges sort ahead of longer ones.
 */
package com.synevik.library

class LengthComparator : Comparator<IntRange> {
    override fun compare(range1: IntRange, range2: IntRange): Int {
        val length1 = range1.last - range1.first
        val length2 = range2.last - range2.first
        return length1.compareTo(length2)
    }
}
