/*
 * Binder proxy that passes its IBinder and the IObjectWrapper interface descriptor to RemoteProxy.
 */
package com.synevik.library;

import android.os.IBinder;

public final class ObjectWrapperProxy extends RemoteProxy implements ObjectWrapper {
    public ObjectWrapperProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.dynamic.IObjectWrapper");
    }
}
