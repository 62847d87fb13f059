package com.synevik.library;

import android.app.Activity;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

/**
 * Stand-in for the obfuscated name of com.google.android.gms.tasks.Task (play-services-tasks),
 * kept only for the subscription and free-trial paths of FirebaseFunctionsReff and the role check in
 * Subscribe, which are left as they are (HttpsCallableReference.a and DocumentReference.m hand them
 * a co7; their continuations are z01), and for the UploadTask stand-in x38. Everything else uses
 * Task. It IS a Task: it wraps a served Task and hands every call on to it; the real listener methods
 * return co7 too.
 */
public class co7<T> extends Task<T> {

    private final Task<T> task;

    public co7(Task<T> task) {
        this.task = task;
    }

    public static <T> co7<T> of(Task<T> task) {
        if (task instanceof co7) return (co7<T>) task;
        return new co7<>(task);
    }

    // short names those paths still call, each handing on to the real member

    /** addOnSuccessListener (Subscribe's role check, through DocumentReference.m) */
    public co7<T> j(OnSuccessListener<? super T> listener) { return addOnSuccessListener(listener); }

    /** getResult */
    public T q() { return getResult(); }

    /** getException */
    public Exception p() { return getException(); }

    /** continueWith */
    public <R> co7<R> l(z01<T, R> continuation) { return continueWith(continuation); }

    // the real Task members, handed on to the wrapped task

    @Override public boolean isComplete() { return task.isComplete(); }

    @Override public boolean isSuccessful() { return task.isSuccessful(); }

    @Override public boolean isCanceled() { return task.isCanceled(); }

    @Override public T getResult() { return task.getResult(); }

    @Override public <X extends Throwable> T getResult(Class<X> type) throws X { return task.getResult(type); }

    @Override public Exception getException() { return task.getException(); }

    @Override public co7<T> addOnSuccessListener(OnSuccessListener<? super T> l) { task.addOnSuccessListener(l); return this; }

    @Override public co7<T> addOnSuccessListener(Executor e, OnSuccessListener<? super T> l) { task.addOnSuccessListener(e, l); return this; }

    @Override public co7<T> addOnSuccessListener(Activity a, OnSuccessListener<? super T> l) { task.addOnSuccessListener(a, l); return this; }

    @Override public co7<T> addOnFailureListener(OnFailureListener l) { task.addOnFailureListener(l); return this; }

    @Override public co7<T> addOnFailureListener(Executor e, OnFailureListener l) { task.addOnFailureListener(e, l); return this; }

    @Override public co7<T> addOnFailureListener(Activity a, OnFailureListener l) { task.addOnFailureListener(a, l); return this; }

    @Override public co7<T> addOnCompleteListener(OnCompleteListener<T> l) { task.addOnCompleteListener(t -> l.onComplete(this)); return this; }

    @Override public co7<T> addOnCompleteListener(Executor e, OnCompleteListener<T> l) { task.addOnCompleteListener(e, t -> l.onComplete(this)); return this; }

    @Override public co7<T> addOnCompleteListener(Activity a, OnCompleteListener<T> l) { task.addOnCompleteListener(a, t -> l.onComplete(this)); return this; }

    @Override public co7<T> addOnCanceledListener(OnCanceledListener l) { task.addOnCanceledListener(l); return this; }

    @Override public co7<T> addOnCanceledListener(Executor e, OnCanceledListener l) { task.addOnCanceledListener(e, l); return this; }

    @Override public co7<T> addOnCanceledListener(Activity a, OnCanceledListener l) { task.addOnCanceledListener(a, l); return this; }

    @Override public <R> co7<R> continueWith(Continuation<T, R> c) { return of(task.continueWith(t -> c.then(this))); }

    @Override public <R> co7<R> continueWith(Executor e, Continuation<T, R> c) { return of(task.continueWith(e, t -> c.then(this))); }

    @Override public <R> co7<R> continueWithTask(Continuation<T, Task<R>> c) { return of(task.continueWithTask(t -> c.then(this))); }

    @Override public <R> co7<R> continueWithTask(Executor e, Continuation<T, Task<R>> c) { return of(task.continueWithTask(e, t -> c.then(this))); }

    @Override public <R> co7<R> onSuccessTask(SuccessContinuation<T, R> c) { return of(task.onSuccessTask(c)); }

    @Override public <R> co7<R> onSuccessTask(Executor e, SuccessContinuation<T, R> c) { return of(task.onSuccessTask(e, c)); }
}
