package androidx.window.core;

import kotlin.jvm.functions.Function1;

/**
 * Stand-in for androidx.window's SpecificationComputer (androidx.window is not served): a value
 * checked against a chain of conditions. compute() gives the value, or null once a condition
 * failed; require(message, condition) adds a condition.
 */
public abstract class SpecificationComputer<T> {

    /** What a failed check does: STRICT throws, LOG writes to the logger, QUIET does nothing. */
    public enum VerificationMode {
        STRICT,
        LOG,
        QUIET
    }

    public abstract T compute();

    public abstract SpecificationComputer<T> require(String message, Function1<? super T, Boolean> condition);

    /** The failed condition's message with the value. */
    public final String createMessage(Object value, String message) {
        return message + " value: " + value;
    }
}
