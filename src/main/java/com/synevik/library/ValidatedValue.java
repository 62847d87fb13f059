package com.synevik.library;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import org.jetbrains.annotations.NotNull;

/**
 * The passing state of a check chain: c() keeps this while conditions hold and hands over to a42
 * at the first failure.
 */
public final class ValidatedValue<T> extends j67<T> {
    public final T value;
    public final String tag;
    public final j67.b verificationMode;
    public final t44 logger;

    public ValidatedValue(@NotNull T value, @NotNull String tag, @NotNull j67.b verificationMode, @NotNull t44 logger) {
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(verificationMode, "verificationMode");
        Intrinsics.checkNotNullParameter(logger, "logger");
        this.value = value;
        this.tag = tag;
        this.verificationMode = verificationMode;
        this.logger = logger;
    }

    // Returns the held value.
    @Override
    public T a() {
        return this.value;
    }

    // Returns this if the condition holds for the value, otherwise an a42 carrying the message.
    @Override
    @NotNull
    public j67<T> c(@NotNull String message, @NotNull Function1<? super T, Boolean> condition) {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(condition, "condition");
        // The condition runs once, and the value, tag, logger and mode carry over unchanged.
        return (!(Boolean)condition.invoke(this.value) ? new a42<>(this.value, this.tag, message, this.logger, this.verificationMode) : this);
    }
}
