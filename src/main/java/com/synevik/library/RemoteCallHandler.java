/*
 * Base for a remote call tagged with an int code. Subclasses run the call on a connection and
 * receive its exceptions, results and Status values.
 */
package com.synevik.library;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public abstract class RemoteCallHandler {
    public final int code;

    public RemoteCallHandler(int code) {
        this.code = code;
    }

    public static Status fromRemoteException(RemoteException remoteException) {
        String simpleName = remoteException.getClass().getSimpleName();
        String localizedMessage = remoteException.getLocalizedMessage();
        // Builds a Status with code 19 whose message is the exception's class name, a colon and
        // its text, for example DeadObjectException followed by its message, or null when there is
        // no message.
        return new Status(19, simpleName + ": " + localizedMessage);
    }

    public abstract void execute(ClientConnection<?> connection) throws DeadObjectException;

    public abstract void onException(Exception exc);

    public abstract void onResult(CallTracker tracker, boolean flag);

    public abstract void onStatus(Status status);
}
