package com.synevik.library;

import android.util.Log;

/**
 * The measurement client's link to the measurement service (play-services-measurement's service
 * client): the bound service, if any, the app's logger, and when a call was last sent.
 */
public final class MeasurementManager {

    /** Where a measurement message goes: one level of the log. */
    public static final class LogChannel {
        private final int priority;

        LogChannel(int priority) {
            this.priority = priority;
        }

        public void log(String message) {
            Log.println(this.priority, "FA", message);
        }

        public void logWithArg(String message, Object arg) {
            Log.println(this.priority, "FA", message + ": " + arg);
        }
    }

    /** The measurement logger: its error channel. */
    public static final class Logger {
        private final LogChannel error = new LogChannel(Log.ERROR);

        public LogChannel getError() {
            return this.error;
        }
    }

    /** The measurement app this client belongs to. */
    public static final class App {
        private final Logger logger = new Logger();

        public Logger getLogger() {
            return this.logger;
        }
    }

    public final App app;
    private volatile ConsentServiceInterface service;
    private volatile long lastCallMillis;

    public MeasurementManager(App app) {
        this.app = app;
    }

    /** The bound service, or null while not connected. */
    public static ConsentServiceInterface getService(MeasurementManager manager) {
        return manager.service;
    }

    public void setService(ConsentServiceInterface service) {
        this.service = service;
    }

    /** Called after a call went to the service: remembers when, so an idle connection can be closed. */
    public static void onConsentSent(MeasurementManager manager) {
        manager.lastCallMillis = System.currentTimeMillis();
    }

    public long getLastCallMillis() {
        return this.lastCallMillis;
    }
}
