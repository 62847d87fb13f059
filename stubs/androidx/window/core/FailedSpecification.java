package androidx.window.core;

import kotlin.jvm.functions.Function1;

/**
 * Stand-in for androidx.window's FailedSpecification (androidx.window is not served): a value
 * that failed a condition. Computing it throws (STRICT), logs (LOG) or nothing (QUIET), and gives
 * null; further conditions are not checked.
 */
public final class FailedSpecification<T> extends SpecificationComputer<T> {
    public final T value;
    public final String tag;
    public final String message;
    public final Logger logger;
    public final SpecificationComputer.VerificationMode verificationMode;

    public FailedSpecification(T value, String tag, String message, Logger logger,
            SpecificationComputer.VerificationMode verificationMode) {
        this.value = value;
        this.tag = tag;
        this.message = message;
        this.logger = logger;
        this.verificationMode = verificationMode;
    }

    @Override
    public T compute() {
        switch (this.verificationMode) {
            case STRICT:
                throw new IllegalStateException(createMessage(this.value, this.message));
            case LOG:
                this.logger.debug(this.tag, createMessage(this.value, this.message));
                return null;
            default:
                return null;
        }
    }

    @Override
    public SpecificationComputer<T> require(String message, Function1<? super T, Boolean> condition) {
        return this;
    }
}
