package com.synevik.library;

import java.util.concurrent.Executor;

/**
 * Runs tasks: one at a time in order, or on the main thread.
 */
public interface TaskScheduler extends Executor {

    Executor getMainExecutor();

    OrderedExecutor getSerialExecutor();
}
