package com.synevik.library;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import androidx.window.core.FailedSpecification;
import androidx.window.core.Logger;
import androidx.window.core.SpecificationComputer;
import org.jetbrains.annotations.NotNull;

/**
 * The passing state of a check chain: require() keeps this while conditions hold and hands over to FailedSpecification
 * at the first failure.
 */
public final class ValidatedValue<T> extends SpecificationComputer<T> {
    public final T value;
    public final String tag;
    public final SpecificationComputer.VerificationMode verificationMode;
    public final Logger logger;

    public ValidatedValue(@NotNull T value, @NotNull String tag, @NotNull SpecificationComputer.VerificationMode verificationMode, @NotNull Logger logger) {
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
    public T compute() {
        return this.value;
    }

    // Returns this if the condition holds for the value, otherwise a FailedSpecification carrying the message.
    @Override
    @NotNull
    public SpecificationComputer<T> require(@NotNull String message, @NotNull Function1<? super T, Boolean> condition) {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(condition, "condition");
        // The condition runs once, and the value, tag, logger and mode carry over unchanged.
        return (!(Boolean)condition.invoke(this.value) ? new FailedSpecification<>(this.value, this.tag, message, this.logger, this.verificationMode) : this);
    }
}
