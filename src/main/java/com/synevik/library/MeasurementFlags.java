/*
 * Reads one boolean flag, measurement.service.click_identifier_control, whose default is false.
 * getValue unboxes the flag's current value.
 */
package com.synevik.library;

public final class MeasurementFlags implements ClickIdentifierFlags {
    public static final BooleanFlag CLICK_IDENTIFIER_CONTROL =
        new FlagFactory(FlagNamespaceFactory.forPackage("com.google.android.gms.measurement")).withDefaults().createFlag("measurement.service.click_identifier_control", false);

    @Override
    public final boolean getValue() {
        return ((Boolean) CLICK_IDENTIFIER_CONTROL.get()).booleanValue();
    }
}
