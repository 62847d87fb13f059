// Stands in for firebase-iid's token request deduplicator under its obfuscated name a
// (firebase-iid is not served): the token requests in flight, one a (sender, scope) pair; b drops
// a finished request so the next caller starts a new one.
package com.google.firebase.iid;

import android.util.Pair;

import com.google.android.gms.tasks.Task;

import java.util.HashMap;
import java.util.Map;

public class a {
    public final Map<Pair, Task> requests = new HashMap<>();

    public synchronized Task b(Pair key, Task task) {
        requests.remove(key);
        return task;
    }
}
