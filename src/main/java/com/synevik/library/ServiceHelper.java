package com.synevik.library;

/**
 * A step run against a bound service (ServiceBinder): execute does the step; run lets it go on an
 * executor or handler.
 */
public abstract class ServiceHelper implements Runnable {

    public abstract void execute();

    @Override
    public final void run() {
        execute();
    }
}
