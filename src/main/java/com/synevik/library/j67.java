package com.synevik.library;

import kotlin.jvm.functions.Function1;

/**
 * androidx.window's SpecificationComputer under its obfuscated name: a value checked against a
 * chain of conditions. a() = compute (the value, or null once a condition failed), c(message,
 * condition) = require; b = VerificationMode, what a failed check does.
 */
public abstract class j67<T> {

    /** VerificationMode: STRICT throws, LOG writes to the logger, QUIET does nothing. */
    public enum b {
        STRICT,
        LOG,
        QUIET
    }

    public abstract T a();

    public abstract j67<T> c(String message, Function1<? super T, Boolean> condition);

    /** createMessage: the failed condition's message with the value. */
    public final String d(Object value, String message) {
        return message + " value: " + value;
    }
}
