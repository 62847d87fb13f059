package com.synevik.library;

/**
 * Work runs on Schedulers.DEFAULT unless a subclass overrides getScheduler.
 */
public abstract class BaseCallbackWrapper<T> extends BaseTask implements ResultSink<T> {

    @Override
    public Scheduler getScheduler() {
        return Schedulers.DEFAULT;
    }

    public abstract void subscribeActual(Emitter<?> emitter);

    // No error handler unless a subclass supplies one.
    public ErrorMapper<Throwable, Unit> getErrorHandler(T element) {
        return null;
    }
}
