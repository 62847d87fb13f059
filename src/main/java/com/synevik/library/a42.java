package com.synevik.library;

import kotlin.jvm.functions.Function1;

/**
 * androidx.window's FailedSpecification under its obfuscated name: a value that failed a condition.
 * Computing it throws (STRICT), logs (LOG) or nothing (QUIET), and gives null; further conditions
 * are not checked.
 */
public final class a42<T> extends j67<T> {
    public final T value;
    public final String tag;
    public final String message;
    public final t44 logger;
    public final j67.b verificationMode;

    public a42(T value, String tag, String message, t44 logger, j67.b verificationMode) {
        this.value = value;
        this.tag = tag;
        this.message = message;
        this.logger = logger;
        this.verificationMode = verificationMode;
    }

    @Override
    public T a() {
        switch (this.verificationMode) {
            case STRICT:
                throw new IllegalStateException(d(this.value, this.message));
            case LOG:
                this.logger.a(this.tag, d(this.value, this.message));
                return null;
            default:
                return null;
        }
    }

    @Override
    public j67<T> c(String message, Function1<? super T, Boolean> condition) {
        return this;
    }
}
