package com.google.firebase.functions;

import com.google.android.gms.tasks.Tasks;
import com.synevik.library.a23;
import com.synevik.library.co7;

/** Stand-in for com.google.firebase.functions.HttpsCallableReference: runs the callable in Callables. */
public class HttpsCallableReference {

    private final String name;

    HttpsCallableReference(String name) {
        this.name = name;
    }

    public co7<a23> call(Object data) {
        try {
            return new co7<>(Tasks.forResult(new a23(Callables.call(name, data))));
        } catch (Exception e) {
            return new co7<>(Tasks.forException(e));
        }
    }

    public co7<a23> call() {
        return call(null);
    }

    /** call() */
    public co7<a23> a(Object data) {
        return call(data);
    }
}
