package com.synevik.library;

/**
 * The measurement service's click-identifier control flag ({@link MeasurementFlags}).
 */
public interface ClickIdentifierFlags {
    boolean getValue();
}
