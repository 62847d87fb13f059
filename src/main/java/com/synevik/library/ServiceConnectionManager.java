/*
 * Holds a lazily created process-wide twc instance. It is built under one shared lock with the
 * application context and either a dedicated handler thread's looper or the main looper.
 * useHandlerThread only has an effect before the first getInstance call. bindService packs its
 * arguments into a klc key and passes it to the subclass's bind.
 */
package com.synevik.library;

import android.content.Context;
import android.content.ServiceConnection;
import android.os.HandlerThread;

import java.util.concurrent.Executor;

public abstract class ServiceConnectionManager {
    public static int clientVersion = 4225;
    public static HandlerThread handlerThread;
    public static twc instance;
    public static final Object lock = new Object();
    public static boolean useHandlerThread;

    /**
     * Creates and starts the thread once, under the lock, and returns that same thread to every
     * later caller.
     */
    public static HandlerThread getHandlerThread() {
        synchronized (lock) {
            HandlerThread existing = handlerThread;
            if (existing != null) {
                return existing;
            }
            HandlerThread created = new HandlerThread("GoogleApiHandler", 9);
            handlerThread = created;
            created.start();
            return handlerThread;
        }
    }

    public static int getClientVersion() {
        return clientVersion;
    }

    public static ServiceConnectionManager getInstance(Context context) {
        synchronized (lock) {
            if (instance == null) {
                // Keeps the application context, so the singleton does not hold on to the caller's
                // context.
                instance = new twc(context.getApplicationContext(), useHandlerThread ? getHandlerThread().getLooper() : context.getMainLooper());
            }
        }
        return instance;
    }

    public abstract boolean bindWithExecutor(klc key, ServiceConnection connection, String clientName, Executor executor);

    public final void bindService(String action, String packageName, int flags, ServiceConnection connection, String clientName, boolean flag) {
        bind(new klc(action, packageName, flags, flag), connection, clientName);
    }

    public abstract void bind(klc key, ServiceConnection connection, String clientName);
}
