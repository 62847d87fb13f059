/*
 * Rates from no stars to five in half-star steps, eleven constants in ascending order.
 */
package com.synevik.library;

public enum StarRating {
    NONE,
    HALF,
    ONE,
    ONE_AND_A_HALF,
    TWO,
    TWO_AND_A_HALF,
    THREE,
    THREE_AND_A_HALF,
    FOUR,
    FOUR_AND_A_HALF,
    FIVE
}
