package com.synevik.library;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Stand-in for the obfuscated name of com.google.android.gms.tasks.OnCompleteListener: callers
 * implement onComplete(co7), which the real onComplete(Task) hands on to.
 */
public interface ry4<T> extends OnCompleteListener<T> {

    void onComplete(co7<T> task);

    @Override
    default void onComplete(Task<T> task) {
        onComplete(co7.of(task));
    }
}
