package com.synevik.library;

/**
 * Formats chart values as text; the default is the plain number.
 */
public abstract class ValueFormatter {

    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }
}
