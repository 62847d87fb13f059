package com.synevik.library;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

/**
 * Binds to the advertiser SDK's service: bind() starts the connection, the service's binder is kept
 * while connected, and a ServiceUnbinder unbinds and tells the listener.
 */
public final class ServiceBinder {

    /** Writes what the binder does to the log under its tag. */
    public static final class Logger {
        private final String tag;

        public Logger(String tag) {
            this.tag = tag;
        }

        public void log(String message) {
            Log.i(this.tag, message);
        }
    }

    /** Told when the binder has unbound from the service. */
    public interface UnbindListener {
        void onUnbound();
    }

    private final Context context;
    private final Intent intent;
    private final Logger logger;
    private final UnbindListener listener;
    private IBinder advertiserSdk;
    private boolean bound;
    private final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            logger.log("Service connected.");
            advertiserSdk = service;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            logger.log("Service disconnected.");
            advertiserSdk = null;
        }
    };

    public ServiceBinder(Context context, Intent intent, Logger logger, UnbindListener listener) {
        this.context = context;
        this.intent = intent;
        this.logger = logger;
        this.listener = listener;
    }

    /** Binds to the service; false when the system refused. */
    public boolean bind() {
        this.logger.log("Bind to service.");
        this.bound = this.context.bindService(this.intent, this.serviceConnection, Context.BIND_AUTO_CREATE);
        return this.bound;
    }

    /** Unbinds now, on the caller's thread. */
    public void unbind() {
        new ServiceUnbinder(this).execute();
    }

    public boolean isBound() {
        return this.bound;
    }

    public static IBinder getAdvertiserSdk(ServiceBinder binder) {
        return binder.advertiserSdk;
    }

    public static void setAdvertiserSdk(ServiceBinder binder, IBinder service) {
        binder.advertiserSdk = service;
    }

    public static Logger getLogger(ServiceBinder binder) {
        return binder.logger;
    }

    public static Context getContext(ServiceBinder binder) {
        return binder.context;
    }

    public static ServiceConnection getServiceConnection(ServiceBinder binder) {
        return binder.serviceConnection;
    }

    public static void markUnbound(ServiceBinder binder) {
        binder.bound = false;
    }

    public static void onUnbound(ServiceBinder binder) {
        if (binder.listener != null) {
            binder.listener.onUnbound();
        }
    }
}
