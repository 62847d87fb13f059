package com.synevik.library;

import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * The served play-services TaskCompletionSource under the name the decompiled internals use: the
 * producer side of a Task, completed once with a result or an exception.
 */
public class CompletionSource<T> extends TaskCompletionSource<T> {
    public CompletionSource() {
        super();
    }

    public CompletionSource(CancellationToken token) {
        super(token);
    }
}
