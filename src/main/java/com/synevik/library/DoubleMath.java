/*
 * Thin wrappers over Math.max and Math.min, so NaN and negative zero follow Math's rules.
 */
package com.synevik.library;

/**
 * Minimum and maximum of doubles.
 */
public final class DoubleMath {

    private DoubleMath() {
    }

    public static double max(double a, double b) {
        return Math.max(a, b);
    }

    public static double min(double a, double b) {
        return Math.min(a, b);
    }
}
