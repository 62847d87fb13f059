package com.synevik.library;

import android.content.Context;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.concurrent.Executor;

/**
 * The {@link ServiceConnectionManager} in use: binds the application context to the service a
 * {@link klc} key names, the connection's callbacks arriving on the given executor or, for
 * {@link #bind}, on the looper the manager was made with.
 */
public final class twc extends ServiceConnectionManager {
    private static final String TAG = "GmsClientSupervisor";

    private final Context context;
    private final Handler handler;

    public twc(Context context, Looper looper) {
        this.context = context;
        this.handler = new Handler(looper);
    }

    @Override
    public boolean bindWithExecutor(klc key, ServiceConnection connection, String clientName, Executor executor) {
        try {
            return context.bindService(key.toIntent(), bindFlags(key), executor != null ? executor : handler::post, connection);
        } catch (SecurityException e) {
            Log.w(TAG, "Unable to bind " + key + " for " + clientName, e);
            return false;
        }
    }

    @Override
    public void bind(klc key, ServiceConnection connection, String clientName) {
        if (!bindWithExecutor(key, connection, clientName, null)) {
            Log.w(TAG, "Unable to bind " + key + " for " + clientName);
        }
    }

    private static int bindFlags(klc key) {
        return key.flags != 0 ? key.flags : Context.BIND_AUTO_CREATE;
    }
}
