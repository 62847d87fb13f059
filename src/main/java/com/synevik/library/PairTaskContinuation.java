/*
 * A task continuation that, once the task finishes, passes the stored token pair and the finished
 * task to b on instanceIdStore, then returns that same task as its result.
 */
package com.synevik.library;

import android.util.Pair;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public final class PairTaskContinuation implements Continuation {
    public final Pair tokenPair;
    public final com.google.firebase.iid.a instanceIdStore;

    public PairTaskContinuation(com.google.firebase.iid.a instanceIdStore, Pair tokenPair) {
        this.instanceIdStore = instanceIdStore;
        this.tokenPair = tokenPair;
    }

    @Override
    public Object then(Task task) throws Exception {
        this.instanceIdStore.b(tokenPair, task);
        return task;
    }
}
