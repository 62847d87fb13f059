package com.google.firebase.functions;

import com.google.android.gms.tasks.Tasks;
import com.synevik.library.a23;
import com.synevik.library.co7;
import com.google.android.gms.tasks.Task;

/** Stand-in for com.google.firebase.functions.HttpsCallableReference: runs the callable in Callables. */
public class HttpsCallableReference {

    private final String name;

    HttpsCallableReference(String name) {
        this.name = name;
    }

    public Task<a23> call(Object data) {
        try {
            return Tasks.forResult(new a23(Callables.call(name, data)));
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }

    public Task<a23> call() {
        return call(null);
    }

    /** call(), as the co7 the subscription paths of FirebaseFunctionsReff take */
    public co7<a23> a(Object data) {
        return co7.of(call(data));
    }
}
