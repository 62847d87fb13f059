package com.synevik.library;

import android.os.IBinder;

/**
 * Proxy base of a remote interface; the twin of BinderProxy under the name ObjectWrapperProxy uses.
 */
public class RemoteProxy extends BinderProxy {

    public RemoteProxy(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}
