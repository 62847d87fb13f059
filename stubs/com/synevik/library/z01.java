package com.synevik.library;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

/**
 * Stand-in for the obfuscated name of com.google.android.gms.tasks.Continuation: callers
 * implement then(co7), which the real then(Task) hands on to.
 */
public interface z01<T, R> extends Continuation<T, R> {

    R then(co7<T> task) throws Exception;

    @Override
    default R then(Task<T> task) throws Exception {
        return then(co7.of(task));
    }
}
