/*
 * Cancelable task handle exposing id, priority, state and Executor-based listener registration.
 */
package com.synevik.library;

import java.util.concurrent.Executor;

public interface TaskHandle extends Cancelable {
    String getId();

    void addListener(Executor executor, TaskListener listener);

    Integer getPriority();

    TaskState getState();

    void removeListener(TaskListener listener);
}
